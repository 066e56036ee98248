/*
 * Draws content in one box whose modifier chain is built from the captured style, glow and
 * selection each time it is replayed. The container colour comes from style.color and the
 * elevation read from LocalGlowElevation. The chain then adds the glow step, the border step,
 * w.m_2.g with the colour and shape, and v1.g_2.b with the shape, in that order, before the box
 * node is created.
 */
package app.player

import app.dispatch2.o2_2

/**
 * Draws [content] in a box clipped to [listState] with the tonal container colour
 * as background, the glow of [glow] when enabled, and a border unless [selection]
 * is [GlowBorder.None].
 */
class GlowRowLambda(
    val style: GlassMaterial,
    val modifier: r1.r_2,
    val listState: y1.p0_2,
    val glow: Glow,
    val selection: GlowBorder,
    val content: l1.e_2,
) : (d1.p_2, Int) -> Unit {

    override fun invoke(composer: d1.p_2, changed: Int) {
        val composerImpl = composer as d1.v_2
        // With changed = 2 the low bits match, so the outcome depends on F(). Any other low-bit
        // value, such as 3, goes straight to the layout.
        if ((changed and 3) == 2 && composerImpl.F()) {
            composerImpl.W()
        } else {
            val color = style.color
            val elevationLocal: d1.h0_2 = LocalGlowElevation
            val containerColor = glowContainerColor(color, (composerImpl.j(elevationLocal) as o3.f_2).g, composerImpl)
            val glowEnabled = GlowFlags.enabled
            val glow = this.glow
            val shape = listState
            val glowLayer = glowModifier(shape, glow, composerImpl)
            // thenIf gets GlowFlags.enabled as its condition here, and the border step gets border
            // != GlowBorder.None. Both use listState as the shape.
            val withGlow = thenIf(modifier, glowEnabled, glowLayer)
            val none = GlowBorder.None
            val border = selection
            val surfaceModifier = v1.g_2.b(
                w.m_2.g(thenIf(withGlow, border != none, GlowBorderModifier(shape, border)), containerColor, shape),
                shape,
            )
            composerImpl.d0(733328855)
            val measurePolicy = c0.o_2.e(r1.c_2.g, true, composerImpl, 48)
            composerImpl.d0(-1323940314)
            val keyHash = composerImpl.T.hashCode()
            val localMap = composerImpl.l()
            val factory = r2.g_2.b
            val skippableUpdate = p2.z.m(surfaceModifier)
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.k(factory)
            } else {
                composerImpl.q0()
            }
            d1.w_2.G(composerImpl, measurePolicy, r2.g_2.f)
            d1.w_2.G(composerImpl, localMap, r2.g_2.e)
            val setKeyHash = r2.g_2.g
            // As in the other builders, the key hash is written only when S is true or when it
            // differs from the value in the slot.
            if (composerImpl.S || composerImpl.Q() != keyHash) {
                a1.n_2.s(keyHash, composerImpl, keyHash, setKeyHash)
            }
            skippableUpdate.invoke(o2_2(composerImpl), composerImpl, 0)
            composerImpl.d0(2058660585)
            val boxScope = c0.t_2.a
            // content receives c0.t_2.a, the same receiver that GlowBoxLambda passes for its
            // non-zero variants.
            content.invoke(boxScope, composerImpl, 6)
            composerImpl.p(false)
            mc.i_2.y(composerImpl, true, false, false)
        }
    }
}
