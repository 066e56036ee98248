package app.player2

// Draws a translucent track with five tick marks and a thumb moved by the given fraction of the free width
class BoxWithConstraintsSlot(private val seekPreviewFraction: Float) : (c0.v_2, d1.p_2, Int) -> Unit {
    /**
     * Takes the slot's box scope, the composer and a flag word, and emits a track, a row of ticks
     * and a thumb.
     */
    override fun invoke(p1: c0.v_2, p2: d1.p_2, p3: Int) {
        var i = p3
        val boxAlignment = r1.c_2.j
        // When neither bit 1 nor bit 2 is set yet, asks the composer whether p1 changed: 4 marks
        // it changed, 2 unchanged.
        if ((i and 6) == 0) {
            i = i or if ((p2 as d1.v_2).f(p1)) 4 else 2
        }
        // Skips drawing only when the masked bits read exactly 18; bit 0 forces drawing
        // regardless.
        val shouldRender = (i and 0x13) != 18
        val forceFlag = i and 1
        val composer = p2 as d1.v_2
        if (composer.T(forceFlag, shouldRender)) {
            val trackH = 22f
            // The free width excludes the 22-wide thumb, so at fraction 1 its right edge meets the
            // box edge: width 322 at 0.5 gives 150.
            val w = (p1.c() - trackH) * seekPreviewFraction
            val modifierCompanion = r1.o_2.a
            val trackModifier = v1.g_2.b(c0.u1_2.g(c0.u1_2.e(modifierCompanion, 1.0f), 4f), j0.f_2.b(2f))
            val boxScope = c0.t_2.a
            val alignedTrack = boxScope.a(trackModifier, boxAlignment)
            val trackColor = y1.u_2.c(y1.u_2.d, 0.15f)
            val shape = y1.b0_2.b
            c0.o_2.a(w.m_2.g(alignedTrack, trackColor, shape), composer, 0)
            val rowModifier = c0.u1_2.e(modifierCompanion, 1.0f)
            val measurePolicy = c0.o1_2.a(c0.h_2.f, r1.c_2.q, composer, 54)
            val compositeKeyHash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = r1.a_2.c(composer, rowModifier)
            val node = r2.g_2.b
            composer.g0()
            // Inserts a new row node while the composer is inserting, otherwise reuses the
            // existing one.
            if (composer.S) {
                composer.k(node)
            } else {
                composer.q0()
            }
            d1.w_2.G(composer, measurePolicy, r2.g_2.f)
            d1.w_2.G(composer, localMap, r2.g_2.e)
            d1.w_2.x(composer, compositeKeyHash, r2.g_2.g)
            d1.w_2.C(composer, r2.g_2.h)
            d1.w_2.G(composer, materialized, r2.g_2.d)
            composer.c0(1119793287)
            // Five tick marks, the middle one taller
            for (tick in 0 until 5) {
                val tickHeight = if (tick == 2) 13f else 9f
                c0.o_2.a(
                    w.m_2.g(c0.u1_2.g(c0.u1_2.q(modifierCompanion, 1f), tickHeight), y1.u_2.c(y1.u_2.d, 0.22f), shape),
                    composer,
                    0
                )
            }
            // Closes the tick group opened with c0, then the row node opened with g0; the order
            // must stay reversed.
            composer.p(false)
            composer.p(true)
            // Thumb width equals trackH, matching the width subtracted when computing w.
            val thumbModifier = c0.u1_2.q(boxScope.a(c0.b_2.v(modifierCompanion, w, 0.0f, 2), boxAlignment), trackH)
            val thumbHeight = 8f
            c0.o_2.a(
                w.m_2.g(v1.g_2.b(c0.u1_2.g(thumbModifier, thumbHeight), j0.f_2.b(thumbHeight)), y1.u_2.c(y1.u_2.d, 0.95f), shape),
                composer,
                0
            )
        } else {
            composer.W()
        }
    }
}
