package data

import app.sync.ContentRepository
import com.sysalin.tv.domain.model.WatchProgress
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * The transformLatest block that picks one episode's saved progress out of every saved entry:
 * emits the entry for [contentId] at [season]/[episode], or null when there is none.
 */
class EpisodeFetchLambda(
    completion: Continuation<*>?,
    repository: ContentRepository,
    private val contentId: String,
    private val season: Int,
    private val episode: Int
) : suspend (FlowCollector<WatchProgress?>, List<WatchProgress>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<WatchProgress?>, entries: List<WatchProgress>) {
        collector.emit(entries.firstOrNull { it.contentId == contentId && it.season == season && it.episode == episode })
    }
}
