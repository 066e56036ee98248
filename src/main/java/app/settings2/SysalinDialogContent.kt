package app.settings2

// SysalinDialog body laid out as a lazy list; [mode] selects which inputs invalidate the remembered item content.
class SysalinDialogContent private constructor(
    val mode: Int,
    val index: Int,
    val action: Function1<Any?, Any?>,
    val items: List<Any?>,
    val state: w1.y_2,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Both constructors take the same values; index first selects mode 1, items first selects mode
     * 0.
     */
    constructor(index: Int, action: Function1<Any?, Any?>, items: List<Any?>, state: w1.y_2) :
        this(1, index, action, items, state)
    constructor(items: List<Any?>, index: Int, action: Function1<Any?, Any?>, state: w1.y_2) :
        this(0, index, action, items, state)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (mode) {
        0 -> {
            val changed = p3 as Int
            // Bits 0 and 4 of changed, with force, decide through composer.T whether this body
            // runs.
            val shouldCompose = (changed and 0x11) != 16
            val force = changed and 1
            val composer = p2 as d1.v_2
            if (composer.T(force, shouldCompose)) {
                val modifier = c0.u1_2.i(c0.u1_2.e(r1.o_2.a, 1.0f), 0.0f, 320, 1)
                val measurePolicy = c0.o_2.d(r1.c_2.g, false)
                val compositeKeyHash = java.lang.Long.hashCode(composer.T)
                val localMap = composer.l()
                val materialized = r1.a_2.c(composer, modifier)
                val constructor = r2.g_2.b
                composer.g0()
                // The node is created with constructor on first insertion and reused afterwards.
                if (composer.S) { composer.k(constructor) } else { composer.q0() }
                // The measure policy, locals, key hash and modifier are applied only after the
                // node is created or reused.
                d1.w_2.G(composer, measurePolicy, r2.g_2.f)
                d1.w_2.G(composer, localMap, r2.g_2.e)
                d1.w_2.x(composer, compositeKeyHash, r2.g_2.g)
                d1.w_2.C(composer, r2.g_2.h)
                d1.w_2.G(composer, materialized, r2.g_2.d)
                val arrangement = c0.h_2.h(8)
                val padding = c0.b_2.d(0.0f, 4, 1)
                // Mode 0 rebuilds the list content when items, index or action change.
                val invalid = composer.f(items) or composer.d(index) or composer.f(action)
                var content: Any? = composer.Q()
                // Content is also built when the remembered slot holds d1.o_2.a.
                if (invalid || content === d1.o_2.a) {
                    val created = SettingsLazyListContent(items, index, state, action, 0)
                    // It is stored so later passes reuse it until an input changes.
                    composer.n0(created)
                    content = created
                }
                q5.a_2.d(
                    null,
                    null,
                    padding,
                    arrangement,
                    null,
                    null,
                    false,
                    null,
                    content as Function1<Any?, Any?>,
                    composer,
                    24960,
                    491
                )
                // This closes the node opened by g0 and must stay paired with it.
                composer.p(true)
            } else {
                // The skipped path calls W instead of emitting anything.
                composer.W()
            }
            Unit
        }
        else -> {
            val changed = p3 as Int
            val shouldCompose = (changed and 0x11) != 16
            val force = changed and 1
            val composer = p2 as d1.v_2
            if (composer.T(force, shouldCompose)) {
                val modifier = c0.u1_2.i(c0.u1_2.e(r1.o_2.a, 1.0f), 0.0f, 320, 1)
                val measurePolicy = c0.o_2.d(r1.c_2.g, false)
                val compositeKeyHash = java.lang.Long.hashCode(composer.T)
                val localMap = composer.l()
                val materialized = r1.a_2.c(composer, modifier)
                val constructor = r2.g_2.b
                composer.g0()
                if (composer.S) { composer.k(constructor) } else { composer.q0() }
                d1.w_2.G(composer, measurePolicy, r2.g_2.f)
                d1.w_2.G(composer, localMap, r2.g_2.e)
                d1.w_2.x(composer, compositeKeyHash, r2.g_2.g)
                d1.w_2.C(composer, r2.g_2.h)
                d1.w_2.G(composer, materialized, r2.g_2.d)
                val arrangement = c0.h_2.h(8)
                val padding = c0.b_2.d(0.0f, 4, 1)
                // Mode 1 ignores changes to items, so the content keeps the list it was built with
                // until index or action changes.
                val invalid = composer.d(index) or composer.f(action)
                var content: Any? = composer.Q()
                if (invalid || content === d1.o_2.a) {
                    val created = SettingsLazyListContent(items, index, state, action, 1)
                    composer.n0(created)
                    content = created
                }
                q5.a_2.d(
                    null,
                    null,
                    padding,
                    arrangement,
                    null,
                    null,
                    false,
                    null,
                    content as Function1<Any?, Any?>,
                    composer,
                    24960,
                    491
                )
                composer.p(true)
            } else {
                composer.W()
            }
            Unit
        }
    }
}
