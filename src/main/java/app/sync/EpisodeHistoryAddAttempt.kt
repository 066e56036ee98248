/*
 * Pairs a Retrofit response with an optional remapped episode metadata value.
 */
package app.sync

import retrofit2.Response

data class EpisodeHistoryAddAttempt(
    val response: Response<*>,
    val remappedEpisode: EpisodeMetadata2?,
)
