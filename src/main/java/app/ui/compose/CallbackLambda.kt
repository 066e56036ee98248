package app.ui.compose

import ad.z
import androidx.compose.runtime.MutableState
import app.codec.DispatchFunction
import app.ui.catalog.CatalogLambda
import app.ui.content.CatalogRowItemMapper
import app.ui.detail.HomeSelectorLambda
import bc.a_2
import bc.e_2
import bc.r_2
import bc.t_2
import com.sysalin.tv.data.remote.supabase.AvatarCatalogItem
import hb.o_2
import ia.f_2
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import java.io.IOException
import java.util.ArrayList
import app.callbacks3.h_2
import app.callbacks3.m0_2
import app.callbacks3.u_2
import app.callbacks3.y0
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import s2.m1_2
import v0.q0_2
import androidx.compose.foundation.ScrollState
import app.platform.k
import app.platform.p_2
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.foundation.lazy.LazyItemScope

/**
 * Several callbacks in one class: [kind] selects the behaviour, [target] and [context]
 * hold the captured values. As an OkHttp callback it resumes the continuation in [context].
 */
class CallbackLambda(
    val target: Any?,
    val context: Any?,
    val kind: Int,
) : Function1<Any?, Any?>, Callback {

    /**
     * The receiver argument is not stored. This always builds the kind 15 callback.
     */
    constructor(pending: MutableState<Boolean>, receiver: LazyItemScope, requester: FocusRequester) : this(pending, requester, 15)

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = context as CoroutineScope
                val event = (arg as KeyEvent).nativeKeyEvent
                val scroll = target as ScrollState
                // Key-down only: one key scrolls forward until the end, the other back to the start.
                return if (
                    KeyEvent(event).type == KeyEventType.KeyDown &&
                    Key(event.keyCode) == Key.DirectionDown &&
                    scroll.value < scroll.maxValue
                ) {
                    // The launch returns at once, so the event is consumed without waiting for the
                    // animation.
                    scope.launch { ScrollStepAction(0, scroll).run() }
                    true
                } else if (
                    KeyEvent(event).type == KeyEventType.KeyDown &&
                    Key(event.keyCode) == Key.DirectionUp &&
                    scroll.value > 0
                ) {
                    scope.launch { ScrollStepAction(1, scroll).run() }
                    true
                } else {
                    // At either end of the range, or for any other key, the event is not consumed
                    // and passes on.
                    false
                }
            }
            1 -> {
                val session = target as r_2
                val region = context as a_2
                val callable = region.a
                val owner = arg as lb.b_2
                if (owner is xb.f_2) {
                    // This accepts early, before any annotation is checked. Every later missing
                    // piece rejects the case.
                    if (owner.g || session.d == tb.a_2.TYPE_PARAMETER_BOUNDS) return true
                }
                if (callable == null) return false
                val function = callable as z
                val setterDescriptor = function.u0().j() ?: return false
                val setterPropertyDescriptor = hb.i_2.r(setterDescriptor) ?: return false
                val annotation = tb.b_2.c(owner, o_2.t) ?: return false
                val kotlinTarget = tb.b_2.a(annotation, false)
                if (kotlinTarget.isEmpty()) return false
                // Accepted only when the annotation's target list names "TYPE".
                if (kotlinTarget.none { it == "TYPE" }) return false
                return true
            }
            2 -> {
                val exception = target as t_2?
                val values = context as Array<e_2>
                val ordinal = (arg as Number).toInt()
                // An entry from the target's table takes precedence. Without one, an out-of-range
                // ordinal gives e_2.e instead of throwing.
                return exception?.a?.get(ordinal) as e_2? ?:
                    if (ordinal in values.indices) values[ordinal] else e_2.e
            }
            3 -> {
                val lockState = target as cf.d_2
                val consumer = context as CancellableContinuation<*>
                // The continuation is removed while holding the lock object b, so any other change
                // to list c must use the same lock.
                synchronized(lockState.b) {
                    (lockState.c as ArrayList<Any?>).remove(consumer)
                }
                return Unit
            }
            4 -> {
                // The callback runs only when the argument is true. A null target is skipped.
                if (arg as Boolean) {
                    (target as ((AvatarCatalogItem) -> Unit)?)?.invoke(context as AvatarCatalogItem)
                }
                return Unit
            }
            5 -> {
                val ordinal = (arg as Number).toInt()
                // The argument is an index into the captured list. An index outside the list
                // throws IndexOutOfBoundsException.
                return (target as DispatchFunction).invoke(ordinal, (context as List<*>)[ordinal])
            }
            6 -> {
                val ordinal = (arg as Number).toInt()
                return (target as CatalogRowItemMapper).invoke(ordinal, (context as List<*>)[ordinal])
            }
            7 -> {
                val ordinal = (arg as Number).toInt()
                return (target as DispatchFunction).invoke(ordinal, (context as List<*>)[ordinal])
            }
            8 -> {
                val ordinal = (arg as Number).toInt()
                return (target as DispatchFunction).invoke(ordinal, (context as List<*>)[ordinal])
            }
            9 -> {
                // Exceptions thrown while cancelling are swallowed.
                runCatching { (target as Call).cancel() }
                return Unit
            }
            10 -> {
                val ordinal = (arg as Number).toInt()
                return (target as CatalogRowItemMapper).invoke(ordinal, (context as List<*>)[ordinal])
            }
            11 -> {
                val event = (arg as b_2).a
                return if (
                    (target as y0).a() == m0_2.Selection &&
                    event.keyCode == 4 &&
                    j2.c_2.c(event) == 1
                ) {
                    (context as q0_2).g(null)
                    // The event is consumed only in the Selection state. Otherwise it passes
                    // through.
                    true
                } else {
                    false
                }
            }
            12 -> {
                val event = (arg as b_2).a
                val session = target as k
                val device = event.device
                // D-pad key-down from a physical device moves focus; the center key runs the input session action.
                return if (
                    device != null &&
                    device.supportsSource(513) &&
                    (!device.isVirtual || event.source == 33554433) &&
                    j2.c_2.c(event) == 2 &&
                    event.source != 257
                ) {
                    // The result of the focus move is returned as the consumed flag. Keys not
                    // listed here are not consumed.
                    when {
                        u_2.m(19, event) -> (session as p_2).h(5, true)
                        u_2.m(20, event) -> (session as p_2).h(6, true)
                        u_2.m(21, event) -> (session as p_2).h(3, true)
                        u_2.m(22, event) -> (session as p_2).h(4, true)
                        u_2.m(23, event) -> {
                            (context as y0).c?.let { (it as m1_2).b() }
                            true
                        }
                        else -> false
                    }
                } else {
                    false
                }
            }
            13 -> {
                val ordinal = (arg as Number).toInt()
                return (target as f_2).invoke(ordinal, (context as List<*>)[ordinal])
            }
            14 -> {
                val ordinal = (arg as Number).toInt()
                return (target as f_2).invoke(ordinal, (context as List<*>)[ordinal])
            }
            15 -> {
                // The flag makes the request run once until something resets it. It stays true
                // even when the request throws, and that exception is swallowed.
                val pending = target as MutableState<Boolean>
                if (!pending.value) {
                    pending.value = true
                    val requester = context as FocusRequester
                    runCatching { requester.requestFocus() }
                }
                return Unit
            }
            16 -> {
                val ordinal = (arg as Number).toInt()
                return (target as f_2).invoke(ordinal, (context as List<*>)[ordinal])
            }
            17 -> {
                val ordinal = (arg as Number).toInt()
                return (target as f_2).invoke(ordinal, (context as List<*>)[ordinal])
            }
            18 -> {
                val ordinal = (arg as Number).toInt()
                return (target as f_2).invoke(ordinal, (context as List<*>)[ordinal])
            }
            19 -> {
                val ordinal = (arg as Number).toInt()
                return (target as f_2).invoke(ordinal, (context as List<*>)[ordinal])
            }
            20 -> {
                val ordinal = (arg as Number).toInt()
                return (target as h_2).invoke((context as List<*>)[ordinal])
            }
            21 -> {
                val ordinal = (arg as Number).toInt()
                return (target as CatalogLambda).invoke(ordinal, (context as List<*>)[ordinal])
            }
            22 -> {
                val ordinal = (arg as Number).toInt()
                return (target as h_2).invoke((context as List<*>)[ordinal])
            }
            23 -> {
                val ordinal = (arg as Number).toInt()
                return (target as h_2).invoke((context as List<*>)[ordinal])
            }
            24 -> {
                val ordinal = (arg as Number).toInt()
                (target as h_2).invoke((context as List<*>)[ordinal])
                // The same key is returned for every item, after the callback runs.
                return "episode_card"
            }
            25 -> {
                val ordinal = (arg as Number).toInt()
                return (target as HomeSelectorLambda).invoke((context as List<*>)[ordinal])
            }
            26 -> {
                val ordinal = (arg as Number).toInt()
                return (target as f_2).invoke(ordinal, (context as List<*>)[ordinal])
            }
            27 -> {
                val eventName = arg as kb.c_2
                (target as mc.l_2).d(context as kb.c_2, eventName)
                return Unit
            }
            28 -> {
                val ordinal = (arg as Number).toInt()
                return (target as f_2).invoke(ordinal, (context as List<*>)[ordinal])
            }
            else -> {
                val ordinal = (arg as Number).toInt()
                return (target as HomeSelectorLambda).invoke((context as List<*>)[ordinal])
            }
        }
    }

    /**
     * A failure on a call that was already cancelled is dropped. Only calls still in flight resume
     * the continuation with the exception.
     */
    override fun onFailure(call: Call, e: IOException) {
        if (!call.isCanceled()) {
            (context as CancellableContinuation<Response>).resumeWith(Result.failure(e))
        }
    }

    /**
     * Every response resumes as success, whatever its status code. The receiver owns the response
     * and must close it.
     */
    override fun onResponse(call: Call, response: Response) {
        (context as CancellableContinuation<Response>).resumeWith(Result.success(response))
    }
}
