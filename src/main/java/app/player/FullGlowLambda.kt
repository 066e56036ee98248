/*
 * Holds FullGlow's arguments and two flag words so that the call can be repeated with a new
 * composer; invoke does not use its changedFlags argument.
 */
package app.player

/** Re-invokes [FullGlow] with the captured arguments on recomposition. */
class FullGlowLambda(
    val onClick: () -> Unit,
    val modifier: r1.r_2,
    val colors: CardColors,
    val shape: CardShape,
    val border: CardBorder,
    val elevation: CardElevation,
    val glow: CardGlow,
    val content: l1.e_2,
    val changed: Int,
    val changed2: Int,
) : (d1.p_2, Int) -> Unit {

    override fun invoke(composer: d1.p_2, changedFlags: Int) {
        // Bit 0 is set before d1.w_2.J, so a captured 6 becomes 7; changed2 is passed through
        // unchanged.
        val flags = d1.w_2.J(changed or 1)
        val flags2 = changed2
        FullGlow(onClick, modifier, colors, shape, border, elevation, glow, content, composer, flags, flags2)
    }
}
