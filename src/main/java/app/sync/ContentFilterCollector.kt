/*
 * Narrows each upstream value to the part about one content id and forwards it to the downstream
 * collector. The integer variant picks both the upstream type the value is cast to and what is
 * emitted, so a value of the wrong type for the variant fails with ClassCastException. The
 * secondary constructor always uses variant 4.
 */
package app.sync

import app.sync3.ProfileSettingsSyncService as QueryEncoder
import androidx.datastore.preferences.core.Preferences
import app.ui.detail.MetaDetailsUiState
import com.sysalin.tv.domain.model.WatchProgress
import com.sysalin.tv.domain.model.WatchedItem
import kotlinx.coroutines.flow.FlowCollector

internal class ContentFilterCollector(private val downstream: FlowCollector<Any?>, private val contentId: String, private val variant: Int) : FlowCollector<Any?> {

    // Used for the query-encoding variant
    constructor(downstream: FlowCollector<Any?>, contentId: String, encoder: QueryEncoder) : this(downstream, contentId, 4)

    override suspend fun emit(value: Any?) {
        when (variant) {
            0 -> {
                // A content id missing from the snapshot map emits an empty set rather than null.
                val set = (value as LibrarySnapshot).byContentId[contentId] ?: emptySet<Any?>()
                downstream.emit(set)
            }
            1 -> {
                // Keeps only episode-level progress for this content, where both season and
                // episode are present.
                val list = (value as List<WatchProgress>).filter { it.contentId == contentId && it.season != null && it.episode != null }
                downstream.emit(list)
            }
            2 -> {
                // Emits the entry with the greatest lastWatched, or null when no entry matches.
                val latest = (value as List<WatchProgress>).filter { it.contentId == contentId }.maxByOrNull { it.lastWatched }
                downstream.emit(latest)
            }
            3 -> {
                val meta = (value as MetaDetailsUiState).meta
                // Emits the IMDb id only when it is non-blank and differs from contentId;
                // otherwise, or without meta, it emits null.
                downstream.emit(
                    meta?.let { it.imdbId?.takeIf { it != contentId && !it.isBlank() } }
                )
            }
            4 -> {
                val encoded = QueryEncoder.encode(value as Preferences)
                // For example, contentId "tt1" gives "tt1={" followed by the encoded preferences
                // and "}".
                val str = "$contentId={$encoded}"
                downstream.emit(str)
            }
            5 -> {
                val list = (value as List<WatchedItem>).filter { it.contentId == contentId && it.season != null && it.episode != null }
                // The non-null assertions hold because the filter above kept only entries with
                // both fields set.
                val mapped = list.map { Pair(it.season!!, it.episode!!) }
                downstream.emit(mapped.toSet())
            }
            else -> {
                val list = value as List<WatchedItem>
                // True only when an entry for this content has neither season nor episode, which
                // marks the title itself as watched.
                downstream.emit(list.any { it.contentId == contentId && it.season == null && it.episode == null })
            }
        }
    }
}
