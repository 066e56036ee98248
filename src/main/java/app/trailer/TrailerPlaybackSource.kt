/*
 * Holds a video stream URL plus an optional separate audio URL.
 */
package app.trailer

data class TrailerPlaybackSource(
    val videoUrl: String,
    val audioUrl: String?
)
