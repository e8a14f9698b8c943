package app.profile

/** The locale and palette holder under the name DispatchingAction gives it. */
typealias LocaleHolder = LaunchedGroup
