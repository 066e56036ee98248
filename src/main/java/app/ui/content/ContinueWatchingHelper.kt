package app.ui.content

import androidx.compose.runtime.MutableState

/** Small helpers the merged callbacks call on Boolean state holders. */
object ContinueWatchingHelper {
    /** The value the Boolean state holds. */
    fun readBoolState(state: MutableState<Boolean>): Boolean = state.value

    /** Writes [value] into the Boolean state. */
    fun writeBoolState(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }
}
