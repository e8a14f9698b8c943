package app.plugins

/** A library the app is built with, as the licences list shows it. */
class PluginConfig(val name: String, val info: Info) {
    class Info(val version: String)
}
