/*
 * Checks that grantDropPermissions asks the hosting activity for drag-and-drop permissions only
 * when the dropped clip holds a content URI. A recording activity acts as the host. A bare
 * modifier element exposes the Modifier.Node it creates, so the call can be made from a node
 * attached to that activity's composition.
 */
package app.chat2

import android.content.ClipData
import android.content.ClipDescription
import android.net.Uri
import android.os.Looper
import android.view.DragAndDropPermissions
import android.view.DragEvent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.node.ModifierNodeElement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DragPermissionsTest {
    class DropActivity : ComponentActivity() {
        /**
         * Every DragEvent passed to requestDragAndDropPermissions, in order; returning null grants
         * nothing.
         */
        val requested = mutableListOf<DragEvent>()
        override fun requestDragAndDropPermissions(event: DragEvent): DragAndDropPermissions? {
            requested += event
            return null
        }
    }

    private class NodeHolder : Modifier.Node()

    /**
     * Writes the node it creates into holder[0]; identity equality keeps each instance distinct.
     */
    private class Element(val holder: Array<NodeHolder?>) : ModifierNodeElement<NodeHolder>() {
        override fun create() = NodeHolder().also { holder[0] = it }
        override fun update(node: NodeHolder) {}
        override fun equals(other: Any?) = other === this
        override fun hashCode() = 0
    }

    private fun drop(vararg items: ClipData.Item): DragEvent {
        // The ClipData constructor takes the first item and the rest are appended, so a drop needs
        // at least one item.
        val clip = ClipData(ClipDescription("drop", arrayOf("*/*")), items[0])
        items.drop(1).forEach { clip.addItem(it) }
        return DragEvent.obtain(DragEvent.ACTION_DROP, 0f, 0f, 0f, 0f, 0, null, null, clip, null, null, false)
    }

    @Test
    fun asksTheHostingActivityOnlyForContentUris() {
        val activity = Robolectric.buildActivity(DropActivity::class.java).setup().get()
        val holder = arrayOfNulls<NodeHolder>(1)
        activity.setContent { Box(Modifier.then(Element(holder))) }
        // Running the main looper lets composition attach the node, so holder[0] is filled before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val node = holder[0]!!

        // The clip holds only plain text and a file URI, so no request reaches the activity.
        grantDropPermissions(node, DragAndDropEvent(drop(ClipData.Item("text"), ClipData.Item(Uri.parse("file:///a")))))
        assertEquals(0, activity.requested.size)

        val event = drop(ClipData.Item("text"), ClipData.Item(Uri.parse("content://media/1")))
        grantDropPermissions(node, DragAndDropEvent(event))
        assertEquals(1, activity.requested.size)
        // The activity receives the very DragEvent that was wrapped, not a different event.
        assertSame(event, activity.requested[0])
    }
}
