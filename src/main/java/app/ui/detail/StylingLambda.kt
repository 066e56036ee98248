package app.ui.detail

import com.sysalin.tv.domain.model.Meta
import com.sysalin.tv.domain.model.Video
import com.sysalin.tv.domain.model.WatchProgress
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

/**
 * What runDetailLoad follows for each loaded meta, chosen by [kind]: 0 whether the title itself is
 * marked watched, 1 the episode to play next, else the meta itself once it is loaded.
 */
class StylingLambda(
    private val kind: Int,
    private val viewModel: ContentViewModel,
) : suspend (FlowCollector<Any?>, Meta?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, meta: Meta?) {
        when (kind) {
            0 -> {
                val contentId = viewModel.currentId
                collector.emitAll(
                    viewModel.watchedItemsRepository.getWatchedItems().map { items ->
                        meta != null && items.any { it.contentId == contentId && it.season == null }
                    }
                )
            }
            1 -> {
                if (meta == null) return
                val contentId = viewModel.currentId
                collector.emitAll(
                    viewModel.watchProgressRepository.progressSource.progress.map { progress ->
                        nextEpisode(meta, progress.values.filter { it.contentId == contentId })
                    }
                )
            }
            else -> if (meta != null) collector.emit(meta)
        }
    }

    /**
     * The episode after the last one watched to the end, or the last one started when it is not
     * finished; null when no episode of the title was watched.
     */
    private fun nextEpisode(meta: Meta, progress: List<WatchProgress>): Video? {
        val last = progress.filter { it.season != null && it.episode != null }.maxByOrNull { it.lastWatched } ?: return null
        val episodes = meta.videos
            .filter { it.season != null && it.episode != null && it.season!! > 0 }
            .sortedWith(compareBy({ it.season }, { it.episode }))
        val index = episodes.indexOfFirst { it.season == last.season && it.episode == last.episode }
        if (index < 0) return null
        return if (last.isCompleted()) episodes.getOrNull(index + 1) else episodes[index]
    }
}
