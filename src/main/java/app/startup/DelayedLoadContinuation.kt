package app.startup

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope as PointerScope
import androidx.compose.ui.input.pointer.PointerEventPass as PointerPass
import app.support.isInactive

/**
 * Pointer handler with two modes. Mode 0 reports the position of the first press and then
 * waits for its release. Any other mode reports, for every event of the initial pass,
 * whether the event is active.
 */
class DelayedLoadContinuation(
    private val onComplete: (Any) -> Unit,
    private val tag: Int
) : suspend (PointerScope) -> Unit {

    /**
     * Every branch casts or uses its argument as the current tag expects, and no branch returns a
     * result of its own.
     */
    override suspend fun invoke(scope: PointerScope) {
        when (tag) {
            0 -> {
                val down = scope.awaitFirstDown()
                // The press is consumed before onComplete runs, so the callback is handed a press
                // that is already marked as consumed.
                down.consume()
                onComplete(down.position)
                val up = scope.waitForUpOrCancellation(PointerPass.Main)
                // waitForRelease may return null, and only a returned release is consumed.
                up?.consume()
            }
            else -> {
                // This loop never ends by itself and stops only when the suspending call is
                // cancelled.
                while (true) {
                    val event = scope.awaitPointerEvent(PointerPass.Initial)
                    onComplete(!isInactive(event))
                }
            }
        }
    }
}
