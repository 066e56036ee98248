/*
 * Adapts the stream entries to a lazy list. Invoking it with a LazyListScope adds one item per
 * entry. Each item gets a key function and a content-type function built over entries, plus a
 * composable row that receives all constructor values.
 */
package app.stream

import androidx.compose.foundation.lazy.LazyListScope
import app.player2.ItemTypeFunction
import app.platform.ConnectionGuard
import app.home.SwitchFunction
import app.serialization.KeySelector
import androidx.compose.runtime.internal.composableLambdaInstance
import app.compose.LoweredCalls

class StreamLazyListContent(
    val entries: List<Any?>,
    val onEntryClick: (Any?) -> Unit,
    val showHeader: Boolean,
    val entryCount: Int,
    val listState: ConnectionGuard,
    val itemState: ConnectionGuard,
    val groups: List<Any?>,
    val label: String,
    val footers: List<Any?>
) : Function1<LazyListScope, Unit> {
    /**
     * The item count comes from entries.size, so the key, type and row lookups all index the same
     * list.
     */
    override operator fun invoke(it: LazyListScope) {
            val key = KeySelector(11)
            LoweredCalls.items(
                it, entries.size,
                SwitchFunction(key, entries, 27),
                ItemTypeFunction(20, entries),
                composableLambdaInstance(2039820996, true, StreamListItemContent(
                    entries,
                    onEntryClick,
                    showHeader,
                    entryCount,
                    entries,
                    listState,
                    itemState,
                    groups,
                    label,
                    footers
                ))
            )
    }
}
