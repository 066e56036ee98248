package app.catalog2

// CatalogFunction kind 1 (foundation gestures: a scrollable node's semantics scroll-by, launched on
// the node's scope) and its last kind (kotlinx.coroutines' SafeCollector context check fold); the
// real libraries' copies are built.

/* Kept in a comment: these lines are a fragment of the class they came from, not a whole source file.
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import y.v1_2
import y.w1_2

            1 -> {
                val node = captured as w1_2
                val x = p1 as Float
                val y = p2 as Float
                val block = v1_2(node, x, y, null) as suspend CoroutineScope.() -> Unit
                node.B0().launch(block = block)
                return true
            }

            else -> {
                // Fold step over an emission context: acc counts the elements that match the
                // collector's own context.
                val collector = captured as SafeCollector<*>
                val acc = p1 as Int
                val element = p2 as CoroutineContext.Element
                val key = element.key
                val collectElement = collector.collectContext[key]
                if (key === Job) {
                    val ctxJob = collectElement as Job?
                    // Climb through scope coroutines until the collecting job or a non-scope job is reached.
                    var walked: Job? = element as Job
                    // Stops at the collecting job, at null, or at the first job that is not a
                    // ScopeCoroutine.
                    while (walked != null && walked !== ctxJob && walked is ScopeCoroutine<*>) {
                        walked = walked.parent
                    }
                    check(walked === ctxJob) { "Flow invariant is violated:\n" +
                                "\t\tEmission from another coroutine is detected.\n" +
                                "\t\tChild of $walked, expected child of $ctxJob.\n" +
                                "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                                "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'" }
                    // A Job adds to the count only when the collector's context has one.
                    return if (ctxJob == null) acc else acc + 1
                } else if (element !== collectElement) {
                    // Any other element that differs from the collector's returns Int.MIN_VALUE as
                    // a mismatch marker instead of a count.
                    return Int.MIN_VALUE
                } else return acc + 1
            }
*/
