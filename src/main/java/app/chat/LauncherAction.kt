package app.chat

import android.content.Intent
import android.os.Build
import android.os.ext.SdkExtensions
import android.provider.MediaStore
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import config.ColourFiles

class LauncherAction(
    val launcher: ManagedActivityResultLauncher<Any?, *>,
    val kind: Int
): () -> Unit{

    override fun invoke() {
        when (kind) {
            0 -> {
                // MediaStore.getPickImagesMaxLimit is used only on Android 13 or later, or on R
                // with SDK extension 2 or later, and Int.MAX_VALUE is passed elsewhere.
                launcher.launch(
                    PickVisualMediaRequest(
                        mediaType = ActivityResultContracts.PickVisualMedia.ImageAndVideo,
                        maxItems = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && SdkExtensions.getExtensionVersion(
                                Build.VERSION_CODES.R
                            ) >= 2)
                        ) MediaStore.getPickImagesMaxLimit() else Int.MAX_VALUE,
                        defaultTab = ActivityResultContracts.PickVisualMedia.DefaultTab.PhotosTab
                    )
                )
            }
            1 -> {
                launcher.launch(arrayOf("*/*"))
            }
            2 -> {
                launcher.launch(Intent(Intent.ACTION_MAIN).apply {
                    addCategory(Intent.CATEGORY_APP_EMAIL)
                })
            }
            3 -> {
                launcher.launch(arrayOf("*/*"))
            }
            else -> {
                // Any kind other than 0 to 3 gets here, and a current colour file named "dark"
                // yields "dark-colours.rato".
                launcher.launch(ColourFiles.current().name + "-colours.rato")
            }
        }
    }
}
