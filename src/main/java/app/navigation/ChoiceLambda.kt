/*
 * Packs nine one-argument callbacks into one class: kind picks the branch in invoke, and owner,
 * focusSearchRoot and extra hold the captured values that the branch casts to its own types. Each
 * kind expects its own set of types, so a mismatch between kind and the captured values makes a
 * cast in invoke throw. The secondary constructor fixes kind 8, the focus-search filter in the
 * else branch.
 */
package app.navigation

import android.view.View
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class ChoiceLambda(
    val owner: Any?,
    val focusSearchRoot: Any?,
    val extra: Any?,
    val kind: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    constructor(owner: w1.j0_2, focusSearchRoot: w1.p_2, extra: (w1.j0_2) -> Any?) :
        this(owner, focusSearchRoot, extra, 8)

    override fun invoke(v: Any?): Any? {
        return when (kind) {
            0 -> {
                val list = owner as p1.o_2
                val entry = focusSearchRoot as e5.k
                list.add(entry)
                // Returns a DisposeCallback built from extra, the entry just added and the same
                // list, with tag 0.
                DisposeCallback(extra as UniqueEvent, entry, list, 0)
            }
            1 -> {
                val focusState = v as w1.g0_2
                (focusSearchRoot as d1.c1_2).value = focusState
                // The new focus state is stored either way; only when the flag in extra is true
                // does the owner get b with Open or Closed, chosen by a() of that state.
                if ((extra as d1.c1_2).value as Boolean) {
                    (owner as n5.k0_2).b(
                        if ((focusState as w1.h0_2).a()) n5.l0_2.Open else n5.l0_2.Closed
                    )
                }
                Unit
            }
            2 -> {
                val size = (v as o3.l_2).a
                val state = owner as d1.c1_2
                // Width is recorded once: only while the state is still null and the owner reports
                // Closed.
                if (state.value == null && (focusSearchRoot as n5.k0_2).a() == n5.l0_2.Closed) {
                    // The upper 32 bits of the packed size go through extra's N; a packed value of
                    // 0x0000006400000032 gives 100.
                    val width = (extra as o3.c_2).N((size shr 32).toInt())
                    state.value = o3.f_2(width)
                }
                Unit
            }
            3 -> {
                val drawScope = v as a2.f_2
                val holder: r3.h_2 = owner as r3.v_2
                val layoutNode = focusSearchRoot as r2.f0_2
                val view: View = extra as r3.v_2
                val canvasHolder = drawScope.i0().l()
                // 8 is View.GONE, so a gone view is skipped; E is true only while drawing, and the
                // draw itself happens only when the layout node's v is an s2.w_2.
                if (holder.getView().getVisibility() != 8) {
                    holder.E = true
                    val composeOwner = layoutNode.v
                    val androidView = if (composeOwner is s2.w_2) composeOwner else null
                    if (androidView != null) {
                        val canvas = y1.d_2.a(canvasHolder)
                        androidView.`getAndroidViewsHandler$ui`()
                        view.draw(canvas)
                    }
                    holder.E = false
                }
                Unit
            }
            4 -> {
                val list = owner as p1.o_2
                val scope = extra as t.r_2
                DisposeCallback(list, focusSearchRoot, scope)
            }
            5 -> {
                val scope = v as y1.m0_2
                val scaleState = focusSearchRoot as d1.g3_2?
                val alphaState = owner as d1.g3_2?
                scope.d(if (alphaState != null) (alphaState.value as Number).toFloat() else 1.0f)
                // g and i read the same scale state, so they always get equal values; a null state
                // gives 1.0f, and a null origin state gives y1.s0_2.b.
                scope.g(if (scaleState != null) (scaleState.value as Number).toFloat() else 1.0f)
                scope.i(if (scaleState != null) (scaleState.value as Number).toFloat() else 1.0f)
                val originState = extra as d1.g3_2?
                scope.q(if (originState != null) (originState.value as y1.s0_2).a else y1.s0_2.b)
                Unit
            }
            6 -> {
                val phase = v as t.d0_2
                val enter = focusSearchRoot as t.o0_2
                val exit = extra as t.p0_2
                val ordinal = phase.ordinal
                var origin: y1.s0_2? = null
                // Ordinal 0 prefers the enter side's scale origin and falls back to the exit side;
                // ordinal 1 takes owner as is; ordinal 2 prefers exit, then enter; any other
                // ordinal throws.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw c6.e_2()
                        }
                        val exitScale = exit.a.d
                        if (exitScale != null) {
                            origin = y1.s0_2(exitScale.b)
                        } else {
                            val enterScale = enter.a.d
                            if (enterScale != null) {
                                origin = y1.s0_2(enterScale.b)
                            }
                        }
                    } else {
                        origin = owner as y1.s0_2?
                    }
                } else {
                    val enterScale = enter.a.d
                    if (enterScale != null) {
                        origin = y1.s0_2(enterScale.b)
                    } else {
                        val exitScale = exit.a.d
                        if (exitScale != null) {
                            origin = y1.s0_2(exitScale.b)
                        }
                    }
                }
                val packed = if (origin != null) origin.a else y1.s0_2.b
                y1.s0_2(packed)
            }
            7 -> {
                val node = v as r2.z1_2
                val target = node as u1.f_2
                val action: r2.y1_2
                // A node matches only if it is in set b of the drag-and-drop manager reached from
                // focusSearchRoot and the l6.m_2.r check against extra passes; a match is stored
                // in owner and cancels the traversal.
                if (((r2.l_2.w(focusSearchRoot as u1.f_2) as s2.w_2).getDragAndDropManager() as u1.b_2).b.contains(target)
                    && l6.m_2.r(target, l6.n_2.L(extra as u.z1_2))
                ) {
                    (owner as Ref.ObjectRef<Any?>).element = node
                    action = r2.y1_2.CancelTraversal
                } else {
                    action = r2.y1_2.ContinueTraversal
                }
                action
            }
            else -> {
                // Returns false for owner itself, throws when the search reaches the root's c, and
                // otherwise returns extra's answer, which must be a Boolean.
                val found = v as w1.j0_2
                when {
                    found == owner as w1.j0_2 -> false
                    
                    found == (focusSearchRoot as w1.p_2).c -> throw IllegalStateException("Focus search landed at the root.")
                    else -> (extra as (w1.j0_2) -> Any?).invoke(found) as Boolean
                }
            }
        }
    }
}
