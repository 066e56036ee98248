/*
 * Single callback class whose behaviour is chosen by kind. One type serves D-pad throttling,
 * drawer and focus key handling, index lookups into a captured list, a scraper toggle, a
 * membership check and a map write. Most kinds take an index, fetch that element of second and
 * pass it to the lambda in first. The casts are unchecked, so a kind paired with wrongly typed
 * values fails with ClassCastException at call time.
 */
package app.home

import android.os.SystemClock
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import androidx.tv.material3.DrawerState
import androidx.tv.material3.DrawerValue
import app.player2.MappingLambda
import app.plugin.PluginLoadingTask
import app.plugin.ToggleScraper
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
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val event = (input as KeyEvent).nativeKeyEvent
                val timestamp = first as AtomicLong
                // Action 0 is ACTION_DOWN, and 19 to 22 are the D-pad codes mapped below. Only
                // repeats are throttled, so the first press returns false and takes the default
                // path.
                if (event.action == 0 && event.repeatCount > 0 && (event.keyCode == 20 || event.keyCode == 19 || event.keyCode == 21 || event.keyCode == 22)) {
                    // Held D-pad keys move focus at a limited rate, slower for up/down
                    val interval = if (event.keyCode == 20 || event.keyCode == 19) 112L else 80L
                    val currentTimeMillis = SystemClock.uptimeMillis()
                    // Example: Up last moved at 1000 ms and a repeat arrives at 1050, giving 50 <
                    // 112, so it is consumed without moving; at 1120 it moves and the stamp
                    // becomes 1120.
                    if (currentTimeMillis - timestamp.get() < interval) {
                        return true
                    }
                    // The stamp lives in first, so all holders of the same AtomicLong throttle
                    // together.
                    timestamp.set(currentTimeMillis)
                    val direction: FocusDirection? = when (event.keyCode) {
                        19 -> FocusDirection.Up
                        20 -> FocusDirection.Down
                        21 -> FocusDirection.Left
                        22 -> FocusDirection.Right
                        else -> null
                    }
                    if (direction != null) {
                        val focusManager = second as FocusManager
                        val value = direction
                        // The result of moveFocus is ignored; the repeat counts as handled even if
                        // focus could not move.
                        focusManager.moveFocus(value)
                    }
                    return true
                }
                return false
            }
            // Kinds 1, 2, 15, 22 and 26 to 28 pass both the index and the element at it; an index
            // outside second throws IndexOutOfBoundsException.
            1 -> {
                val idx = (input as Number).toInt()
                return (first as (Int, Any?) -> Any?).invoke(idx, (second as List<*>).get(idx))
            }
            2 -> {
                val idx = (input as Number).toInt()
                return (first as (Int, Any?) -> Any?).invoke(idx, (second as List<*>).get(idx))
            }
            3 -> {
                val event = (input as KeyEvent).nativeKeyEvent
                var handled = false
                // Only a Right key-down closes the drawer and clears the flag; other keys pass
                // through.
                if (Key(event.keyCode) == Key.DirectionRight && KeyEvent(event).type == KeyEventType.KeyDown) {
                    (first as DrawerState).setValue(DrawerValue.Closed)
                    (second as MutableState<Boolean>).value = false
                    handled = true
                }
                return handled
            }
            4 -> {
                // Kinds 4, 5, 6 and 8 pass just the element to a LambdaDispatch.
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
            8 -> {
                val idx = (input as Number).toInt()
                return (first as LambdaDispatch).invoke((second as List<*>).get(idx))
            }
            9 -> {
                val event = (input as KeyEvent).nativeKeyEvent
                // Up moves focus to first when first is set, and Down runs second when second is
                // set; each key is consumed only when its target exists.
                val onDown = second as (() -> Unit)?
                val focusTarget = first as FocusRequester?
                if (focusTarget != null && event.action == 0 && event.keyCode == 19) {
                    try {
                        val companion = FocusRequester.Default
                        // A failed focus request is ignored, and the Up press is still consumed.
                        focusTarget.requestFocus()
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
                // Kinds 10, 11, 13, 14, 18 to 21, 23 and 24 hand the element to a MappingLambda.
                return (first as MappingLambda).invoke((second as List<*>).get(idx))
            }
            11 -> {
                val idx = (input as Number).toInt()
                return (first as MappingLambda).invoke((second as List<*>).get(idx))
            }
            12 -> {
                // The Boolean input becomes the new enabled flag for the scraper captured in
                // second, sent by its id.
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
                return (first as (Int, Any?) -> Any?).invoke(idx, (second as List<*>).get(idx))
            }
            16 -> {
                val preview = input as MetaPreview
                val ids: State<Set<Any?>>
                // Example: an apiType of "TV" matches case-insensitively and uses first, while
                // "movie" or null uses second.
                if (preview.apiType.equals("series", true) || preview.apiType.equals("tv", true)) {
                    ids = first as State<Set<Any?>>
                } else {
                    ids = second as State<Set<Any?>>
                }
                // Membership is checked against the set's current value at call time, matching by
                // preview id.
                return ids.value.contains(preview.id)
            }
            17 -> {
                val idx = (input as Number).toInt()
                // Kind 17 requires an ArrayList; any other List type fails the cast.
                return (first as (Int, Any?) -> Any?).invoke(idx, (second as ArrayList<*>).get(idx))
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
                return (first as (Int, Any?) -> Any?).invoke(idx, (second as List<*>).get(idx))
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
                // Kind 25 is the only one routed to a FunctionDispatcher.
                return (first as FunctionDispatcher).invoke((second as List<*>).get(idx))
            }
            26 -> {
                val idx = (input as Number).toInt()
                return (first as (Int, Any?) -> Any?).invoke(idx, (second as List<*>).get(idx))
            }
            27 -> {
                val idx = (input as Number).toInt()
                return (first as (Int, Any?) -> Any?).invoke(idx, (second as List<*>).get(idx))
            }
            28 -> {
                val idx = (input as Number).toInt()
                return (first as (Int, Any?) -> Any?).invoke(idx, (second as List<*>).get(idx))
            }
            else -> {
                // Kind 7, negative kinds and kinds above 28 all land here and record the index
                // under the key held in second.
                val idx = (input as Number).toInt()
                val key = second as String
                (first as MutableMap<String, Int>).put(key, idx)
                return Unit
            }
        }
    }
}
