// Library kind of StateObserverLambda (kind 0: foundation's legacy text field focus change, which
// starts or stops the input session and brings the focused field into view): the real library is
// built; these lines stay out of the build (build/excluded-sources.txt, first section) and are
// kept in a comment so that the whole-tree compile skips them.
package app.callbacks3

/*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class StateObserverLambda(
    val owner: Any?,
    val enabled: Boolean,
    val readOnly: Boolean,
    val service: Any?,
    val value: Any?,
    val options: Any?,
    val mapping: Any?,
    val manager: Any?,
    val scope: Any?,
    val requester: Any?,

    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val flowProvider = owner as DragState
                val stateController = service as h3.z
                val key = value as h3.y_2
                val config = options as h3.k
                val appState = mapping as h3.r_2
                val actionProvider = manager as v0.q0_2
                val coroutineScope = scope as CoroutineScope
                val call = requester as h0.c_2
                val flow = arg as w1.h0_2
                // Acts only when the flag differs from flowProvider, so repeating the same value
                // is a no-op.
                if (flowProvider.isEnabled() != flow.b()) {
                    val isPlaying = flow.b()
                    flowProvider.isDragging.setValue(isPlaying)
                    // Input starts only when the provider is enabled, this callback is enabled and
                    // it is not read-only; any other case stops input.
                    if (flowProvider.isEnabled() && enabled && !readOnly) {
                        DiscoverEvent.startInput(stateController, flowProvider, key, config, appState)
                    } else {
                        DiscoverEvent.stopInput(flowProvider)
                    }
                    if (flow.b()) {
                        // A coroutine is launched only if there is a current source to pass along.
                        flowProvider.currentSource()?.let { url ->
                            coroutineScope.launch(
                                block = d1.c2_2(call, key, flowProvider, url, appState, null, 7) as suspend CoroutineScope.() -> Unit,
                            )
                        }
                    }
                    if (!flow.b()) {
                        // When flow.b() is false, actionProvider.g is called with null.
                        actionProvider.g(null)
                    }
                }
            }

        }
    }
}
*/
