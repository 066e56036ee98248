/*
 * Packs several zero-argument thunks into one class, as LambdaDispatcher does: kind selects the
 * body and payload is the captured value. A body returns the value as is, wraps it in state, or
 * runs a side effect and returns Unit. Kinds without a branch update the session handle with true.
 */
package app.layout

import app.codec.EntryRoute
import app.coroutines.CoroutineJobHelper
import app.density.FloatValue
import app.dispatch2.StateFactory
import app.geometry.Rect
import app.resource.ResourceHandle
import app.platform.SessionHandle
import app.platform.SessionInterface
import app.sync.FetchEpisodeTask
import app.sync2.EmptyState
import app.sync2.ScopeHolder
import app.target.StateTarget
import app.ui.compose2.FloatStateFunctionAdapter
import app.ui.compose2.SizeBounds
import app.ui.detail.PeopleTab
import app.ui.stream.CoroutineRunner
import com.sysalin.tv.domain.model.TraktCommentReview

class ThunkDispatcher(
    val kind: Int,
    val payload: Any?,
) : kotlin.jvm.functions.Function0<Any?> {

    override fun invoke(): Any? = when (kind) {
        // Passes SizeBounds start and end and the adapter's current value to CoroutineRunner.lerp,
        // then wraps the result in FloatValue.
        0 -> { val f = payload as FloatStateFunctionAdapter; FloatValue(CoroutineRunner.lerp(SizeBounds.start, SizeBounds.end, f.value)) }
        3 -> payload as Rect
        11 -> payload as EntryRoute
        // The UI state is set to EmptyState before FetchEpisodeTask is launched.
        15 -> { val h = payload as ScopeHolder; h.uiState.updateState(null, EmptyState); CoroutineJobHelper.launch(androidx.lifecycle.q0_2.h(h), null, null, FetchEpisodeTask(h, null), 3); Unit }
        // Negated, so the state is true when the review has no spoiler content.
        17 -> StateFactory.stateOf(!(payload as TraktCommentReview).hasSpoilerContent)
        18 -> StateFactory.stateOf(payload as PeopleTab)
        21 -> (payload as StateTarget).currentValue()
        22 -> { (payload as ResourceHandle).close(); Unit }
        25 -> StateFactory.stateOf(payload as String)
        else -> { val h = payload as SessionInterface; (h as SessionHandle).update(true); Unit }
    }
}
