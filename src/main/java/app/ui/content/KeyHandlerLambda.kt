/*
 * Returns one-argument callbacks that share a single MutableState whose meaning depends on index.
 * The state is a Boolean open flag for key release and right-arrow handling, a timestamp in
 * milliseconds for repeat throttling, or the latest selection, string, item or focus value written
 * by the other branches. Key branches return true to consume an event and false to let it
 * continue; the other branches return Unit.
 */
package app.ui.content

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import app.focus.FocusStateUtils
import app.home.ContinueWatchingItem2
import app.home.FocusedCatalogSelection
import app.state.StateAccessors

/** Lambda de um parâmetro sobre um estado; `index` escolhe o comportamento. */
class KeyHandlerLambda(private val focused: MutableState<Any?>, private val index: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (index) {
            0 -> {
                val event = (arg as KeyEvent).nativeKeyEvent
                // Only an action 1 event that arrives while the flag is set is consumed, and it
                // clears the flag, so one release is swallowed for each time the flag is set.
                if (focused.value as Boolean && event.action == 1) {
                    val keyCode = event.keyCode
                    if (keyCode == 23 || keyCode == 66 || keyCode == 160 || event.keyCode == 82) {
                        focused.value = false
                        return true
                    }
                }
                return false
            }
            1 -> {
                val event = (arg as KeyEvent).nativeKeyEvent
                // Limita a repetição das setas laterais a um evento a cada 80 ms
                if ((event.keyCode == 21 || event.keyCode == 22) && event.action == 0 && event.repeatCount > 0) {
                    val currentTimeMillis = System.currentTimeMillis()
                    // Example: stored 1000 and now 1050 give 50, below 80, so the repeat is
                    // consumed and the stored time kept; now 1090 gives 90, so the time becomes
                    // 1090 and the event passes. First presses with repeatCount 0 are never
                    // throttled and do not update the time.
                    if (currentTimeMillis - (focused.value as Number).toLong() < 80L) {
                        return true
                    }
                    focused.value = currentTimeMillis
                }
                return false
            }
            2 -> {
                val event = (arg as KeyEvent).nativeKeyEvent
                // Limita a repetição de qualquer tecla a um evento a cada 80 ms
                if (event.action == 0 && event.repeatCount > 0) {
                    val currentTimeMillis = System.currentTimeMillis()
                    if (currentTimeMillis - (focused.value as Number).toLong() < 80L) {
                        return true
                    }
                    focused.value = currentTimeMillis
                }
                return false
            }
            3 -> {
                val selection = arg as FocusedCatalogSelection
                // An equal selection leaves the state untouched rather than rewriting it.
                if (focused.value as FocusedCatalogSelection? != selection) {
                    focused.value = selection
                }
                return Unit
            }
            4 -> {
                focused.value = arg as String?
                return Unit
            }
            5 -> {
                val item = arg as ContinueWatchingItem2
                focused.value = item
                return Unit
            }
            6 -> {
                val focusState = arg as FocusState
                FocusStateUtils.update(focusState, focused)
                return Unit
            }
            7 -> {
                (arg as Number).toInt()
                if (StateAccessors.getFlag(focused)) {
                    StateAccessors.setFlag(focused, false)
                }
                return Unit
            }
            8 -> {
                val focusState = arg as FocusState
                FocusStateUtils.update(focusState, focused)
                return Unit
            }
            else -> {
                val event = (arg as KeyEvent).nativeKeyEvent
                // Returns false even after setting the flag, so the right-arrow press still
                // reaches other handlers.
                if (KeyEvent(event).type == KeyEventType.KeyDown && Key(event.keyCode) == Key.DirectionRight) {
                    focused.value = true
                }
                return false
            }
        }
    }
}
