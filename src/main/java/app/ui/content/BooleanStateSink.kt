package app.ui.content

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

/**
 * Writes the value of isFocused into state and runs callback when that value is true. The tag
 * chooses how a null callback is handled and whether an unchanged value is written again.
 */
class BooleanStateSink(
    private val callback: (() -> Unit)?,
    private val state: MutableState<Boolean>,
    private val tag: Int,
) : (FocusState) -> Unit {

    override fun invoke(playerState: FocusState) {
        when (tag) {
            0 -> {
                // Every tag reads isFocused straight from the FocusState it gets; no tag casts it.
                val isPlaying = playerState.isFocused
                state.value = isPlaying
                if (isPlaying) {
                    // Tags 0, 1, 2, 6 and 7 need a non-null callback whenever the value is true,
                    // or they throw NullPointerException.
                    callback!!()
                }
            }
            1 -> {
                val isBuffering = playerState.isFocused
                state.value = isBuffering
                if (isBuffering) {
                    callback!!()
                }
            }
            2 -> {
                val hasError = playerState.isFocused
                state.value = hasError
                if (hasError) {
                    callback!!()
                }
            }
            3 -> {
                val isPlaying = playerState.isFocused
                state.value = isPlaying
                if (isPlaying) {
                    // Tags 3 to 5 skip a null callback instead of throwing.
                    callback?.let { it() }
                }
            }
            4 -> {
                val isBuffering = playerState.isFocused
                state.value = isBuffering
                if (isBuffering) {
                    callback?.let { it() }
                }
            }
            5 -> {
                val hasError = playerState.isFocused
                state.value = hasError
                if (hasError) {
                    callback?.let { it() }
                }
            }
            6 -> {
                val isPlaying = playerState.isFocused
                state.value = isPlaying
                if (isPlaying) {
                    callback!!()
                }
            }
            7 -> {
                val isBuffering = playerState.isFocused
                state.value = isBuffering
                if (isBuffering) {
                    callback!!()
                }
            }
            else -> { // Only update if the value changed
                val currentValue = playerState.isFocused

                // Any other tag writes and calls back only on a change, so a repeated true does
                // not run callback twice.
                if (state.value != currentValue) {
                    state.value = currentValue
                    if (currentValue) {
                        callback!!()
                    }
                }
            }
        }
    }
}
