package app.handlers

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

/**
 * The focus listener of a stepper card's buttons (kinds 10, decrease, and 11, increase): keeps
 * [focused] in step with the button's focus and runs [onFocused] when the button takes focus.
 */
class FocusChangeAction(
    private val onFocused: () -> Unit,
    private val focused: MutableState<Boolean>,
    private val kind: Int,
) : (FocusState) -> Unit {
    override fun invoke(state: FocusState) {
        focused.value = state.isFocused
        if (state.isFocused) onFocused()
    }
}
