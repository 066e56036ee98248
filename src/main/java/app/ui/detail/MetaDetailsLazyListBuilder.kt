/*
 * Fills a lazy list with one item per entry, drawing each one through MetaDetailsListEntry with
 * the shared states, enabled flag, focus target and action callback. The variant chooses the key
 * selector and the entry mode together: 0 uses one pairing and any other value uses the other.
 */
package app.ui.detail

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

@Suppress("UNCHECKED_CAST")
internal class MetaDetailsLazyListBuilder(
    private val entries: List<Any?>,
    private val entryStates: Map<*, *>,
    private val enabled: Boolean,
    private val focusTarget: FocusRequester,
    private val onEntryAction: (Any?) -> Any?,
    private val variant: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        when (variant) {
            // Keys come from the selector cast to a key function, so two entries yielding the same
            // key would make the lazy list throw.
            0 -> scope.items(
                entries,
                key = MetaDetailsKeySelector(1) as (Any?) -> Any
            ) { entry ->
                MetaDetailsListEntry(entry, entries, entryStates, enabled, focusTarget, onEntryAction, 0)
            }
            else -> scope.items(
                entries,
                key = MetaDetailsKeySelector(13) as (Any?) -> Any
            ) { entry ->
                MetaDetailsListEntry(entry, entries, entryStates, enabled, focusTarget, onEntryAction, 1)
            }
        }
    }
}
