/*
 * Lays out the captured content as one layout node and picks the measure policy, modifier and
 * content receiver by variant. Both branches run the same steps in the same order: an early W()
 * exit, policy setup, node creation or reuse, the G writes, a conditional key-hash write, the
 * modifier update, then content.
 */
package app.player

import app.dispatch2.o2_2

/** Lays out [content] in a column (variant 0) or in a box filling the available size (other variants). */
class GlowBoxLambda(
    val content: l1.e_2,
    val variant: Int,
) : (c0.s_2, d1.p_2, Int) -> Unit {

    override fun invoke(scope: c0.s_2, composer: d1.p_2, changed: Int) {
        // Only variant 0 takes this branch; every other value, negative ones included, takes the
        // box branch.
        when (variant) {
            0 -> {
                val composerImpl = composer as d1.v_2
                // With changed = 16 the mask gives 16, so the outcome depends on F(). With 17 it
                // gives 17, so the layout runs.
                if ((changed and 0x11) == 16 && composerImpl.F()) {
                    composerImpl.W()
                } else {
                    composerImpl.d0(-483455358)
                    val measurePolicy = c0.w_2.a(c0.h_2.c, r1.c_2.s, composerImpl, 0)
                    composerImpl.d0(-1323940314)
                    val keyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val factory = r2.g_2.b
                    val skippableUpdate = p2.z.m(r1.o_2.a)
                    composerImpl.g0()
                    // Exactly one of k(factory) and q0() runs on each pass, and S decides which.
                    if (composerImpl.S) {
                        composerImpl.k(factory)
                    } else {
                        composerImpl.q0()
                    }
                    d1.w_2.G(composerImpl, measurePolicy, r2.g_2.f)
                    d1.w_2.G(composerImpl, localMap, r2.g_2.e)
                    val setKeyHash = r2.g_2.g
                    // a1.n_2.s runs when S is true or when the value from Q() differs from
                    // keyHash. It is skipped when the two already match.
                    if (composerImpl.S || composerImpl.Q() != keyHash) {
                        a1.n_2.s(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    skippableUpdate.invoke(o2_2(composerImpl), composerImpl, 0)
                    composerImpl.d0(2058660585)
                    // Here content receives c0.z.a; the box branch passes c0.t_2.a instead, and
                    // both pass the flag value 6.
                    content.invoke(c0.z.a, composerImpl, 6)
                    composerImpl.p(false)
                    mc.i_2.y(composerImpl, true, false, false)
                }
            }
            else -> {
                val composerImpl = composer as d1.v_2
                if ((changed and 0x11) == 16 && composerImpl.F()) {
                    composerImpl.W()
                } else {
                    // This branch fills with c0.u1_2.c, aligns with r1.c_2.k and builds its policy
                    // with false and flag 6.
                    val fillModifier = c0.u1_2.c
                    val alignment = r1.c_2.k
                    composerImpl.d0(733328855)
                    val measurePolicy = c0.o_2.e(alignment, false, composerImpl, 6)
                    composerImpl.d0(-1323940314)
                    val keyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val factory = r2.g_2.b
                    val skippableUpdate = p2.z.m(fillModifier)
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.k(factory)
                    } else {
                        composerImpl.q0()
                    }
                    d1.w_2.G(composerImpl, measurePolicy, r2.g_2.f)
                    d1.w_2.G(composerImpl, localMap, r2.g_2.e)
                    val setKeyHash = r2.g_2.g
                    if (composerImpl.S || composerImpl.Q() != keyHash) {
                        a1.n_2.s(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    skippableUpdate.invoke(o2_2(composerImpl), composerImpl, 0)
                    composerImpl.d0(2058660585)
                    val boxScope = c0.t_2.a
                    content.invoke(boxScope, composerImpl, 6)
                    composerImpl.p(false)
                    mc.i_2.y(composerImpl, true, false, false)
                }
            }
        }
    }
}
