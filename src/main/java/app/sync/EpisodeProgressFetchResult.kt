/*
 * Holds one fetch outcome: progress keyed by season and episode, aired episodes, and a
 * completed-snapshot flag.
 */
package app.sync

import com.sysalin.tv.domain.model.Video
import com.sysalin.tv.domain.model.WatchProgress

data class EpisodeProgressFetchResult(
    val progress: Map<Pair<Int, Int>, WatchProgress>,
    val airedEpisodes: List<Video>,
    val hasCompletedSnapshot: Boolean
)
