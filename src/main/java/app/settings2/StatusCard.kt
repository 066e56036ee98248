package app.settings2

import app.theme.AppColors as ColorTokens

/**
 * A row of icon, label and swatch. Alpha fades the icon and label together but never the swatch.
 */
class StatusCard(
    val selected: Boolean,
    val alpha: Float,
    val icon: e2.f_2,
    val label: String,
    val isDefault: Boolean,
    val swatchColor: Long,
    val highlight: d1.c1_2,
) : Function3<c0.z, d1.p_2, Int, Unit> {

    override fun invoke(
        cardScope: c0.z,
        composer: d1.p_2,
        flags: Int,
    ) {
        val v = composer as d1.v_2
        if (v.T(flags and 1, (flags and 0x11) != 16)) {
            val baseModifier = r1.o_2.a
            val rowModifier = c0.b_2.y(c0.u1_2.e(baseModifier, 1.0f), 14, 12)
            val rowPolicy = c0.o1_2.a(c0.h_2.a, r1.c_2.q, v, 48)
            val keyHash = v.T.hashCode()
            val localMap = v.l()
            val materialized = r1.a_2.c(v, rowModifier)
            val constructor = r2.g_2.b
            v.g0()
            // v.S chooses between v.k(constructor) and v.q0. The setter calls that follow keep the
            // same order in every layout block here.
            if (v.S) {
                v.k(constructor)
            } else {
                v.q0()
            }
            val setMeasurePolicy = r2.g_2.f
            d1.w_2.G(v, rowPolicy, setMeasurePolicy)
            val setLocalMap = r2.g_2.e
            d1.w_2.G(v, localMap, setLocalMap)
            val setKeyHash = r2.g_2.g
            d1.w_2.x(v, keyHash, setKeyHash)
            val applyKeyHash = r2.g_2.h
            d1.w_2.C(v, applyKeyHash)
            val setModifier = r2.g_2.d
            d1.w_2.G(v, materialized, setModifier)

            // The accent color is used only when highlight is true and the card is selected.
            // highlight.value must be a Boolean or the cast throws.
            val iconColor = if ((highlight.value as Boolean) && selected) ColorTokens.accent else ColorTokens.iconMuted
            val iconTint = y1.u_2.c(iconColor, alpha)
            val iconModifier = c0.u1_2.n(baseModifier, 22)
            n5.q0_2.b(icon, null, iconModifier, iconTint, v, 432, 0)
            c0.b_2.g(v, c0.u1_2.q(baseModifier, 16))

            val textStyle = (v.j(n5.k2_2.a) as n5.j2_2).j
            val textColor = y1.u_2.c(ColorTokens.textSecondary, alpha)
            if (!(1.0f > 0.0)) {
                d0.a_2.a("invalid weight; must be greater than zero")
            }
            val weight = c0.z0_2(1.0f, true)
            n5.i2_2.b(label, weight, textColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, textStyle, v, 0, 3120, 55288)

            // isDefault forces the placeholder even when swatchColor would be visible.
            val rectangleShape = y1.b0_2.b
            // Solid swatch for a visible color, otherwise a gradient placeholder
            if (!isDefault && y1.u_2.e(swatchColor) != 0.0f) {
                v.c0(563011738)
                val swatchModifier = c0.u1_2.n(baseModifier, 28)
                val circle = j0.f_2.a
                c0.o_2.a(w.m_2.i(w.m_2.g(v1.g_2.b(swatchModifier, circle), swatchColor, rectangleShape), 2, ColorTokens.outline, circle), v, 0)
                v.p(false)
            } else {
                // This branch nests a box. Its v.g0 is closed by v.p(true) before v.p(false)
                // closes the branch, and each branch keeps its own v.c0 key.
                v.c0(562163454)
                val swatchModifier = c0.u1_2.n(baseModifier, 28)
                val circle = j0.f_2.a
                val clipped = v1.g_2.b(swatchModifier, circle)
                val middleColor = y1.u_2.c
                val boxModifier = w.m_2.i(w.m_2.g(clipped, middleColor, rectangleShape), 2, ColorTokens.outline, circle)
                val boxPolicy = c0.o_2.d(r1.c_2.g, false)
                val boxKeyHash = v.T.hashCode()
                val boxLocalMap = v.l()
                val boxMaterialized = r1.a_2.c(v, boxModifier)
                v.g0()
                if (v.S) {
                    v.k(constructor)
                } else {
                    v.q0()
                }
                d1.w_2.G(v, boxPolicy, setMeasurePolicy)
                d1.w_2.G(v, boxLocalMap, setLocalMap)
                v1.n_2.i(boxKeyHash, v, setKeyHash, v, applyKeyHash)
                d1.w_2.G(v, boxMaterialized, setModifier)
                val fillMaxSize = c0.u1_2.c
                val edgeColor = y1.u_2.d
                // The stops run edge, middle, edge, so the gradient is symmetric about its centre.
                val colors = listOf(y1.u_2(edgeColor), y1.u_2(middleColor), y1.u_2(edgeColor))
                c0.o_2.a(w.m_2.f(fillMaxSize, y1.f0_2(0L, 9187343241974906880L, null, colors), null, 6), v, 6)
                v.p(true)
                v.p(false)
            }
            v.p(true)
        } else {
            v.W()
        }
    }
}
