package chat.stoat.activities.media

import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.core.content.IntentCompat
import app.model.schema.Attachment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URL
import app.chat2.AttachmentDownloader

// The attachment opened by a viewer, under the extra its opener puts it in.
internal fun ComponentActivity.openedAttachment(): Attachment? =
    IntentCompat.getParcelableExtra(intent, "autumnResource", Attachment::class.java)

class ImageViewActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val attachment = openedAttachment() ?: return finish()
        val url = AttachmentDownloader.attachmentUrl(attachment)
        setContent {
            var image by remember { mutableStateOf<ImageBitmap?>(null) }
            LaunchedEffect(url) {
                // A file that can't be fetched or decoded leaves the screen empty.
                image = withContext(Dispatchers.IO) {
                    runCatching { URL(url).openStream().use { BitmapFactory.decodeStream(it) } }.getOrNull()
                }?.asImageBitmap()
            }
            Box(Modifier.fillMaxSize().background(Color.Black), contentAlignment = Alignment.Center) {
                image?.let { Image(it, contentDescription = attachment.fileName, modifier = Modifier.fillMaxSize()) }
            }
        }
    }
}
