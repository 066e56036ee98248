package com.taldenor.sysalin

import app.callbacks3.v0_2
import app.platform.k
import app.platform.p_2

class KeyboardActionLambda(
    @JvmField val keyboardController: k,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Every kind other than 0 calls h(6, true), so the controller must be a p_2.
        when (kind) {
            0 -> return onUsernameImeAction(keyboardController, p1 as v0_2)
            else -> { p1 as v0_2; (keyboardController as p_2).h(6, true); return Unit }
        }
    }
}
