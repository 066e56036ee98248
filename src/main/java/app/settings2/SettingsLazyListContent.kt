/*
 * Fills a LazyListScope with one row per entry of items. Each row's content gets selected,
 * onSelect, the list and the optional focus requester. Kind 0 uses SectionItemContent with keys
 * from ListKeyLambda. Any other kind uses ComposableSectionLambda, with keys from SwitchFunction
 * over KeySelector(7), and also sets a content type for each index.
 */
package app.settings2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.focus.FocusRequester
import app.common.ListContentTypeLambda
import app.common.ListKeyLambda
import app.keys.KeySelector
import app.home.SwitchFunction

class SettingsLazyListContent(
    private val items: List<Any?>,
    private val selected: Int,
    private val modifier: FocusRequester?,
    private val onSelect: (Int) -> Unit,
    private val kind: Int,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        when (kind) {
            0 -> {
                val itemCount = items.size
                val content = SectionItemContent(selected, onSelect, items, modifier)
                // The count equals items.size, so every index handed to the content lambda is a
                // valid position in items.
                lazyListScope.items(
                    count = itemCount,
                    key = ListKeyLambda(1, items),
                    itemContent = { index -> content(this, index) },
                )
            }
            else -> {
                val keySelector = KeySelector(7)
                val itemCount = items.size
                val content = ComposableSectionLambda(selected, onSelect, items, modifier)
                lazyListScope.items(
                    count = itemCount,
                    key = SwitchFunction(keySelector, items, 22),
                    contentType = ListContentTypeLambda(15, items),
                    itemContent = { index -> content(this, index) },
                )
            }
        }
    }
}
