package app.di

import androidx.compose.runtime.MutableState

/** Small helpers the merged callbacks call on state holders. */
object DiAccess {
    /** Writes [value] into the Boolean state. */
    fun setBooleanState(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }
}
