package app.settings3

/** How the next-episode threshold is measured: share of playback, or minutes before the end. */
enum class ThresholdUnit {
    PERCENTAGE,
    MINUTES_BEFORE_END
}
