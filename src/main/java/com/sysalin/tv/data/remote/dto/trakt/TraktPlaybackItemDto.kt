package com.sysalin.tv.data.remote.dto.trakt

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A paused playback (resume point). id is the playback id that deletePlayback takes; progress is a
 * percentage.
 */
@JsonClass(generateAdapter = true)
data class TraktPlaybackItemDto(
    @Json(name = "id") val id: Long,
    @Json(name = "progress") val progress: Double? = null,
    @Json(name = "paused_at") val pausedAt: String? = null,
    @Json(name = "type") val type: String? = null,
    @Json(name = "movie") val movie: TraktMovieDto? = null,
    @Json(name = "episode") val episode: TraktEpisodeDto? = null,
    @Json(name = "show") val show: TraktShowDto? = null
)
