/*
 * Handles raw key events for a focusable item in two phases. On key-down it counts qualifying
 * presses while back handling is on and pressedState reads true, and it turns the Menu key or a
 * held select key into a menu request. handledState links the phases: a key-down that opens the
 * menu sets it, and the matching select key-up clears it and is consumed. A true return marks an
 * event as consumed; false lets it pass on.
 */
package app.ui.content

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.KeyEvent

class KeyEventHandler(
    private val handleBack: Boolean,
    private val onMenu: (() -> Unit)?,
    private val pressedState: MutableState<Boolean>,
    private val pressCounter: MutableIntState,
    private val handledState: MutableState<Boolean>,
) : (KeyEvent) -> Boolean {
    override fun invoke(p1: KeyEvent): Boolean {
        val keyEvent = p1.nativeKeyEvent
        if (keyEvent.action == android.view.KeyEvent.ACTION_DOWN) {
            if (handleBack && ContinueWatchingHelper.readBoolState(pressedState)) {
                // Only the first down event of a key counts, not a long press or an auto-repeat,
                // so holding a key adds one to pressCounter rather than one per repeat.
                if (keyEvent.action == android.view.KeyEvent.ACTION_DOWN &&
                    keyEvent.repeatCount <= 0 &&
                    !keyEvent.isLongPress
                ) {
                    // Back, the three select keys and the four directional keys each add one; any
                    // other key code leaves the counter unchanged.
                    when (keyEvent.keyCode) {
                        android.view.KeyEvent.KEYCODE_BACK,
                        android.view.KeyEvent.KEYCODE_NUMPAD_ENTER,
                        android.view.KeyEvent.KEYCODE_DPAD_CENTER,
                        android.view.KeyEvent.KEYCODE_ENTER,
                        -> pressCounter.intValue = pressCounter.intValue + 1
                        android.view.KeyEvent.KEYCODE_DPAD_LEFT,
                        android.view.KeyEvent.KEYCODE_DPAD_RIGHT,
                        android.view.KeyEvent.KEYCODE_DPAD_UP,
                        android.view.KeyEvent.KEYCODE_DPAD_DOWN,
                        -> pressCounter.intValue = pressCounter.intValue + 1
                    }
                }
            }

            // With no onMenu callback nothing in this block runs, so key-downs are never consumed
            // here.
            onMenu?.let { handleMenu ->
                if (keyEvent.keyCode == android.view.KeyEvent.KEYCODE_MENU) {
                    handledState.value = true
                    handleMenu()
                    return true
                }
                // Select keys open the menu only once held (long press or repeatCount above zero),
                // so a short tap is not consumed by this handler.
                if (keyEvent.isLongPress || keyEvent.repeatCount > 0) {
                    when (keyEvent.keyCode) {
                        android.view.KeyEvent.KEYCODE_DPAD_CENTER,
                        android.view.KeyEvent.KEYCODE_ENTER,
                        android.view.KeyEvent.KEYCODE_NUMPAD_ENTER,
                        -> {
                            handledState.value = true
                            handleMenu()
                            return true
                        }
                    }
                }
            }
        }

        // Only a select key release clears and consumes here. After the Menu key opens the menu,
        // its own release is not consumed and handledState stays true until the next select key
        // comes up.
        if (keyEvent.action == android.view.KeyEvent.ACTION_UP && handledState.value) {
            when (keyEvent.keyCode) {
                android.view.KeyEvent.KEYCODE_DPAD_CENTER,
                android.view.KeyEvent.KEYCODE_ENTER,
                android.view.KeyEvent.KEYCODE_NUMPAD_ENTER,
                -> {
                    handledState.value = false
                    return true
                }
            }
        }
        return false
    }
}
