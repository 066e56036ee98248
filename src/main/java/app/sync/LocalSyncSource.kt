package app.sync

import com.sysalin.tv.domain.model.WatchProgress

/**
 * Watched marks of single episodes set from the details page (SeasonWatchToggle, a toggled
 * episode), kept in the profile's watch progress.
 */
class LocalSyncSource(private val watchProgress: ContentRepository) {
    /** Marks the episode of [progress] watched to the end. */
    suspend fun markEpisode(contentId: String, progress: WatchProgress) {
        watchProgress.markWatched(progress)
    }

    /** Forgets the progress and the watched mark of episode [episode] of season [seasonNumber]. */
    suspend fun unmarkEpisode(contentId: String, season: Int?, seasonNumber: Int, episode: Int) {
        watchProgress.removeProgress(contentId, "series", seasonNumber, episode)
    }
}
