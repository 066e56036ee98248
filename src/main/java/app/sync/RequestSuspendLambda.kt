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
     * Resume point of the state machine: 0 runs a body from the start, 1 resumes after the first
     * suspension, and 2 is used only by case 6. Any other value makes invokeSuspend throw.
     */
    var label: Int = 0

    /**
     * Shortcut for case 6: the store goes in extra and payload starts null, since payload later
     * holds a read failure across a suspension.
     */
    constructor(store: n4.y_2, completion: Continuation<Any?>?) : this(
        6,
        completion,
        null,
        store,
    )

    /**
     * Each call builds a fresh instance with the same case and captured values, so one lambda can
     * be invoked many times without sharing label or payload. A caseIndex outside 0..8 falls
     * through to case 9.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(completion: Continuation<*>): Continuation<Unit> {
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
            6 -> return RequestSuspendLambda(
                extra as n4.y_2,
                completion as Continuation<Any?>,
            )
            7 -> return RequestSuspendLambda(
                7,
                completion as Continuation<Any?>,
                payload as p0.g_2,
                extra as r0.d_2,
            )
            8 -> return RequestSuspendLambda(
                8,
                completion as Continuation<Any?>,
                payload as r0.c_2,
                extra as r0.b_2,
            )
            else -> return RequestSuspendLambda(
                9,
                completion as Continuation<Any?>,
                payload as FlowCollector<*>,
                extra as Ref.ObjectRef<*>,
            )
        }
    }

    /**
     * Every invocation runs on a new copy from create, never on this instance. The first resume
     * passes Unit, which step 0 only checks for a pending exception.
     */
    override operator fun invoke(completion: Continuation<Any?>): Any? {
        return (this.create(completion) as RequestSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // In every case, label is set before the suspending call. That way a resume after
        // COROUTINE_SUSPENDED takes the label-1 (or label-2) branch instead of restarting the
        // body.
        when (caseIndex) {
            0 -> {
                var o: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val api: AddonApi = (payload as AddonRepository2).api
                        val transportUrl = extra as String
                        label = 1
                        // Whether the call suspends or returns its value, o is returned unchanged,
                        // so no COROUTINE_SUSPENDED check is needed here.
                        o = suspend { api.getManifest(transportUrl) }.startCoroutineUninterceptedOrReturn(this)
                    }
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
                        val request = androidx.lifecycle.j0_2(5, null, repository, listId)
                        label = 1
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
                val code = response.code
                // A 204 response counts as success even when e() reports otherwise. Any other
                // non-success code throws with the message built by httpError.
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
                // Unlike the delete in case 4, no status code is exempt here: any non-success
                // response throws.
                if (!response.isSuccessful) {
                    val code = response.code
                    throw IllegalStateException(repository.httpError(code, "Failed to reorder lists"))
                }
                return Unit
            }
            6 -> {
                val store = extra as n4.y_2
                // Errors from the read are caught instead of propagated, so the failure branch
                // below can still produce a state.
                var state: n4.g0_2? = null
                var failure: Throwable? = null
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        try {
                            label = 1
                            val o = n4.y_2.d(store, true, this)
                            if (o === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            state = o as n4.g0_2
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    1 -> {
                        try {
                            state = result.getOrThrow() as n4.g0_2
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    // Resume after the coordinator suspended: payload holds the read failure saved
                    // before that suspension, and result carries the version.
                    2 -> {
                        val readFailure = payload as Throwable
                        val version = result.getOrThrow()
                        state = n4.b0_2(readFailure, (version as Number).toInt())
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reading failed: wrap the error together with the coordinator's version.
                if (failure != null) {
                    val coordinator = store.e()
                    // The failure is kept in payload because locals do not survive a suspension.
                    // Label 2 picks it up again on resume.
                    payload = failure
                    label = 2
                    val version: Any? = coordinator.a()
                    if (version === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    state = n4.b0_2(failure, (version as Number).toInt())
                }
                // The result is always paired with true, whether the read succeeded or was wrapped
                // with a version.
                return Pair(state, true)
            }
            7 -> {
                val toolbar = payload as p0.g_2
                val toolbarStatus = toolbar.e
                val view: View = toolbar.a
                var failure: Throwable? = null
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val closeSignal = p0.f_2()
                        val target = extra as r0.d_2
                        val firstAction = p0.b_2(toolbar, target, 0)
                        val secondAction = p0.b_2(toolbar, target, 1)
                        var request = p0.e_2(closeSignal, firstAction, secondAction, view)
                        val transform = toolbar.b
                        if (transform != null) {
                            val newRequest = transform.invoke(request) as p0.e_2?
                            if (newRequest != null) {
                                request = newRequest
                            }
                        }
                        // Off the view's handler thread (or when the view has no handler, so
                        // handler?.looper is null), showing is posted instead of run directly.
                        val handler: Handler? = view.handler
                        if (Looper.myLooper() != handler?.looper) {
                            // The show runnable is cached on the toolbar so that the same instance
                            // is posted each time. That lets removeCallbacks below cancel a show
                            // that has not run yet.
                            var show = toolbar.i
                            if (show == null) {
                                show = androidx.media3.common.util.g_2(toolbar, request, closeSignal, 6)
                                toolbar.i = show
                            }
                            view.post(show)
                        } else {
                            // If startActionMode returns null, the body ends at once. It never
                            // waits for closeSignal and skips the hide steps below.
                            val mode: ActionMode = view.startActionMode(p0.l_2(request), 1) ?: return Unit
                            toolbar.h = mode
                        }
                        try {
                            label = 1
                            // Suspends until something is received on closeSignal. A failure here,
                            // including cancellation, is held and rethrown only after cleanup.
                            val o = suspend { closeSignal.a.receive() }.startCoroutineUninterceptedOrReturn(this)
                            if (o === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    1 -> {
                        try {
                            result.getOrThrow()
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Hide the action mode whether waiting finished normally or failed.
                toolbarStatus.a()
                val handler: Handler? = view.handler
                // Hiding follows the same thread rule as showing: it is posted with a cached
                // runnable when off the handler thread, or finishes the action mode directly when
                // on it.
                if (Looper.myLooper() != handler?.looper) {
                    var hide: Runnable? = toolbar.j
                    if (hide == null) {
                        hide = androidx.core.app.a_2(10, toolbar)
                        toolbar.j = hide
                    }
                    view.post(hide)
                } else {
                    val actionMode = toolbar.h
                    if (actionMode != null) {
                        actionMode.finish()
                    }
                }
                val show = toolbar.i
                if (show != null) {
                    // Drops a show that may still be queued, so a late post cannot reopen the mode
                    // after it was hidden.
                    view.removeCallbacks(show)
                }
                // Cleared in every path, so a later run does not see a finished ActionMode.
                toolbar.h = null
                if (failure != null) {
                    throw failure
                }
                return Unit
            }
            8 -> {
                val request = extra as r0.b_2
                val state = (payload as r0.c_2).c
                var failure: Throwable? = null
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        try {
                            // The request is published before waiting, and reset to null below
                            // even when waiting fails. The state therefore never keeps a request
                            // that nobody is awaiting.
                            state.setValue(request)
                            label = 1
                            val o = suspend { request.b.receive() }.startCoroutineUninterceptedOrReturn(this)
                            if (o === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    1 -> {
                        try {
                            result.getOrThrow()
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                state.setValue(null)
                if (failure != null) {
                    throw failure
                }
                return Unit
            }
            else -> {
                val trackedValue = extra as Ref.ObjectRef<Any?>
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = payload as FlowCollector<Any?>
                        val stored = trackedValue.element
                        // The placeholder object stands for a null value.
                        val value = if (stored === yd.c_2.b) null else stored
                        label = 1
                        if (suspend { collector.emit(value) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Cleared only after emit completes, so the tracked value stays set while a slow
                // collector is still running.
                trackedValue.element = null
                return Unit
            }
        }
    }
}
