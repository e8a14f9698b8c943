package theme

/** What the root screen is laid out for; the screens read nothing of it yet. */
class ThemeSpec
