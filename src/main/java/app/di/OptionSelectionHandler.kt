/*
 * Routes one selection callback by mode. Mode 0 reads the value as a Boolean flag. Modes 1 and 2
 * match a LibraryOption against the type filters or sort orders in items. Any other mode lays out
 * a row of items in a list scope. The two-argument constructor sets mode to 0.
 */
package app.di

import app.composable.ComposableBlock
import app.lazylist.ListScope
import app.library.LibraryOption
import app.library.LibrarySortOrder
import app.library.LibraryTypeFilter
import app.libraryui.RowContentType
import app.libraryui.RowItemContent

class OptionSelectionHandler(
    private val items: List<Any?>,
    private val onSelected: (Any) -> Unit,
    private val mode: Int
) : (Any?) -> Unit {

    constructor(items: List<Any?>, onSelected: (Any) -> Unit) : this(items, onSelected, 0)

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // A value that is not a Boolean throws ClassCastException here.
                val typeValue = value as Boolean
                if (typeValue) {
                    // The item count is passed on, not an item, and a false flag calls nothing.
                    onSelected(items.size)
                }
            }
            1 -> {
                val option = value as LibraryOption
                // Items are compared by their value field and the first match wins; with no match,
                // onSelected is never called.
                val selectedType = items.firstOrNull {
                    (it as LibraryTypeFilter).value == option.value
                }
                if (selectedType != null) {
                    onSelected(selectedType)
                }
            }
            2 -> {
                val option = value as LibraryOption
                val selectedSort = items.firstOrNull {
                    (it as LibrarySortOrder).value == option.value
                }
                if (selectedSort != null) {
                    onSelected(selectedSort)
                }
            }
            else -> {
                // Shows at most the first 8 items in the row.
                val scope = value as ListScope
                val settings = items.take(8)
                scope.items(
                    settings.size,
                    null,
                    RowContentType(2, settings),
                    ComposableBlock(802480018, RowItemContent(settings, onSelected, 0), true)
                )
            }
        }
    }
}
