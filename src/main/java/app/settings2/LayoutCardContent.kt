package app.settings2

import com.sysalin.tv.domain.model.HomeLayout
import com.skrcatelog.app.R
import previews.LayoutPreviews
import app.theme.AppColors as ThemeColors

/**
 * Card body for one home layout: a box holding the layout's preview when showPicker is set, else a
 * placeholder, then a row with a check icon when selected, followed by the layout's label.
 */
class LayoutCardContent(
    val showPicker: Boolean,
    val layout: HomeLayout,
    val selected: Boolean,
    val selectedState: d1.c1_2<Boolean>,
) : (c0.z, d1.p_2, Int) -> Unit {
    override fun invoke(cardScope: c0.z, composer: d1.p_2, num: Int) {
        val composerImpl = composer as d1.v_2
        // Runs the content unless nothing changed and the group can be skipped.
        if (composerImpl.T(num and 1, (num and 0x11) != 16)) {
            val modifier = r1.o_2.a
            val columnModifier = c0.b_2.x(c0.u1_2.e(modifier, 1.0f), 10f)
            val columnMeasurePolicy = c0.w_2.a(c0.h_2.c, r1.c_2.t, composerImpl, 48)
            val hashCode = composerImpl.T.hashCode()
            val persistentCompositionLocalMap = composerImpl.l()
            val modifierComposed = r1.a_2.c(composerImpl, columnModifier)
            val nodeFactory = r2.g_2.b
            // Each g0 that opens a node (here, for the box and for the row) is matched by one
            // p(true), closed in reverse order: box first, then row, then this column.
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.q0()
            }
            val setPolicy = r2.g_2.f
            d1.w_2.G(composerImpl, columnMeasurePolicy, setPolicy)
            val setLocals = r2.g_2.e
            d1.w_2.G(composerImpl, persistentCompositionLocalMap, setLocals)
            val setKeyHash = r2.g_2.g
            d1.w_2.x(composerImpl, hashCode, setKeyHash)
            val applyNode = r2.g_2.h
            d1.w_2.C(composerImpl, applyNode)
            val setModifier = r2.g_2.d
            d1.w_2.G(composerImpl, modifierComposed, setModifier)

            val boxModifier = c0.u1_2.g(c0.u1_2.e(modifier, 1.0f), 112f)
            val boxMeasurePolicy = c0.o_2.d(r1.c_2.g, false)
            val hashCode2 = composerImpl.T.hashCode()
            val persistentCompositionLocalMap2 = composerImpl.l()
            val modifierComposed2 = r1.a_2.c(composerImpl, boxModifier)
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.q0()
            }
            d1.w_2.G(composerImpl, boxMeasurePolicy, setPolicy)
            d1.w_2.G(composerImpl, persistentCompositionLocalMap2, setLocals)
            v1.n_2.i(hashCode2, composerImpl, setKeyHash, composerImpl, applyNode)
            d1.w_2.G(composerImpl, modifierComposed2, setModifier)

            // Every c0 below is paired with a p(false) on each path, even where a branch draws
            // nothing; keep the pair when adding a branch.
            if (showPicker) {
                composerImpl.c0(1811537421)
                // Only CLASSIC, GRID and MODERN have a preview; any other layout value throws.
                when (layout) {
                    HomeLayout.CLASSIC -> {
                        composerImpl.c0(-2019771589)
                        LayoutPreviews.classicPreview(6, 0L, composerImpl, c0.u1_2.e(modifier, 1.0f))
                        composerImpl.p(false)
                    }
                    HomeLayout.GRID -> {
                        composerImpl.c0(-2019768392)
                        LayoutPreviews.gridPreview(6, 0L, composerImpl, c0.u1_2.e(modifier, 1.0f))
                        composerImpl.p(false)
                    }
                    HomeLayout.MODERN -> {
                        composerImpl.c0(-2019765222)
                        LayoutPreviews.modernPreview(6, 0L, composerImpl, c0.u1_2.e(modifier, 1.0f))
                        composerImpl.p(false)
                    }
                    else -> throw eb.v_2.d(composerImpl, -2019773291, false)
                }
                composerImpl.p(false)
            } else {
                composerImpl.c0(1811888093)
                LayoutRenderer.placeholder(composerImpl, 0)
                composerImpl.p(false)
            }
            composerImpl.p(true)

            // Used both as the gap under the box and as the icon's padding, so changing it moves
            // both.
            val spacing = 6f
            c0.b_2.g(composerImpl, c0.u1_2.g(modifier, spacing))

            val rowMeasurePolicy = c0.o1_2.a(c0.h_2.e, r1.c_2.q, composerImpl, 54)
            val hashCode3 = composerImpl.T.hashCode()
            val persistentCompositionLocalMap3 = composerImpl.l()
            val modifierComposed3 = r1.a_2.c(composerImpl, modifier)
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.q0()
            }
            d1.w_2.G(composerImpl, rowMeasurePolicy, setPolicy)
            d1.w_2.G(composerImpl, persistentCompositionLocalMap3, setLocals)
            v1.n_2.i(hashCode3, composerImpl, setKeyHash, composerImpl, applyNode)
            d1.w_2.G(composerImpl, modifierComposed3, setModifier)

            if (selected) {
                composerImpl.c0(1711081052)
                val checkIcon = l6.n_2.F()
                val contentDescription = x0.g_2.i(composerImpl, R.string.cd_selected)
                val tint = ThemeColors.accentColor(composerImpl)
                n5.q0_2.b(
                    checkIcon,
                    contentDescription,
                    c0.b_2.B(c0.u1_2.n(modifier, 16f), 0.0f, 0.0f, spacing, 0.0f, 11),
                    tint,
                    composerImpl,
                    384,
                    0
                )
                composerImpl.p(false)
            } else {
                composerImpl.c0(1711441985)
                composerImpl.p(false)
            }

            val groupKey: Int
            val labelRes: Int
            // Same three layouts as the preview; each gets its own group key and label string, and
            // any other value throws.
            when (layout) {
                HomeLayout.CLASSIC -> {
                    groupKey = -914619896
                    labelRes = R.string.layout_classic
                }
                HomeLayout.GRID -> {
                    groupKey = -914617243
                    labelRes = R.string.layout_grid
                }
                HomeLayout.MODERN -> {
                    groupKey = -914614617
                    labelRes = R.string.layout_modern
                }
                else -> throw eb.v_2.d(composerImpl, -914621632, false)
            }
            val label = eb.v_2.l(composerImpl, groupKey, labelRes, composerImpl, false)
            val textStyle = (composerImpl.j(n5.k2_2.a) as n5.j2_2).m

            n5.i2_2.b(
                label, null,
                if (!selected && !selectedState.value) ThemeColors.inactiveTextColor else ThemeColors.activeTextColor,
                0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                textStyle, composerImpl, 0, 0, 65530
            )
            composerImpl.p(true)
            composerImpl.p(true)
        } else {
            composerImpl.W()
        }
    }
}
