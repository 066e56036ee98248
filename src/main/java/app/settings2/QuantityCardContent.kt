package app.settings2

import com.skrcatelog.app.R
import app.ui.util.StringResources
import app.ui.util.VectorIcons
import ui.theme.ColorTokens
import app.ui.stream.StreamsTab

// Case 0 draws the decrease button content, any other case the increase button content
class QuantityCardContent(
    val alpha: Float,
    val enabledState: d1.c1_2,
    val caseIndex: Int
) : (c0.z, d1.p_2, Int) -> Unit {
    /**
     * The two cases differ only in icon and content description. Layout, padding and tint are
     * duplicated, so a change to one case must be copied to the other.
     */
    override fun invoke(cardScope: c0.z, composer: d1.p_2, changed: Int) {
        val composerImpl = composer as d1.v_2
        when (caseIndex) {
            0 -> {
                // Masking with 17 keeps bits 0 and 4. The second argument is false only when bit 4
                // is set and bit 0 is clear: changed = 16 or 18 gives 16, while 17 gives 17.
                val skipBits = changed and 17
                if (composerImpl.T(changed and 1, skipBits != 16)) {
                    val alignment = r1.c_2.k
                    val baseModifier = r1.o_2.a
                    val paddedModifier = c0.u1_2.n(baseModifier, 38)
                    val measurePolicy = c0.o_2.d(alignment, false)
                    val key = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val nodeModifier = r1.a_2.c(composerImpl, paddedModifier)
                    val nodeFactory = r2.g_2.b
                    composerImpl.g0()
                    // Both branches of the S check go on to the same five w_2 calls below.
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.q0()
                    }
                    d1.w_2.G(composerImpl, measurePolicy, r2.g_2.f)
                    d1.w_2.G(composerImpl, localMap, r2.g_2.e)
                    d1.w_2.x(composerImpl, key, r2.g_2.g)
                    d1.w_2.C(composerImpl, r2.g_2.h)
                    d1.w_2.G(composerImpl, nodeModifier, r2.g_2.d)
                    val removeIcon = VectorIcons.getRemoveIcon()
                    val string = StringResources.getString(composerImpl, R.string.cd_decrease)
                    val colorTextTertiary = ColorTokens.textTertiary
                    // A value that is not a Boolean throws ClassCastException here. True picks
                    // textTertiary and anything else picks focusRing; alpha is applied to either
                    // colour.
                    val tint = y1.u_2.c(
                        if (enabledState.value as Boolean) colorTextTertiary else ColorTokens.focusRing,
                        alpha
                    )
                    // The icon gets baseModifier with 20, not paddedModifier. paddedModifier goes
                    // only to the node set up above.
                    n5.q0_2.b(
                        removeIcon,
                        string,
                        c0.u1_2.n(baseModifier, 20),
                        tint,
                        composerImpl,
                        384,
                        0
                    )
                    composerImpl.p(true)
                } else {
                    composerImpl.W()
                }
            }

            else -> {
                // Any caseIndex other than 0, negatives included, takes this increase path.
                val skipBits = changed and 17
                if (composerImpl.T(changed and 1, skipBits != 16)) {
                    val alignment = r1.c_2.k
                    val baseModifier = r1.o_2.a
                    val paddedModifier = c0.u1_2.n(baseModifier, 38)
                    val measurePolicy = c0.o_2.d(alignment, false)
                    val key = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val nodeModifier = r1.a_2.c(composerImpl, paddedModifier)
                    val nodeFactory = r2.g_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.q0()
                    }
                    d1.w_2.G(composerImpl, measurePolicy, r2.g_2.f)
                    d1.w_2.G(composerImpl, localMap, r2.g_2.e)
                    d1.w_2.x(composerImpl, key, r2.g_2.g)
                    d1.w_2.C(composerImpl, r2.g_2.h)
                    d1.w_2.G(composerImpl, nodeModifier, r2.g_2.d)
                    // Only the icon source and the cd_increase string differ from case 0.
                    val addIcon = StreamsTab.getAddIcon()
                    val string = StringResources.getString(composerImpl, R.string.cd_increase)
                    val colorTextTertiary = ColorTokens.textTertiary
                    val tint = y1.u_2.c(
                        if (enabledState.value as Boolean) colorTextTertiary else ColorTokens.focusRing,
                        alpha
                    )
                    n5.q0_2.b(
                        addIcon,
                        string,
                        c0.u1_2.n(baseModifier, 20),
                        tint,
                        composerImpl,
                        384,
                        0
                    )
                    composerImpl.p(true)
                } else {
                    composerImpl.W()
                }
            }
        }
    }
}
