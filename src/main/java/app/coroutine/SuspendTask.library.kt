// Library code that R8 merged into app/coroutine/SuspendTask.kt's when over caseIndex:
// case 2 is navigation-compose's DialogHost effect (marks finished dialog transitions complete),
// case 4 is a foundation text-selection pointer-input body (SelectionController) that starts two gesture
// detectors undispatched (its bodies are app/callbacks3/WarmupCoroutine kinds 1 and 2). Moved here unchanged;
// the real libraries' copies are the ones built, so this file stays out of the build
// (build/excluded-sources.txt).
package app.coroutine

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavBackStackEntry
import androidx.navigation.Navigator
import app.input.WarmupSource
import app.callbacks3.WarmupCoroutine
import app.warmup.WarmupTarget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/** The moved branches, under another name so that the whole-tree compile sees one SuspendTask. */
class SuspendTaskLibraryCopy(
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
) {
    fun invoke(caseIndex: Int, receiver: Any?): Any? {
        when (caseIndex) {
            2 -> {
                // Only entries that are neither on the navigator's back stack nor in the keep list
                // are marked complete.
                val current = (receiver as MutableState<Set<NavBackStackEntry>>).value
                val navigator = firstArg as Navigator<*>
                val keep = secondArg as SnapshotStateList<NavBackStackEntry>
                for (entry in current) {
                    if (!navigator.state.backStack.value.contains(entry) && !keep.contains(entry)) {
                        navigator.state.markTransitionComplete(entry)
                    }
                }
                return Unit
            }
            4 -> {
                val scope = receiver as CoroutineScope
                val start = firstArg as WarmupSource
                val target = secondArg as WarmupTarget
                // Both warmups start undispatched in the caller's frame. Only the second Job is
                // returned.
                scope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = WarmupCoroutine(start, target, null, 1) as suspend CoroutineScope.() -> Unit,
                )
                return scope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = WarmupCoroutine(start, target, null, 2) as suspend CoroutineScope.() -> Unit,
                )
            }
        }
        return Unit
    }
}
