package data

import app.sync.ContentRepository
import com.sysalin.tv.domain.model.WatchProgress
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * The transformLatest block that picks one title's saved progress out of every saved entry (a
 * movie, or a series when no episode is given): emits the entry for [contentId], or null when
 * there is none. Kind 1 is the one SyncCoroutine uses.
 */
class ProgressFetchLambda(
    completion: Continuation<*>?,
    repository: ContentRepository,
    private val contentId: String,
    private val kind: Int
) : suspend (FlowCollector<WatchProgress?>, List<WatchProgress>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<WatchProgress?>, entries: List<WatchProgress>) {
        collector.emit(entries.firstOrNull { it.contentId == contentId })
    }
}
