package app.sync

import android.util.Log
import app.settings3.DeviceCodeStore
import app.settings3.KeyedSource
import app.settings3.TraktSettingsStore
import app.settings3.WatchProgressParser
import app.settings3.WatchProgressSource
import app.settings3.WatchedItemsRepository
import com.sysalin.tv.domain.model.WatchProgress
import com.sysalin.tv.domain.model.WatchedItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Watch progress of the current profile: the local progress store, with the watched items kept
 * beside it for titles and episodes marked watched.
 */
class ContentRepository(
    val progressSource: WatchProgressParser,
    val watchedSource: WatchedItemsRepository,
    val keyedSource: KeyedSource,
    val tracker: WatchedStatusSource,
    private val authStore: DeviceCodeStore,
    private val traktSettings: TraktSettingsStore,
    val traktProgressService: TraktProgressService,
) {
    /**
     * The latest entry of every title, most recently watched first: the paused playbacks on Trakt
     * while Trakt is the progress source ([syncFlow]), else this device's.
     */
    fun observeProgress(): Flow<List<WatchProgress>> = syncFlow().distinctUntilChanged().flatMapLatest { fromTrakt ->
        if (fromTrakt) {
            traktProgressService.refresh()
            traktProgressService.syncState
        } else {
            progressSource.progress.map { map ->
                map.filter { (key, progress) -> key == progress.contentId }
                    .values
                    .sortedByDescending { it.lastWatched }
            }
        }
    }

    /**
     * The titles to resume: entries started but not completed, in the order given.
     */
    fun continueWatchingItems(progress: List<WatchProgress>): Flow<List<WatchProgress>> =
        flowOf(progress.filter { it.isInProgress() })

    /**
     * Series whose latest watched episode is completed: the next episode is the one to offer.
     */
    fun nextUpSeeds(progress: List<WatchProgress>): Flow<List<WatchProgress>> =
        flowOf(progress.filter { it.season != null && it.episode != null && it.isCompleted() })

    suspend fun saveProgress(progress: WatchProgress) {
        progressSource.save(progress)
    }

    /**
     * Forgets the progress of one episode, or of the whole title when season and episode are
     * null, and its watched mark.
     */
    suspend fun removeProgress(contentId: String, contentType: String, season: Int?, episode: Int?) {
        progressSource.remove(contentId, season, episode)
        watchedSource.removeWatchedItem(contentId, season, episode)
        traktProgressService.removePlayback(contentId, season, episode)
    }

    /**
     * Saves [progress] as watched to the end and marks the title or episode watched; with Trakt
     * connected, the Trakt history gets it too.
     */
    suspend fun markWatched(progress: WatchProgress) {
        val watchedAt = System.currentTimeMillis()
        progressSource.save(progress.copy(position = progress.duration, progressPercent = 100f, lastWatched = watchedAt))
        watchedSource.saveWatchedItem(
            WatchedItem(progress.contentId, progress.contentType, progress.name, progress.season, progress.episode, watchedAt)
        )
        // The mark stands here even when Trakt cannot be reached.
        runCatching { traktProgressService.pushWatched(progress) }
            .onFailure { Log.w("ContentRepository", "Trakt history not updated: ${it.message}") }
    }

    /**
     * Keys ("contentId:season:episode") of the episodes watched to the end, for the watched marks.
     */
    fun watchedEpisodeKeys(progress: List<WatchProgress>): Set<String> =
        progress.filter { it.season != null && it.episode != null && it.isCompleted() }
            .map { "${it.contentId}:${it.season}:${it.episode}" }
            .toSet()

    /** Whether progress comes from Trakt: signed in to Trakt with Trakt chosen as the progress source. */
    fun syncFlow(): Flow<Boolean> =
        combine(authStore.state.map { !it.accessToken.isNullOrBlank() }, traktSettings.watchProgressSourceFlow) { signedIn, source ->
            signedIn && source == WatchProgressSource.TRAKT
        }
}
