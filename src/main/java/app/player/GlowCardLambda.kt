/*
 * Holds GlowCard's arguments and three flag words so that the call can be replayed with any
 * composer; invoke does not use its changedFlags argument.
 */
package app.player

/** Re-invokes [GlowCard] with the captured arguments on recomposition. */
class GlowCardLambda(
    val onClick: () -> Unit,
    val modifier: r1.r_2,
    val enabled: Boolean,
    val cornerRadius: Float,
    val colors: GlowCardColors,
    val border: GlowCardBorder,
    val shape: GlowCardShape,
    val interaction: GlowCardInteraction,
    val padding: GlowCardPadding,
    val content: l1.e_2,
    val changed: Int,
    val changed2: Int,
    val changed3: Int,
) : (d1.p_2, Int) -> Unit {

    override fun invoke(composer: d1.p_2, changedFlags: Int) {
        // changed gets bit 0 set before d1.w_2.J (0 becomes 1), changed2 goes through J as it is,
        // and changed3 is passed unchanged.
        val flags = d1.w_2.J(changed or 1)
        val flags2 = d1.w_2.J(changed2)
        val flags3 = changed3
        GlowCard(
            onClick, modifier, enabled, cornerRadius, colors, border, shape, interaction, padding, content,
            composer, flags, flags2, flags3,
        )
    }
}
