package app.compose

import androidx.compose.runtime.ProvidableCompositionLocal as y0
import androidx.compose.runtime.staticCompositionLocalOf as j1_2
import androidx.savedstate.SavedStateRegistryOwner as e_2

// Uses Compose UI's own saved-state registry local when it can be found and is not deprecated.
object SavedStateLocals {
    @JvmField
    val defaultSavedStateRegistryOwner: y0<*> = try {
        val cls = e_2::class.java.classLoader!!
            .loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
        val method = cls.getMethod("getLocalSavedStateRegistryOwner")
        val hasDeprecatedAnnotation = method.annotations.any { it is Deprecated }
        // A deprecated getter is treated as absent, so the fallback local below is used instead.
        if (hasDeprecatedAnnotation) {
            null
        } else {
            method.invoke(null) as? y0<*>
        }
    } catch (e: Throwable) {
        // A missing class or method, or any invocation error, also falls back rather than failing
        // the object's initialisation.
        null
    } ?: j1_2 { error("CompositionLocal LocalSavedStateRegistryOwner not present") }
}
