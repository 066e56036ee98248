/*
 * Maps key events for a focusable element. Enter or numpad Enter runs one callback, and down-arrow
 * runs another when enabled. Each callback fires only on key press, yet both press and release are
 * consumed.
 */
package app.catalog

import androidx.compose.ui.input.key.KeyEvent

internal class DpadKeyHandler(
    private val onEnter: () -> Unit,
    private val handlesDown: Boolean,
    private val onDown: () -> Unit
) : (KeyEvent) -> Boolean {
    override fun invoke(keyEvent: KeyEvent): Boolean {
        val key = keyEvent.nativeKeyEvent
        // 20 = DPAD_DOWN, 66 = ENTER, 160 = NUMPAD_ENTER
        return when (key.keyCode) {
            20 -> {
                // When handlesDown is false, the down key is left unconsumed so it passes on to
                // other handlers.
                if (handlesDown) {
                    if (key.action == android.view.KeyEvent.ACTION_DOWN) {
                        onDown()
                    }
                    true
                } else {
                    false
                }
            }

            66, 160 -> {
                if (key.action == android.view.KeyEvent.ACTION_DOWN) {
                    onEnter()
                }
                true
            }

            else -> {
                false
            }
        }
    }
}
