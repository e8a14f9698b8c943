package config

/** Local feature switches, read at start. */
object FeatureFlags {
    class Flag(var enabled: Boolean) {
        fun isEnabled(): Boolean = enabled
    }

    /** The tabbed main screen instead of the single chat screen after sign-in; on, so a start reaches every screen. */
    val mainScreen = Flag(true)

    /** Messages' markdown as one selectable text instead of a block per paragraph. */
    val markdownRenderer = Flag(false)

    /** The flags are local, so there is nothing to load before they are read. */
    suspend fun warmUp() {}
}
