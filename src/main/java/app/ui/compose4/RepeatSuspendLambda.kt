package app.ui.compose4

import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import subtitle.DispatchFunction
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Class - RepeatSuspendLambda
internal class RepeatSuspendLambda(
    val caseIndex: Int, completion: Continuation<Unit>?, val action: FocusRequester
) : suspend (CoroutineScope) -> Unit {
    /** Launched as a coroutine's block: runs [invokeSuspend]. */
    override suspend fun invoke(p1: CoroutineScope) = invokeSuspend()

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
            action.requestFocus()
        }
    }
}
