package app.settings2

class SettingsContentWrapper(
    val content: l1.e_2,
    val kind: Int,
) : Function3<Any, d1.p_2, Int, Unit> {

    override fun invoke(
        scope: Any,
        composer: d1.p_2,
        flags: Int,
    ) {
        // Kind 0 forwards to content with the caller's scope. Other kinds wrap content in a
        // full-size column with spacing 16 and pass c0.z.a instead of the incoming scope.
        when (kind) {
            0 -> {
                val cardScope = scope as c0.z
                var changed = flags
                // When bits 1–2 of flags are clear, they are set from v.f(cardScope): 4 if true,
                // else 2. For example, flags 0 with v.f false gives 2. Then 2 and 0x13 is 2, not
                // 18, so content runs with 2 and 0xe, which is 2.
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as d1.v_2).f(cardScope)) 4 else 2
                }
                val v = composer as d1.v_2
                if (v.T(changed and 1, (changed and 0x13) != 18)) {
                    content.invoke(cardScope, v, changed and 0xe)
                } else {
                    v.W()
                }
            }

            else -> {
                // This cast throws if the scope is not a c0.s_2, even though the value is not used
                // afterwards.
                scope as c0.s_2
                val v = composer as d1.v_2
                if (v.T(flags and 1, (flags and 0x11) != 16)) {
                    val modifier = c0.u1_2.c
                    val columnPolicy = c0.w_2.a(c0.h_2.h(16), r1.c_2.s, v, 6)
                    val keyHash = v.T.hashCode()
                    val localMap = v.l()
                    val materialized = r1.a_2.c(v, modifier)
                    val constructor = r2.g_2.b
                    v.g0()
                    if (v.S) {
                        v.k(constructor)
                    } else {
                        v.q0()
                    }
                    d1.w_2.G(v, columnPolicy, r2.g_2.f)
                    d1.w_2.G(v, localMap, r2.g_2.e)
                    d1.w_2.x(v, keyHash, r2.g_2.g)
                    d1.w_2.C(v, r2.g_2.h)
                    d1.w_2.G(v, materialized, r2.g_2.d)
                    content.invoke(c0.z.a, v, 6)
                    v.p(true)
                } else {
                    v.W()
                }
            }
        }
    }
}
