/*
 * Handles focus changes by mirroring `isFocused` into `state`. When the node gains focus and
 * `value` is non-null, the optional `callback` receives `value`. A null `value` or a null
 * `callback` leaves only the state update. Every `variant` follows these same steps.
 */
package app.player2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class SubtitleLoadAction(
    val value: String?,
    val callback: ((String) -> Unit)?,
    val state: MutableState<Boolean>,
    val variant: Int,
) : (FocusState) -> Unit {
    override fun invoke(it: FocusState) {
        when (variant) {
            0 -> {
                val focusState = it as FocusState
                state.value = focusState.isFocused
                if (focusState.isFocused) {
                    val currentValue = value
                    if (currentValue != null) {
                        callback?.invoke(currentValue)
                    }
                }
            }
            else -> {
                val focusState = it as FocusState
                state.value = focusState.isFocused
                if (focusState.isFocused) {
                    val currentValue = value
                    if (currentValue != null) {
                        callback?.invoke(currentValue)
                    }
                }
            }
        }
    }
}
