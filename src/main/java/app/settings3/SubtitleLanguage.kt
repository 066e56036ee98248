package app.settings3

/** One language the subtitle and audio settings offer: its ISO 639-1 code and English name. */
data class SubtitleLanguage(
    val code: String,
    val name: String,
)
