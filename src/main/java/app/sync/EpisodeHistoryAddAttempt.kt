package app.sync

import xg.m0_2

/**
 * Pairs the add response with an optional remapped episode.
 */
data class EpisodeHistoryAddAttempt(
    val response: m0_2,
    val remappedEpisode: EpisodeMetadata2?,
)
