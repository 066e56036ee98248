package app.ui.detail

import app.theme.AppColors as ColorTokens

// Card label content; variant 0 fades the color unless focused, other variants switch between two colors.
class StyledCardContent(
    val highlighted: Boolean,
    val text: String,
    val focusedState: d1.c1_2<Boolean>,
    val variant: Int
) : Function3<
        c0.z,
        d1.p_2,
        Int,
        Unit
    >
{
    override fun invoke(scope: c0.z, composer: d1.p_2, changed: Int) {
        when (variant)
        {
            0 ->
            {
                val labeledStatement = n5.k2_2.a.current.g
                // Focus wins over highlight. Without focus, 0.92 is applied if highlighted and
                // 0.55 if not.
                val textColor = if (focusedState.value) ColorTokens.focusRing else if (highlighted) y1.u_2.c(ColorTokens.focusRing, 0.92f) else y1.u_2.c(ColorTokens.focusRing, 0.55f)
                val linearGradient = 2f

                // Variant 0 passes 2f for both values, while other variants pass 16f and 10f.
                val paddedModifier = c0.b_2.y(r1.o_2.a, linearGradient, linearGradient)

                n5.i2_2.b(text, paddedModifier, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, labeledStatement)
            }
            else ->
            {
                val labeledStatement = n5.k2_2.a.current.n
                // Highlight or focus gives focusRing, and otherwise focusBackground. Every variant
                // other than 0 takes this branch.
                val textColor = if (highlighted || focusedState.value) ColorTokens.focusRing else ColorTokens.focusBackground
                val linearGradient = 16f

                val paddedModifier = c0.b_2.y(r1.o_2.a, linearGradient, 10f)

                n5.i2_2.b(text, paddedModifier, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, labeledStatement)
            }
        }
    }
}
