// Library kinds of FlowEmitter (foundation's legacy text field input start on touch exploration,
// foundation's debug indication counting press, hover and focus interactions, kotlinx.coroutines'
// transformLatest collector): the real libraries are built; these lines stay out of the build
// (build/excluded-sources.txt, first section) and are kept in a comment so that the whole-tree
// compile skips them.
package app.callbacks3

/*
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal class FlowEmitter(
    val holder: Any?, val key: Any?, val addon: Any?,
    val descriptor: Any?, val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val isTouchExplorationEnabled = value as Boolean
                val appState = addon as v0.q0_2
                val flow = holder as DragState
                // Input starts only when touch exploration is on and the flow is enabled;
                // otherwise it is stopped.
                if (isTouchExplorationEnabled && flow.isEnabled()) {
                    DiscoverEvent.startInput(
                        key as h3.z,
                        flow,
                        appState.n(),
                        descriptor as h3.k,
                        appState.b,
                    )
                } else {
                    DiscoverEvent.stopInput(flow)
                }
            }

            3 -> {
                val playerEvent = value as a0.j_2
                val beginCount = addon as Ref.IntRef
                val endCount = key as Ref.IntRef
                val stopCount = holder as Ref.IntRef
                // The counters are shared cells that live across emits. Each event moves one up or
                // down, and a flag is true while its count is above 0.
                if (playerEvent is a0.m_2) {
                    stopCount.element++
                } else if (playerEvent is a0.n_2) {
                    stopCount.element--
                } else if (playerEvent is a0.l_2) {
                    stopCount.element--
                } else if (playerEvent is a0.h_2) {
                    endCount.element++
                } else if (playerEvent is a0.i_2) {
                    endCount.element--
                } else if (playerEvent is a0.d_2) {
                    beginCount.element++
                } else if (playerEvent is a0.e_2) {
                    beginCount.element--
                }
                val isPlaying = stopCount.element > 0
                val isBuffering = endCount.element > 0
                val isCaching = beginCount.element > 0
                val playerSessionHolder = descriptor as w.d0_2
                // Tracks whether any flag changed, so r2.l_2.k runs at most once per event and
                // only on a change.
                var bottom2 = false
                if (playerSessionHolder.v != isPlaying) {
                    playerSessionHolder.v = isPlaying
                    bottom2 = true
                }
                if (playerSessionHolder.w != isBuffering) {
                    playerSessionHolder.w = isBuffering
                    bottom2 = true
                }
                if (playerSessionHolder.x != isCaching) {
                    playerSessionHolder.x = isCaching
                    bottom2 = true
                }
                if (bottom2) {
                    r2.l_2.k(playerSessionHolder)
                }
            }

            else -> {
                val ref = holder as Ref.ObjectRef<Job?>
                val requestItem = ref.element
                // Cancel the previous child job and wait for it before starting the next one
                if (requestItem != null) {
                    requestItem.cancel(yd.k("Child of the scoped flow was cancelled"))
                    requestItem.join()
                }
                // UNDISPATCHED runs the new block in the caller's thread up to its first
                // suspension. The stored job is what the next emit cancels.
                ref.element = (key as CoroutineScope).launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = yd.h_2(addon as yd.j_2, descriptor as FlowCollector<Any?>, value, null) as suspend CoroutineScope.() -> Unit,
                )
            }
        }
    }
}
*/
