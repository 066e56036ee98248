package com.dokar.quickjs.binding

/**
 * An app action R8 moved into this package: merged no-argument lambdas that each run the action
 * they captured; [kind] picks the lambda (kind 2 is the back action of AuthSignInScreen, kind 10
 * the back action of a player section).
 */
class b_2(val kind: Int, val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        when (kind) {
            else -> action()
        }
    }
}
