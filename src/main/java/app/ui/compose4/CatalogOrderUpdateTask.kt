/*
 * A no-argument callable that synchronously calls update on orderStore with -1 and the item's key,
 * then launches a coroutine in scope that animates the list to index.
 */
package app.ui.compose4

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CatalogOrderUpdateTask(
    val orderStore: ProgressSyncTask,
    val item: CatalogOrderItem,
    val scope: CoroutineScope,
    val updates: LazyListState,
    val index: Int,
) : () -> Unit {
    override fun invoke() {
        orderStore.update(-1, item.key)
        scope.launch { updates.animateScrollToItem(index) }
    }
}
