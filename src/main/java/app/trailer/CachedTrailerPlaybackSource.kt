/*
 * Pairs a trailer playback source with the instant it was cached.
 */
package app.trailer

import java.time.Instant

data class CachedTrailerPlaybackSource(
    val playbackSource: TrailerPlaybackSource,
    val cachedAt: Instant
)
