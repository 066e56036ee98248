/*
 * Turns each preferences snapshot into watch-progress data for one content id and forwards it
 * downstream. Mode 0 emits a map of that content's episodes; any other mode emits the entry stored
 * under the content id, or null when there is none.
 */
package app.settings3

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class WatchProgressCollector(
    private val next: FlowCollector<Any?>,
    private val parser: WatchProgressParser,
    private val contentId: String,
    private val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Episode progress of this content, keyed by (season, episode)
                val raw = (value as Preferences)[parser.progressMapKey]
                // A missing key is parsed as an empty JSON object. Entries without a season or
                // episode are dropped, and when two entries share a pair, the later one wins.
                val byEpisode = parser.parseProgressMap(raw ?: "{}").values
                    .filter { it.contentId == contentId && it.season != null && it.episode != null }
                    .associateBy { Pair(it.season!!, it.episode!!) }
                next.emit(byEpisode)
            }
            else -> {
                val raw = (value as Preferences)[parser.progressMapKey]
                next.emit(parser.parseProgressMap(raw ?: "{}")[contentId])
            }
        }
    }
}
