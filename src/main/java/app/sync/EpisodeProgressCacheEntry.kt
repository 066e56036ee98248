package app.sync

import com.sysalin.tv.domain.model.Video
import com.sysalin.tv.domain.model.WatchProgress

/**
 * @property progress The current watched progress
 * @property airedEpisodes List of released episodes for this show
 * @property updatedAtMs Timestamp of last update
 */

data class EpisodeProgressCacheEntry(
    val progress: Map<Pair<Int, Int>, WatchProgress>,
    val airedEpisodes: List<Video>,
    val updatedAtMs: Long,
    val activityVersion: Long,
    val hasCompletedSnapshot: Boolean
)
