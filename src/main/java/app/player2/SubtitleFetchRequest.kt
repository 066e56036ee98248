/*
 * Groups a subtitle request's `type` and `id` with an optional `videoId`.
 */
package app.player2

internal data class SubtitleFetchRequest(
    val type: String,
    val id: String,
    val videoId: String?,
)
