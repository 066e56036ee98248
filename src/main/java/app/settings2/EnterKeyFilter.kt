/*
 * Checks Compose key events for a DPAD center press and can be passed wherever a (KeyEvent) ->
 * Boolean is expected, using the platform key event underneath. The companion object holds two
 * shared instances.
 */
package app.settings2

import androidx.compose.ui.input.key.KeyEvent

internal class EnterKeyFilter(
    private val kind: Int,
) : (KeyEvent) -> Boolean {
    override operator fun invoke(event: KeyEvent): Boolean {
        // True for a DPAD center key press (KEYCODE_DPAD_CENTER, ACTION_DOWN)
        return when (kind) {
            0 -> {
                val keyEvent = event.nativeKeyEvent

                keyEvent.keyCode == 23 && keyEvent.action == 0
            }
            else -> {
                val keyEvent = event.nativeKeyEvent

                keyEvent.keyCode == 23 && keyEvent.action == 0
            }
        }
    }

    companion object {
        @JvmField
        val eventFilter = EnterKeyFilter(0)

        @JvmField
        val keyEventFilter = EnterKeyFilter(1)
    }
}
