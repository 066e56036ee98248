/*
 * Coroutine body that waits and then sends a clear event, but only when the targeted message is
 * non-null in the state it was given. Kind 0 waits three seconds and clears the status message;
 * kind 1 waits five seconds and clears the error message. It is a hand-built state machine: create
 * makes a new copy for each launch and invoke starts that copy. label records whether the delay
 * has begun, so a later resumption only finishes with the clear event.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.plugin

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Clears the status (kind 0) or error (kind 1) message after a delay
internal class StatusResetCoroutine(
    private val state: CatalogState,
    private val viewModel: PluginLoadingTask,
    completion: Continuation<Any?>?,
    private val kind: Int
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Each launch gets a fresh instance, so label starts at 0 on every run.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        StatusResetCoroutine(state, viewModel, completion as Continuation<Any?>, kind)
    private var label = 0
    override operator fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as StatusResetCoroutine).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // The message is checked once, on the captured state. A null message ends
                        // the run without waiting, and later changes to the state are not seen.
                        if (state.statusMessage != null) {
                            label = 1
                            // If delay suspends, this method returns the marker and is entered
                            // again later with label 1. If it completes at once, the clear runs
                            // right here.
                            if (suspend { delay(3000L) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            viewModel.onEvent(ClearMessage.STATUS)
                        }
                        return Unit
                    }
                    // This is the resumption after the delay. getOrThrow rethrows a failure such
                    // as cancellation, and in that case no clear event is sent.
                    1 -> { result.getOrThrow(); viewModel.onEvent(ClearMessage.STATUS); return Unit }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            else -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Same steps as the status branch, but it checks the error message and
                        // waits five seconds.
                        if (state.errorMessage != null) {
                            label = 1
                            if (suspend { delay(5000L) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            viewModel.onEvent(ClearMessage.ERROR)
                        }
                        return Unit
                    }
                    1 -> { result.getOrThrow(); viewModel.onEvent(ClearMessage.ERROR); return Unit }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
        }
    }
}
