package app.catalog

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

/**
 * Focus callback that keeps [state] equal to whether the element is focused; kinds 16 and 17 are the
 * two chips of the player picker (ScreenContentLambda kind 13).
 */
@Suppress("UNCHECKED_CAST")
class StateSetter(private val state: MutableState<*>, private val kind: Int) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        (state as MutableState<Boolean>).value = focusState.isFocused
    }
}
