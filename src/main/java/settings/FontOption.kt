package settings

/** The font set the app's type scale uses. */
enum class FontOption { Default, GoogleSansFlex }
