package app.settings2

/* Kept in a comment: these lines are a fragment of the class they came from, not a whole source file.
import app.transform.PreviousValueCollector

// MappedFlow's modes other than 0: kotlinx.coroutines' distinctUntilChanged (DistinctFlowImpl.collect:
// a fresh previous-key holder per collect, each value compared with the one before), which R8 merged
// with the app's map flow. No app code builds these modes; the real library's copy is built.

            else -> {
                val previous = kotlin.jvm.internal.c0_2()
                source.collect(PreviousValueCollector(previous, collector, 6))
            }
*/
