/*
 * Holds only whether the dark theme is in use.
 */
package app.appearance

data class ThemeState(val isDark: Boolean)
