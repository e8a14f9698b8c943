package app.model.schema

/** The header above a settings screen: its title. */
class SettingsHeader(val title: String)
