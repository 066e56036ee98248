package app.focus

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

/**
 * An option row's focus listener: writes whether the row is focused into [focused]. [kind] is the
 * merged-lambda number the row is built with.
 */
class FocusChangeCallback(
    private val focused: MutableState<Boolean>,
    private val kind: Int,
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        focused.value = focusState.isFocused
    }
}
