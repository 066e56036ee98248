/*
 * Wraps a downstream collector and forwards each emitted progress list after removing entries the
 * mode rejects. Mode 0 keeps recent Trakt playback completions, and any other mode keeps completed
 * episodes with a usable content id. The owner reference is stored alongside the mode.
 */
package app.sync

import com.sysalin.tv.domain.model.WatchProgress
import kotlinx.coroutines.flow.FlowCollector

class ProgressFilter(
    private val next: FlowCollector<List<WatchProgress>>,
    private val owner: SyncManager,
    private val mode: Int
) : FlowCollector<List<WatchProgress>> {
    override suspend fun emit(value: List<WatchProgress>) {
        when (mode) {
            // Completed series episodes from Trakt playback, watched within the last three minutes.
            0 -> {
                // The time is read once per list, so every entry is compared against the same
                // instant.
                val now = System.currentTimeMillis()
                next.emit(
                    value.filter {
                        // Season 0 is rejected, and a future lastWatched gives a negative gap and
                        // fails too; an entry watched 200 seconds ago is dropped.
                        it.contentType.equals("series", ignoreCase = true) &&
                            it.isCompleted() && it.source == "trakt_playback" &&
                            it.season != null && it.episode != null && it.season != 0 &&
                            now - it.lastWatched in 0L..180_000L
                    }
                )
            }

            // Completed series episodes whose content id is more than a bare id prefix.
            else -> {
                next.emit(
                    value.filter { progress ->
                        if (!progress.isCompleted() || !progress.contentType.equals("series", ignoreCase = true) || progress.season == null || progress.episode == null || progress.season == 0) return@filter false
                        // A null or whitespace-only id trims to empty and is rejected on the next
                        // line.
                        val id = progress.contentId?.trim().orEmpty()
                        if (id.isEmpty()) return@filter false
                        val lowered = id.lowercase()
                        // The comparison is case-insensitive, so "TMDB:" is dropped while
                        // "tmdb:123" passes.
                        lowered != "tmdb" && lowered != "imdb" && lowered != "trakt" && lowered != "tmdb:" && lowered != "imdb:" && lowered != "trakt:"
                    }
                )
            }
        }
    }
}
