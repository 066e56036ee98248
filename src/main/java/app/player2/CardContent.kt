package app.player2

/** Card content: a row with the item's title and, when the count is positive, a count badge. */
class CardContent(
    @JvmField val item: SubtitleLanguageRailItem,
    @JvmField val text: Long,
    @JvmField val selected: Boolean,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Only p2 and p3 are read: the composer and the change flags.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as d1.v_2
        val changed = p3 as Int
        // When composer.T rejects the flags masked with 0x11, the row is not built and
        // composer.W() runs instead.
        val parametersChanged = (changed and 0x11) != 16
        if (composer.T(changed and 1, parametersChanged)) {
            val modifier = r1.o_2.a
            val rowModifier = c0.b_2.y(c0.u1_2.e(modifier, 1.0f), 10, 8)
            val measurePolicy = c0.o1_2.a(c0.h_2.f, r1.c_2.q, composer, 54)
            val compoundKeyHash = java.lang.Long.hashCode(composer.T)
            val localMap = composer.l()
            val materialized = r1.a_2.c(composer, rowModifier)
            val factory = r2.g_2.b
            composer.g0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.q0()
            }
            d1.w_2.G(composer, measurePolicy, r2.g_2.f)
            d1.w_2.G(composer, localMap, r2.g_2.e)
            d1.w_2.x(composer, compoundKeyHash, r2.g_2.g)
            d1.w_2.C(composer, r2.g_2.h)
            d1.w_2.G(composer, materialized, r2.g_2.d)
            val label = item.title
            // The badge number comes from internalTrackIndex.
            val count = item.internalTrackIndex
            val textStyle = (composer.j(n5.k2_2.a) as n5.j2_2).j
            if (!(1.0f > 0.0)) {
                d0.a_2.a("invalid weight; must be greater than zero")
            }
            n5.i2_2.b(
                label, c0.z0_2(1.0f, false), text, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null,
                textStyle, composer, 0, 3120, 55288
            )
            // The badge appears only for a positive value. Zero or a negative value leaves just
            // the title. Both branches start with their own key and end with composer.p(false).
            if (count > 0) {
                composer.c0(1964474805)
                c0.b_2.g(composer, c0.u1_2.q(modifier, 6))
                SubtitleLanguageUi.countBadge(count, selected, composer, 0)
                composer.p(false)
            } else {
                composer.c0(1964643941)
                composer.p(false)
            }
            composer.p(true)
        } else {
            composer.W()
        }
        return Unit
    }
}
