package app.ui.theme

/** The colour mode the app theme is drawn in. */
enum class ThemeMode { Default, Amoled, Light, M3Dynamic, None }
