package app.settings2

// Kinds of the R8-merged FunctionDispatcher whose bodies are library internals: kind 2 is
// animation-core's SeekableTransitionState total-duration observer, kinds 4 to 21 are
// animation-core's VectorConverters (Float, Int, Dp, DpOffset, Size, Offset, IntOffset, IntSize,
// Rect), kind 23 is kotlinx.coroutines' CoroutineDispatcher key cast, kinds 24 and 25 are
// foundation's unspecified-safe Offset converter (magnifier). The real libraries' copies are built.

/* Kept in a comment: these lines are a fragment of the class they came from, not a whole source file.
import p1.t_2
        2 -> {
            val state = p1 as u.y0
            // l is captured before the call so the follow-up below runs only when the call changed
            // it.
            val before = state.l
            ((u.s1_2.b as Lazy<*>).value as t_2).d(state, u.s1_2.a, state.m)
            val after = state.l
            if (before != after) {
                val current = state.t
                if (current != null) {
                    // When current.a exceeds the new l, J0 is called and current is left
                    // untouched.
                    if (current.a > after) {
                        state.J0()
                    } else {
                        current.g = after
                        if (current.b == null) {
                            // For example, e.a(0) = 0.25 with l = 400 gives P(300.0).
                            current.h = wa.a_2.P((1.0 - current.e.a(0)) * state.l)
                        }
                    }
                } else if (after != 0L) {
                    // M0 runs only when there is no current and l became nonzero.
                    state.M0()
                }
            }
            Unit
        }
        4 -> u.l_2(p1 as Float)
        5 -> u.l_2((p1 as Int).toFloat())
        6 -> (p1 as u.l_2).a.toInt()
        7 -> u.l_2((p1 as o3.f_2).g)
        8 -> o3.f_2((p1 as u.l_2).a)
        // The high 32 bits hold the first float's raw bits and the low 32 bits the second's.
        9 -> { val v = p1 as o3.g_2; u.m_2(Float.fromBits((v.a shr 32).toInt()), Float.fromBits((v.a and 0xFFFFFFFFL).toInt())) }
        // The low half is masked so a negative b's sign extension cannot overwrite a's bits.
        10 -> { val s = p1 as u.m_2; o3.g_2((s.a.toRawBits().toLong() shl 32) or (s.b.toRawBits().toLong() and 0xFFFFFFFFL)) }
        11 -> { val v = p1 as x1.d_2; u.m_2(Float.fromBits((v.a shr 32).toInt()), Float.fromBits((v.a and 0xFFFFFFFFL).toInt())) }
        12 -> { val s = p1 as u.m_2; x1.d_2((s.a.toRawBits().toLong() shl 32) or (s.b.toRawBits().toLong() and 0xFFFFFFFFL)) }
        13 -> { val v = p1 as x1.a_2; u.m_2(Float.fromBits((v.a shr 32).toInt()), Float.fromBits((v.a and 0xFFFFFFFFL).toInt())) }
        14 -> { val s = p1 as u.m_2; x1.a_2((s.a.toRawBits().toLong() shl 32) or (s.b.toRawBits().toLong() and 0xFFFFFFFFL)) }
        // Halves are read as signed Ints, so 0x00000003_00000005 unpacks to (3f, 5f).
        15 -> { val v = p1 as o3.j_2; u.m_2((v.a shr 32).toInt().toFloat(), (v.a and 0xFFFFFFFFL).toInt().toFloat()) }
        // Math.round rounds to the nearest Int before packing.
        16 -> { val s = p1 as u.m_2; o3.j_2((Math.round(s.a).toLong() shl 32) or (Math.round(s.b).toLong() and 0xFFFFFFFFL)) }
        17 -> { val v = p1 as o3.l_2; u.m_2((v.a shr 32).toInt().toFloat(), (v.a and 0xFFFFFFFFL).toInt().toFloat()) }
        // Both components are rounded and clamped to at least 0 before packing.
        18 -> { val s = p1 as u.m_2; o3.l_2((Math.round(s.b).coerceAtLeast(0).toLong() and 0xFFFFFFFFL) or (Math.round(s.a).coerceAtLeast(0).toLong() shl 32)) }
        19 -> { val v = p1 as x1.b_2; u.o_2(v.a, v.b, v.c, v.d) }
        20 -> { val v = p1 as u.o_2; x1.b_2(v.a, v.b, v.c, v.d) }
        21 -> (p1 as u.l_2).a
        // Any other type yields null rather than throwing.
        23 -> p1 as? ud.x_2
        // Sign bits of both halves are cleared before the comparison, so the match ignores sign;
        // matching values map to v0.e0_2.a.
        24 -> { val f = p1 as x1.a_2; if ((0x7fffffff7fffffffL and f.a) != 9205357640488583168L) u.m_2(Float.fromBits((f.a shr 32).toInt()), Float.fromBits((f.a and 0xFFFFFFFFL).toInt())) else v0.e0_2.a }
        25 -> { val s = p1 as u.m_2; x1.a_2((s.a.toRawBits().toLong() shl 32) or (s.b.toRawBits().toLong() and 0xFFFFFFFFL)) }
*/
