/*
 * Adds rows to a LazyListScope when it is invoked. It first adds one header item, built from
 * FilterMenuContent over the focus requesters, the shared state and the extras callback. It then
 * adds items.size entries, built from ListItemContent over items, rows and content. The mode
 * chooses the variant number passed to both builders.
 */
package app.player2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.focus.FocusRequester
import app.ui.content.AddonFetchState

/**
 * Fills a LazyRow with a leading header item followed by one item per entry of [items].
 */
class LazyRowItems(
    val items: List<String>,
    val title: String,
    val extras: (String?) -> Unit,
    val tags: List<FocusRequester>,
    val state: MutableState<String?>,
    val rows: LinkedHashMap<String, AddonFetchState>,
    val content: List<String>,
    val mode: Int
) : Function1<LazyListScope, Unit> {
    override fun invoke(p: LazyListScope)  {
        // Mode 0 passes 0 to FilterMenuContent and 0 to ListItemContent. Any other mode passes 2
        // and 1, so mode 5 behaves the same as mode 1.
        when (mode) {0 -> {
                val unit =FilterMenuContent(tags, state, extras, 0, title)
                p.item(key = null, contentType = null, content = composableLambdaInstance(987553594, true, unit) as @Composable LazyItemScope.() -> Unit)
                val size = items.size
                val rowsRef = ListItemContent(items, rows, content, title, extras, tags, 0)

                // The count equals items.size, so an empty list leaves only the header. Null keys
                // make the lazy list key each entry by its position.
                p.items(count=size, key=null, itemContent=composableLambdaInstance(1683853123, true, rowsRef) as @Composable LazyItemScope.(Int) -> Unit)
            }
              else -> {
                val player2024 = FilterMenuContent(tags, state, extras, 2, title)
                p.item(key = null, contentType = null, content = composableLambdaInstance(527119205, true, player2024) as @Composable LazyItemScope.() -> Unit)
                val size2=items.size
                val rowsRef2=ListItemContent(items, rows, content, title, extras, tags, 1)
                p.items(count=size2, key=null, itemContent=composableLambdaInstance(147804142, true, rowsRef2) as @Composable LazyItemScope.(Int) -> Unit)
            }
    }
}
}
