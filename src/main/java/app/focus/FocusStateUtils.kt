package app.focus

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

/** Helpers the merged focus callbacks call with the focus state they are given. */
object FocusStateUtils {
    /** Writes whether [focusState] is focused into [state]. */
    fun update(focusState: FocusState, state: MutableState<Any?>) {
        state.value = focusState.isFocused
    }
}
