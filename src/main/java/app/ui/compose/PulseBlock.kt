package app.ui.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * onFocusChanged block of the update notes box: records whether the box is focused and fades the
 * box's background to [pulseColor] (a packed Color) on focus, back to transparent without it.
 */
class PulseBlock(
    private val focused: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val animatable: Animatable<*, *>,
    private val pulseColor: Long,
) : (FocusState) -> Unit {
    override fun invoke(state: FocusState) {
        focused.value = state.isFocused
        scope.launch { UpdateCoroutine(0, pulseColor, animatable, state).run() }
    }
}
