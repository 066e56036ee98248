/*
 * Renders the entries of a filter menu according to an integer mode, and reports picks through
 * onSelect and focus moves through selectedValue. The caller owns selectedValue and reads it back.
 * Writing it on focus recomposes the rows, so the highlight follows focus. Modes 0 and any other
 * value differ only in the loading flag passed to FilterEntry.
 */
package app.player2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.catalog.DiscoverOption
import app.ui.content.AddonFetchStatus as AddonFetchState
import app.ui.content.FilterEntry
import app.theme.AppColors as ColorTokens

// Modes 0 and 2 show the "All" entry (items holds focus requesters); mode 1 lists the options of a dropdown.
internal class FilterMenuContent(
    private val items: List<*>,
    private val selectedValue: MutableState<String?>,
    private val onSelect: (String?) -> Unit,
    private val mode: Int,
    private val query: String?
) {
    /**
     * Picks the branch on each composition, so a different mode needs a new instance.
     */
    @Composable
    fun Content() {
        when (mode) {
            0 -> {
                // The "All" entry counts as selected only while no query is applied, and clicking
                // it clears the filter by passing null.
                FilterEntry(
                    label = "All",
                    selected = query == null,
                    invalidate = AddonFetchState.SUCCESS,
                    loading = false,
                    onClick = remember(onSelect) { { onSelect(null) } },
                    modifier = Modifier
                        .focusRequester(items[0] as FocusRequester)
                        .onFocusEvent(remember(query) { { if (it.isFocused) selectedValue.value = query } }),
                )
            }

            // Each option gets its own row, and two separate tests decide how it looks: whether
            // its value is the applied query and whether it is the focused value.
            1 -> {
                // The cast is unchecked, so a list holding other types fails only when an element
                // is read as a DiscoverOption.
                @Suppress("UNCHECKED_CAST")
                val items = items as List<DiscoverOption>
                for (item in items) {
                    // True for the option that is currently applied as the filter.
                    val entryQuery = item.value == query
                    // True for the option whose value was last written to selectedValue, which
                    // each row does when it gains focus.
                    val visible = item.value == selectedValue.value
                    // The focused row uses onSecondary text. The applied row and the other rows
                    // both use textSecondary, so text colour alone marks only the focused row.
                    val value = when {
                        visible -> ColorTokens.onSecondary
                        entryQuery -> ColorTokens.textSecondary
                        else -> ColorTokens.textSecondary
                    }
                    // Focus wins over the applied query. For example, with query "a" and
                    // selectedValue "b", row "b" gets secondary, row "a" gets secondaryContainer
                    // and the rest stay transparent.
                    val transform = when {
                        visible -> ColorTokens.secondary
                        entryQuery -> ColorTokens.secondaryContainer
                        else -> Color.Transparent
                    }
                    // Clicking a row reports its value. Focusing it stores its value in
                    // selectedValue, which recolours the rows.
                    DropdownMenuItem(
                        text = { Text(text = item.label, color = value) },
                        onClick = remember(onSelect, item) {
                            { onSelect(item.value) }
                        },
                        modifier = Modifier
                            .padding(6.dp, 2.dp)
                            .background(transform, RoundedCornerShape(10.dp))
                            .onFocusChanged(
                                remember(selectedValue, item) {
                                    { if (it.isFocused) selectedValue.value = item.value }
                                }
                            ),
                        colors = MenuDefaults.itemColors(
                            textColor = value,
                            disabledTextColor = ColorTokens.textTertiary,
                        ),
                    )
                }
            }

            else -> {
                // Same as mode 0 except that loading is true. It also casts items[0] to
                // FocusRequester, so items must not be empty.
                FilterEntry(
                    label = "All",
                    selected = query == null,
                    invalidate = AddonFetchState.SUCCESS,
                    loading = true,
                    onClick = remember(onSelect) { { onSelect(null) } },
                    modifier = Modifier
                        .focusRequester(items[0] as FocusRequester)
                        .onFocusEvent(remember(query) { { if (it.isFocused) selectedValue.value = query } }),
                )
            }
        }
    }
}
