/*
 * Holds a kind number and two captured values, and acts as a two-argument function whose invoke
 * picks a branch by kind. Most branches cast first, second and arg1 to the types that branch
 * expects, check that arg2 is an Int, and hand everything to one external function together with
 * d1.w_2.J of a constant. Kind 20 instead forwards fields of a MetaPreview to a captured callback,
 * and every unlisted kind builds a z7.c2_2 and returns r4.e_2.a's result. Nothing is checked at
 * construction, so first and second must match the chosen kind or the casts fail inside invoke.
 */
package app.layout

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
    /**
     * Chooses the invoke branch: 8 to 12, 16 to 24 and 26 have branches of their own, and every
     * other value, 25 included, takes the final else branch.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the value the chosen branch casts first. Its type depends on kind, such as a
     * PersonDetail for 11 or a String for 16 and 17.
     */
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

    /**
     * Stores the same three values as the first constructor, without the leading int.
     */
    constructor(first: Any?, second: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Stores content in second, which is where kind 16 reads its l1.e_2.
     */
    constructor(content: l1.e_2, first: Any?, kind: Int) {
        this.kind = kind
        this.second = content
        this.first = first
    }

    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        val composerEmpty = d1.o_2.a
        val unit = ea.f0_2.a
        when (this.kind) {
            8 -> {
                val modifier = first as r1.r_2
                val color = second as y1.q_2
                val composer = arg1 as d1.p_2
                // The result is thrown away, but the cast still fails when arg2 is not an Int. The
                // branches that share this line rely on that as their only check of arg2.
                arg2 as Int
                g8.s_2.y(modifier, color, composer, d1.w_2.J(1))
                return unit
            }

            9 -> {
                val onBack = first as ua.a_2
                val state = second as j8.q_2
                val composer = arg1 as d1.p_2
                arg2 as Int
                j8.y_2.c(onBack, state, composer, d1.w_2.J(1))
                return unit
            }

            10 -> {
                val state = first as k8.o0_2
                val onBack = second as ua.a_2
                val composer = arg1 as d1.p_2
                arg2 as Int
                k8.p0_2.h(state, onBack, composer, d1.w_2.J(1))
                return unit
            }

            11 -> {
                val detail = first as PersonDetail
                val onSelect = second as ua.o_2
                val composer = arg1 as d1.p_2
                arg2 as Int
                l8.j_2.a(detail, onSelect, composer, d1.w_2.J(1))
                return unit
            }

            12 -> {
                val host = first as e5.h0_2
                val label = second as String
                val composer = arg1 as d1.p_2
                val flags = arg2 as Int
                // For flags 2, shouldRun is false and forceFlag 0. For flags 3 they are true and
                // 1, and for flags 0 they are true and 0.
                val shouldRun = (flags and 3) != 2
                val forceFlag = flags and 1
                val composerImpl = composer as d1.v_2
                // Calls a.a_2.f only when T returns true; otherwise W is called and nothing is
                // passed to a.a_2.f.
                if (composerImpl.T(forceFlag, shouldRun)) {
                    a.a_2.f(host, label, false, composerImpl, 0)
                } else {
                    composerImpl.W()
                }
                return unit
            }

            16 -> {
                val title = first as String
                val content = second as l1.e_2
                val composer = arg1 as d1.p_2
                arg2 as Int
                // Passes 49 to d1.w_2.J, as kind 26 does; the other composer branches pass 1.
                e7_2.f(title, content, composer, d1.w_2.J(49))
                return unit
            }

            17 -> {
                val title = first as String
                val subtitle = second as String
                val composer = arg1 as d1.p_2
                arg2 as Int
                q8.b_2.e(title, subtitle, composer, d1.w_2.J(1))
                return unit
            }

            18 -> {
                val state = first as q8.b0_2
                val onBack = second as ua.a_2
                val composer = arg1 as d1.p_2
                arg2 as Int
                q8.b_2.g(state, onBack, composer, d1.w_2.J(1))
                return unit
            }

            19 -> {
                val state = first as s8.n0_2
                val onSelect = second as ua.o_2
                val composer = arg1 as d1.p_2
                arg2 as Int
                s8.a_2.d(state, onSelect, composer, d1.w_2.J(1))
                return unit
            }

            // Here arg1 must be an Int and arg2 a MetaPreview, the reverse of the composer
            // branches, and no composer is involved.
            20 -> {
                val onSelect = first as ua.o_2
                val section = second as s8.b_2?
                arg1 as Int
                val preview = arg2 as MetaPreview
                val id = preview.id
                val apiType = preview.apiType
                // When no section was captured, the callback still gets three arguments, with an
                // empty key in third place.
                val sectionKey = section?.d ?: ""
                onSelect.invoke(id, apiType, sectionKey)
                return unit
            }

            21 -> {
                val state = first as t4_2
                val onBack = second as ua.a_2
                val composer = arg1 as d1.p_2
                arg2 as Int
                t8.f_2.H(state, onBack, composer, d1.w_2.J(1))
                return unit
            }

            22 -> {
                val state = first as g6
                val onBack = second as ua.a_2
                val composer = arg1 as d1.p_2
                arg2 as Int
                u4_2.g(state, onBack, composer, d1.w_2.J(1))
                return unit
            }

            23 -> {
                val state = first as y6_2
                val onBack = second as ua.a_2
                val composer = arg1 as d1.p_2
                arg2 as Int
                u4_2.i(state, onBack, composer, d1.w_2.J(1))
                return unit
            }

            24 -> {
                val state = first as k7_2
                val onBack = second as ua.a_2
                val composer = arg1 as d1.p_2
                arg2 as Int
                u4_2.k(state, onBack, composer, d1.w_2.J(1))
                return unit
            }

            26 -> {
                val state = first as x7.c_2
                val modifier = second as r1.r_2
                val composer = arg1 as d1.p_2
                arg2 as Int
                l7.c_2.j(state, modifier, composer, d1.w_2.J(49))
                return unit
            }

            else -> {
                // This branch also expects two Strings and a nullable n4.f_2, and it is the only
                // one returning something other than Unit.
                val owner = first as z7.e2_2
                val key = second as String
                arg1 as String
                arg2 as n4.f_2?
                return r4.e_2.a(z7.c2_2(owner, key, 1))
            }
        }
    }
}
