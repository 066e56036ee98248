/*
 * Bundles many small callbacks into one class that implements both a single-argument function and
 * an OkHttp callback, with [kind] fixed at construction choosing the branch run on each call. As a
 * key handler it starts animated scroll steps through ScrollStepAction; as an item handler it
 * turns an index into an element of a captured list and forwards both to a stored function. Other
 * kinds cancel an OkHttp call or request focus once. The OkHttp methods resume a suspended
 * coroutine with the response or the error.
 */
package app.ui.compose

import androidx.compose.runtime.MutableState
import app.codec.DispatchFunction
import app.ui.detail.HomeSelectorLambda
import com.sysalin.tv.data.remote.supabase.AvatarCatalogItem
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import java.io.IOException
import java.util.ArrayList
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import androidx.compose.foundation.ScrollState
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
     * Creates kind 15 with the pending flag as [target] and the requester as [context], which is
     * the order the focus branch reads them in.
     */
    constructor(pending: MutableState<Boolean>, receiver: LazyItemScope, requester: FocusRequester) : this(pending, requester, 15)

    /**
     * The meaning of arg depends on kind, and each branch casts [target], [context] and arg to
     * what it expects, so a mismatch throws ClassCastException.
     */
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
                    // The step is launched in the scope so this handler returns at once; mode 0
                    // animates the scroll by +150 with a spring.
                    scope.launch { ScrollStepAction(0, scroll).run() }
                    // Returning true marks the key event as consumed so it is not passed on to
                    // other handlers.
                    true
                } else if (
                    KeyEvent(event).type == KeyEventType.KeyDown &&
                    Key(event.keyCode) == Key.DirectionUp &&
                    scroll.value > 0
                ) {
                    // Mode 1 animates the scroll by -150, the mirror of the downward step.
                    scope.launch { ScrollStepAction(1, scroll).run() }
                    true
                } else {
                    // Key-up events, other keys and presses at a limit fall through here: with
                    // value 0, Up returns false and the event propagates.
                    false
                }
            }
            4 -> {
                // The item callback fires only when arg is true, and a null target skips it
                // silently.
                if (arg as Boolean) {
                    (target as ((AvatarCatalogItem) -> Unit)?)?.invoke(context as AvatarCatalogItem)
                }
                return Unit
            }
            5 -> {
                // Index branches read arg as a position in the captured list: arg 2 calls
                // target(2, list[2]), and an index outside the list throws
                // IndexOutOfBoundsException.
                val ordinal = (arg as Number).toInt()
                return (target as DispatchFunction).invoke(ordinal, (context as List<*>)[ordinal])
            }
            6 -> {
                val ordinal = (arg as Number).toInt()
                return (target as (Int, Any?) -> Any?).invoke(ordinal, (context as List<*>)[ordinal])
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
                // Any exception from cancel is swallowed, so this branch always returns Unit.
                runCatching { (target as Call).cancel() }
                return Unit
            }
            10 -> {
                val ordinal = (arg as Number).toInt()
                return (target as (Int, Any?) -> Any?).invoke(ordinal, (context as List<*>)[ordinal])
            }
            13 -> {
                val ordinal = (arg as Number).toInt()
                return (target as (Int, Any?) -> Any?).invoke(ordinal, (context as List<*>)[ordinal])
            }
            14 -> {
                val ordinal = (arg as Number).toInt()
                return (target as (Int, Any?) -> Any?).invoke(ordinal, (context as List<*>)[ordinal])
            }
            15 -> {
                val pending = target as MutableState<Boolean>
                // The flag makes focus be requested only once: the first call sets it and requests
                // focus, and later calls do nothing while it stays true.
                if (!pending.value) {
                    pending.value = true
                    val requester = context as FocusRequester
                    // Any exception thrown by requestFocus is swallowed.
                    runCatching { requester.requestFocus() }
                }
                return Unit
            }
            16 -> {
                val ordinal = (arg as Number).toInt()
                return (target as (Int, Any?) -> Any?).invoke(ordinal, (context as List<*>)[ordinal])
            }
            17 -> {
                val ordinal = (arg as Number).toInt()
                return (target as (Int, Any?) -> Any?).invoke(ordinal, (context as List<*>)[ordinal])
            }
            18 -> {
                val ordinal = (arg as Number).toInt()
                return (target as (Int, Any?) -> Any?).invoke(ordinal, (context as List<*>)[ordinal])
            }
            19 -> {
                val ordinal = (arg as Number).toInt()
                return (target as (Int, Any?) -> Any?).invoke(ordinal, (context as List<*>)[ordinal])
            }
            20 -> {
                val ordinal = (arg as Number).toInt()
                // Unlike the two-argument branches, only the element is passed, not its index.
                return (target as (Any?) -> Any?).invoke((context as List<*>)[ordinal])
            }
            21 -> {
                val ordinal = (arg as Number).toInt()
                return (target as (Int, Any?) -> Any?).invoke(ordinal, (context as List<*>)[ordinal])
            }
            22 -> {
                val ordinal = (arg as Number).toInt()
                return (target as (Any?) -> Any?).invoke((context as List<*>)[ordinal])
            }
            23 -> {
                val ordinal = (arg as Number).toInt()
                return (target as (Any?) -> Any?).invoke((context as List<*>)[ordinal])
            }
            24 -> {
                val ordinal = (arg as Number).toInt()
                (target as (Any?) -> Any?).invoke((context as List<*>)[ordinal])
                // The target's result is ignored and the fixed string is returned for every index.
                return "episode_card"
            }
            25 -> {
                val ordinal = (arg as Number).toInt()
                // The element must not be null, otherwise !! throws NullPointerException.
                return (target as HomeSelectorLambda).invoke((context as List<*>)[ordinal]!!)
            }
            26 -> {
                val ordinal = (arg as Number).toInt()
                return (target as (Int, Any?) -> Any?).invoke(ordinal, (context as List<*>)[ordinal])
            }
            28 -> {
                val ordinal = (arg as Number).toInt()
                return (target as (Int, Any?) -> Any?).invoke(ordinal, (context as List<*>)[ordinal])
            }
            else -> {
                val ordinal = (arg as Number).toInt()
                // Every kind not matched above, including kinds 1 to 3, 11, 12 and 27, ends up
                // here.
                return (target as HomeSelectorLambda).invoke((context as List<*>)[ordinal]!!)
            }
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        // A failure on a cancelled call is not delivered, so the continuation is not resumed with
        // that IOException.
        if (!call.isCanceled()) {
            (context as CancellableContinuation<Response>).resumeWith(Result.failure(e))
        }
    }

    /**
     * The Response passes to the resumed coroutine, which is then responsible for closing it.
     */
    override fun onResponse(call: Call, response: Response) {
        (context as CancellableContinuation<Response>).resumeWith(Result.success(response))
    }
}
