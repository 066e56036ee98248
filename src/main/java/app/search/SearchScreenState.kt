package app.search

import androidx.compose.runtime.MutableState

/**
 * Writes the search screen's remembered flags: input focus, the loading indicator and whether the
 * result rows are shown.
 */
object SearchScreenState {
    @JvmStatic
    fun setInputFocused(state: MutableState<Boolean>, focused: Boolean) {
        state.value = focused
    }

    @JvmStatic
    fun setLoading(state: MutableState<Boolean>, loading: Boolean) {
        state.value = loading
    }

    @JvmStatic
    fun setShowResults(state: MutableState<Boolean>, show: Boolean) {
        state.value = show
    }
}
