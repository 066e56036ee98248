/*
 * Suspending step that returns at once if streams are showing, a continue action or pulse tick is
 * set, or play is true; otherwise it makes up to three focus requests on the play pulse requester,
 * each followed by an 80 ms wait.
 */
package app.ui.detail

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

class DelayedRefreshCoroutine(
    private val play: Boolean,
    private val stream: MutableState<Boolean>,
    private val continueAction: MutableState<*>,
    private val playPulseTick: MutableState<String?>,
    private val playPulsePlay: FocusRequester
) {
    suspend operator fun invoke() {
        // Any one of these conditions ends the call before the first attempt.
        if (stream.value || continueAction.value != null || playPulseTick.value != null || play) {
            return
        }
        // Three attempts; an attempt is skipped once the flag has been set
        for (i in 0 until 3) {
            if (!stream.value) {
                requestFocusAfterFrames(playPulsePlay, 2)
                delay(80L)
            }
        }
    }
}
