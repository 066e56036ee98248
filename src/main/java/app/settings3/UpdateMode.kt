package app.settings3

/**
 * The stream auto-play mode: pick by hand, play the first stream found, or play the first whose
 * text matches the auto-play regex.
 */
enum class UpdateMode {
    MANUAL,
    FIRST_STREAM,
    REGEX_MATCH;

    /** The mode's name in the settings list. */
    fun getDisplayName(): String = when (this) {
        MANUAL -> "Manual"
        FIRST_STREAM -> "First available"
        REGEX_MATCH -> "Regex match"
    }
}
