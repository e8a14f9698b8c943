// The renamer's name (ComposeScopeImpl) for compose-runtime's ComposerImpl as Java code calls it. Java sees neither
// Kotlin's type aliases nor the extensions that give Composer's members their short names (F0.r_2, runtime.Composer),
// and Composer is sealed, so this holds a Composer and takes the renamer's names (shouldRun, skip, read, remembered,
// remember) and R8's (P, S, Y, p, M, j0, i, g, h) of its members, each handing on to the real one in the real
// argument order, plus changed / changedInstance. The bridges its callers hand it to take the composer it holds.
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal

class ComposeScopeImpl(@JvmField val composer: Composer) {
    fun shouldRun(changed: Int, dirty: Boolean): Boolean = composer.shouldExecute(dirty, changed)
    fun skip() = composer.skipToGroupEnd()
    fun <T> read(local: CompositionLocal<T>): T = composer.consume(local)
    fun remembered(): Any? = composer.rememberedValue()
    fun remember(value: Any?) = composer.updateRememberedValue(value)
    fun changed(value: Any?): Boolean = composer.changed(value)
    fun changedInstance(value: Any?): Boolean = composer.changedInstance(value)

    fun P(changed: Int, dirty: Boolean): Boolean = composer.shouldExecute(dirty, changed)
    fun S() = composer.skipToGroupEnd()
    fun Y(key: Int) = composer.startReplaceGroup(key)
    /** Ends the open group: a node when [isNode], else a replace group. */
    fun p(isNode: Boolean) = if (isNode) composer.endNode() else composer.endReplaceGroup()
    fun M(): Any? = composer.rememberedValue()
    fun j0(value: Any?) = composer.updateRememberedValue(value)
    fun i(value: Any?): Boolean = composer.changedInstance(value)
    fun g(value: Any?): Boolean = composer.changed(value)
    fun h(value: Boolean): Boolean = composer.changed(value)
}
