package app.focus

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The subtitle panel's launched effect, keyed on [visible] and [enabled]: while the panel is shown
 * and enabled it takes focus through [focusRequester] (see [requestFocusWithRetry]). The
 * continuation slot of the compiled form is unused.
 */
class FocusRequestEffect(
    private val visible: Boolean,
    private val enabled: Boolean,
    private val focusRequester: FocusRequester,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (visible && enabled) {
            requestFocusWithRetry(focusRequester, 1)
        }
    }
}
