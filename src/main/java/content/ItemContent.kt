package content

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import app.catalog.CatalogUiState
import app.settings2.LabelButton
import com.sysalin.tv.domain.model.MetaPreview
import settings.RowSettingsActions

/**
 * Rows of the lists DispatchLambda builds, picked by [kind]: 1, the catalog's items ([a] the
 * first row's focus requester, [b] the catalog state, [c] the click handler taking the item);
 * 3, a settings list's options ([a] its actions, [b] its state, [c] the focused index).
 */
@Suppress("UNCHECKED_CAST")
fun ItemContent(items: List<*>, a: Any?, b: Any?, c: Any?, kind: Int): @Composable LazyItemScope.(Int) -> Unit = { index ->
    if (kind == 1) {
        val item = items[index] as MetaPreview
        LabelButton(
            label = item.name,
            enabled = false,
            onClick = { (c as (Any?) -> Any?).invoke(item) },
            modifier = if (index == 0) Modifier.focusRequester(a as FocusRequester) else Modifier,
        )
    } else {
        val option = items[index]
        val focusedIndex = c as MutableState<Any?>
        LabelButton(
            label = option.toString(),
            enabled = focusedIndex.value == index,
            onClick = { (a as RowSettingsActions).onOptionSelected(option) },
            onFocused = { focusedIndex.value = index },
        )
    }
}
