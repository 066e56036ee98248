/*
 * Bundles twelve zero-argument callbacks in one class: kind selects the branch in invoke, and
 * owner and argument are cast to whatever that branch needs. Branches range from one-line forwards
 * and reference writes to a semantics walk over a linked node chain, a layer property update and
 * an accessibility scroll refresh. A kind whose captured values have other types makes a cast
 * throw.
 */
package app.navigation

import android.content.Context
import android.view.KeyEvent
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class DispatchLambda(
    val owner: Any?,
    val argument: Any?,
    val kind: Int
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                (owner as UniqueEvent).e(argument as e5.k, false)
                Unit
            }
            1 -> {
                (owner as l2.d_2).d(argument as r1.q_2)
                Unit
            }
            2 -> {
                "Only found " + (owner as Ref.IntRef).element + " digits in a row, but need to parse " +
                    (argument as le.h_2).b()
            }
            3 -> {
                val context = owner as Context
                l6.c0_2.p0(context, (argument as q4.b_2).g)
            }
            4 -> {
                val foci = owner as r2.f0_2
                val registry = foci.N
                val configRef = argument as Ref.ObjectRef<Any?>
                
                // Bit value 8 gates the whole walk: with registry.f.j of 10 it runs, with 4
                // nothing happens. Nodes are followed from registry.e through k_2, and only those
                // with bit 8 in i are visited.
                if ((registry.f.j and 8) != 0) {
                    var next: r1.q_2? = registry.e
                    while (next != null) {
                        if ((next.i and 8) != 0) {
                            var tempMutable: r1.q_2? = next
                            var list: f1.d_2? = null
                            
                            while (tempMutable != null) {
                                if (tempMutable is r2.u1_2) {
                                    val semanticsNode = tempMutable
                                    // When I() is true a fresh configuration with j set replaces
                                    // the shared reference, so later nodes write into it; z then
                                    // receives whichever configuration is current.
                                    if (semanticsNode.I()) {
                                        val newConfiguration = z2.l_2()
                                        configRef.element = newConfiguration
                                        newConfiguration.j = true
                                    }
                                    if (semanticsNode.z0()) {
                                        (configRef.element as z2.l_2).i = true
                                    }
                                    semanticsNode.z(configRef.element as z2.x_2)
                                } else if ((tempMutable.i and 8) != 0 && tempMutable is r2.k) {
                                    var delegate: r1.q_2? = tempMutable.v
                                    var trigChecks = 0
                                    // Delegates with bit 8 are counted: a single one becomes the
                                    // next node directly and the loop restarts on it; with two or
                                    // more, the first is moved out of tempMutable and every match
                                    // is pushed onto a list created with room for 16.
                                    while (delegate != null) {
                                        if ((delegate.i and 8) != 0) {
                                            trigChecks++
                                            if (trigChecks == 1) {
                                                tempMutable = delegate
                                            } else {
                                                if (list == null) {
                                                    list = f1.d_2(arrayOfNulls<r1.q_2>(16))
                                                }
                                                if (tempMutable != null) {
                                                    list.b(tempMutable)
                                                    tempMutable = null
                                                }
                                                list.b(delegate)
                                            }
                                        }
                                        delegate = delegate.l
                                    }
                                    if (trigChecks == 1) {
                                        continue
                                    }
                                }
                                // With zero or several matches, the next node comes from r2.l_2.e
                                // applied to the pending list, which may still be null.
                                tempMutable = r2.l_2.e(list)
                            }
                        }
                        next = next.k_2
                    }
                }
                Unit
            }
            5 -> {
                val mutable = owner as (y1.m0_2) -> Any?
                val holder = r2.d1_2.S
                // The block writes into the shared holder r2.d1_2.S; its r and s are then compared
                // with the node's J and K.
                mutable(holder)
                
                val value = argument as r2.d1_2
                val clearable1 = value.J
                val nameablePredicate2 = holder.r
                val value2 = clearable1 != nameablePredicate2
                val oldClip = value.K
                val newClip = holder.s
                val value3 = oldClip != newClip
                if (value2 || value3) {
                    value.J = nameablePredicate2
                    value.K = newClip
                    val value4 = value.L
                    // F is called only once a previous run has set L, and then when the clip flag
                    // changed or when it is true and J changed; K going from false to true
                    // triggers F, J changing while s is false does not.
                    if (value4 && (value3 || newClip && value2)) {
                        value.u.F()
                    }
                }
                value.L = true
                // y is recomputed from r on every call, whether or not anything changed.
                holder.y = holder.r.a(holder.u, holder.w, holder.v)
                Unit
            }
            6 -> {
                (owner as Ref.ObjectRef<Any?>).element = r2.l_2.h(argument as r3.s_2, p2.g1_2.a)
                Unit
            }
            7 -> {
                s2.w_2.d(owner as s2.w_2, argument as KeyEvent)
            }
            8 -> {
                val provider = argument as s2.c0_2
                val temp = owner as s2.i2_2
                
                val xRange = temp.k
                val yRange = temp.l
                val lastX = temp.i
                val lastY = temp.j
                
                // Each delta is the range's current a() value minus the one recorded last time;
                // with no range or no earlier value it is 0, so a first call only records, while a
                // last x of 10 and a current 25 gives 15.
                val xScrollDiff = if (xRange != null && lastX != null) {
                    (xRange.a.invoke() as Number).toFloat() - lastX
                } else 0.0f
                
                val yScrollDiff = if (yRange != null && lastY != null) {
                    (yRange.a.invoke() as Number).toFloat() - lastY
                } else 0.0f
                
                if (xScrollDiff != 0.0f || yScrollDiff != 0.0f) {
                    val nodeId = provider.A(temp.g)
                    
                    val cNode = provider.s().b(provider.r_3) as z2.q_2?
                    if (cNode != null) {
                        // An IllegalStateException while setting screen bounds is ignored so the
                        // remaining steps still run.
                        try {
                            val accessibilityNodeInfo = provider.t
                            if (accessibilityNodeInfo != null) {
                                val rect = provider.k(cNode)
                                accessibilityNodeInfo.a.setBoundsInScreen(rect)
                            }
                        } catch (e: IllegalStateException) {}
                    }
                    
                    val cNode1 = provider.s().b(provider.s_3) as z2.q_2?
                    if (cNode1 != null) {
                        try {
                            val accessibilityNodeInfo2 = provider.u
                            if (accessibilityNodeInfo2 != null) {
                                val rect = provider.k(cNode1)
                                accessibilityNodeInfo2.a.setBoundsInScreen(rect)
                            }
                        } catch (e: IllegalStateException) {}
                    }
                    
                    provider.j.invalidate()
                    val cNode2 = provider.s().b(nodeId) as z2.q_2?
                    if (cNode2 != null) {
                        val node = cNode2.a
                        if (node != null) {
                            val nodeInfo = node.c
                            if (nodeInfo != null) {
                                // Ranges are stored under nodeId only when the node for nodeId has
                                // non-null info in a.c.
                                if (xRange != null) {
                                    provider.w.h(nodeId, xRange)
                                }
                                if (yRange != null) {
                                    provider.x.h(nodeId, yRange)
                                }
                                provider.w(nodeInfo)
                            }
                        }
                    }
                }
                
                // Current values are recorded on every call, so the next call measures its deltas
                // from here.
                if (xRange != null) temp.i = xRange.a.invoke() as Float?
                if (yRange != null) temp.j = yRange.a.invoke() as Float?
                Unit
            }
            9 -> {
                (owner as v1.b_2).w.invoke(argument as v1.c_2)
                Unit
            }
            10 -> {
                val passedRoot = argument as w1.j0_2
                (owner as Ref.ObjectRef<Any?>).element = passedRoot.P0()
                Unit
            }
            else -> {
                val provider = owner as (() -> Any?)?
                var rect: x1.b_2?
                if (provider != null) {
                    rect = provider() as x1.b_2?
                    if (rect != null) return rect
                }
                
                val node = argument as r2.d1_2
                val effectiveNode = if (node.T0().t_3) node else null
                rect = if (effectiveNode != null) {
                    x0.c_2.a(0L, l6.l_2.I(effectiveNode.i))
                } else {
                    null
                }
                rect
            }
        }
    }
}
