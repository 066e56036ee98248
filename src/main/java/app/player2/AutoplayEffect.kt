/*
 * Requests focus on the given requester through requestFocusWithRetry with an argument of 2, but
 * only when the effect is enabled and the visibility state currently reads true.
 */
package app.player2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import app.focus.requestFocusWithRetry
import kotlinx.coroutines.CoroutineScope

class AutoplayEffect(
    private val mode: Int,
    private val enabled: Boolean,
    private val focusRequester: FocusRequester,
    private val isVisibleState: MutableState<Boolean>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (enabled && isVisibleState.value) {
            requestFocusWithRetry(focusRequester, 2)
        }
    }
}
