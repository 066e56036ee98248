package app.home

import android.os.SystemClock
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.player2.MappingLambda
import app.plugin.PluginLoadingTask
import app.plugin.ToggleScraper
import app.rows.IndexedItemLambda
import app.settings2.FunctionDispatcher
import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.domain.model.ScraperInfo
import java.util.concurrent.atomic.AtomicLong

/**
 * Several one-argument callbacks sharing one class; [kind] selects the behaviour
 * and [first] / [second] hold the values each callback captured.
 */
class SwitchFunction(
    val first: Any?,
    val second: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * Each kind casts first, second and input to the types its branch expects; any other pairing
     * throws ClassCastException.
     */
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val event = (input as j2.b_2).a
                val timestamp = first as AtomicLong
                // Only repeated key-down events of the four D-pad keys are throttled; a first
                // press and all other keys return false and go on to normal handling.
                if (event.action == 0 && event.repeatCount > 0 && (event.keyCode == 20 || event.keyCode == 19 || event.keyCode == 21 || event.keyCode == 22)) {
                    // Held D-pad keys move focus at a limited rate, slower for up/down
                    val interval = if (event.keyCode == 20 || event.keyCode == 19) 112L else 80L
                    val currentTimeMillis = SystemClock.uptimeMillis()
                    // With up held and the last move at 1000 ms, a repeat at 1100 ms is swallowed
                    // and one at 1112 ms moves focus.
                    if (currentTimeMillis - timestamp.get() < interval) {
                        return true
                    }
                    // The time is stored only when a move happens, so swallowed repeats never push
                    // the next move back.
                    timestamp.set(currentTimeMillis)
                    val direction: w1.f_2? = when (event.keyCode) {
                        19 -> w1.f_2(5)
                        20 -> w1.f_2(6)
                        21 -> w1.f_2(3)
                        22 -> w1.f_2(4)
                        else -> null
                    }
                    if (direction != null) {
                        val focusManager = second as w1.k
                        val value = direction.a
                        (focusManager as w1.p_2).h(value, true)
                    }
                    // A throttled repeat still returns true, so the default handler does not move
                    // focus as well.
                    return true
                }
                return false
            }
            1 -> {
                // In the index branches, input is a list position truncated by toInt; a position
                // outside second throws IndexOutOfBoundsException.
                val idx = (input as Number).toInt()
                return (first as ia.f_2).invoke(idx, (second as List<*>).get(idx))
            }
            2 -> {
                val idx = (input as Number).toInt()
                return (first as ia.f_2).invoke(idx, (second as List<*>).get(idx))
            }
            3 -> {
                val event = (input as j2.b_2).a
                var handled = false
                // Both checks must pass before the state is closed and the flag cleared; otherwise
                // the event is left unhandled.
                if (j2.a_2.a(j2.c_2.a(event.keyCode), j2.a_2.g) && j2.c_2.c(event) == 2) {
                    (first as n5.k0_2).b(n5.l0_2.Closed)
                    (second as MutableState<Boolean>).value = false
                    handled = true
                }
                return handled
            }
            4 -> {
                val idx = (input as Number).toInt()
                return (first as LambdaDispatch).invoke((second as List<*>).get(idx))
            }
            5 -> {
                val idx = (input as Number).toInt()
                return (first as LambdaDispatch).invoke((second as List<*>).get(idx))
            }
            6 -> {
                val idx = (input as Number).toInt()
                return (first as LambdaDispatch).invoke((second as List<*>).get(idx))
            }
            7 -> {
                val event = input as p1.j_2
                val lock = p1.k.c
                var currentId = 0L
                // Reading and bumping the counter under one lock gives each created object a
                // distinct id, even across threads.
                synchronized(lock) {
                    currentId = p1.k.e
                    p1.k.e = currentId + 1
                }
                return p1.b_2(currentId, event, first as ((Any?) -> Unit)?, second as ((Any?) -> Unit)?)
            }
            8 -> {
                val idx = (input as Number).toInt()
                return (first as LambdaDispatch).invoke((second as List<*>).get(idx))
            }
            9 -> {
                // Up goes to focusTarget and down runs onDown, both only on key-down and only when
                // the matching value is non-null.
                val event = (input as j2.b_2).a
                val onDown = second as (() -> Unit)?
                val focusTarget = first as w1.y_2?
                if (focusTarget != null && event.action == 0 && event.keyCode == 19) {
                    try {
                        val companion = w1.y_2.b
                        // The event still counts as handled if this call throws.
                        focusTarget.a()
                    } catch (e: Exception) {
                    }
                    return true
                } else if (onDown != null && event.action == 0 && event.keyCode == 20) {
                    onDown.invoke()
                    return true
                }
                return false
            }
            10 -> {
                val idx = (input as Number).toInt()
                return (first as MappingLambda).invoke((second as List<*>).get(idx))
            }
            11 -> {
                val idx = (input as Number).toInt()
                return (first as MappingLambda).invoke((second as List<*>).get(idx))
            }
            12 -> {
                // Input is the new enabled flag for the scraper held in second.
                val enabled = input as Boolean
                (first as PluginLoadingTask).onScraperToggled(ToggleScraper((second as ScraperInfo).id, enabled))
                return Unit
            }
            13 -> {
                val idx = (input as Number).toInt()
                return (first as MappingLambda).invoke((second as List<*>).get(idx))
            }
            14 -> {
                val idx = (input as Number).toInt()
                return (first as MappingLambda).invoke((second as List<*>).get(idx))
            }
            15 -> {
                val idx = (input as Number).toInt()
                return (first as qe.l_2).invoke(idx, (second as List<*>).get(idx))
            }
            16 -> {
                val preview = input as MetaPreview
                val ids: State<Set<Any?>>
                // Series and tv previews are looked up in the first id set, everything else in the
                // second.
                if (md.t_2.n0(preview.apiType, "series", true) || md.t_2.n0(preview.apiType, "tv", true)) {
                    ids = first as State<Set<Any?>>
                } else {
                    ids = second as State<Set<Any?>>
                }
                return ids.value.contains(preview.id)
            }
            17 -> {
                val idx = (input as Number).toInt()
                return (first as IndexedItemLambda).invoke(idx, (second as ArrayList<*>).get(idx))
            }
            18 -> {
                val idx = (input as Number).toInt()
                return (first as MappingLambda).invoke((second as List<*>).get(idx))
            }
            19 -> {
                val idx = (input as Number).toInt()
                return (first as MappingLambda).invoke((second as List<*>).get(idx))
            }
            20 -> {
                val idx = (input as Number).toInt()
                return (first as MappingLambda).invoke((second as List<*>).get(idx))
            }
            21 -> {
                val idx = (input as Number).toInt()
                return (first as MappingLambda).invoke((second as List<*>).get(idx))
            }
            22 -> {
                val idx = (input as Number).toInt()
                return (first as qe.l_2).invoke(idx, (second as List<*>).get(idx))
            }
            23 -> {
                val idx = (input as Number).toInt()
                return (first as MappingLambda).invoke((second as List<*>).get(idx))
            }
            24 -> {
                val idx = (input as Number).toInt()
                return (first as MappingLambda).invoke((second as List<*>).get(idx))
            }
            25 -> {
                val idx = (input as Number).toInt()
                return (first as FunctionDispatcher).invoke((second as List<*>).get(idx))
            }
            26 -> {
                val idx = (input as Number).toInt()
                return (first as qe.l_2).invoke(idx, (second as List<*>).get(idx))
            }
            27 -> {
                val idx = (input as Number).toInt()
                return (first as qe.l_2).invoke(idx, (second as List<*>).get(idx))
            }
            28 -> {
                val idx = (input as Number).toInt()
                return (first as qe.l_2).invoke(idx, (second as List<*>).get(idx))
            }
            else -> {
                // Every kind above 28 lands here and stores input as the index for the key in
                // second, replacing any earlier value.
                val idx = (input as Number).toInt()
                val key = second as String
                (first as MutableMap<String, Int>).put(key, idx)
                return Unit
            }
        }
    }
}
