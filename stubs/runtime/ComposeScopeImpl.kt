// The renamer's name (ComposeScopeImpl) for compose-runtime's ComposerImpl as the decompiled Java calls it: it holds
// a Composer and takes the renamer's names of its members (shouldRun = shouldExecute in R8's argument order, skip,
// read, remembered, remember), each handing on to the real one, plus changed / changedInstance. The bridges its
// callers hand it to take the composer it holds.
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
}
