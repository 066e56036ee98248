/*
 * Immutable bundle of what is needed to start playback of one stream. Title and stream name are
 * required, the isExternal and isTorrent flags are plain booleans, and every other field is
 * nullable. Data-class equality compares all fields.
 */
package app.stream

data class StreamPlaybackInfo(
    val url: String?,
    val title: String,
    val streamName: String,
    val year: String?,
    val isExternal: Boolean,
    val isTorrent: Boolean,
    val infoHash: String?,
    val ytId: String?,
    val headers: Map<String, String>?,
    val contentId: String?,
    val contentType: String?,
    val contentName: String?,
    val poster: String?,
    val backdrop: String?,
    val logo: String?,
    val videoId: String?,
    val season: Int?,
    val episode: Int?,
    val episodeTitle: String?,
    val bingeGroup: String?,
    val filename: String?,
    val videoHash: String?,
    val videoSize: Long?,
    val addonName: String?,
    val addonLogo: String?,
    val streamDescription: String?
)
