package app.profile

/** The profile being edited, under the name the settings screens and DispatchingAction give it. */
typealias LaunchedChannel = ProfileViewModel
