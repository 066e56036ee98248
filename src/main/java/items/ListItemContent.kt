package items

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.settings2.LabelButton
import app.settings2.SubtitleModeItems
import app.settings3.SubtitleMode

/** Rows of the subtitle startup-mode choice (DispatchLambda kind 23): see [SubtitleModeItems]. */
fun ListItemContent(items: List<*>, selection: SubtitleMode, onClick: Function1<*, *>, kind: Int) =
    SubtitleModeItems(items, selection, onClick, kind)

/**
 * Rows of a list of choices (DispatchLambda kind 22): each item's text, the one in [selectedState]
 * marked; a click selects the row's item and focus records it in [focusedState].
 */
fun ListItemContent(
    list: List<*>,
    selectedState: MutableState<Any?>,
    focusedState: MutableState<Any?>,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = list[index]
    LabelButton(
        label = item.toString(),
        enabled = selectedState.value == item,
        onClick = { selectedState.value = item },
        onFocused = { focusedState.value = item },
    )
}
