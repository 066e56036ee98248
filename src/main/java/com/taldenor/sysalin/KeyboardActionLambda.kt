/*
 * Wraps a keyboard-action callback around a FocusManager: kind 0 passes the action scope to
 * onUsernameImeAction, and any other kind moves focus down and returns Unit.
 */
package com.taldenor.sysalin

import androidx.compose.foundation.text.KeyboardActionScope as v0_2
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

class KeyboardActionLambda(
    @JvmField val keyboardController: FocusManager,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> return onUsernameImeAction(keyboardController, p1 as v0_2)
            else -> { p1 as v0_2; keyboardController.moveFocus(FocusDirection.Down); return Unit }
        }
    }
}
