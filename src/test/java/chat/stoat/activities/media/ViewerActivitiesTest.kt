package chat.stoat.activities.media

import android.content.Intent
import app.chat.store.AppDispatchers
import app.model.schema.Attachment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ViewerActivitiesTest {
    private val attachment = Attachment("F1", "cat.png", "image/png", null)
    private val url = "${AppDispatchers.filesUrl}/attachments/F1/cat.png"

    // Built as LambdaDispatcher kind 16 builds it.
    private fun opening(viewer: Class<*>) =
        Intent(RuntimeEnvironment.getApplication(), viewer).putExtra("autumnResource", attachment)

    @Test
    fun videoViewerPlaysTheAttachmentItIsGiven() {
        val controller = Robolectric.buildActivity(VideoViewActivity::class.java, opening(VideoViewActivity::class.java)).setup()
        val player = controller.get().player
        assertEquals(url, player.currentMediaItem?.localConfiguration?.uri.toString())
        assertTrue(player.playWhenReady)
        controller.destroy()
        assertTrue(player.isReleased)
    }
}
