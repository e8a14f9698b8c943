package app.lambda

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable

/** The app's sheets and their theme, and its buttons. */
object ButtonComposables {
    /** [content] in a Material theme of the given colours, shapes and type. */
    @Composable
    fun Sheet(colorScheme: ColorScheme, shapes: Shapes, typography: Typography, content: @Composable () -> Unit) =
        MaterialTheme(colorScheme, shapes, typography, content)

    /** A filled button composed with the composer [composer] holds, in R8's shape of Button (see A0.w5_2.b). */
    @JvmStatic
    fun button(
        onClick: () -> Unit, modifier: androidx.compose.ui.Modifier?, enabled: Boolean, shape: androidx.compose.ui.graphics.Shape?,
        colors: androidx.compose.material3.ButtonColors?, elevation: androidx.compose.material3.ButtonElevation?,
        border: androidx.compose.foundation.BorderStroke?, contentPadding: androidx.compose.foundation.layout.PaddingValues?,
        content: Any, composer: runtime.ComposeScopeImpl, changed: Int, defaults: Int,
    ) = A0.w5_2.b(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content, composer.composer, changed, defaults)
}
