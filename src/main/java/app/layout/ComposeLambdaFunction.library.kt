// Library kinds of ComposeLambdaFunction (compose-material3's ProvideTextStyle restart, foundation's
// BoxWithConstraints content and measure, the Compose runtime's deactivate-group slot walk,
// LazyVerticalGrid's cell sizes, lazy layout item content and measure, the text context menu's
// data, dropdown, toolbar icon, default items and builder scope, a scroll delta accumulator): the
// real libraries are built; these lines stay out of the build (build/excluded-sources.txt, first
// section) and are kept in a comment so that the whole-tree compile skips them.
package app.layout

/*
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build

import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.domain.model.PersonDetail

import app.dispatch2.g3_2
import app.dispatch2.h3_2

import app.player2.e7_2

import app.settings2.g6
import app.settings2.k7_2
import app.settings2.t4_2
import app.settings2.u4_2
import app.settings2.y6_2

class ComposeLambdaFunction : ua.n_2 {
    @JvmField
    val kind: Int

    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    // The leading int only selects this overload; its value is not kept.
    constructor(tag: Int, kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    constructor(first: Any?, second: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Content goes into second, not first, because kinds 1 and 7 read their content from second
     * and their scope from first.
     */
    constructor(content: l1.e_2, first: Any?, kind: Int) {
        this.kind = kind
        this.second = content
        this.first = first
    }

    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        // Sentinel compared by identity below: a stored value that is still this object has never
        // been computed.
        val composerEmpty = d1.o_2.a
        val unit = ea.f0_2.a
        when (this.kind) {
            0 -> {
                val textStyle = first as c3.o0_2
                val content = second as l1.e_2
                val composer = arg1 as d1.p_2
                // Cast only to check the type; the int passed on is built from a fixed constant,
                // not from this argument.
                arg2 as Int
                a1.v2_2.a(textStyle, content, composer, d1.w_2.J(49))
                return unit
            }

            1 -> {
                val content = second as l1.e_2
                val boxScope = first as c0.v_2
                val composer = arg1 as d1.p_2
                val flags = arg2 as Int
                // Low two bits equal to 2 make shouldRun false; bit 0 is passed separately, and
                // both go to T, which decides between running the body and W.
                val shouldRun = (flags and 3) != 2
                val forceFlag = flags and 1
                val composerImpl = composer as d1.v_2
                if (composerImpl.T(forceFlag, shouldRun)) {
                    content.invoke(boxScope, composerImpl, 0)
                } else {
                    composerImpl.W()
                }
                return unit
            }

            2 -> {
                val measurePolicy = first as p2.r0_2
                val content = second as l1.e_2
                val scope = arg1 as p2.t1_2
                val constraints = arg2 as o3.a_2
                val boxScope = c0.v_2(scope, constraints.a)
                // Kind 1 expects content in second and the box scope in first, which is what this
                // constructor stores.
                val lambda = ComposeLambdaFunction(content, boxScope, 1)
                val measurables = scope.n(unit, l1.e_2(-431986394, lambda, true))
                // Constraints are handed on as the raw packed value, the same one used to build
                // the box scope.
                return measurePolicy.g(scope, measurables, constraints.a)
            }

            3 -> {
                val holder = first as l1.k
                val table = second as d1.t2
                val index = arg1 as Int
                // The type checks run in order: a d1.k goes to holder.f, a d1.m2_2 is ignored, and
                // any other type not matched below does nothing.
                if (arg2 is d1.k) {
                    holder.f.b(arg2)
                } else if (arg2 !is d1.m2_2) {
                    if (arg2 is d1.j2_2) {
                        d1.w_2.F(table, index, arg2)
                        holder.e(arg2)
                    } else if (arg2 is d1.y1_2) {
                        d1.w_2.F(table, index, arg2)
                        arg2.d()
                    }
                }
                return unit
            }

            4 -> {
                val cells = first as f0.d_2
                val arrangement = second as c0.e_2
                val density = arg1 as o3.c_2
                val constraints = arg2 as o3.a_2
                // An unbounded width is reported through b0.b_2.a before the width is used for
                // cell sizes.
                if (o3.a_2.h(constraints.a) == Int.MAX_VALUE) {
                    b0.b_2.a("LazyVerticalGrid's width should be bound by parent.")
                }
                val maxWidth = o3.a_2.h(constraints.a)
                val sizes = fa.q_2.r1(cells.a(density, maxWidth, density.m0(arrangement.a())))
                // One position per size; arrangement.b fills this array in place.
                val positions = IntArray(sizes.size)
                // Direction is always Ltr here, whatever the current layout direction.
                arrangement.b(density, maxWidth, sizes, o3.m_2.Ltr, positions)
                return t0.l_2(sizes, positions, 22)
            }

            5 -> {
                val itemScope = first as g0.y_2
                val item = second as g0.x_2
                val composer = arg1 as d1.p_2
                val flags = arg2 as Int
                val shouldRun = (flags and 3) != 2
                val forceFlag = flags and 1
                val composerImpl = composer as d1.v_2
                if (composerImpl.T(forceFlag, shouldRun)) {
                    val provider = itemScope.b.invoke() as g0.z
                    var index = item.c
                    val key = item.a
                    // The cached index can be stale after the list changes; it is kept only if it
                    // is in range and still holds the same key, otherwise the key is looked up
                    // again.
                    if (index >= provider.a() || !provider.b(index).equals(key)) {
                        index = provider.e(key)
                        // -1 means the key is gone; item.c then keeps its old value and nothing is
                        // drawn for it.
                        if (index != -1) {
                            item.c = index
                        }
                    }
                    if (index != -1) {
                        // Each branch opens with its own constant, and p(false) after the if
                        // closes whichever one ran.
                        composerImpl.c0(-1664741271)
                        g0.n_2.d(provider, itemScope.a, index, item.a, composerImpl, 0)
                    } else {
                        composerImpl.c0(-1668376610)
                    }
                    composerImpl.p(false)
                    val changed = composerImpl.h(item)
                    var remembered = composerImpl.Q()
                    // Recomputed when item changed or nothing is stored yet, so the stored lambda
                    // always captures the current item.
                    if (changed || (remembered === composerEmpty)) {
                        remembered = a1.t2(15, item)
                        composerImpl.n0(remembered)
                    }
                    d1.w_2.d(key, remembered as ua.k, composerImpl)
                } else {
                    composerImpl.W()
                }
                return unit
            }

            6 -> {
                val itemScope = first as g0.y_2
                val policy = second as g0.d0_2
                val scope = arg1 as p2.t1_2
                val constraints = arg2 as o3.a_2
                return policy.a(g0.e0_2(itemScope, scope), constraints.a)
            }

            7 -> {
                val content = second as l1.e_2
                val itemScope = first as g0.a1_2
                val composer = arg1 as d1.p_2
                val flags = arg2 as Int
                val shouldRun = (flags and 3) != 2
                val forceFlag = flags and 1
                val composerImpl = composer as d1.v_2
                if (composerImpl.T(forceFlag, shouldRun)) {
                    content.invoke(itemScope, composerImpl, 0)
                } else {
                    composerImpl.W()
                }
                return unit
            }

            13 -> {
                val menuState = first as r0.d_2
                val menuScope = second as n0.g_2
                val composer = arg1 as d1.p_2
                val flags = arg2 as Int
                val shouldRun = (flags and 3) != 2
                val forceFlag = flags and 1
                val composerImpl = composer as d1.v_2
                if (composerImpl.T(forceFlag, shouldRun)) {
                    val changed = composerImpl.f(menuState)
                    var remembered = composerImpl.Q()
                    // Same pattern keyed on menuState: the derived value is rebuilt only when
                    // menuState changes.
                    if (changed || (remembered === composerEmpty)) {
                        remembered = d1.w_2.t(c.z(0, menuState, r0.d_2::class.java, "data", ("data()Landroidx/compose/foundation/text/" + "contextmenu/data/TextContextMenuData;"), 0, 15))
                        composerImpl.n0(remembered)
                    }
                    p0.k.a(menuScope, (remembered as g3_2).value as n0.c_2, composerImpl, 0)
                } else {
                    composerImpl.W()
                }
                return unit
            }

            14 -> {
                val menuScope = first as n0.g_2
                val menuData = second as n0.c_2
                val composer = arg1 as d1.p_2
                arg2 as Int
                p0.k.a(menuScope, menuData, composer, d1.w_2.J(1))
                return unit
            }

            15 -> {
                val renderer = first as p0.r_2
                val drawable = second as Drawable
                val composer = arg1 as d1.p_2
                arg2 as Int
                renderer.d(drawable, composer, d1.w_2.J(49))
                return unit
            }

            25 -> {
                val manager = first as v0.q0_2
                val coroutineScope = second as ud.b0_2
                val menuBuilder = arg1 as m0.a_2
                val context = arg2 as Context
                val editable = manager.j()
                val text = manager.m()
                val selectedText = if (text != null) text.h else null
                val value = manager.w
                var range: c3.n0_2? = null
                if (value != null) {
                    // For packed = 0x0000000500000009, start is 5 and end is 9; both go through
                    // mapping.r before the range is built.
                    val packed = value.a
                    val mapping = manager.b
                    // The range packs start in the high 32 bits and end in the low 32 bits.
                    range = c3.n0_2(c3.f0_2.b(mapping.r((packed shr 32).toInt()), mapping.r((packed and 0xffffffffL).toInt())))
                }
                val menuSource = manager.j
                val defaultItems = a1.o1_2(manager, coroutineScope, context, 28)
                val localKey: h3_2 = v0.q_2.a
                // The custom source is used only from API 28 with a selection, a range and a
                // v0.p_2 source; otherwise the default items are added directly.
                if (Build.VERSION.SDK_INT >= 28 && selectedText != null && range != null && menuSource != null && menuSource is v0.p_2) {
                    menuSource.b(menuBuilder, selectedText, range.a, (defaultItems))
                    l0.b_2.a(menuBuilder, context, editable, selectedText, range.a)
                } else {
                    defaultItems.invoke(menuBuilder)
                    // Even without the custom source, extra items are added only when both the
                    // selected text and the range exist.
                    if (selectedText != null && range != null) {
                        l0.b_2.a(menuBuilder, context, editable, selectedText, range.a)
                    }
                }
                return unit
            }

            27 -> {
                val factory = first as x.d_2
                val scope = second as x.c_2
                val composer = arg1 as d1.p_2
                arg2 as Int
                factory.a(scope, composer, d1.w_2.J(1))
                return unit
            }

            28 -> {
                val accumulated = first as kotlin.jvm.internal.b0_2
                val adjuster = second as y.j1_2
                val delta = arg1 as Float
                arg2 as Float
                // accumulated.g holds the running total. With previous 3 and delta 10 the
                // difference is 7; if adjuster returns 5, the total becomes 8.
                val previous = accumulated.g
                val difference = delta - previous
                val adjusted = adjuster.a(difference)
                accumulated.g = adjusted + previous
                return unit
            }

        }
    }
}
*/
