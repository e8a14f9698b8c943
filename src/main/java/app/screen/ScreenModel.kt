package app.screen

/** The screen an action was built on. */
class ScreenModel
