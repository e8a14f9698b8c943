package app.chat2

import android.app.Activity
import android.content.ContextWrapper
import R0.r_2
import U0.c_2
import q1.n_2
import q1.q_2

/**
 * Requests drag-and-drop permissions from the hosting activity for a drop whose
 * clip contains a `content` URI.
 */
fun grantDropPermissions(modifierThing: n_2, event: c_2) {
    val clip = event.a.clipData
    var hasContentUri = false
    for (i in 0 until clip.itemCount) {
        if (clip.getItemAt(i).uri?.scheme == "content") {
            hasContentUri = true
            break
        }
    }
    // Permissions are requested only when some item carries a content URI and the node flag is
    // set.
    if (!hasContentUri || !(modifierThing as r_2).c.Z_3) return
    var context = q_2.r(modifierThing).context
    // walk the wrapper chain up to the activity
    while (context is ContextWrapper) {
        if (context is Activity) {
            context.requestDragAndDropPermissions(event.a)
            return
        }
        context = context.baseContext
    }
}
