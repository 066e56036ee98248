package app.settings3

/**
 * Which addon subtitles are fetched when playback starts: none until asked (fast start), only the
 * preferred languages, or all of them.
 */
enum class SubtitleMode {
    FAST_STARTUP,
    PREFERRED_ONLY,
    ALL_SUBTITLES
}
