package app.permission

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import app.screenTexts
import app.semanticsNodes
import app.texts
import app.settle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PermissionsTest {
    private val camera: @Composable () -> Unit = { Text("Camera on") }

    /** Starts the gate and answers the request it makes with [granted] for both permissions. */
    private fun answer(granted: Boolean): ComponentActivity {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { Permissions.RequestPermissions({}, N0.t_2(camera, false, 1), currentComposer, 0) }
        settle { shadowOf(activity).lastRequestedPermission != null }
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA), request.requestedPermissions.toList())
        if (granted) shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result, result))
        return activity
    }

    private fun sheetNodes() = (ShadowDialog.getLatestDialog() as Dialog?)?.window?.decorView?.semanticsNodes(merged = true).orEmpty()

    private fun sheetTexts() = sheetNodes().flatMap { it.texts() }

    @Test
    fun grantedRequestShowsTheContent() {
        val activity = answer(granted = true)
        settle { "Camera on" in activity.screenTexts() }
        assertEquals(listOf("Camera on"), activity.screenTexts())
    }

    @Test
    fun deniedRequestOffersTheAppSettings() {
        val activity = answer(granted = false)
        settle { "Open settings" in sheetTexts() }
        assertEquals(listOf("Permission required for the application", "Open settings"), sheetTexts())
        shadowOf(activity).clearNextStartedActivities()
        sheetNodes().first { "Open settings" in it.texts() && it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + activity.packageName, settings.dataString)
    }
}
