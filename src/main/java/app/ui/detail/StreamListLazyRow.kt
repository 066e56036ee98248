/*
 * Supplies a lazy list builder that adds one keyed item per MetaPreview, with each item drawn by
 * CatalogItemContent from the shared constructor arguments. The `mode` value only decides whether
 * CatalogItemContent gets 0 or 1 as its last argument.
 */
package app.ui.detail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.focus.FocusRequester
import app.ui.content.PosterCardStyle
import com.sysalin.tv.domain.model.MetaPreview

class StreamListLazyRow(
    private val items: List<MetaPreview>,
    private val query: String,
    private val stateA: FocusRequester,
    private val stateB: FocusRequester,
    private val labels: MutableMap<String, FocusRequester>,
    private val renderer: (MetaPreview) -> Unit,
    private val streamState: PosterCardStyle,
    private val stateC: FocusRequester,
    private val renderer2: (MetaPreview) -> Unit,
    private val index: Int,
    private val callback: () -> Unit,
    private val mode: Int,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        when (mode) {
            // Keys come from each item's id, so Compose requires the ids to be unique. Any mode
            // other than 0, such as 2, takes the second branch and passes 1.
            0 -> scope.items(items.size, key = { items[it].id }) { position ->
                CatalogItemContent(items, query, stateA, stateB, labels, renderer,
                    streamState, stateC, renderer2, index, callback, 0)(this, position)
            }
            else -> scope.items(items.size, key = { items[it].id }) { position ->
                CatalogItemContent(items, query, stateA, stateB, labels, renderer,
                    streamState, stateC, renderer2, index, callback, 1)(this, position)
            }
        }
    }
}
