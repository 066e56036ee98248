package app.ui.compose4

import androidx.compose.runtime.withFrameNanos
import app.platform.ConnectionGuard
import subtitle.DispatchFunction
import kotlin.coroutines.coroutineContext

// Class - RepeatSuspendLambda
internal class RepeatSuspendLambda(
    val caseIndex: Int, val action: ConnectionGuard
) {
    // Method - invokeSuspend
    // Dispatches twice, then activates the guard and ignores any failure.
    suspend fun invokeSuspend() {
        // Both dispatches finish before the guard is activated, so moving activation earlier
        // changes the order callers observe.
        repeat(2) {
            withFrameNanos(
                DispatchFunction(5)
            )
        }
        runCatching {
            action.activate()
        }
    }
}
