// R8's name for compose-runtime's Composer (ComposerImpl's public face) and its short names for the Composer
// members the decompiled code calls; each extension hands on to the real member, in the real argument order.
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package F0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope

typealias r_2 = Composer

fun r_2.P(changed: Int, dirty: Boolean): Boolean = shouldExecute(dirty, changed)
val r_2.P: Int get() = compoundKeyHash
val r_2.O: Boolean get() = inserting
fun r_2.g(value: Any?): Boolean = changed(value)
fun r_2.i(value: Any?): Boolean = changedInstance(value)
fun r_2.e(value: Int): Boolean = changed(value)
fun r_2.M(): Any? = rememberedValue()
fun r_2.j0(value: Any?) = updateRememberedValue(value)
fun r_2.S() = skipToGroupEnd()
fun <T> r_2.k(local: CompositionLocal<T>): T = consume(local)
fun r_2.m(): CompositionLocalMap = currentCompositionLocalMap
fun r_2.c0() = startReusableNode()
fun <T> r_2.l(factory: () -> T) = createNode(factory)
fun r_2.m0() = useNode()
fun r_2.Y(key: Int) = startReplaceGroup(key)
fun r_2.Z(key: Int) = startReplaceableGroup(key)
fun r_2.W(key: Int, dataKey: Any?) = startMovableGroup(key, dataKey)
fun r_2.a0(key: Int): Composer = startRestartGroup(key)
fun r_2.u(): ScopeUpdateScope? = endRestartGroup()

/** Ends the open group: a node when [isNode], else a replace group. */
fun r_2.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
