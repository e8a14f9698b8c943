// R8's name for compose-runtime's Composer (ComposerImpl's public face) and its short names for the Composer
// members the decompiled code calls; each extension hands on to the real member, in the real argument order.
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package F0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope

typealias r_2 = Composer

fun Composer.P(changed: Int, dirty: Boolean): Boolean = shouldExecute(dirty, changed)
val Composer.P: Int get() = compoundKeyHash
val Composer.O: Boolean get() = inserting
fun Composer.g(value: Any?): Boolean = changed(value)
fun Composer.i(value: Any?): Boolean = changedInstance(value)
fun Composer.e(value: Int): Boolean = changed(value)
fun Composer.M(): Any? = rememberedValue()
fun Composer.j0(value: Any?) = updateRememberedValue(value)
fun Composer.S() = skipToGroupEnd()
fun <T> Composer.k(local: CompositionLocal<T>): T = consume(local)
fun Composer.m(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.c0() = startReusableNode()
fun <T> Composer.l(factory: () -> T) = createNode(factory)
fun Composer.m0() = useNode()
fun Composer.Y(key: Int) = startReplaceGroup(key)
fun Composer.Z(key: Int) = startReplaceableGroup(key)
fun Composer.W(key: Int, dataKey: Any?) = startMovableGroup(key, dataKey)
fun Composer.a0(key: Int): Composer = startRestartGroup(key)
fun Composer.u(): ScopeUpdateScope? = endRestartGroup()

/** Ends the open group: a node when [isNode], else a replace group. */
fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
