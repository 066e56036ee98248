/*
 * Holds one value whose type depends on the integer kind, and each method casts that value to the
 * type it needs. Constructors pick the value for a kind: a stack for joining ropes, a pointer map,
 * a state flow, a depth-sorted set, arrays of arc segments, a list of longs, or plain holders.
 * Many overrides are visitor callbacks that write a declaration into the StringBuilder passed as
 * their second argument, using the renderer held in value. Others forward menu callbacks, collect
 * text from a node walk, resolve hostnames or join map entries. A method called on an instance of
 * another kind fails at its cast of value.
 */
package app.events

import android.os.SystemClock
import android.view.MenuItem
import androidx.appcompat.widget.ActionMenuView
import java.io.IOException
import java.util.Arrays
import java.util.Stack
import java.util.concurrent.atomic.AtomicInteger
import le.ValueHolder

/**
 * kind never changes after construction. value is a var because the constructors for kinds 27, 18
 * and 28 first delegate with null and then assign the built value.
 */
class RenderDispatcher(@JvmField val kind: Int, @JvmField var value: Any?) : ValueHolder, l6.w_2, kb.m_2, n.e2_2, m6.i2_2, m.y_2, m.k, n.x0_2,
    rg.q_2, af.s_2, m1.d_2, u.q_2 {

    /**
     * Kinds not listed leave value null.
     */
    constructor(kind: Int) : this(kind, null) {
        value = when (kind) {
            3 -> Stack<kc.e_2>()
            4 -> r.p_2<l2.x_2>()
            10 -> m2.b_2()
            15 -> AtomicInteger(0)
            16 -> xd.t0_2.c(n4.h0_2.b)
            21 -> r2.v1_2(r2.l_2.a)
            // The kind-24 store is entered at once unless its h flag is set. If i is already true,
            // the double entry is reported through n1.a_2.a before a() runs and i is set again.
            22 -> af.s_2.a
            24 -> m1.c_2().also { if (!it.h) { if (it.i) n1.a_2.a("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?"); it.a(); it.i = true } }
            else -> null
        }
    }

    constructor(density: o3.c_2) : this(25, t.s0_2(t.c1_2.a, density))

    constructor(ignored: qg.b_2) : this(20, qg.c0_2(0))

    /**
     * Segment i runs from timePoints[i] to timePoints[i + 1] and from points[i] to points[i + 1].
     * arcModes therefore needs at least timePoints.size - 1 entries, and points needs
     * timePoints.size rows. A single time point gives zero segments.
     */
    constructor(arcModes: IntArray, timePoints: FloatArray, points: Array<FloatArray>) : this(27, null) {
        val segmentCount = timePoints.size - 1
        val segments = arrayOfNulls<Array<u.r_2?>>(segmentCount)
        var lastMode = 1
        var mode = 1

        for (index in 0 until segmentCount) {
            // Mode 0 maps to 3, and modes 1, 2, 4 and 5 map to themselves. Modes 1 and 2 also set
            // lastMode, and that changes what a later mode 3 yields. Example: arcModes [3, 3, 1,
            // 3] with lastMode starting at 1 gives segment modes 2, 1, 1, 2.
            val arcMode = arcModes[index]
            // Unknown arc modes keep the previous mode; mode 3 alternates between 1 and 2.
            mode = if (arcMode != 0) {
                if (arcMode != 1) {
                    if (arcMode != 2) {
                        if (arcMode != 3) {
                            if (arcMode != 4) {
                                if (arcMode == 5) {
                                    5
                                } else {
                                    mode
                                }
                            } else {
                                4
                            }
                        } else {
                            if (lastMode != 1) {
                                lastMode = 1
                            } else {
                                lastMode = 2
                            }
                            lastMode
                        }
                    } else {
                        lastMode = 2
                        lastMode
                    }
                } else {
                    lastMode = 1
                    lastMode
                }
            } else {
                3
            }

            val startValues = points[index]
            val nextIndex = index + 1
            val endValues = points[nextIndex]
            val startTime = timePoints[index]
            val endTime = timePoints[nextIndex]
            // Each row holds coordinate pairs, and one arc is built per pair. Example: a row of 4
            // values gives 2 arcs, from indices (0, 1) and (2, 3).
            val half = startValues.size / 2
            val arcCount = startValues.size % 2 + half
            val arcs = arrayOfNulls<u.r_2>(arcCount)

            for (arcIndex in 0 until arcCount) {
                val offset = arcIndex * 2
                val nextOffset = offset + 1
                arcs[arcIndex] = u.r_2(mode, startTime, endTime, startValues[offset], startValues[nextOffset], endValues[offset], endValues[nextOffset])
            }

            segments[index] = arcs
        }

        value = segments
    }

    /**
     * A null array gives an empty list of capacity 16. Otherwise the values are copied into a new
     * list sized for them, so later changes to the caller's array do not reach the list.
     */
    constructor(values: LongArray?) : this(18, null) {
        val list = if (values != null) {
            val copy = Arrays.copyOf(values, values.size)
            val list = r.w_2(copy.size)
            val size = list.b

            // A negative size is rejected before any copying.
            if (size < 0) {
                s.a_2.d("")
                throw NullPointerException()
            } else if (copy.size != 0) {
                val required = copy.size + size
                val content = list.a
                // Growth uses the larger of the needed size and 1.5 times the current capacity.
                // Example: capacity 4 and 10 needed gives max(10, 6) = 10.
                if (content.size < required) {
                    list.a = Arrays.copyOf(content, Math.max(required, content.size * 3 / 2))
                }

                val grown = list.a
                val currentSize = list.b
                if (size != currentSize) {
                    fa.m_2.X(grown, grown, copy.size + size, size, currentSize)
                }

                // Copies the new values into the list starting at its old size, and the size then
                // grows by their count.
                fa.m_2.X(copy, grown, size, 0, copy.size)
                list.b += copy.size
            }
            list
        } else {
            r.w_2(16)
        }
        value = list
    }

    constructor(bw: Float, bh: Float, p: u.p_2) : this(28, null) {
        // Builds one u.a0_2 per index of p, and get(i) returns entry i of this array.
        value = Array(p.b()) { u.a0_2(bw, bh, p.a(it)) }
    }

    /**
     * The single u.a0_2 built here is what get returns for every index.
     */
    constructor(dpSize: Float, dpToPxMultiplier: Float) : this(29, u.a0_2(dpSize, dpToPxMultiplier, 0.01f))

    // Balanced nodes are pushed onto the stack, merging smaller trees below them; unbalanced ropes are split.
    fun pushNode(node: kc.e_2) {
        // The search finds the largest entry in kc.z.n that is not above size. When there is no
        // exact match, the two steps below turn the negative result into insertion point minus
        // one. Example: if size lies strictly between lengths[3] and lengths[4], index becomes 3
        // and limit is lengths[4].
        if (node.o()) {
            val size = node.size()
            val lengths = kc.z.n
            var index = Arrays.binarySearch(lengths, size)
            if (index < 0) {
                index++
                index = -index - 1
            }

            val limit = lengths[index + 1]
            val stack = value as Stack<kc.e_2>

            // If the top of the stack is shorter than limit, it is merged with the node instead of
            // being left below it.
            if (!stack.isEmpty() && stack.peek().size() < limit) {
                val smallerLimit = lengths[index]
                var left: kc.e_2 = stack.pop()

                // Each tree popped here is older and is joined on the left, so the original
                // left-to-right order is kept.
                while (!stack.isEmpty() && stack.peek().size() < smallerLimit) {
                    val popped = stack.pop()
                    left = kc.z(popped, left)
                }

                var rope = kc.z(left, node)

                // The joined rope keeps absorbing trees from the stack while the top is below the
                // next threshold for rope.h. The loop stops at the first tree that is large
                // enough.
                while (!stack.isEmpty()) {
                    val depthLengths = kc.z.n
                    var depthIndex = Arrays.binarySearch(depthLengths, rope.h)
                    if (depthIndex < 0) {
                        depthIndex++
                        depthIndex = -depthIndex - 1
                    }

                    val nextLimit = depthLengths[depthIndex + 1]
                    if (stack.peek().size() >= nextLimit) {
                        break
                    }

                    val popped = stack.pop()
                    rope = kc.z(popped, rope)
                }

                stack.push(rope)
            } else {
                stack.push(node)
            }
        } else if (node is kc.z) {
            pushNode(node.i)
            pushNode(node.j)
        } else {
            // The StringBuilder is presized for the class name plus the fixed text of the message.
            val className = node.javaClass.toString()
            val length = className.length + 49
            val message = a1.n_2.n(StringBuilder(length), "Has a new type of ByteString been created? Found ", className)
            throw IllegalArgumentException(message)
        }
    }

    /**
     * Reads the current value of the flow held by kind 16.
     */
    fun getState(): n4.g0_2 {
        return (value as xd.g1_2<Any?>).value as n4.g0_2
    }

    /**
     * When s4.j_2.a() reports c() == 1, the result is an already-true state. Otherwise a false
     * state is returned, and the registered k3.f_2 callback, which holds this state, can change it
     * later.
     */
    fun acquireLock(): d1.g3_2<Boolean> {
        val emoji = s4.j_2.a()

        if (emoji.c() == 1) {
            return k3.j_2(true)
        } else {
            val state = d1.w_2.z(false)
            val callback = k3.f_2(state, this)
            emoji.h(callback)
            return state
        }
    }

    /**
     * Visitor callbacks here return Unit, and the StringBuilder argument collects the output.
     */
    override fun D(descriptor: nb.k0_2, o1: Any?): Any? {
        renderAccessor(descriptor, o1 as StringBuilder, "setter")
        return Unit
    }

    override fun E(parameter: nb.r0_2, o1: Any?): Any? {
        val builder = o1 as StringBuilder
        (value as lc.g_2).d0(parameter, true, builder, true)
        return Unit
    }

    /**
     * pointers keeps the last state of each pointer id between calls, so each call reads its
     * previous values from the call before. Example: id 7 arrives pressed with no stored entry, so
     * its previous time and position equal the current ones and previousDown is false, and the
     * entry is stored. On the next call id 7 arrives released, previousDown is true, and the entry
     * is removed.
     */
    fun buildItems(internalEvent: k0.a2_2, positionCalculator: s2.w_2): d.l_2 {
        val pointers = value as r.p_2<l2.x_2>
        val changes = internalEvent.h as List<*>
        val events = r.p_2<l2.w_2>(changes.size)
        val size = changes.size

        for (i in 0 until size) {
            val input = changes[i] as l2.y_2
            val id = input.a
            val previous = pointers.b(id)
            val previousTime: Long
            val previousPosition: Long
            val previousDown: Boolean
            if (previous == null) {
                previousTime = input.b
                previousPosition = input.d
                previousDown = false
            } else {
                previousTime = previous.a
                previousDown = previous.c
                // The stored position is passed through positionCalculator.F before it becomes the
                // previous position.
                previousPosition = positionCalculator.F(previous.b)
            }

            events.e(input.a, l2.w_2(input.a, input.b, input.d, input.e, input.f, previousTime, previousPosition, previousDown, input.g, input.i, input.j, input.k))
            if (input.e) {
                pointers.e(id, l2.x_2(input.b, input.c, input.e))
            } else {
                pointers.f(id)
            }
        }

        return d.l_2(events, internalEvent)
    }

    /**
     * An unattached node is reported through o2.a_2.b before removal is attempted.
     */
    fun removeNode(node: r2.f0_2): Boolean {
        if (!node.I()) {
            o2.a_2.b("DepthSortedSet.remove called on an unattached node")
        }

        return (value as r2.v1_2).remove(node)
    }

    /**
     * A nested class is found by first resolving its declaring class recursively and then looking
     * its name up in that class's scope. A top-level class goes through the package lookup for its
     * class id. If the outer class is found but the member is not a kb.e_2, the result is null
     * without trying the package path.
     */
    fun findOuterClass(javaClass: qb.o_2): kb.e_2? {
        val classId = javaClass.c()
        val declaringClass = javaClass.a.declaringClass
        val outer = if (declaringClass != null) qb.o_2(declaringClass) else null

        if (outer != null) {
            val outerDescriptor = findOuterClass(outer)
            val scope = outerDescriptor?.g0()
            val found = scope?.g(javaClass.e(), sb.c_2.FROM_JAVA_LOADER)
            if (found is kb.e_2) {
                return found
            }
        } else if (classId != null) {
            val fragment = fa.q_2.O0(kf.l_2.Z((value as wb.e_2).c(classId.b()))) as xb.q_2?
            if (fragment != null) {
                val resolver = fragment.p.d
                return resolver.v(javaClass.e(), javaClass)
            }
        }

        return null
    }

    // Compare-and-set loop: the new state replaces the current one only where the current one allows it.
    fun updateState(newState: n4.g0_2) {
        val flow = value as xd.g1_2<Any?>
        var current: Any?
        var next: n4.g0_2

        // Reaching the while check with next still equal to current writes back the same value, so
        // that path usually ends the loop without a change.
        do {
            current = flow.value
            next = current as n4.g0_2

            // An n4.b0_2 or the initial n4.h0_2.b value is always replaced. An n4.c_2 is replaced
            // only by a newState with a larger a, and an n4.z is kept. Any other state throws.
            // Example: current a = 3 becomes newState when newState.a = 5, and stays when
            // newState.a = 2.
            if (if (next is n4.b0_2) false else next != n4.h0_2.b) {
                if (next !is n4.c_2) {
                    if (next !is n4.z) {
                        throw c6.e_2()
                    }
                    continue
                }

                if (newState.a <= next.a) {
                    continue
                }
            }

            next = newState
        } while (!flow.i(current, next))
    }

    fun renderFunction(function: kb.u_2, builder: StringBuilder) {
        // options and modifierOptions are the same renderer.a object.
        val renderer = value as lc.g_2
        val options = renderer.a
        val modifierOptions = renderer.a

        // When renderer.q() is true, modifiers, the fun keyword and the leading type parameters
        // are all skipped, and output starts at the name.
        if (!renderer.q()) {
            // Option Y[5] hides every modifier while still writing fun and the type parameters.
            if (!(modifierOptions.g.getValue(modifierOptions, lc.k.Y[5]) as Boolean)) {
                val receivers = function.a0()
                renderer.B(builder, receivers)
                renderer.x(builder, function, null)
                val visibility = function.visibility
                renderer.f0(visibility, builder)
                renderer.L(builder, function)
                if (modifierOptions.T.getValue(modifierOptions, lc.k.Y[44]) as Boolean) {
                    renderer.J(function, builder)
                }

                renderer.R(builder, function)
                // With option Y[44] off, suspend is the only modifier keyword written.
                if (modifierOptions.T.getValue(modifierOptions, lc.k.Y[44]) as Boolean) {
                    // An overridden operator or infix modifier is only repeated when the option asks for it.
                    val operator = if (function.isOperator()) {
                        val overridden = function.k()
                        overridden.none { (it as kb.u_2).isOperator() } ||
                                (modifierOptions.O.getValue(modifierOptions, lc.k.Y[39]) as Boolean)
                    } else false

                    val infixOverride = if (function.isInfix()) {
                        val overridden = function.k()
                        overridden.none { (it as kb.u_2).isInfix() } ||
                                (modifierOptions.O.getValue(modifierOptions, lc.k.Y[39]) as Boolean)
                    } else false

                    renderer.M("tailrec", builder, function.F())
                    renderer.M("suspend", builder, function.isSuspend())
                    renderer.M("inline", builder, function.isInline())
                    renderer.M("infix", builder, infixOverride)
                    renderer.M("operator", builder, operator)
                } else {
                    renderer.M("suspend", builder, function.isSuspend())
                }

                renderer.I(builder, function)
                // When renderer.t() is true, hidden-function markers are written as inline
                // comments.
                if (renderer.t()) {
                    if (function.e0()) {
                        builder.append("/*isHiddenToOvercomeSignatureClash*/ ")
                    }

                    if (function.j0()) {
                        builder.append("/*isHiddenForResolutionEverywhereBesideSupercalls*/ ")
                    }
                }
            }

            builder.append(renderer.H("fun"))
            builder.append(" ")
            val typeParameters = function.getTypeParameters()
            renderer.b0(builder, typeParameters, true)
            renderer.T(builder, function)
        }

        renderer.O(function, builder, true)
        val parameters = function.N()
        renderer.e0(builder, parameters, function.y())
        renderer.U(builder, function)
        val returnType = function.returnType
        // The return type is left out when option Y[10] is set. It is also left out when Y[9] is
        // off and the return type matches hb.o_2.d by hb.i_2.D. A null return type renders as
        // [NULL].
        if ((options.l.getValue(options, lc.k.Y[10]) as Boolean) || !(options.k.getValue(options, lc.k.Y[9]) as Boolean) && returnType != null && hb.i_2.D(returnType, hb.o_2.d)) {
        } else {
            builder.append(": ")
            builder.append(if (returnType == null) "[NULL]" else renderer.W(returnType))
        }

        val typeParameters = function.getTypeParameters()
        // g0 writes the trailing clause for the type parameters after the signature.
        renderer.g0(builder, typeParameters)
    }

    fun renderAccessor(accessor: nb.g0_2, builder: StringBuilder, accessorName: String) {
        val renderer = value as lc.g_2
        val options = renderer.a

        // Option Y[32] has three cases. Ordinal 0 writes the modifiers followed by, for example,
        // "getter for " and the property. Ordinal 1 renders the accessor as a full function, and
        // ordinal 2 writes nothing.
        when ((options.H.getValue(options, lc.k.Y[32]) as lc.p_2).ordinal) {
            0 -> {
                renderer.J(accessor, builder)
                builder.append(accessorName.plus(" for "))
                val property = accessor.G0()
                lc.g_2.n(renderer, property, builder)
            }

            1 -> renderFunction(accessor, builder)
            2 -> return
            else -> throw c6.e_2()
        }
    }

    /**
     * For an m.f0_2 menu, c(false) is applied through menu.z first, and the close is then passed
     * on to the presenter's callback when one is set.
     */
    override fun a(menu: m.m_2, closing: Boolean) {
        if (menu is m.f0_2) {
            menu.z.k().c(false)
        }

        val callback = (value as n.j_2).k
        if (callback != null) {
            callback.a(menu, closing)
        }
    }

    /**
     * The returned iterator walks sequence from index 0 and uses this as its splitting strategy.
     */
    override fun b(splitter: l6.x_2, sequence: CharSequence): Iterator<Any?> {
        return l6.v_2(this, splitter, sequence, 0)
    }

    override fun c(menu: m.m_2, item: m.o_2) {
        val popup = value as m.g_2

        val handler = popup.l
        // Any hover post still pending is dropped before a new one is scheduled.
        handler.removeCallbacksAndMessages(null)
        val infos = popup.n_3
        val size = infos.size
        var i = 0

        // Finds the menu's position among the open entries by identity, or gives -1.
        while (true) {
            if (i >= size) {
                i = -1
                break
            }

            if (menu === (infos[i] as m.f_2).b) {
                break
            }

            i++
        }

        if (i == -1) {
            return
        }

        // The runnable gets the following entry, or null for the last one. It is posted 200 ms
        // ahead with menu as its token, so j can cancel it through
        // removeCallbacksAndMessages(menu).
        handler.postAtTime(f4.c1_2(this, if (i + 1 < infos.size) infos[i + 1] as m.f_2 else null, item, menu), menu, SystemClock.uptimeMillis() + 200L)
    }

    /**
     * The addresses from the resolver are mapped through o8.k0_2(10) into the returned list.
     */
    override fun d(hostname: String): List<Any?> {
        val resolver = value as af.s_2
        return fa.q_2.m1(resolver.d(hostname), o8.k0_2(10))
    }

    override fun e(menu: m.m_2) {
        val listener = (value as ActionMenuView).A
        if (listener != null) {
            listener.e(menu)
        }
    }

    /**
     * Returns false for the presenter's own root menu i. Any other menu must be an m.f0_2, because
     * the cast here throws otherwise, and the call is then passed to callback k, or false is
     * returned when k is unset.
     */
    override fun f(menu: m.m_2): Boolean {
        val presenter = value as n.j_2
        return if (menu === presenter.i) {
            false
        } else {
            (menu as m.f0_2).A.javaClass
            val callback = presenter.k
            if (callback != null) callback.f(menu) else false
        }
    }

    override fun g(constructor: nb.i_2, o1: Any?): Any? {
        val primary = constructor.J
        val builder = o1 as StringBuilder
        val renderer = value as lc.g_2
        renderer.x(builder, constructor, null)
        val options = renderer.a
        // With option Y[13] off, visibility is skipped for constructors of SEALED classes. f0
        // reports whether it wrote anything.
        val visibilityRendered = if (!(options.o.getValue(options, lc.k.Y[13]) as Boolean) && constructor.u().f() == kb.z.SEALED) false else {
            val visibility = constructor.visibility
            renderer.f0(visibility, builder)
        }

        renderer.I(builder, constructor)

        // The constructor keyword is dropped only for a primary constructor with no visibility
        // written while option Y[40] is off.
        val renderKeyword = if (!(options.P.getValue(options, lc.k.Y[40]) as Boolean) && primary && !visibilityRendered) {
            false
        } else {
            true
        }

        val keyword = if (renderKeyword) {
            "constructor"
        } else {
            null
        }

        if (keyword != null) {
            builder.append(renderer.H(keyword))
        }

        val owner = constructor.j()
        if (options.A.getValue(options, lc.k.Y[25]) as Boolean) {
            if (renderKeyword) {
                builder.append(" ")
            }

            renderer.O(owner, builder, true)
            renderer.b0(builder, constructor.getTypeParameters(), false)
        }

        val parameters = constructor.N()
        renderer.e0(builder, parameters, constructor.y())
        // For a secondary constructor under option Y[15], a ": this(...)" call is written. It
        // lists the owner's primary-constructor parameters for which H0() is false and p is null,
        // and is skipped when there are none.
        if (options.q.getValue(options, lc.k.Y[15]) as Boolean && !primary) {
            val primaryConstructor = owner.G()
            if (primaryConstructor != null) {
                val ownerParameters = (primaryConstructor as nb.u_2).N()
                val delegated = ArrayList<Any?>()

                for (element in ownerParameters) {
                    val parameter = element as nb.r0_2
                    if (!parameter.H0() && parameter.p == null) {
                        delegated.add(element)
                    }
                }

                if (delegated.isNotEmpty()) {
                    builder.append(" : ")
                    builder.append(renderer.H("this"))
                    builder.append(fa.q_2.U0(delegated, ", ", "(", ")", lc.d_2.t, 24))
                }
            }
        }

        if (options.A.getValue(options, lc.k.Y[25]) as Boolean) {
            renderer.g0(builder, constructor.getTypeParameters())
        }
        return Unit
    }

    /**
     * Kind 28 returns entry i. Every other kind returns its single value, whatever i is.
     */
    override operator fun get(i: Int): u.z {
        return when (kind) {
            28 -> (value as Array<*>)[i] as u.a0_2
            else -> value as u.a0_2
        }
    }

    override fun h(descriptor: nb.z, o1: Any?): Any? {
        val builder = o1 as StringBuilder
        val renderer = value as lc.g_2
        val options = renderer.a
        val isEnumEntry = (descriptor.b() == kb.f_2.ENUM_ENTRY)

        if (!renderer.q()) {
            val receivers = descriptor.p0()
            renderer.B(builder, receivers)
            renderer.x(builder, descriptor, null)
            if (!isEnumEntry) {
                val visibility = descriptor.visibility
                renderer.f0(visibility, builder)
            }

            // Modality is skipped for an ABSTRACT interface and for a FINAL declaration whose
            // class kind passes a().
            if ((descriptor.b() != kb.f_2.INTERFACE || descriptor.f() != kb.z.ABSTRACT)
                && (!descriptor.b().a() || descriptor.f() != kb.z.FINAL)
            ) {
                val modality = descriptor.f()
                renderer.K(modality, builder, lc.g_2.u(descriptor))
            }

            renderer.J(descriptor, builder)
            renderer.M("inner", builder, renderer.p().contains(lc.h_2.INNER) && descriptor.h())
            renderer.M("data", builder, renderer.p().contains(lc.h_2.DATA) && descriptor.q0())
            renderer.M("inline", builder, renderer.p().contains(lc.h_2.INLINE) && descriptor.isInline())
            renderer.M("value", builder, renderer.p().contains(lc.h_2.VALUE) && descriptor.g())
            renderer.M("fun", builder, renderer.p().contains(lc.h_2.FUN) && descriptor.v())
            // The keyword comes from the declaration's class-kind ordinal, except that type
            // aliases and companion objects get their own words. An ordinal above 5 throws.
            val keyword = if (descriptor is kb.r0_2) {
                "typealias"
            } else if (descriptor.r()) {
                "companion object"
            } else {
                when (descriptor.b().ordinal) {
                    0 -> "class"
                    1 -> "interface"
                    2 -> "enum class"
                    3 -> "enum entry"
                    4 -> "annotation class"
                    5 -> "object"
                    else -> throw c6.e_2()
                }
            }

            builder.append(renderer.H(keyword))
        }

        // mc.d_2.l selects the companion path. There the default name jc.g_2.b is written only
        // when renderer.t() is true, and the container is named after "of " under option Y[31].
        if (!mc.d_2.l(descriptor)) {
            if (!renderer.q()) {
                lc.g_2.V(builder)
            }

            renderer.O(descriptor, builder, true)
        } else {
            if (options.G.getValue(options, lc.k.Y[31]) as Boolean) {
                if (renderer.q()) {
                    builder.append("companion object")
                }

                lc.g_2.V(builder)
                val container = descriptor.j_4()
                if (container != null) {
                    builder.append("of ")
                    val name = container.name
                    builder.append(renderer.N(name, false))
                }
            }

            if (renderer.t() || descriptor.name != jc.g_2.b) {
                if (!renderer.q()) {
                    lc.g_2.V(builder)
                }

                val name = descriptor.name
                builder.append(renderer.N(name, true))
            }
        }

        if (!isEnumEntry) {
            val typeParameters = descriptor.m()
            renderer.b0(builder, typeParameters, false)
            renderer.z(descriptor, builder)
            // The primary constructor is written inline only under option Y[7] and only for class
            // kinds that fail a().
            if (!descriptor.b().a() && (options.i.getValue(options, lc.k.Y[7]) as Boolean)) {
                val primaryConstructor = descriptor.G()
                if (primaryConstructor != null) {
                    builder.append(" ")
                    renderer.x(builder, primaryConstructor, null)
                    val constructor = primaryConstructor as nb.u_2
                    val visibility = constructor.visibility
                    renderer.f0(visibility, builder)
                    builder.append(renderer.H("constructor"))
                    val parameters = constructor.N()
                    renderer.e0(builder, parameters, primaryConstructor.y())
                }
            }

            if (!(options.x.getValue(options, lc.k.Y[22]) as Boolean) && !hb.i_2.E(descriptor.l())) {
                val supertypes = descriptor.p().k()
                // Supertypes are left out when the list is empty or holds one type accepted by
                // hb.i_2.x.
                if (supertypes.isNotEmpty() && (supertypes.size != 1 || !hb.i_2.x(supertypes.iterator().next() as ad.z))) {
                    lc.g_2.V(builder)
                    builder.append(": ")
                    fa.q_2.T0(supertypes, builder, ", ", null, null, lc.f_2(renderer, 1), 60)
                }
            }

            renderer.g0(builder, typeParameters)
        }
        return Unit
    }

    /**
     * key is ignored, and only input reaches the stored function.
     */
    override fun i(key: Any?, input: Any?): Any? {
        val function = value as l6.j_2
        return function.apply(input)
    }

    /**
     * Called as each node is entered during the walk. Text is normalized by og.c_2.a unless
     * pg.m_2.N(node.g) holds or the node is a pg.c_2. Elements with j.j set, or br elements, add
     * one space when text is already collected and pg.u_2.I(accum) is false.
     */
    override fun i0(node: pg.r_2, depth: Int) {
        val accum = value as StringBuilder
        if (node is pg.u_2) {
            val text = node.F()
            if (!pg.m_2.N(node.g) && node !is pg.c_2) {
                og.c_2.a(text, accum, pg.u_2.I(accum))
            } else {
                accum.append(text)
            }
        } else {
            if (node is pg.m_2) {
                if (accum.length > 0 && (node.j.j || node.o("br")) && !pg.u_2.I(accum)) {
                    accum.append(' ')
                }
            }
        }
    }

    /**
     * Cancels the delayed post scheduled by c for this menu, which uses menu as its token.
     */
    override fun j(menu: m.m_2, item: MenuItem) {
        val popup = value as m.g_2
        popup.l.removeCallbacksAndMessages(menu)
    }

    override fun k(fragment: nb.c0_2, o1: Any?): Any? {
        val builder = o1 as StringBuilder
        val renderer = value as lc.g_2
        val fqName = fragment.k

        builder.append(renderer.H("package-fragment"))
        // The package name is left out when it renders as empty. Under renderer.a.n() the
        // containing module is added after " in ".
        val rendered = renderer.o(l6.y_2.k0(jc.d_2.e(fqName.a)))
        if (rendered.isNotEmpty()) {
            builder.append(" ")
            builder.append(rendered)
        }

        if (renderer.a.n()) {
            builder.append(" in ")
            renderer.O(fragment.j_4(), builder, false)
        }
        return Unit
    }

    /**
     * Returns false when there is no listener or its collection is empty.
     */
    override fun l(menu: m.m_2, item: MenuItem): Boolean {
        val listener = (value as ActionMenuView).F
        if (listener != null) {
            val iterator = (listener as n.f3_2).g.M.b.iterator()
            if (iterator.hasNext()) {
                iterator.next()!!.javaClass
                throw ClassCastException()
            }
        }

        return false
    }

    /**
     * Called as a node is left. It adds a space after a j.j element when the next sibling is text
     * or an element without j.k, unless pg.u_2.I(accum) already holds.
     */
    override fun l0(node: pg.r_2, depth: Int) {
        val accum = value as StringBuilder
        if (node is pg.m_2) {
            val next = node.p()
            if (node.j.j && (next is pg.u_2 || next is pg.m_2 && !next.j.k) && !pg.u_2.I(accum)) {
                accum.append(' ')
            }
        }
    }

    override fun m(descriptor: nb.v_2, o1: Any?): Any? {
        val name = descriptor.name
        (o1 as StringBuilder).append(name)
        return Unit
    }

    override fun n(i: Int) {}

    /**
     * Writes annotations, visibility, modifiers, the typealias keyword, the name and the type
     * parameters, then " = " and the expanded type from I0().
     */
    override fun o(typeAlias: nb.f_2, o1: Any?): Any? {
        val builder = o1 as StringBuilder
        val renderer = value as lc.g_2

        renderer.x(builder, typeAlias, null)
        val visibility = typeAlias.l
        renderer.f0(visibility, builder)
        renderer.J(typeAlias, builder)
        builder.append(renderer.H("typealias"))
        builder.append(" ")
        renderer.O(typeAlias, builder, true)
        val typeParameters = typeAlias.m()
        renderer.b0(builder, typeParameters, false)
        renderer.z(typeAlias, builder)
        builder.append(" = ").append(renderer.W((typeAlias as yc.s_2).I0()))
        return Unit
    }

    override fun p(function: kb.u_2, o1: Any?): Any? {
        renderFunction(function, o1 as StringBuilder)
        return Unit
    }

    override fun q(i: Int) {

    }

    /**
     * Positions in options are shifted by mapping.a.b before they reach source and shifted back
     * after. Example: options [A, B, C] with an offset of 1 and selected B passes 2. A returned 3
     * gives options[2], which is C. A null index gives null.
     */
    override fun r(owner: Any?, newValue: Any?): Any? {
        val selected = newValue as String
        val mapping = value as ResetHomeLayoutEvent
        val source = mapping.a.a
        val options = mapping.b
        val index = source.r(owner, options.indexOf(selected) + mapping.a.b) as Int?
        if (index != null) {
            return options[index - mapping.a.b] as String
        }
        return null
    }

    override fun s(descriptor: nb.j0_2, o1: Any?): Any? {
        renderAccessor(descriptor, o1 as StringBuilder, "getter")
        return Unit
    }

    /**
     * An unattached node is reported through o2.a_2.b before it is added.
     */
    fun addNode(node: r2.f0_2) {
        if (!node.I()) {
            o2.a_2.b("DepthSortedSet.add called on an unattached node")
        }

        (value as r2.v1_2).add(node)
    }

    override fun toString(): String {
        return when (kind) {
            21 -> (value as r2.v1_2).toString()
            else -> super.toString()
        }
    }

    override fun u(descriptor: nb.i0_2, o1: Any?): Any? {
        val builder = o1 as StringBuilder
        lc.g_2.n(value as lc.g_2, descriptor, builder)
        return Unit
    }

    /**
     * Writes each entry as key=value, with both parts passed through l6.k.c and joiner.a between
     * entries. An empty iterator writes nothing. Example: two entries give k1=v1, then the
     * separator, then k2=v2.
     */
    @Throws(IOException::class)
    fun appendEntries(stringBuilder: StringBuilder, entriesIterator: Iterator<*>) {
        val joiner = value as l6.k

        if (entriesIterator.hasNext()) {
            val firstEntry = entriesIterator.next() as Map.Entry<*, *>
            stringBuilder.append(l6.k.c(firstEntry.key))
            stringBuilder.append("=")
            stringBuilder.append(l6.k.c(firstEntry.value))
            while (entriesIterator.hasNext()) {
                stringBuilder.append(joiner.a as CharSequence)
                val entry = entriesIterator.next() as Map.Entry<*, *>
                stringBuilder.append(l6.k.c(entry.key))
                stringBuilder.append("=")
                stringBuilder.append(l6.k.c(entry.value))
            }
        }
    }

    override fun w(descriptor: nb.h_2, o1: Any?): Any? {
        val builder = o1 as StringBuilder
        (value as lc.g_2).Z(descriptor, builder, true)
        return Unit
    }

    override fun x(o1: Any?, descriptor: nb.a0_2): Any? {
        val builder = o1 as StringBuilder
        (value as lc.g_2).O(descriptor, builder, true)
        return Unit
    }

    /**
     * Like k, but the container is written after " in context of ".
     */
    override fun y(packageView: nb.x_2, o1: Any?): Any? {
        val builder = o1 as StringBuilder
        val renderer = value as lc.g_2
        val fqName = packageView.j

        builder.append(renderer.H("package"))
        val rendered = renderer.o(l6.y_2.k0(jc.d_2.e(fqName.a)))
        if (rendered.isNotEmpty()) {
            builder.append(" ")
            builder.append(rendered)
        }

        if (renderer.a.n()) {
            builder.append(" in context of ")
            renderer.O(packageView.i, builder, false)
        }
        return Unit
    }

    fun maxVelocity(maximumVelocity: Long): Long {
        val tracker = value as m2.b_2

        // Each component must be greater than zero. A NaN component also fails this check and is
        // reported through o2.a_2.b.
        if (!(o3.q_2.b(maximumVelocity) > 0.0f) || !(o3.q_2.c(maximumVelocity) > 0.0f)) {
            o2.a_2.b("maximumVelocity should be a positive value. You specified=" + o3.q_2.f(maximumVelocity))
        }

        // Each axis tracker works on its own component, and l6.n_2.b combines the two results into
        // the returned Long.
        return l6.n_2.b(tracker.a.b(o3.q_2.b(maximumVelocity)), tracker.b.b(o3.q_2.c(maximumVelocity)))
    }
}
