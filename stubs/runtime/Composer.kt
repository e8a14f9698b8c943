// The renamer's names for compose-runtime's Composer (runtime.Composer, runtime.ActiveComposer) and for the
// members it renamed: shouldExecute in R8's argument order (changed, dirty), currentLocalValues()
// (currentCompositionLocalMap) and end(isNode) (endNode, else the replace group); each hands on to the real one.
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package runtime

import androidx.compose.runtime.CompositionLocalMap

typealias Composer = androidx.compose.runtime.Composer
typealias ActiveComposer = androidx.compose.runtime.Composer

fun Composer.shouldExecute(changed: Int, dirty: Boolean): Boolean = shouldExecute(dirty, changed)
fun Composer.currentLocalValues(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
