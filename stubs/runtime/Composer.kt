// Two of compose-runtime's Composer members in the form the decompiled calls take them: shouldExecute in R8's
// argument order (changed, dirty), and end(isNode) (endNode, else the replace group); each hands on to the real one.
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package runtime

import androidx.compose.runtime.Composer

fun Composer.shouldExecute(changed: Int, dirty: Boolean): Boolean = shouldExecute(dirty, changed)
fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
