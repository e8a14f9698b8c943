// R8's holder of compose-ui's Modifier.testTag.
package androidx.compose.ui.platform

import androidx.compose.ui.Modifier

object a_2 {
    fun a(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)
}
