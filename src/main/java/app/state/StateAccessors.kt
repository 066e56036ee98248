package app.state

import androidx.compose.runtime.MutableState

/** Helpers the merged callbacks call on a state that holds a Boolean flag. */
object StateAccessors {
    /** The flag [state] holds. */
    fun getFlag(state: MutableState<Any?>): Boolean = state.value as Boolean

    /** Writes [value] into [state]. */
    fun setFlag(state: MutableState<Any?>, value: Boolean) {
        state.value = value
    }
}
