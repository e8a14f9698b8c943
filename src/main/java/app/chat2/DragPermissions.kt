package app.chat2

import android.app.Activity
import android.content.ContextWrapper
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.toAndroidDragEvent
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.requireView

/**
 * Requests drag-and-drop permissions from the hosting activity for a drop whose
 * clip contains a `content` URI.
 */
fun grantDropPermissions(node: DelegatableNode, event: DragAndDropEvent) {
    val clip = event.toAndroidDragEvent().clipData
    var hasContentUri = false
    for (i in 0 until clip.itemCount) {
        if (clip.getItemAt(i).uri?.scheme == "content") {
            hasContentUri = true
            break
        }
    }
    // Permissions are requested only when some item carries a content URI and the node flag is
    // set.
    if (!hasContentUri || !node.node.isAttached) return
    var context = node.requireView().context
    // walk the wrapper chain up to the activity
    while (context is ContextWrapper) {
        if (context is Activity) {
            context.requestDragAndDropPermissions(event.toAndroidDragEvent())
            return
        }
        context = context.baseContext
    }
}
