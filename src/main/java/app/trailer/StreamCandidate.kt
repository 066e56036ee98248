package app.trailer

/**
 * A direct stream a client's player response offers: a progressive format with its own audio, or
 * an adaptive video-only format with the client's best audio format in [audioUrl].
 */
data class StreamCandidate(
    val client: String,
    val url: String,
    val height: Int,
    val bitrate: Long,
    val audioUrl: String?,
)
