package appearance

import androidx.compose.material3.ColorScheme

/** Appearance settings the app theme draws with; null colours keep the mode's own scheme. */
class AppearanceConfig(val colors: ColorScheme? = null)
