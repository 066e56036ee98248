/*
 * Turns a held select key or a MENU press into one callback, and records in the shared
 * isDpadCenterPressed state that the press was handled, so the later key-up is consumed instead of
 * reaching normal click handling. A short select press is never handled: its key-down has
 * repeatCount 0 and no long-press flag, so it returns false, and its key-up finds the flag false.
 * All six variants share this flow. They differ in whether a null callback is checked first, which
 * keys count as select, and whether MENU's key-up is consumed.
 */
package app.ui.content

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.KeyEvent
import app.input.KeyCodes.isSelectKey
import app.input.KeyCodes.isConfirmKey

/**
 * Key handler that runs [onSelect] on a menu key press or on a long-pressed select key,
 * then consumes the matching key-up. [kind] picks the variant.
 *
 * Key codes: 82 = MENU, 23 = DPAD_CENTER, 66 = ENTER, 160 = NUMPAD_ENTER; action 0 = down, 1 = up.
 */
class KeyPressHandler(
    val onSelect: (() -> Unit)?,
    val isDpadCenterPressed: MutableState<Boolean>,
    val kind: Int,
) : (KeyEvent) -> Boolean {

    /**
     * Returns true only when the event was consumed; any kind other than 0 to 4 takes the last
     * branch.
     */
    override fun invoke(keyEvent: KeyEvent): Boolean {
        val event = keyEvent.nativeKeyEvent
        val callback = onSelect
        val pressed = isDpadCenterPressed
        return when (kind) {
            // Kinds 0 and 2 and the default require onSelect to be non-null, or a trigger key
            // throws NullPointerException.
            0 -> {
                if (event.action == 0) {
                    if (event.keyCode == 82) {
                        pressed.value = true
                        callback!!.invoke()
                        return true
                    }
                    // Holding a select key: the first down passes through, each repeat down with
                    // repeatCount above 0 runs the callback again and sets the flag, and the
                    // key-up then clears the flag and returns true.
                    if (event.isLongPress || event.repeatCount > 0) {
                        val keyCode = event.keyCode
                        if (keyCode == 23 || keyCode == 66 || keyCode == 160) {
                            pressed.value = true
                            callback!!.invoke()
                            return true
                        }
                    }
                }
                // Only select key-ups are consumed here; a MENU key-up returns false.
                if (event.action == 1 && pressed.value) {
                    val keyCode = event.keyCode
                    if (keyCode == 23 || keyCode == 66 || keyCode == 160) {
                        pressed.value = false
                        return true
                    }
                }
                false
            }
            1 -> {
                if (event.action == 0) {
                    // With a null callback no key-down is handled, but a select key-up is still
                    // consumed if the flag was already set.
                    if (callback != null) {
                        if (event.keyCode == 82) {
                            pressed.value = true
                            callback.invoke()
                            return true
                        }
                        if (event.isLongPress || event.repeatCount > 0) {
                            val keyCode = event.keyCode
                            if (keyCode == 23 || keyCode == 66 || keyCode == 160) {
                                pressed.value = true
                                callback.invoke()
                                return true
                            }
                        }
                    }
                }
                if (event.action == 1 && pressed.value) {
                    val keyCode = event.keyCode
                    if (keyCode == 23 || keyCode == 66 || keyCode == 160) {
                        pressed.value = false
                        return true
                    }
                }
                false
            }
            2 -> {
                if (event.action == 0) {
                    if (event.keyCode == 82) {
                        pressed.value = true
                        callback!!.invoke()
                        return true
                    }
                    // Select keys here are whatever isSelectKey accepts, not the three fixed
                    // codes.
                    if ((event.isLongPress || event.repeatCount > 0) && isSelectKey(event.keyCode)) {
                        pressed.value = true
                        callback!!.invoke()
                        return true
                    }
                }
                if (event.action == 1 && pressed.value && isSelectKey(event.keyCode)) {
                    pressed.value = false
                    true
                } else {
                    false
                }
            }
            3 -> {
                // With a null callback, key-down events always pass through.
                if (callback != null && event.action == 0) {
                    if (event.keyCode == 82) {
                        pressed.value = true
                        callback.invoke()
                        return true
                    }
                    val centerKey = event.keyCode == 23 || event.keyCode == 66 || event.keyCode == 160
                    if ((event.isLongPress || event.repeatCount > 0) && centerKey) {
                        pressed.value = true
                        callback.invoke()
                        return true
                    }
                }
                // MENU is included, so the key-up that follows a MENU press clears the flag and is
                // consumed.
                if (event.action == 1 && pressed.value && (
                        event.keyCode == 23
                            || event.keyCode == 66
                            || event.keyCode == 160
                            || event.keyCode == 82
                        )
                ) {
                    pressed.value = false
                    true
                } else {
                    false
                }
            }
            4 -> {
                // Behaves the same as kind 3.
                if (callback != null && event.action == 0) {
                    if (event.keyCode == 82) {
                        pressed.value = true
                        callback.invoke()
                        return true
                    }
                    val centerKey = event.keyCode == 23 || event.keyCode == 66 || event.keyCode == 160
                    if ((event.isLongPress || event.repeatCount > 0) && centerKey) {
                        pressed.value = true
                        callback.invoke()
                        return true
                    }
                }
                if (event.action == 1 && pressed.value && (
                        event.keyCode == 23
                            || event.keyCode == 66
                            || event.keyCode == 160
                            || event.keyCode == 82
                        )
                ) {
                    pressed.value = false
                    true
                } else {
                    false
                }
            }
            else -> {
                if (event.action == 0) {
                    if (event.keyCode == 82) {
                        pressed.value = true
                        callback!!.invoke()
                        return true
                    }
                    // The default variant uses isConfirmKey both for the repeat trigger and for
                    // the consumed key-up.
                    if ((event.isLongPress || event.repeatCount > 0) && isConfirmKey(event.keyCode)) {
                        pressed.value = true
                        callback!!.invoke()
                        return true
                    }
                }
                if (event.action == 1 && pressed.value && isConfirmKey(event.keyCode)) {
                    pressed.value = false
                    true
                } else {
                    false
                }
            }
        }
    }
}
