/*
 * Describes one media track: its position, name, language, id, codec, audio details, and forced
 * and selected flags.
 */
package app.player2

data class TrackInfo(
    val index: Int,
    val name: String,
    val language: String?,
    val trackId: String?,
    val codec: String?,
    val channelCount: Int? = null,
    val isForced: Boolean = false,
    val isSelected: Boolean,
    val sampleRate: Int? = null
)
