package app.settings2

/**
 * A section of the playback settings screen, remembered as the one shown: general,
 * stream selection and auto-play, audio and trailers, subtitles.
 */
enum class SettingsCategory {
    GENERAL,
    STREAM_SELECTION,
    AUDIO_TRAILER,
    SUBTITLES,
}
