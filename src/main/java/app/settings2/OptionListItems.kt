/*
 * Produces the item content for a lazy option list, choosing one of five row layouts by kind. For
 * each index it casts selected and items[index] to the types that kind expects, marks the row
 * whose value equals selected, and draws a full-width clickable Surface with shared shape, scale
 * and colors. The click callback is remembered per row and passes that row's value to onSelect.
 * Only kinds 0 and 1 also track focus in remembered state. Items and selected must match the kind,
 * because every branch uses runtime casts that throw on a mismatch.
 */
package app.settings2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Surface
import app.actions.OptionClickCallback
import app.choices.ChoiceClickCallback
import app.colors.selectedContainerColor
import app.focus.FocusChangeCallback
import app.labels.OptionLabel
import app.palette.containerColor
import app.rows.FocusedOptionContent
import app.settings3.ThresholdUnit
import app.theme.focusedSurfaceColor

/**
 * Row content for a selectable option list. [kind] 0 lists key/label pairs, the other kinds list
 * option/title/description triples. The first row takes the initial focus.
 */
fun OptionListItems(
    items: List<*>,
    selected: Any?,
    focusRequester: FocusRequester,
    onSelect: (Any?) -> Unit,
    kind: Int,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    when (kind) {
        0 -> {
            // A null or non-String selected, or an item that is not a Pair of Strings, throws
            // here.
            val selectedKey = selected as String
            val option = items[index] as Pair<*, *>
            val key = option.first as String
            val label = option.second as String
            // Matching is by key, not label: with selectedKey "a", the pair ("a", "Alpha") is
            // marked.
            val isSelected = key == selectedKey
            val isFocused = remember { mutableStateOf(false) }
            // Only index 0 receives the FocusRequester, so it is never moved to the selected row;
            // the other rows get a plain Modifier.
            val modifier = Modifier.fillMaxWidth()
                .then(if (index == 0) Modifier.focusRequester(focusRequester) else Modifier)
                .onFocusChanged(remember { FocusChangeCallback(isFocused, 7) })
            // The selected row looks different only while unfocused; focusedContainerColor is the
            // same for every row, so focus hides which row is selected.
            val colors = ClickableSurfaceDefaults.colors(
                containerColor = if (isSelected) selectedContainerColor() else containerColor(),
                focusedContainerColor = focusedSurfaceColor(),
            )
            // RoundedCornerShape(10) rounds the corners by ten percent of the size, and
            // focusedScale 1.0 keeps focused rows from growing; kinds 1 to 3 and the fallback
            // repeat these values.
            val shape = ClickableSurfaceDefaults.shape(RoundedCornerShape(10))
            val scale = ClickableSurfaceDefaults.scale(focusedScale = 1.0f)
            // Keyed on onSelect and key, so that when this item slot shows a different option, the
            // old callback that sends the previous key is replaced.
            val onClick = remember(onSelect, key) { OptionClickCallback(1, key, onSelect) }
            Surface(onClick = onClick, modifier = modifier, shape = shape, colors = colors, scale = scale) {
                OptionLabel(5, isSelected, label)
            }
        }
        1 -> {
            // Selection compares enum constants by equality, which for enums is identity.
            val selectedOption = selected as Enum<*>
            val option = items[index] as Triple<*, *, *>
            val value = option.first as Enum<*>
            val title = option.second as String
            val description = option.third as String
            val isSelected = value == selectedOption
            // Unlike kind 0, the focus state is also passed to FocusedOptionContent, so the row
            // content can follow focus.
            val isFocused = remember { mutableStateOf(false) }
            val modifier = Modifier.fillMaxWidth()
                .then(if (index == 0) Modifier.focusRequester(focusRequester) else Modifier)
                .onFocusChanged(remember { FocusChangeCallback(isFocused, 9) })
            val colors = ClickableSurfaceDefaults.colors(
                containerColor = if (isSelected) selectedContainerColor() else containerColor(),
                focusedContainerColor = focusedSurfaceColor(),
            )
            val shape = ClickableSurfaceDefaults.shape(RoundedCornerShape(10))
            val scale = ClickableSurfaceDefaults.scale(focusedScale = 1.0f)
            // The ordinal serves as the remember key for the value; it identifies a constant
            // within one enum class.
            val onClick = remember(onSelect, value.ordinal) { ChoiceClickCallback(onSelect, value, 15) }
            Surface(onClick = onClick, modifier = modifier, shape = shape, colors = colors, scale = scale) {
                FocusedOptionContent(isSelected, title, description, isFocused)
            }
        }
        2 -> {
            // Kinds 2, 3 and the fallback share this layout. They differ only in the number given
            // to OptionDescriptionContent and ChoiceClickCallback, and keep no focus state.
            val selectedOption = selected as Enum<*>
            val option = items[index] as Triple<*, *, *>
            val value = option.first as Enum<*>
            val title = option.second as String
            val description = option.third as String
            val isSelected = value == selectedOption
            val modifier = Modifier.fillMaxWidth()
                .then(if (index == 0) Modifier.focusRequester(focusRequester) else Modifier)
            val colors = ClickableSurfaceDefaults.colors(
                containerColor = if (isSelected) selectedContainerColor() else containerColor(),
                focusedContainerColor = focusedSurfaceColor(),
            )
            val shape = ClickableSurfaceDefaults.shape(RoundedCornerShape(10))
            val scale = ClickableSurfaceDefaults.scale(focusedScale = 1.0f)
            val onClick = remember(onSelect, value.ordinal) { ChoiceClickCallback(onSelect, value, 17) }
            Surface(onClick = onClick, modifier = modifier, shape = shape, colors = colors, scale = scale) {
                OptionDescriptionContent(isSelected, title, 2, description)
            }
        }
        3 -> {
            // Unlike the other enum kinds, this branch requires ThresholdUnit, so another enum
            // type throws here.
            val selectedMode = selected as ThresholdUnit
            val option = items[index] as Triple<*, *, *>
            val mode = option.first as ThresholdUnit
            val title = option.second as String
            val description = option.third as String
            val isSelected = mode == selectedMode
            val modifier = Modifier.fillMaxWidth()
                .then(if (index == 0) Modifier.focusRequester(focusRequester) else Modifier)
            val colors = ClickableSurfaceDefaults.colors(
                containerColor = if (isSelected) selectedContainerColor() else containerColor(),
                focusedContainerColor = focusedSurfaceColor(),
            )
            val shape = ClickableSurfaceDefaults.shape(RoundedCornerShape(10))
            val scale = ClickableSurfaceDefaults.scale(focusedScale = 1.0f)
            val onClick = remember(onSelect, mode.ordinal) { ChoiceClickCallback(onSelect, mode, 16) }
            Surface(onClick = onClick, modifier = modifier, shape = shape, colors = colors, scale = scale) {
                OptionDescriptionContent(isSelected, title, 1, description)
            }
        }
        else -> {
            // Every kind outside 0 to 3, negative values included, ends up in this branch.
            val selectedOption = selected as Enum<*>
            val option = items[index] as Triple<*, *, *>
            val value = option.first as Enum<*>
            val title = option.second as String
            val description = option.third as String
            val isSelected = value == selectedOption
            val modifier = Modifier.fillMaxWidth()
                .then(if (index == 0) Modifier.focusRequester(focusRequester) else Modifier)
            val colors = ClickableSurfaceDefaults.colors(
                containerColor = if (isSelected) selectedContainerColor() else containerColor(),
                focusedContainerColor = focusedSurfaceColor(),
            )
            val shape = ClickableSurfaceDefaults.shape(RoundedCornerShape(10))
            val scale = ClickableSurfaceDefaults.scale(focusedScale = 1.0f)
            val onClick = remember(onSelect, value.ordinal) { ChoiceClickCallback(onSelect, value, 19) }
            Surface(onClick = onClick, modifier = modifier, shape = shape, colors = colors, scale = scale) {
                OptionDescriptionContent(isSelected, title, 4, description)
            }
        }
    }
}
