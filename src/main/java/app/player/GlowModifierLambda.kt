/*
 * Builds a modifier for a pressable element while composing. When enabled is false it returns the
 * modifier unchanged. Otherwise it keeps a scope, an a0.m_2 value and a boolean state in slots
 * across passes. It then chains two handlers onto the modifier, and each handler is cached and
 * rebuilt only when its own inputs change.
 */
package app.player

/**
 * When [enabled], adds focus and key handling to the modifier that send press and
 * release interactions to [flow] and run [onClick]; otherwise returns it unchanged.
 */
class GlowModifierLambda(
    val enabled: Boolean,
    val flow: a0.k,
    val onClick: () -> Unit,
) : (r1.r_2, d1.p_2, Int) -> r1.r_2 {

    override fun invoke(modifier: r1.r_2, composer: d1.p_2, changed: Int): r1.r_2 {
        val composerImpl = composer as d1.v_2
        composerImpl.d0(-896681958)
        // The early return still calls p(false), matching the d0 call above, just as the enabled
        // path does at its end.
        if (!enabled) {
            composerImpl.p(false)
            return modifier
        }
        composerImpl.d0(773894976)
        composerImpl.d0(-492369756)
        var scopeHolder = composerImpl.Q()
        val empty = d1.o_2.a
        // The scope holder is created only while the slot holds the sentinel and is then reused on
        // every later pass.
        if (scopeHolder === empty) {
            val scope = d1.w_2.q(composerImpl)
            val created = d1.g0_2(scope)
            composerImpl.n0(created)
            scopeHolder = created
        }
        composerImpl.p(false)
        val scope = (scopeHolder as d1.g0_2).g
        composerImpl.p(false)
        composerImpl.d0(-1139912697)
        var pressHolder = composerImpl.Q()
        if (pressHolder === empty) {
            // The a0.m_2 value starts from 0L, is created once and goes to both handlers. The
            // boolean state below starts at false and goes only to the second handler.
            pressHolder = a0.m_2(0L)
            composerImpl.n0(pressHolder)
        }
        val press = pressHolder as a0.m_2
        composerImpl.p(false)
        composerImpl.d0(-1139910279)
        var flagHolder = composerImpl.Q()
        if (flagHolder === empty) {
            flagHolder = d1.w_2.z(false)
            composerImpl.n0(flagHolder)
        }
        val flagState = flagHolder as d1.c1_2
        composerImpl.p(false)
        val source = flow
        val pressedState = kf.d_2.i(source, composerImpl)
        composerImpl.d0(-1139905817)
        // The first handler is rebuilt when any f or h check over pressedState, scope, source and
        // press returns true. All four checks run, because Kotlin's infix or does not
        // short-circuit.
        val focusChanged = composerImpl.f(pressedState) or composerImpl.h(scope) or
            composerImpl.f(source) or composerImpl.h(press)
        var focusHolder = composerImpl.Q()
        if (focusChanged || focusHolder === empty) {
            val created = e5.r_2(scope, pressedState, source, press, 2)
            composerImpl.n0(created)
            focusHolder = created
        }
        @Suppress("UNCHECKED_CAST")
        val focusHandler = focusHolder as (Any?) -> Any?
        composerImpl.p(false)
        val focusModifier = w1.d_2.v(modifier, focusHandler)
        composerImpl.d0(-1139895773)
        // The second handler has its own key set: scope, source, press, null and onClick.
        // pressedState is not part of it, and the handler captures onClick and flagState.
        val keyChanged = composerImpl.h(scope) or composerImpl.f(source) or composerImpl.h(press) or
            composerImpl.f(null) or composerImpl.f(onClick)
        var keyHolder = composerImpl.Q()
        if (keyChanged || keyHolder === empty) {
            val created = e5.q_2(scope, onClick, flow, press, flagState, 1)
            composerImpl.n0(created)
            keyHolder = created
        }
        @Suppress("UNCHECKED_CAST")
        val keyHandler = keyHolder as (Any?) -> Any?
        composerImpl.p(false)
        // j2.c_2.d applies the second handler to the modifier that already carries the first one
        // from w1.d_2.v.
        val result = j2.c_2.d(focusModifier, keyHandler)
        composerImpl.p(false)
        return result
    }
}
