package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/** The current theme, whose typography the sheets take on. */
object AppTypography {
    val current: MaterialTheme @Composable get() = MaterialTheme
}
