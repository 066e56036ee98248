/*
 * Builds a suspend lambda that forwards one of three flows into a downstream collector for a
 * content id, with the choice made by operationType. The instance that holds operationType and
 * viewModel serves as a template: each invoke copies it, attaches the collector and id, and runs
 * invokeSuspend. Operation 0 maps a wrapper around viewModel.flow with ContentDetailLambda.
 * Operation 1 maps the sync manager's state with SyncStateLambda. Any other value collects the
 * watched items through ContentFilterCollector.
 */
package app.ui.detail

import app.sync.ContentFilterCollector
import app.sync.ContentFlowWrapper
import app.sync.SyncStateLambda
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.FlowKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function3

// Generated lambda target for suspend fetch operations
internal class ContentFetchLambda(
    private val operationType: Int,
    completion: kotlin.coroutines.Continuation<Unit>?,
    private val viewModel: ContentViewModel
) : SuspendLambda(3, completion), Function3<FlowCollector<Any?>, Any?, kotlin.coroutines.Continuation<Unit>?, Any?> {

    private var label = 0
    private var collector: FlowCollector<Any?>? = null
    private var contentIdStr: Any? = null

    /**
     * A fresh instance per call gives each collection its own label, collector and id, so repeated
     * or concurrent invocations never share state-machine fields.
     */
    override fun invoke(collector: FlowCollector<Any?>, contentId: Any?, completion: kotlin.coroutines.Continuation<Unit>?): Any? {
        val lambda = ContentFetchLambda(operationType, completion, viewModel)
        lambda.collector = collector
        lambda.contentIdStr = contentId
        return lambda.invokeSuspend(Result.success(Unit))
    }

    /**
     * Label 0 is the first run. Label 1 means the forwarding call suspended and has now resumed,
     * so the branch only rethrows a failure carried in value and returns Unit. Any other label
     * throws.
     */
    override fun invokeSuspend(value: Result<Any?>): Any? {
        when (operationType) {
            0 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    value.getOrThrow()
                } else {
                    value.getOrThrow()
                    val flowCollector = collector
                    // A missing or non-String id fails here with an exception before any flow is
                    // built.
                    val contentId = contentIdStr as String

                    val externalFlow = FlowKt.k(ContentFlowWrapper(viewModel.flow, contentId, 2))
                    val mappedFlow = FlowKt.u(externalFlow, ContentDetailLambda(0, null, viewModel, contentId))

                    // The fields are cleared before suspending so this continuation does not keep
                    // the collector and id alive while emitAll runs.
                    collector = null
                    contentIdStr = null
                    // The label is set before the call because a suspended emitAll resumes this
                    // same object, which must then take the resume path.
                    label = 1
                    // COROUTINE_SUSPENDED is passed up unchanged, and the caller is resumed later
                    // through this continuation.
                    if (FlowKt.emitAll(flowCollector, mappedFlow, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    value.getOrThrow()
                } else {
                    value.getOrThrow()
                    val flowCollector = collector
                    val contentId = contentIdStr as String

                    val syncFlow = FlowKt.u(
                        viewModel.syncManager.observeSyncState(),
                        SyncStateLambda(null, viewModel.syncManager, contentId, 0)
                    )

                    collector = null
                    contentIdStr = null
                    label = 1
                    if (FlowKt.emitAll(flowCollector, syncFlow, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
            }
            else -> {
                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    value.getOrThrow()
                } else {
                    value.getOrThrow()
                    val flowCollector = collector
                    val contentId = contentIdStr as String

                    val repository = viewModel.watchedItemsRepository
                    val watchedFlow = repository.watchedItems

                    collector = null
                    contentIdStr = null
                    label = 1
                    FlowKt.ensureActive(flowCollector)
                    // The watched items are collected directly, and ContentFilterCollector wraps
                    // the downstream collector with the id; a suspension here resumes this lambda
                    // at label 1.
                    if (suspend { watchedFlow.collect(ContentFilterCollector(flowCollector!!, contentId, 5)) }.startCoroutineUninterceptedOrReturn(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
            }
        }
        return Unit
    }
}
