/*
 * Checks that CameraXProvider hands out one shared, initialised camera provider. Two futures for
 * the same context must resolve to the same instance, whose initialisation is done and whose
 * camera list is empty on this test device.
 */
package app.ui.chat

import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CameraXProviderTest {
    @Test
    fun everyCallerSharesOneInitializedCameraX() {
        val context = RuntimeEnvironment.getApplication()
        // The 10-second bound makes a stuck initialisation fail the test instead of blocking it.
        val first = CameraXProvider.getCameraProviderFuture(context).get(10, TimeUnit.SECONDS)
        val second = CameraXProvider.getCameraProviderFuture(context).get(10, TimeUnit.SECONDS)
        assertSame(first, second)
        assertTrue(first.initializeFuture.isDone)
        assertTrue(first.cameraRepository.cameras.isEmpty())
    }
}
