// The renamer's names for compose-runtime's Composer (app.runtime.Composer, app.runtime.ComposerImpl) and for the
// members it renamed: shouldExecute in R8's argument order (changed, dirty), currentLocals()
// (currentCompositionLocalMap) and end(isNode) (endNode, else the replace group); each hands on to the real one.
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.runtime

import androidx.compose.runtime.CompositionLocalMap

typealias Composer = androidx.compose.runtime.Composer
typealias ComposerImpl = androidx.compose.runtime.Composer

fun Composer.shouldExecute(changed: Int, dirty: Boolean): Boolean = shouldExecute(dirty, changed)
fun Composer.currentLocals(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
