package app.sync

/* Kept in a comment: these lines are a fragment of the class they came from, not a whole source file.
import android.os.Handler
import android.os.Looper
import android.view.ActionMode
import android.view.View
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Library cases of the R8-merged RequestSuspendLambda (app.sync), moved here unchanged with their
// create branches; the real library's copies are built. Case 6, with the constructor that fixes
// it, is androidx.datastore's DataStoreImpl read (a failed read wrapped in ReadException with the
// coordinator's version); case 7 is compose-foundation's AndroidTextContextMenuToolbarProvider
// (floating ActionMode shown and hidden on the view's handler thread, awaiting the close signal);
// case 8 is foundation's BasicTextContextMenuProvider session (state set, result awaited, reset).
// The else case (kotlinx.coroutines' debounce emit of the NULL-surrogate value) stays in
// RequestSuspendLambda.kt as the when's fallback.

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
*/
