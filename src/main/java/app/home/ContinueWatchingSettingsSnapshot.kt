package app.home

/**
 * This is one combined emission of the progress and settings flows, passed to
 * applyContinueWatchingSettings.
 */
data class ContinueWatchingSettingsSnapshot(
    val items: List<Any>,
    val nextUpSeeds: List<Any>,
    val daysCap: Int,
    val dismissedNextUp: Set<Any>,
    val showUnairedNextUp: Boolean
)
