/*
 * Runs one suspending animation chosen by type. Only type 0 has a branch; any other type returns
 * at once.
 */
package app.ui.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Color

/** Launched animation blocks; [duration] holds a packed Color (type 0) or a packed IntSize (type 2). */
class UpdateCoroutine(
    val type: Int,
    val duration: Long,
    val source: Any,
    val target: Any
) {

    suspend fun run() {
        when (type) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val animatable = source as Animatable<Color, *>
                val focusState = target as FocusState
                // Focus picks the packed color held in duration as the target; losing focus fades
                // to Transparent.
                val color = if (focusState.isFocused) Color(duration.toULong()) else Color.Transparent
                // animateTo suspends run until the 150 ms tween ends, and a later animateTo on the
                // same Animatable cancels this one.
                animatable.animateTo(
                    targetValue = color,
                    animationSpec = tween(150)
                )
            }
        }
    }
}
