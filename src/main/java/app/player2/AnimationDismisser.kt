/*
 * Implements a focus-change callback whose only state is the shared visible flag, which also
 * serves as the previous hasFocus value. A focus request is made only on a false-to-true edge, and
 * mode decides how the first item is read when key finds nothing.
 */
package app.player2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import app.player2.SubtitleLanguageRailItem as OptionRailItem

/**
 * Moves focus to the requester of the remembered item (or of the first item)
 * when focus first enters the observed node.
 */
class AnimationDismisser(
    val key: String?,
    val animators: Map<String, FocusRequester>,
    val items: List<*>,
    val visible: MutableState<Boolean>,
    val mode: Int,
) : (FocusState) -> Unit {
    override fun invoke(state: FocusState) {
        // Computed before visible is overwritten so only the edge fires; two focused events in a
        // row request focus once.
        val shouldFire = !visible.value && state.hasFocus
        visible.value = state.hasFocus
        if (shouldFire) {
            val animator = if (key != null) {
                animators[key]
            } else {
                null
            }
            val targetAnimator = if (animator != null) {
                animator
            } else if (mode == 0) {
                // Mode 0 reads the first item as OptionRailItem and uses its key; any other mode
                // uses SubtitleOptionRailItem.itemId.
                val first = items.firstOrNull() as OptionRailItem?
                if (first != null) {
                    animators[first.key]
                } else {
                    null
                }
            } else {
                val id = (items.firstOrNull() as SubtitleOptionRailItem?)?.itemId
                if (id != null) {
                    animators[id]
                } else {
                    null
                }
            }
            if (targetAnimator != null) {
                // requestFocus throws if the requester is not attached to a node; runCatching
                // drops that failure.
                runCatching { targetAnimator.requestFocus() }
            }
        }
    }
}
