/*
 * Holds three lambda bodies in one class and picks one by kind: kind 0 fills a lazy list with
 * subtitle option rows, kind 1 handles a submitted search query, and any other kind fills a lazy
 * list with a section's items. The seven untyped fields hold whatever each body captured and are
 * cast back when used. A caller must therefore supply values in the order and types its kind
 * expects, or a ClassCastException follows. The secondary constructor types its arguments for the
 * section case and fixes kind to 2.
 */
package app.player2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.focus.FocusRequester
import app.compose.LoweredCalls
import app.catalog2.ItemKeyLambda
import app.lists.IndexedKeyLambda
import app.rows.RowItemContent
import app.search.SearchScreenState
import app.catalog.CatalogUiState as SearchUiState
import app.catalog.DiscoverViewModel as SearchViewModel
import app.catalog.DiscoverEvent.SubmitSearch
import app.sections.SectionContent
import app.settings.SettingsMappingLambda
import com.sysalin.tv.domain.model.CatalogRow

/** Shared lambda body; [kind] selects which set of captured values is used. */
@Suppress("UNCHECKED_CAST")
class ContentLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val sixth: Any?,
    @JvmField val seventh: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    constructor(
        section: SectionContent,
        labels: Map<*, *>,
        filterState: Map<*, *>,
        searchState: MutableState<*>,
        onRowClick: (Any?, Any?, Any?) -> Any?,
        onItemClick: (Any?, Any?) -> Any?,
        itemState: MutableIntState,
    ) : this(section, labels, filterState, searchState, onRowClick, onItemClick, itemState, 2)

    /**
     * For the list kinds p0 is a LazyListScope, and for kind 1 it is the submitted query String;
     * every path returns Unit.
     */
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
                // Lazy column items for a list of subtitle options
                val options = first as List<*>
                val scope = p0 as LazyListScope
                // keyOf maps each option to its itemId (MappingLambda kind 7), so the lazy list
                // keys rows by option identity and not by position.
                val keyOf = MappingLambda(7)
                // One row is emitted per option. The row body is a tracked composable lambda under
                // a fixed key and receives the options, the map, two focus requesters and three
                // callbacks from the second to seventh fields.
                LoweredCalls.items(scope,
                    options.size,
                    ItemKeyLambda(keyOf, options, 11),
                    ContentTypeLambda(7, options),
                    composableLambdaInstance(
                        key = 802480018,
                        block = RowItemContent(
                            options,
                            second as Map<*, *>,
                            third as FocusRequester,
                            fourth as FocusRequester,
                            fifth as (Any?) -> Any?,
                            sixth as (Any?) -> Any?,
                            seventh as (Any?) -> Any?,
                            1
                        ),
                        tracked = true
                    )
                )
            }
            1 -> {
                // Handles a submitted search query
                val viewModel = first as SearchViewModel
                val query = second as String
                val submittedQueryState = fourth as MutableState<String?>
                val uiState = sixth as State<*>
                val submittedQuery = p0 as String
                // The submit event and the clearing of input focus both happen before the length
                // check, so they run even for a short query.
                viewModel.onEvent(SubmitSearch)
                SearchScreenState.setInputFocused(third as MutableState<Boolean>, false)
                // Only queries of two or more characters are kept. For example, "a" sets the
                // submitted query to null and hides results, while "ab" is stored; loading is
                // switched off in both branches.
                if (submittedQuery.length >= 2) {
                    submittedQueryState.value = submittedQuery
                    SearchScreenState.setLoading(fifth as MutableState<Boolean>, false)
                    // Results show only when the captured query in second, not the argument, has
                    // at least two characters and at least one search row has items.
                    val hasResults = query.length >= 2 &&
                        (uiState.value as SearchUiState).searchRows.any { row: CatalogRow -> row.items.isNotEmpty() }
                    SearchScreenState.setShowResults(seventh as MutableState<Boolean>, hasResults)
                } else {
                    submittedQueryState.value = null
                    SearchScreenState.setLoading(fifth as MutableState<Boolean>, false)
                    SearchScreenState.setShowResults(seventh as MutableState<Boolean>, false)
                }
            }
            else -> {
                // Lazy column items for the entries of a section
                val section = first as SectionContent
                val scope = p0 as LazyListScope
                val items = section.items
                val keyOf = SettingsMappingLambda(28)
                // One row is emitted per section item, keyed through IndexedKeyLambda with
                // SettingsMappingLambda kind 28. The row body gets the items, both maps, the
                // search state, the row and item callbacks and the int state.
                LoweredCalls.items(scope,
                    items.size,
                    IndexedKeyLambda(keyOf, items, 1),
                    ContentTypeLambda(22, items),
                    composableLambdaInstance(
                        key = 802480018,
                        block = RowItemContent(
                            items,
                            second as Map<*, *>,
                            third as Map<*, *>,
                            fourth as MutableState<*>,
                            fifth as (Any?, Any?, Any?) -> Any?,
                            sixth as (Any?, Any?) -> Any?,
                            seventh as MutableIntState
                        ),
                        tracked = true
                    )
                )
            }
        }
        return Unit
    }
}
