/*
 * Renders one of two settings blocks, chosen by which public constructor built it. One is a spaced
 * lazy column whose rows come from ListContentLambda, and the other is a single toggle for
 * enabling MdbList. The constructor sets the kind, so kind 1 always carries a
 * State<MdbListUiState> and kind 0 a MutableState.
 */
package app.settings2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.lambdas.ListContentLambda
import app.widgets.FocusableLazyColumn
import com.skrcatelog.app.R

class SettingsGroupContent private constructor(
    kind: Int,
    enabledState: State<*>,
    toggleHandler: HistoryNode,
    modifier: FocusRequester?,
) {

    private val kind = kind
    private val enabledState = enabledState
    private val toggleHandler = toggleHandler
    private val modifier = modifier

    constructor(
        enabledState: MutableState<*>,
        toggleHandler: HistoryNode,
        modifier: FocusRequester?,
    ) : this(0, enabledState, toggleHandler, modifier)

    constructor(
        toggleHandler: HistoryNode,
        enabledState: State<MdbListUiState>,
        modifier: FocusRequester?,
    ) : this(1, enabledState, toggleHandler, modifier)

    @Composable
    operator fun invoke(scope: Any) {
        when (kind) {
            0 -> {
                // Remembered on its three inputs, so the lazy column gets the same content lambda
                // across recompositions until one of them changes.
                val content = remember(enabledState, toggleHandler, modifier) {
                    ListContentLambda(toggleHandler, enabledState, modifier, 21)
                }
                FocusableLazyColumn(
                    contentPadding = PaddingValues(bottom = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    content = content,
                )
            }
            else -> {
                val title = stringResource(R.string.mdblist_enable_title)
                val subtitle = stringResource(R.string.mdblist_enable_subtitle)
                // The cast holds because only the constructor taking State<MdbListUiState> sets
                // kind 1. The checked value follows that state's enabled field.
                val checked = (enabledState.value as MdbListUiState).enabled
                // EnableToggleAction gets the handler, the state and code 2. Remembering it keeps
                // one callback until either input changes.
                val onToggle = remember(toggleHandler, enabledState) {
                    EnableToggleAction(toggleHandler, enabledState, 2)
                }
                // The focus requester is attached only when one was given; callers without one get
                // a plain Modifier.
                ToggleItem(
                    title = title,
                    subtitle = subtitle,
                    checked = checked,
                    onCheckedChange = onToggle,
                    modifier = if (modifier != null) Modifier.focusRequester(modifier) else Modifier
                )
            }
        }
    }
}
