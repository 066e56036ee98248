/*
 * Runs as a suspend lambda on a coroutine scope. It decides from its flags whether to act and
 * picks the primary or secondary requester. It then waits two frames of the context's frame clock
 * and requests focus on that requester.
 */
package app.home

import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.ui.focus.FocusRequester as ConnectionGuard
import kotlinx.coroutines.CoroutineScope
import subtitle.DispatchFunction
import kotlin.coroutines.coroutineContext

@OptIn(ExperimentalComposeApi::class)
internal class RetryAction(
    private val enabled: Boolean,
    private val suppressed: Boolean,
    private val preferPrimary: Boolean,
    private val primary: ConnectionGuard?,
    private val preferSecondary: Boolean,
    private val secondary: ConnectionGuard?,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        if (!enabled) return
        // Only preferPrimary overrides suppression, so suppressed with only preferSecondary set
        // does nothing.
        if (suppressed && !preferPrimary) return
        // Primary wins when both prefer flags are set; a null pick returns before any frame wait.
        val handler =
            when {
                preferPrimary -> primary
                preferSecondary -> {
                    secondary
                }
                else -> {
                    null
                }
            } ?: return
        // Wait two frames before activating the handler.
        repeat(
            2,
        ) {
            // The clock is read from the calling context, which must carry a MonotonicFrameClock;
            // this runs outside the try, so its failure propagates.
            coroutineContext.monotonicFrameClock.withFrameNanos(
                DispatchFunction(
                    kind = 5,
                ),
            )
        }
        // An IllegalStateException from the focus request is swallowed, so the action ends quietly
        // instead of failing its scope.
        try {
            ConnectionGuard.Default
            handler.requestFocus()
        } catch (e: IllegalStateException) {
        }
    }
}
