package app.sync

/**
 * A part of an episode the player offers to skip. type is IntroDB's intro, recap or outro, or
 * AniSkip's op, ed, mixed-op, mixed-ed or recap; times are in milliseconds.
 */
data class SkipSegment(
    val type: String,
    val startMs: Long,
    val endMs: Long,
)
