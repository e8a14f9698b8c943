// The renamer's name (ComposeScopeImpl) for compose-runtime's ComposerImpl as the decompiled Java calls it: it holds
// a Composer and takes the calls of its members under their own names (shouldExecute in R8's argument order), each
// handing on to the real one. The bridges its callers hand it to take the composer it holds.
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal

class ComposeScopeImpl(@JvmField val composer: Composer) {
    fun shouldExecute(changed: Int, dirty: Boolean): Boolean = composer.shouldExecute(dirty, changed)
    fun skipToGroupEnd() = composer.skipToGroupEnd()
    fun <T> consume(local: CompositionLocal<T>): T = composer.consume(local)
    fun rememberedValue(): Any? = composer.rememberedValue()
    fun updateRememberedValue(value: Any?) = composer.updateRememberedValue(value)
    fun changed(value: Any?): Boolean = composer.changed(value)
    fun changedInstance(value: Any?): Boolean = composer.changedInstance(value)
}
