package app.player2

import com.skrcatelog.app.R

// Row with the subtitle delay title and the signed delay in milliseconds
class DelayLabelContent(private val delayMs: Int) : (c0.z, d1.p_2, Int) -> Unit {
    override fun invoke(p: c0.z, p2: d1.p_2, p3: Int) {
        // Skips drawing only when bits 0x11 read exactly 16; bit 0 forces drawing.
        val shouldRender = (p3 and 0x11) != 16
        val forceFlag = p3 and 1
        val composer = p2 as d1.v_2
        if (composer.T(forceFlag, shouldRender)) {
            val mod = c0.b_2.y(c0.u1_2.e(r1.o_2.a, 1.0f), 12f, 10f)
            val mp = c0.o1_2.a(c0.h_2.f, r1.c_2.q, composer, 54)
            val compositeKeyHash = composer.T.hashCode()
            val comp = composer.l()
            val modifier = r1.a_2.c(composer, mod)
            val node = r2.g_2.b
            composer.g0()
            if (composer.S) {
                composer.k(node)
            } else {
                composer.q0()
            }
            d1.w_2.G(composer, mp, r2.g_2.f)
            d1.w_2.G(composer, comp, r2.g_2.e)
            d1.w_2.x(composer, compositeKeyHash, r2.g_2.g)
            d1.w_2.C(composer, r2.g_2.h)
            d1.w_2.G(composer, modifier, r2.g_2.d)
            val res = x0.g_2.i(composer, R.string.subtitle_tab_delay)
            val local = n5.k2_2.a
            val titleStyle = (composer.j(local) as n5.j2_2).k_2
            val textColor = y1.u_2.d
            n5.i2_2.b(res, null, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 384, 0, 65530)
            // Positive values get an explicit plus; negatives already carry a minus: 250 gives
            // "+250ms", -250 gives "-250ms".
            val delayText = if (delayMs > 0) "+${delayMs}ms" else if (delayMs < 0) "${delayMs}ms" else "0ms"
            val valueStyle = (composer.j(local) as n5.j2_2).k_2
            // Value text uses the title colour at 70% alpha.
            n5.i2_2.b(
                delayText, null, y1.u_2.c(textColor, 0.7f),
                0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                valueStyle,
                composer, 384, 0, 65530
            )
            composer.p(true)
        } else {
            composer.W()
        }
    }
}
