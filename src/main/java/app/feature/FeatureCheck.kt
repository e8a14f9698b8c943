package app.feature

/** The channel screen's optional feature: null while unknown, then whether it is on. */
object FeatureCheck {
    var enabled: Boolean? = null

    suspend fun check(): Boolean? = enabled
}
