package tokens

/** The theme's shape roles an element can ask for. */
enum class ShapeKey { SURFACE }
