package app.ui.detail

import com.sysalin.tv.domain.model.WatchProgress
import com.sysalin.tv.domain.model.WatchedItem

/** Pairs the watch progress with the watched marks, as runDetailLoad combines them. */
class ListLayoutContext : suspend (Map<String, WatchProgress>, List<WatchedItem>) -> Pair<Map<String, WatchProgress>, List<WatchedItem>> {
    override suspend fun invoke(
        progress: Map<String, WatchProgress>,
        watched: List<WatchedItem>,
    ): Pair<Map<String, WatchProgress>, List<WatchedItem>> = progress to watched
}
