package app.settings2

/**
 * The Trakt options as the settings store gives them, combined for the Trakt screen's state:
 * [level] the continue-watching window in days, [firstFlag] "show Trakt comments" and
 * [secondFlag] "show unaired next-up".
 */
data class ConnectionState(
    @JvmField val level: Int,
    @JvmField val firstFlag: Boolean,
    @JvmField val secondFlag: Boolean,
)
