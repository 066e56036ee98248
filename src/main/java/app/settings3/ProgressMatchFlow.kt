/*
 * Turns each Preferences snapshot into the stored watch progress for one content id, season and
 * episode, and forwards that entry, or null, to the upstream collector.
 */
package app.settings3

import androidx.datastore.preferences.core.Preferences
import com.sysalin.tv.domain.model.WatchProgress
import kotlinx.coroutines.flow.FlowCollector

class ProgressMatchFlow(
    val upstream: FlowCollector<WatchProgress?>,
    val progressStore: KeyedSource,
    val contentId: String,
    val season: Int,
    val episode: Int,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key falls back to "{}", so parseProgress gets a string instead of null.
        val raw = value[progressStore.progressKey] ?: "{}"
        val progressMap = progressStore.parseProgress(raw)
        val match = progressMap.values.firstOrNull { item ->
            item.contentId == contentId && item.season == season && item.episode == episode
        }
        upstream.emit(match)
    }
}
