// Library kinds of LambdaDispatcher (Compose runtime's disposable release, read recording,
// Recomposer effect completion and snapshot invalidation; foundation's lazy list and grid scroll,
// item lookup and state restore; kotlin's AbstractCollection/AbstractMap toString; saveable's
// canBeSaved; the text field's value reset and EditProcessor's command log; the selection
// anchor size; supabase postgrest and ktor client, engine, SSE, codecs and MIME callbacks): the
// real libraries are built; these lines stay out of the build (build/excluded-sources.txt, first
// section) and are kept in a comment so that the whole-tree compile skips them.
package app.layout

/*
import app.dispatch.FunctionDispatch
import app.checks.InternalChecks
import app.collections.AbstractCollection2
import app.collections.AbstractMap2
import app.coroutines.CoroutineJobHelper
import app.dispatch.Disposable
import app.dispatch.MeasureResult
import app.dispatch.SessionNode
import app.dispatch2.CompositionScope
import app.dispatch2.RecomposerEffect
import app.dispatch2.RecomposerState
import app.geometry.Offset
import app.http.Request2
import app.input.CommitTextCommand
import app.input.DeleteAllCommand
import app.input.DeleteSurroundingCommand
import app.input.EditCommand
import app.input.FinishComposing
import app.input.FinishComposingTextCommand
import app.input.SetComposingRegion
import app.input.SetComposingTextCommand
import app.input.SetSelectionCommand
import app.lazygrid.Chain
import app.lazygrid.LazyListItem
import app.lazygrid.ProgressStepRunner
import app.pager.DraggableState
import app.pager.LazyListState
import app.pager.ScrollItem
import app.pager.ScrollSpec
import app.saveable.ValidationRule
import app.scatter.KeySet
import app.snapshot.PlaybackState
import app.text.TextFieldState
import app.text.TextFieldValue
import app.ui.compose3.SelectionController
import app.ui.stream.LayoutUtils
import app.utils.AppUtils
import app.vector.IdentityArrayList
import io.github.jan.supabase.postgrest.executor.RestRequestExecutor
import io.github.jan.supabase.postgrest.request.PostgrestRequest
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.HttpClientKt
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttpEngine
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.sse.DefaultClientSSESession
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.CodecsKt
import io.ktor.http.ContentType
import io.ktor.http.MimesKt

class LambdaDispatcher(
    val kind: Int,
    val payload: Any?,
) : kotlin.jvm.functions.Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (kind) {
        1 -> { val holder = payload as IdentityArrayList<*>; val result = p1 as MeasureResult
            val list = holder.content; val size = holder.size
            var i = 0
            // Releases every Disposable held, in list order.
            while (i < size) { (list[i] as Disposable).release(); i++ }
            Unit }
        2 -> { (payload as CompositionScope).recordRead(p1); Unit }
        // All state changes happen under stateLock. With a live runner job, the state goes to
        // ShuttingDown, the job is cancelled with the wrapped cause, and ShutDown is left to the
        // job's completion. With no job, the cause is stored and the state moves to ShutDown at
        // once.
        3 -> { val b = payload as RecomposerEffect; val cause = p1 as Throwable?
            val wrapCause = CoroutineJobHelper.cancellationException("Recomposer effect job completed", cause)
            synchronized(b.stateLock) { val jb = b.runnerJob
                if (jb != null) { b.state.updateState(null, RecomposerState.ShuttingDown); jb.cancel(wrapCause); b.workContinuation = null; jb.invokeOnCompletion(FunctionDispatch(b, cause, 9)) }
                else { b.closeCause = wrapCause; b.state.updateState(null, RecomposerState.ShutDown)
                }
            }
            Unit }
        // Only a PlaybackState is invalidated, but every value is added to the set.
        4 -> { val op = payload as KeySet; (p1 as? PlaybackState)?.invalidate(4); op.add(p1); Unit }
        7 -> { val td = payload as DraggableState; td.resolveItem(p1 as Int, td.itemProvider) }
        // The drag delta is negated, and a direction that cannot scroll further consumes 0. Only
        // whole pixels are applied, and only once more than 0.5 is pending. For example, 2.3
        // pending rounds to 2.
        8 -> { val src = payload as LazyListState; var consumed = -(p1 as Float)
            if (consumed < 0f && !src.canScrollForward() || consumed > 0f && !src.canScrollBackward()) {
                consumed = 0.0f
            } else {
                // Reports leftover pending scroll but carries on.
                if (!(Math.abs(src.scrollToBeConsumed) <= 0.5f)) InternalChecks.reportViolation("entered drag with non-zero pending scroll")
                src.scrolledByUser = true
                src.scrollToBeConsumed += consumed
                if (Math.abs(src.scrollToBeConsumed) > 0.5f) { var jump: ScrollItem?
                    val base = src.scrollToBeConsumed
                    val index = Math.round(base)
                    // The approach result must also accept the same delta. If it cannot, the
                    // shortcut is dropped and a full remeasure is forced.
                    jump = (src.measureResultState.value as ScrollItem).applyScrollDelta(index, !src.isLookahead)
                    if (jump != null) {
                        val approach = src.approachMeasureResult
                        if (approach != null) {
                            val axis = approach.applyScrollDelta(index, true)
                            if (axis != null) src.approachMeasureResult = axis
                            else jump = null
                        }
                    }
                    // base minus what remains pending is the amount actually applied, which is
                    // what prefetch is given.
                    if (jump != null) { src.applyMeasureResult(jump, src.isLookahead, true); src.remeasureTrigger.value = Unit; src.notifyPrefetch(base - src.scrollToBeConsumed, jump)
                    } else { src.remeasurement?.forceRemeasure(); src.notifyPrefetch(base - src.scrollToBeConsumed, src.layoutInfo())
                    }
                }
                // Pending scroll that was not applied is removed from the return value and
                // cleared. For example, with 10 consumed and 4 left, 6 is reported.
                if (!(Math.abs(src.scrollToBeConsumed) <= 0.5f)) { consumed -= src.scrollToBeConsumed; src.scrollToBeConsumed = 0.0f
                }
            }
            -consumed }
        9 -> { val spec = payload as ScrollSpec; val ls = p1 as List<*>
            // The first two list elements, as Ints, become the first two constructor arguments.
            LazyListState(((ls[0] as Number).toInt()), ((ls[1] as Number).toInt()), spec) }
        10 -> (payload as Chain).itemAt(p1 as Int)
        // Same algorithm as kind 8, except that scrolledByUser is not set.
        11 -> { val src = payload as ProgressStepRunner; var consumed = -(p1 as Float)
            if (consumed < 0f && !src.canScrollForward() || consumed > 0f && !src.canScrollBackward()) {
                consumed = 0.0f
            } else {
                if (!(Math.abs(src.scrollToBeConsumed) <= 0.5f)) InternalChecks.reportViolation("entered drag with non-zero pending scroll")
                src.scrollToBeConsumed += consumed
                if (Math.abs(src.scrollToBeConsumed) > 0.5f) { var ls: LazyListItem?
                    val base = src.scrollToBeConsumed
                    val index = AppUtils.roundToInt(base)
                    ls = (src.measureResultState.value as LazyListItem).applyScrollDelta(index, !src.isLookahead)
                    if (ls != null) {
                        val approach = src.approachMeasureResult
                        if (approach != null) { val axis = approach.applyScrollDelta(index, true)
                            if (axis != null) src.approachMeasureResult = axis
                            else ls = null
                        }
                    }
                    if (ls != null) { src.applyMeasureResult(ls, src.isLookahead, true); src.remeasureTrigger.value = Unit; src.notifyPrefetch(base - src.scrollToBeConsumed, ls)
                    } else { src.remeasurement?.forceRemeasure(); src.notifyPrefetch(base - src.scrollToBeConsumed, src.layoutInfo())
                    }
                }
                if (!(Math.abs(src.scrollToBeConsumed) <= 0.5f)) { consumed -= src.scrollToBeConsumed; src.scrollToBeConsumed = 0.0f
                }
            }
            -consumed }
        // Prints a placeholder when the collection contains itself, so toString does not recurse
        // forever.
        12 -> if (p1 === payload as AbstractCollection2<*>) "(this Collection)" else p1.toString()
        13 -> { val me = payload as AbstractMap2<*, *>; val ent = p1 as Map.Entry<*, *>
            // The same self-reference guard applies to both the key and the value.
            StringBuilder().append(if (ent.key === me) "(this Map)" else ent.key.toString())
                .append('=').append(if (ent.value === me) "(this Map)" else ent.value.toString()).toString() }
        // With no rule, every value is accepted.
        17 -> (payload as ValidationRule?)?.accepts(p1) ?: true
        18 -> { val holder = payload as TextFieldState; val newValue = p1 as TextFieldValue
            // Rebuilds the value with its first field null and keeps the other four.
            holder.resolve(TextFieldValue(null, newValue.weight, newValue.style, newValue.synthesis, newValue.cacheKey)).value }
        19 -> { val oldCmd = payload as EditCommand; val newCmd = p1 as EditCommand
            // Marks with " > " the entry identical to oldCmd. Text commands print only the text
            // length, not the text itself.
            val prefix = if (oldCmd === newCmd) " > " else "   "
            "$prefix${
                when (newCmd) {
                    is CommitTextCommand -> "CommitTextCommand(text.length=${newCmd.annotatedText.text.length}, newCursorPosition=${newCmd.newCursorPosition})"
                    is SetComposingTextCommand -> "SetComposingTextCommand(text.length=${newCmd.annotatedText.text.length}, newCursorPosition=${newCmd.newCursorPosition})"
                    is DeleteSurroundingCommand -> newCmd.toString()
                    is FinishComposing -> newCmd.toString()
                    is SetComposingRegion -> newCmd.toString()
                    is SetSelectionCommand -> newCmd.toString()
                    is FinishComposingTextCommand -> "FinishComposingTextCommand()"
                    is DeleteAllCommand -> "DeleteAllCommand()"
                    else -> "Unknown EditCommand: ${newCmd::class.simpleName ?: "{anonymous EditCommand}"}"
                }
            }" }
        20 -> { val holder = payload as SelectionController; val node = p1 as SessionNode
            // The anchor size is updated only when parent coordinates exist.
            node.parentCoordinates()?.let { holder.anchorSize.value = Offset(LayoutUtils.toFloatSize(it.size())) }
            Unit }
        21 -> RestRequestExecutor.a(payload as PostgrestRequest, p1 as HttpRequestBuilder)
        22 -> HttpClient.b(payload as HttpClient, p1 as Throwable)
        23 -> HttpClientConfig.b(payload as HttpClientPlugin, p1 as HttpClient)
        24 -> HttpClientKt.a(payload as HttpClientEngine, p1 as Throwable)
        25 -> OkHttpEngine.f(payload as Request2, p1 as Throwable)
        26 -> DefaultClientSSESession.a(payload as DefaultClientSSESession, p1 as Throwable)
        27 -> CodecsKt.d(payload as StringBuilder, p1 as Byte)
        28 -> MimesKt.b(payload as ContentType, p1 as String)
    }
}
*/
