package app.ui.compose

// Library code R8 merged into ComposeLambdaDispatcher: the mutex/semaphore release lambdas of
// kotlinx.coroutines.sync (the (mutex, owner) constructor and kinds 2, 3), the resume adapter that
// hands a cancellation cause to a one-argument handler (kind 23), and foundation text internals:
// the text-field min-size modifier and its measure block (kinds 4, 5), the setSelection semantics
// action of the legacy text field (kind 17), the selection magnifier modifier (kind 24) and the
// text-field position update (else). No app code builds these kinds; the real libraries' copies
// are the ones built.

/* Kept in a comment: these lines are a fragment of the class they came from, not a whole source file.
    // Release lambda of a mutex; the owner argument is not used.
    constructor(mutex: fe.c_2, owner: fe.b_2?) : this(2, mutex)

            2 -> {
                val mutex = captured as fe.c_2
                // The field reached through fe.c_2.h is cleared before g(null) runs, so anything g
                // reads through that field already sees null.
                fe.c_2.h.set(mutex, null)
                mutex.g(null)
                Unit
            }
            3 -> {
                (captured as fe.h_2).c()
                Unit
            }
            // Modifier that sizes text from the cached style, density and font resolver.
            4 -> {
                val style = captured as c3.o0_2
                val composer = arg2 as d1.v_2
                composer.c0(1582736677)
                val density = composer.j(s2.l1_2.h) as o3.c_2
                val fontResolver = composer.j(s2.l1_2.k) as g3.i_2
                val layoutDirection = composer.j(s2.l1_2.n) as o3.m_2
                // Boolean or does not short-circuit, so both composer.f and composer.d run on
                // every call, even when the first already reports a change.
                val styleChanged = composer.f(style) or composer.d(layoutDirection.ordinal)
                var resolvedStyle = composer.Q()
                // The directional style is recomputed when the style or direction changes, or when
                // the slot was never filled.
                if (styleChanged || resolvedStyle === empty) {
                    resolvedStyle = c3.f0_2.h(style, layoutDirection)
                    composer.n0(resolvedStyle)
                }
                val directionalStyle = resolvedStyle as c3.o0_2
                // Both comparisons always run here too, for the same reason as above.
                val fontChanged = composer.f(fontResolver) or composer.f(directionalStyle)
                var typeface = composer.Q()
                if (fontChanged || typeface === empty) {
                    val spanStyle = directionalStyle.a
                    val fontFamily = spanStyle.f
                    // A null weight falls back to g3.s_2.k, so the resolver never receives a null
                    // weight.
                    val fontWeight = spanStyle.c ?: g3.s_2.k
                    val fontStyle = spanStyle.d
                    val fontStyleValue = if (fontStyle != null) fontStyle.a else 0
                    val fontSynthesis = spanStyle.e
                    val fontSynthesisValue = if (fontSynthesis != null) fontSynthesis.a else 65535
                    typeface = (fontResolver as g3.k).b(fontFamily, fontWeight, fontStyleValue, fontSynthesisValue)
                    composer.n0(typeface)
                }
                val typefaceState = typeface as d1.g3_2
                var cacheKey = composer.Q()
                // The holder is created only once per slot. After that it is mutated in place by
                // the check below, never replaced.
                if (cacheKey === empty) {
                    val typefaceValue = typefaceState.value
                    val newHolder = k0.t1_2()
                    cacheKey = newHolder
                    newHolder.a = layoutDirection
                    newHolder.b = density
                    newHolder.c = fontResolver
                    // On creation d holds the unresolved style, not directionalStyle. When the two
                    // differ, the check below refreshes the holder and recomputes f in this same
                    // pass.
                    newHolder.d = style
                    newHolder.e = typefaceValue
                    newHolder.f = k0.j1_2.b(style, density, fontResolver)
                    composer.n0(cacheKey)
                }
                val holder = cacheKey as k0.t1_2
                val currentTypeface = typefaceState.value
                // A change in direction, density, resolver, resolved style or the current typeface
                // value recomputes f. Since the holder object stays the same, the measure block
                // built for it reads the new f without being rebuilt.
                if (layoutDirection != holder.a ||
                    density != holder.b ||
                    fontResolver != holder.c ||
                    directionalStyle != holder.d ||
                    currentTypeface != holder.e
                ) {
                    holder.a = layoutDirection
                    holder.b = density
                    holder.c = fontResolver
                    holder.d = directionalStyle
                    holder.e = currentTypeface
                    holder.f = k0.j1_2.b(directionalStyle, density, fontResolver)
                }
                val holderChanged = composer.h(holder)
                var measureBlock = composer.Q()
                if (holderChanged || measureBlock === empty) {
                    // The block captures the holder itself rather than a copy of f.
                    measureBlock = ComposeLambdaDispatcher(5, holder)
                    composer.n0(measureBlock)
                }
                // The remembered value is the measure block built for this holder.
                @Suppress("UNCHECKED_CAST")
                val layoutModifier = p2.z.k(modifier, measureBlock as Function3<p2.t0_2, p2.q0_2, o3.a_2, Nothing>)
                composer.p(false)
                layoutModifier
            }
            // Measures with the packed size of the holder, coerced into the constraints.
            5 -> {
                val holder = captured as k0.t1_2
                val scope = arg1 as p2.t0_2
                val measurable = arg2 as p2.q0_2
                val constraints = arg3 as o3.a_2
                // f packs two 32-bit values. The upper half is bounded together with minWidth, the
                // lower half with the second pair of constraint values. For example, f = (120L shl
                // 32) or 40L yields 120 and 40.
                val packedSize = holder.f
                val constraintsValue = constraints.a
                val minWidth = o3.a_2.j(constraintsValue)
                val placeable = measurable.B(
                    o3.a_2.a(
                        bb.h0_2.F((packedSize shr 32).toInt(), minWidth, o3.a_2.h(constraintsValue)),
                        constraintsValue,
                        0,
                        bb.h0_2.F(
                            (packedSize and 0xffffffffL).toInt(),
                            o3.a_2.i(constraintsValue),
                            o3.a_2.g(constraintsValue),
                        ),
                        0,
                        10,
                    ),
                )
                val width = placeable.g
                val height = placeable.h
                val placement = b1.p_2(placeable, 7)
                scope.x0(width, height, fa.y_2.g, placement)
            }

            // Applies a new text selection; returns whether it was applied.
            17 -> {
                val selectionState = captured as t0.g_2
                var start = arg1 as Int
                var end = arg2 as Int
                val isOriginalOffset = arg3 as Boolean
                // Only when isOriginalOffset is false are both ends passed through C.h before any
                // comparison. Both checks use the same flag.
                if (!isOriginalOffset) {
                    start = selectionState.C.h(start)
                }
                if (!isOriginalOffset) {
                    end = selectionState.C.h(end)
                }
                var handled = true
                // When A is false the call returns false and leaves the toolbar untouched.
                if (selectionState.A) {
                    val currentSelection = selectionState.x.b
                    // The current selection packs start in the upper 32 bits and end in the lower
                    // 32 bits. For example, with x.b = (3L shl 32) or 7L, the request (3, 7)
                    // returns false and onValueChange is not called.
                    if (start != (currentSelection shr 32).toInt() ||
                        end != (currentSelection and 0xffffffffL).toInt()
                    ) {
                        // Reversed ranges pass because min and max are used, and both ends may
                        // equal the length. With length 10, (8, 2) and (10, 10) pass, while (-1,
                        // 4) and (2, 11) fail.
                        if (Math.min(start, end) >= 0 && Math.max(start, end) <= selectionState.x.a.h.length) {
                            // A collapsed range, or one given in original offsets, goes to the
                            // branch that ends with k0.m0_2.None instead of calling D.h(true).
                            if (!isOriginalOffset && start != end) {
                                selectionState.D.h(true)
                            } else {
                                val toolbarState = selectionState.D
                                toolbarState.t(false)
                                toolbarState.q(k0.m0_2.None)
                            }
                            val onValueChange = selectionState.y.v
                            val text = selectionState.x.a
                            val range = c3.f0_2.b(start, end)
                            onValueChange.invoke(h3.y_2(text, range, null))
                        } else {
                            // An out-of-range request still resets the toolbar through t(false)
                            // and q, but reports false.
                            val toolbarState = selectionState.D
                            toolbarState.t(false)
                            toolbarState.q(k0.m0_2.None)
                            handled = false
                        }
                    } else {
                        handled = false
                    }
                } else {
                    handled = false
                }
                handled
            }

            23 -> {
                val callback = captured as a1.t2
                // arg1 may be null. A non-null value that is not a Throwable throws
                // ClassCastException.
                callback.invoke(arg1 as Throwable?)
                Unit
            }
            // Modifier that tracks the magnifier of a text selection.
            24 -> {
                val selectionState = captured as v0.q0_2
                val receiverModifier = arg1 as r1.r_2
                val composer = arg2 as d1.v_2
                composer.c0(1980580247)
                val density = composer.j(s2.l1_2.h) as o3.c_2
                var sizeHolder = composer.Q()
                if (sizeHolder === empty) {
                    // The size holder starts from o3.l_2(0L) and is filled only once. The same
                    // holder is passed to both blocks below, so they share one value even when
                    // either block is rebuilt.
                    sizeHolder = d1.w_2.z(o3.l_2(0L))
                    composer.n0(sizeHolder)
                }
                val magnifierSize = sizeHolder as d1.c1_2
                val stateChanged = composer.h(selectionState)
                var centerBlock = composer.Q()
                // The center block is rebuilt only when composer.h reports a changed
                // selectionState or the slot is empty.
                if (stateChanged || centerBlock === empty) {
                    centerBlock = o7.f0_2(selectionState, magnifierSize, 23)
                    composer.n0(centerBlock)
                }
                @Suppress("UNCHECKED_CAST")
                val center = centerBlock as () -> Any?
                val densityChanged = composer.f(density)
                var sizeBlock = composer.Q()
                // The size block depends only on density, so a changed selectionState alone does
                // not rebuild it.
                if (densityChanged || sizeBlock === empty) {
                    sizeBlock = v0.t0_2(density, magnifierSize, 0)
                    composer.n0(sizeBlock)
                }
                @Suppress("UNCHECKED_CAST")
                val onSizeChanged = sizeBlock as (Any?) -> Unit
                val magnifierModifier = r1.a_2.a(receiverModifier, k0.m1_2(onSizeChanged, 17, center))
                composer.p(false)
                magnifierModifier
            }
            else -> {
                // Every kind not listed above, including negative values, takes this branch.
                val state = captured as k0.b1_2
                val newCoordinates = arg2 as l2.w_2
                val position = newCoordinates.c
                state.h.d(position, v0.u_2.d)
                Unit
            }
*/
