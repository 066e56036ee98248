package app.player

/** Re-invokes [GlowWrapper] with the captured arguments on recomposition. */
class GlowWrapperLambda(
    val modifier: r1.r_2,
    val glow: GlowSettings,
    val body: (d1.p_2, Int) -> Unit,
    val content: l1.e_2,
    val flags: Int,
) : (d1.p_2, Int) -> Unit {

    override fun invoke(composer: d1.p_2, changed: Int) {
        // Bit 0 is always set before J, whatever [changed] this lambda receives.
        GlowWrapper(modifier, glow, body, content, composer, d1.w_2.J(flags or 1))
    }
}
