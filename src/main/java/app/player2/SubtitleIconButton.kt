package app.player2

class SubtitleIconButton(
    val button: e2.f_2,
    val variant: Int,
) : (c0.s_2, d1.p_2, Int) -> Unit {
    override fun invoke(
        scope: c0.s_2,
        composer: d1.p_2,
        changed: Int,
    ) {
        when (variant) {
            0 -> {
                // A masked value of 16 permits skipping unless the composer forces recomposition;
                // W() then skips the group.
                val shouldCompose = (changed and 0x11) != 16
                val forceFlag = changed and 1
                val composerImpl = composer as d1.v_2
                if (composerImpl.T(forceFlag, shouldCompose)) {
                    n5.q0_2.b(button, null, null, 0L, composerImpl, 48, 12)
                } else {
                    composerImpl.W()
                }
            }
            else -> {
                val shouldCompose = (changed and 0x11) != 16
                val forceFlag = changed and 1
                val composerImpl = composer as d1.v_2
                if (composerImpl.T(forceFlag, shouldCompose)) {
                    // Only this variant passes a size modifier of 16; variant 0 passes null.
                    val iconModifier = c0.u1_2.n(r1.o_2.a, 16)
                    n5.q0_2.b(button, null, iconModifier, 0L, composerImpl, 432, 8)
                } else {
                    composerImpl.W()
                }
            }
        }
    }
}
