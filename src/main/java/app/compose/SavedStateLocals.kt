/*
 * Resolves the composition local that supplies a SavedStateRegistryOwner. It prefers Compose UI's
 * own getter, looked up by reflection, and otherwise uses a local whose default throws when it is
 * read without a provider.
 */
package app.compose

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.savedstate.SavedStateRegistryOwner

// Uses Compose UI's own saved-state registry local when it can be found and is not deprecated.
object SavedStateLocals {
    @JvmField
    val defaultSavedStateRegistryOwner: ProvidableCompositionLocal<*> = try {
        val cls = SavedStateRegistryOwner::class.java.classLoader!!
            .loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
        val method = cls.getMethod("getLocalSavedStateRegistryOwner")
        val hasDeprecatedAnnotation = method.annotations.any { it is Deprecated }
        if (hasDeprecatedAnnotation) {
            null
        } else {
            method.invoke(null) as? ProvidableCompositionLocal<*>
        }
    } catch (e: Throwable) {
        null
    } ?: staticCompositionLocalOf { error("CompositionLocal LocalSavedStateRegistryOwner not present") }
}
