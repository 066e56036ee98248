/*
 * Replays one of two composables from a single class. Mode 0 forwards the captured GlowContent
 * arguments. Mode 1 builds a box whose layer block is driven by an alpha animated over a
 * transition. In mode 1 the start and end alphas come from comparing the transition's initial and
 * target states with config. Several values are cached in composer slots and rebuilt only when
 * their inputs change. Finally selected is called with config inside the box.
 */
package app.player

import app.dispatch2.g3_2

/**
 * Mode 0 re-invokes [GlowContent]; mode 1 draws [selected] for [config] in a box
 * whose alpha follows the transition in [content] (1 when [config] is the state).
 */
class GlowContentLambda private constructor(
    val mode: Int,
    val content: Any?,
    val state: Any?,
    val config: Any?,
    val selected: l1.e_2,
) : (d1.p_2, Int) -> Unit {

    /**
     * Sets mode 0. Here content, state and config hold a GlowContentSource, GlowContentState and
     * GlowContentConfig, and the casts in invoke rely on these types.
     */
    constructor(
        content: GlowContentSource,
        state: GlowContentState,
        config: GlowContentConfig,
        selected: l1.e_2,
        changed: Int,
    ) : this(0, content, state, config, selected)

    /**
     * Sets mode 1 and reuses the same fields for transition, animationSpec and targetState. The
     * mode-1 casts in invoke hold only if content is a u.p1_2 and state is a u.y_2.
     */
    constructor(
        transition: u.p1_2,
        animationSpec: u.y_2,
        targetState: Any?,
        selected: l1.e_2,
    ) : this(1, transition, animationSpec, targetState, selected)

    override fun invoke(composer: d1.p_2, changed: Int) {
        when (mode) {
            0 -> {
                // The flags are always d1.w_2.J(1), whatever changed value invoke receives.
                GlowContent(
                    content as GlowContentSource,
                    state as GlowContentState,
                    config as GlowContentConfig,
                    selected,
                    composer,
                    d1.w_2.J(1),
                )
            }
            else -> {
                val composerImpl = composer as d1.v_2
                // The first argument is bit 0 of changed. The second is false only when the low
                // two bits equal 2: changed = 2 gives 0 and false, and changed = 3 gives 1 and
                // true.
                if (composerImpl.T(changed and 1, (changed and 3) != 2)) {
                    val transition = content as u.p1_2
                    val animationSpec = state as u.y_2
                    val converter = u.d_2.j
                    val isSeeking = transition.h()
                    val transitionState = transition.a
                    val empty = d1.o_2.a
                    var initialState: Any?
                    if (!isSeeking) {
                        composerImpl.c0(1666573488)
                        val transitionChanged = composerImpl.f(transition)
                        initialState = composerImpl.Q()
                        if (transitionChanged || initialState === empty) {
                            // Read the current state without recording the read.
                            val snapshot = p1.p_2.e()
                            val readObserver = snapshot?.e()
                            val previous = p1.p_2.h(snapshot)
                            // The finally block calls p1.p_2.k with the saved snapshot values even
                            // if u0() throws.
                            try {
                                initialState = transitionState.u0()
                            } finally {
                                p1.p_2.k(snapshot, previous, readObserver)
                            }
                            composerImpl.n0(initialState)
                        }
                        composerImpl.p(false)
                    } else {
                        composerImpl.c0(1666827533)
                        composerImpl.p(false)
                        initialState = transitionState.u0()
                    }
                    composerImpl.c0(1378811975)
                    val hidden = 0.0f
                    // The alpha starts at 1 only when the initial state equals config; otherwise
                    // it starts at 0.
                    val initialValue = if (initialState == config) 1.0f else 0.0f
                    composerImpl.p(false)
                    val targetChanged = composerImpl.f(transition)
                    var targetHolder = composerImpl.Q()
                    if (targetChanged || targetHolder === empty) {
                        // The target holder is built from o7.w_2 with 12 and the segment holder
                        // below with 13. Both are rebuilt under the same test: f(transition) is
                        // true or the slot holds the sentinel.
                        targetHolder = d1.w_2.t(o7.w_2(transition, 12))
                        composerImpl.n0(targetHolder)
                    }
                    val targetState = (targetHolder as g3_2).value
                    composerImpl.c0(1378811975)
                    // Together with initialValue this gives four cases. Going from config to
                    // another state animates 1 to 0, and going from another state to config
                    // animates 0 to 1. When the state stays the same, the alpha stays at 0 or at
                    // 1.
                    val targetValue = if (targetState == config) 1.0f else hidden
                    composerImpl.p(false)
                    val segmentChanged = composerImpl.f(transition)
                    var segmentHolder = composerImpl.Q()
                    if (segmentChanged || segmentHolder === empty) {
                        segmentHolder = d1.w_2.t(o7.w_2(transition, 13))
                        composerImpl.n0(segmentHolder)
                    }
                    val segment = (segmentHolder as g3_2).value as u.m1_2
                    composerImpl.c0(955869654)
                    composerImpl.p(false)
                    // u.s1_2.c takes initialValue, targetValue, animationSpec and the converter
                    // u.d_2.j and returns alpha.
                    val alpha = u.s1_2.c(transition, initialValue, targetValue, animationSpec, converter, composerImpl, 0)
                    val alphaChanged = composerImpl.f(alpha)
                    var layerBlock = composerImpl.Q()
                    // The layer block depends only on alpha. It is rebuilt when f(alpha) is true
                    // or the slot holds the sentinel, not on every pass.
                    if (alphaChanged || layerBlock === empty) {
                        layerBlock = b2.a_2(26, alpha)
                        composerImpl.n0(layerBlock)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val layerModifier = y1.b0_2.r(r1.o_2.a, layerBlock as (Any?) -> Unit)
                    val measurePolicy = c0.o_2.d(r1.c_2.g, false)
                    val keyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialized = r1.a_2.c(composerImpl, layerModifier)
                    val factory = r2.g_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.k(factory)
                    } else {
                        composerImpl.q0()
                    }
                    d1.w_2.G(composerImpl, measurePolicy, r2.g_2.f)
                    d1.w_2.G(composerImpl, localMap, r2.g_2.e)
                    d1.w_2.x(composerImpl, keyHash, r2.g_2.g)
                    d1.w_2.C(composerImpl, r2.g_2.h)
                    d1.w_2.G(composerImpl, materialized, r2.g_2.d)
                    // selected receives config, not the transition's current state, so each
                    // instance always draws with its own config.
                    selected.invoke(config, composerImpl, 0)
                    composerImpl.p(true)
                } else {
                    composerImpl.W()
                }
            }
        }
    }
}
