package app.lambda

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable

/** The app's sheets and their theme. */
object ButtonComposables {
    /** [content] in a Material theme of the given colours, shapes and type. */
    @Composable
    fun Sheet(colorScheme: ColorScheme, shapes: Shapes, typography: Typography, content: @Composable () -> Unit) =
        MaterialTheme(colorScheme, shapes, typography, content)
}
