package app.settings2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.theme.AppColors as ColorTokens

class TitledCardContent(
    val icon: Boolean,
    val modifier: Float,
    val icon2: ImageVector,
    val icon3: Boolean,
    val checkedState: MutableState<Boolean>,
    val title: String,
    val subtitle: String
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // Row node: icon, text column and switch
        val textModifier = c0.b_2.y(c0.u1_2.e(Modifier, 1.0f), 14f, 12f)
        // A row node holding icon, text column and switch. startReusableNode here is closed by the
        // final endNode. The nested column's node closes earlier, so the two must stay balanced
        // and ordered.
        val row = c0.o1_2.a(c0.h_2.a, r1.c_2.q, composer, 48)
        val rowKeyHash = composer.compositeKeyHashCode.hashCode()
        val rowLocals = composer.currentCompositionLocalMap
        val rowModifier = r1.a_2.c(composer, textModifier)
        val nodeFactory = r2.g_2.b
        composer.startReusableNode()
        // A node is created only while inserting. On recomposition the existing node is reused.
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = r2.g_2.f
        // The same setter references are applied again to the column node below, in the same
        // order.
        d1.w_2.G(composer, row, setMeasurePolicy)
        val setLocals = r2.g_2.e
        d1.w_2.G(composer, rowLocals, setLocals)
        val setKeyHash = r2.g_2.g
        d1.w_2.x(composer, rowKeyHash, setKeyHash)
        val applyKeyHash = r2.g_2.h
        d1.w_2.C(composer, applyKeyHash)
        val setModifier = r2.g_2.d
        d1.w_2.G(composer, rowModifier, setModifier)

        // The rating colour applies only when both checkedState and icon are true.
        val tint = if (checkedState.value && icon) ColorTokens.rating else ColorTokens.onBackground
        // The alpha scales the icon, title, subtitle and switch colours alike. The checked track
        // uses 0.35 × alpha, so alpha 0.5 gives 0.175.
        val alpha = modifier
        val color = y1.u_2.c(tint, alpha)
        n5.q0_2.b(icon2, null, c0.u1_2.n(Modifier, 22f), color, composer, 432, 0)
        val spacing = 16f
        c0.b_2.g(composer, c0.u1_2.q(Modifier, spacing))

        // Column node holding title and subtitle
        if (!(1.0f > 0.0)) {
            d0.a_2.a("invalid weight; must be greater than zero")
        }
        // Weight 1 with fill makes the text column take all width left between the icon and the
        // switch.
        val label = c0.z0_2(1.0f, true)
        val column = c0.w_2.a(c0.h_2.c, r1.c_2.s, composer, 0)
        val columnKeyHash = composer.compositeKeyHashCode.hashCode()
        val columnLocals = composer.currentCompositionLocalMap
        val columnModifier = r1.a_2.c(composer, label)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        d1.w_2.G(composer, column, setMeasurePolicy)
        d1.w_2.G(composer, columnLocals, setLocals)
        d1.w_2.x(composer, columnKeyHash, setKeyHash)
        d1.w_2.C(composer, applyKeyHash)
        d1.w_2.G(composer, columnModifier, setModifier)
        val typography = n5.k2_2.a
        val titleStyle = (composer.consume(typography) as n5.j2_2).j
        val titleColor = y1.u_2.c(ColorTokens.textPrimary, alpha)
        n5.i2_2.b(
            title, null, titleColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null,
            titleStyle, composer, 0, 3120, 55290
        )
        c0.b_2.g(composer, c0.u1_2.g(Modifier, 2f))
        val subtitleStyle = (composer.consume(typography) as n5.j2_2).l
        val secondaryColor = ColorTokens.onBackground
        val subtitleColor = y1.u_2.c(secondaryColor, alpha)
        n5.i2_2.b(
            subtitle, null, subtitleColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null,
            subtitleStyle, composer, 0, 3120, 55290
        )
        // This closes the column node only. The row stays open for the spacer and switch.
        composer.endNode()

        c0.b_2.g(composer, c0.u1_2.q(Modifier, spacing))
        val switchColors = n5.k1_2.j(
            y1.u_2.c(ColorTokens.accent(composer), alpha),
            y1.u_2.c(ColorTokens.accent(composer), 0.35f * alpha),
            y1.u_2.c(secondaryColor, alpha),
            ColorTokens.trackOff,
            composer,
            65484
        )
        // The switch shows icon3. checkedState is read only for the icon tint.
        n5.g2_2.a(icon3, null, null, false, switchColors, composer, 48)
        composer.endNode()
    }
}
