/*
 * Holds three detail-screen routines that share no state with each other. fetchLibraryEntry loads
 * one library tab's movies and shows under a caller-supplied mutex and returns them newest-first,
 * paired with the tab key. markPreviousWatched marks a season's earlier episodes that are neither
 * completed nor already pending, tracking in-flight keys in the host's UI state. awaitAllSources
 * collects several flows concurrently through one channel and calls onResult with each source's
 * latest value once every source has emitted at least once.
 */
package app.sync

import android.util.Log
import app.ui.detail.DetailHost
import com.sysalin.tv.domain.model.LibraryListTab
import com.sysalin.tv.domain.model.Meta
import com.skrcatelog.app.R
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.yield

class MetaDetailsCoroutine {

    suspend fun fetchLibraryEntry(
        repository: LibraryRepository,
        tab: LibraryListTab,
        mutex: Mutex
    ): Pair<String, List<Any?>?> {
        // The whole fetch runs under the mutex, so calls that share one mutex load tabs one at a
        // time.
        return mutex.withLock {
            val tabKey = tab.key
            // A Trakt list id, when present, wins over the slug as the reference passed to the
            // repository.
            val sourceRef: String? = tab.traktListId?.toString() ?: tab.slug
            if (sourceRef.isNullOrBlank()) {
                return@withLock tabKey to emptyList()
            }
            val movies = repository.fetch(sourceRef, "movie", tabKey)
            val shows = repository.fetch(sourceRef, "show", tabKey)
            // Movies and shows are fetched separately, then merged into one list with the latest
            // listedAt first.
            tabKey to (movies + shows).sortedByDescending { it.listedAt }
        }
    }

    suspend fun markPreviousWatched(
        viewModel: DetailHost,
        meta: Meta,
        season: Int,
        episodeLimit: Int
    ) {
        // Only episodes of the given season numbered below episodeLimit qualify; e.g. season 2
        // with limit 5 keeps S2E1 to S2E4, minus any already completed or already in
        // watchedEpisodes.
        val episodesToMark = meta.videos
            .filter { it.season == season && it.episode != null && it.episode!! < episodeLimit }
            .filter { video ->
                val s = video.season!!
                val e = video.episode!!
                val isWatched = viewModel.uiState.value.episodeProgress[s to e]
                    ?.isCompleted() == true
                val isPending = (s to e) in viewModel.uiState.value.watchedEpisodes
                !isWatched && !isPending
            }

        if (episodesToMark.isEmpty()) {
            viewModel.showMessage(viewModel.context.getString(R.string.detail_all_previous_watched), false)
            return
        }

        val episodeKeys = episodesToMark.map { DetailHost.episodeKey(it) }.toSet()
        // All candidate keys are marked in-flight up front, and each is cleared after its own
        // attempt.
        viewModel.uiState.update { it.copy(markingEpisodeKeys = it.markingEpisodeKeys + episodeKeys) }

        var successCount = 0
        episodesToMark.forEach { video ->
            val episodeKey = DetailHost.episodeKey(video)
            // runCatching also traps CancellationException, so the failure branch has to tell it
            // apart from ordinary errors.
            runCatching {
                viewModel.watchProgressRepository.markWatched(DetailHost.buildWatchProgress(viewModel, meta, video))
                successCount++
            }.onFailure { error ->
                if (error is CancellationException) {
                    // On cancellation every candidate key is cleared before rethrowing, so none
                    // stays marked.
                    viewModel.uiState.update { it.copy(markingEpisodeKeys = it.markingEpisodeKeys - episodeKeys) }
                    throw error
                }
                // Other failures are only logged; the loop goes on and the final message counts
                // successes only.
                Log.w("MetaDetailsViewModel", "Failed to mark S${video.season}E${video.episode} as watched: ${error.message}")
            }
            viewModel.uiState.update { it.copy(markingEpisodeKeys = it.markingEpisodeKeys - episodeKey) }
        }

        viewModel.showMessage(viewModel.context.getString(R.string.detail_marked_previous_watched, successCount), false)
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun <T, R> awaitAllSources(
        scope: CoroutineScope,
        collector: FlowCollector<R>,
        sources: Array<out Flow<T>>,
        arrayFactory: () -> Array<T?>?,
        onResult: suspend FlowCollector<R>.(Array<T>) -> Unit
    ) {
        // With no sources, onResult is never called.
        if (sources.isEmpty()) return

        val results = arrayOfNulls<Any?>(sources.size)
        // UNSET rather than null marks empty slots, so a source that emits null still counts as
        // present.
        results.fill(UNSET)
        // The buffer holds as many values as there are sources before send suspends.
        val channel = Channel<IndexedValue<Any?>>(sources.size)
        val pending = AtomicInteger(sources.size)

        for (index in sources.indices) {
            scope.launch {
                try {
                    sources[index].collect { value ->
                        channel.send(IndexedValue(index, value))
                        yield()
                    }
                } finally {
                    // Whichever source finishes last, normally or by failure, closes the channel,
                    // which ends the receive loop below.
                    if (pending.decrementAndGet() == 0) {
                        channel.close()
                    }
                }
            }
        }

        var absentCount = sources.size
        val lastEpoch = ByteArray(sources.size)
        var epoch: Byte = 0
        while (true) {
            // Each outer pass is a new round; the byte counter wraps around, and lastEpoch records
            // the round in which each source last delivered.
            epoch = (epoch + 1).toByte()
            // Suspends for the first value of a round and leaves the loop once the channel is
            // closed and drained.
            var element = channel.receiveCatching().getOrNull() ?: break
            while (true) {
                val index = element.index
                val previous = results[index]
                // The value is stored before the round check, so a second value from the same
                // source in one round overwrites the first and then ends the batch.
                results[index] = element.value
                if (previous === UNSET) {
                    absentCount--
                }
                // A source that already delivered in this round ends the batch
                if (lastEpoch[index] == epoch) {
                    break
                }
                lastEpoch[index] = epoch
                // Further values are taken only if already queued; an empty channel ends the
                // round.
                element = channel.tryReceive().getOrNull() ?: break
            }
            // Nothing is delivered until every slot is filled; e.g. with three sources, rounds
            // that leave one slot UNSET are skipped.
            if (absentCount == 0) {
                // Without a factory array, onResult gets the shared results array itself, which
                // later rounds overwrite; with one, it gets a copy.
                val target = arrayFactory()
                if (target == null) {
                    collector.onResult(results as Array<T>)
                } else {
                    (results as Array<T?>).copyInto(target)
                    collector.onResult(target as Array<T>)
                }
            }
        }
    }

    private companion object {
        // Marks a source that has not emitted yet
        val UNSET = Any()
    }
}
