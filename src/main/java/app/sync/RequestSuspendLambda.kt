/*
 * Packs several single-argument suspend bodies into one SuspendLambda and chooses among them by
 * caseIndex. Four bodies pass a string to an AddonApi call and return what it gives back. Two send
 * a request through the repository's Trakt client and turn a failed HTTP reply into an exception.
 * The remaining body emits a held value to a flow collector. A caller runs it through invoke,
 * which builds a fresh copy with create and calls invokeSuspend on that copy; label records
 * whether the single suspending call has been made, so a resume goes straight to reading its
 * result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.sync

import android.os.Handler
import android.os.Looper
import android.view.ActionMode
import android.view.View
import com.sysalin.tv.data.remote.api.AddonApi
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/**
 * Single-argument suspend lambda; [caseIndex] selects which body runs, [payload] and [extra]
 * hold its captured values.
 */
class RequestSuspendLambda(
    val caseIndex: Int,
    completion: Continuation<Any?>?,
    var payload: Any?,
    val extra: Any?,
) : SuspendLambda(1, completion), Function1<Continuation<Any?>, Any?> {
    /**
     * A label of 0 means the body has not started, and 1 means its one suspending call was made,
     * so the next invokeSuspend delivers that call's outcome. Every branch throws
     * IllegalStateException for any other value.
     */
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        // Each case casts payload and extra back to the types its body expects, so a wrong pairing
        // fails here with ClassCastException. Any caseIndex other than 0 to 5 falls to the last
        // branch, which always creates index 9.
        when (this.caseIndex) {
            0 -> return RequestSuspendLambda(
                0,
                completion as Continuation<Any?>,
                payload as AddonRepository2,
                extra as String,
            )
            1 -> return RequestSuspendLambda(
                1,
                completion as Continuation<Any?>,
                payload as AddonCatalogSource,
                extra as String,
            )
            2 -> return RequestSuspendLambda(
                2,
                completion as Continuation<Any?>,
                payload as AddonRepository,
                extra as String,
            )
            3 -> return RequestSuspendLambda(
                3,
                completion as Continuation<Any?>,
                payload as SubtitleRepository,
                extra as String,
            )
            4 -> return RequestSuspendLambda(
                4,
                completion as Continuation<Any?>,
                payload as LibraryRepository,
                extra as String,
            )
            5 -> return RequestSuspendLambda(
                5,
                completion as Continuation<Any?>,
                payload as LibraryRepository,
                extra as ArrayList<*>,
            )
            else -> return RequestSuspendLambda(
                9,
                completion as Continuation<Any?>,
                payload as FlowCollector<*>,
                extra as Ref.ObjectRef<*>,
            )
        }
    }

    override operator fun invoke(completion: Continuation<Any?>): Any? {
        // Running the new instance leaves this object's label at 0, so the lambda can be invoked
        // again. Result.success(Unit) is the start signal that each label-0 branch unwraps.
        return (this.create(completion) as RequestSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseIndex) {
            0 -> {
                var o: Any?
                when (label) {
                    0 -> {
                        // If the start result holds a failure, it is rethrown here before any work
                        // is done.
                        result.getOrThrow()
                        val api: AddonApi = (payload as AddonRepository2).api
                        val transportUrl = extra as String
                        label = 1
                        // Label is set before the call because a suspending call returns
                        // COROUTINE_SUSPENDED, which is handed straight up. The later resume then
                        // enters the label-1 branch carrying the manifest result.
                        o = suspend { api.getManifest(transportUrl) }.startCoroutineUninterceptedOrReturn(this)
                    }
                    // On resume, the API call's value becomes the lambda's result, or its failure
                    // is rethrown.
                    1 -> o = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return o
            }
            1 -> {
                var o: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val api: AddonApi = (payload as AddonCatalogSource).api
                        val url = extra as String
                        label = 1
                        // This follows the same two-step pattern as case 0, with getCatalog.
                        o = suspend { api.getCatalog(url) }.startCoroutineUninterceptedOrReturn(this)
                    }
                    1 -> o = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return o
            }
            2 -> {
                var o: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val streamApi: AddonApi = (payload as AddonRepository).streamApi
                        val url = extra as String
                        label = 1
                        // Unlike the other addon cases, this one reads streamApi, not api.
                        o = suspend { streamApi.getStreams(url) }.startCoroutineUninterceptedOrReturn(this)
                    }
                    1 -> o = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return o
            }
            3 -> {
                var o: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val api: AddonApi = (payload as SubtitleRepository).api
                        val url = extra as String
                        label = 1
                        // This follows the same two-step pattern as case 0, with getSubtitles.
                        o = suspend { api.getSubtitles(url) }.startCoroutineUninterceptedOrReturn(this)
                    }
                    1 -> o = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return o
            }
            4 -> {
                val repository = payload as LibraryRepository
                var o: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val traktClient = repository.traktClient
                        val listId = extra as String
                        // The request is built from the repository and listId and is passed whole
                        // to traktClient.execute.
                        val request = androidx.lifecycle.j0_2(5, null, repository, listId)
                        label = 1
                        o = suspend { traktClient.execute(request) }.startCoroutineUninterceptedOrReturn(this)
                        // This body inspects the reply after the call, so a suspension must return
                        // early here. Otherwise the COROUTINE_SUSPENDED marker would reach the
                        // Response cast below.
                        if (o === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> o = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A null Response throws with the fixed message "Trakt request failed".
                val wrapper = o as Response<*>?
                    ?: throw IllegalStateException("Trakt request failed")
                val response = wrapper.raw()
                val code = response.code
                // Only a reply that is neither successful nor 204 throws. For example, code 404
                // raises IllegalStateException with the message that httpError builds from 404 and
                // "Failed to delete list". A success returns Unit.
                if (!response.isSuccessful && code != 204) {
                    throw IllegalStateException(repository.httpError(code, "Failed to delete list"))
                }
                return Unit
            }
            5 -> {
                val repository = payload as LibraryRepository
                var o: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val traktClient = repository.traktClient
                        val listsInOrder = extra as ArrayList<*>
                        val request = androidx.lifecycle.j0_2(7, null, repository, listsInOrder)
                        label = 1
                        // As in case 4, the request object built from the repository and
                        // listsInOrder goes to traktClient.execute, and suspension returns early.
                        o = suspend { traktClient.execute(request) }.startCoroutineUninterceptedOrReturn(this)
                        if (o === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> o = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val wrapper = o as Response<*>?
                    ?: throw IllegalStateException("Trakt request failed")
                val response = wrapper.raw()
                // Every code for which isSuccessful is false throws, and the message comes from
                // httpError with "Failed to reorder lists".
                if (!response.isSuccessful) {
                    val code = response.code
                    throw IllegalStateException(repository.httpError(code, "Failed to reorder lists"))
                }
                return Unit
            }
            else -> {
                // The ObjectRef is read before the emit and cleared after it, so after each
                // completed run its element is null.
                val trackedValue = extra as Ref.ObjectRef<Any?>
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = payload as FlowCollector<Any?>
                        // The stored value is read only on the first pass. If the emit suspends,
                        // the resume does not read it again.
                        val stored = trackedValue.element
                        // The placeholder object stands for a null value.
                        val value = if (stored === yd.c_2.b) null else stored
                        label = 1
                        // If the collector suspends, this branch returns at once. The clearing
                        // below then runs only when the label-1 branch resumes without a failure.
                        if (suspend { collector.emit(value) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // A failure from the emit is rethrown here, which skips the clearing below.
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // This is reached only after emit completes normally, either directly or after a
                // resume. If the emit throws, element keeps its value.
                trackedValue.element = null
                return Unit
            }
        }
    }
}
