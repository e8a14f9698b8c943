package settings

/** What a tap on a message does: a double tap pins it, or nothing. */
enum class TapGesture { None, DoubleTap }
