package app.layout

/* Kept in a comment: these lines are a fragment of the class they came from, not a whole source file.
import android.content.Context
import android.os.Build
import io.github.jan.supabase.auth.AuthenticatedSupabaseApi
import io.ktor.client.plugins.cache.HttpCacheKt
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.content.OutgoingContent
import kotlin.jvm.internal.Ref

// Library code R8 merged into [DispatchLambda], moved here unchanged; the libraries' own copies are
// the ones built, so this file stays out of the build. Kinds 0 (material3 OutlinedTextField label
// cutout), 1 and 2 (activity-compose BackHandler/PredictiveBackHandler effects), 3 (Supabase
// authenticated request), 4 (ktor HttpCache), 5 to 8 (foundation legacy text field: selection drawing,
// span mapping, edit commands, key commands), 12 (SaveableStateHolder registry), 14 and 28 (text
// context menu), 18 (coil AsyncImage state transform), 26 (a lifecycle observer effect whose classes
// sit in androidx.activity's package beside kinds 1 and 2), 27 (selection pointer) and the scroll
// fallback with its constructor (foundation ContentInViewNode).


    /**
     * The state parameter is not kept. Only scrollLogic, coroutineScope and scrollScope are
     * captured, and kind 29 sends invoke to the final else branch, which takes its argument as a
     * Float delta.
     */
    constructor(scrollLogic: y.h_2, state: y.p2_2, coroutineScope: ud.g1_2, scrollScope: y.b2_2) :
        this(scrollLogic, coroutineScope, scrollScope, 29)

    /**
     * The observer is added at once, and the returned object holds both the owner and the
     * observer.
     */
    private fun observeLifecycle(receiver: Any?): Any {
        val lifecycleOwner = arg1 as androidx.lifecycle.x_2
        val firstState = arg2 as d1.c1_2
        val secondState = arg3 as d1.c1_2
        val observer = c.g_2(firstState, secondState, 2)
        lifecycleOwner.lifecycle.a(observer)
        return f5.r_2(lifecycleOwner, observer, 21)
    }

    private fun handleSelectionPointer(receiver: Any?): Any {
        val selectionHandler = arg1 as d.l_2
        val adjustment = arg2 as s2.j_2
        val consumed = arg3 as Ref.BooleanRef
        val event = receiver as l2.w_2
        val position = event.c
        val manager = selectionHandler.d as v0.q0_2
        val handled: Boolean
        // The event is consumed and consumed.element is set only when manager.k() holds, the text
        // is non-empty and manager.d?.d() is non-null. Otherwise both are left untouched.
        if (manager.k() && manager.n().a.h.length != 0 && manager.d?.d() != null) {
            selectionHandler.f(manager.n(), position, false, adjustment)
            handled = true
        } else {
            handled = false
        }
        if (handled) {
            event.a()
            consumed.element = true
        }
        return Unit
    }

    private fun buildContextMenu(receiver: Any?): Any {
        val manager = arg1 as v0.q0_2
        val coroutineScope = arg2 as ud.b0_2
        val context = arg3 as Context
        val menuScope = receiver as m0.a_2
        // Items are added between two separators in a fixed order: cut, copy, paste, select all,
        // then autofill. Each action is built even when its item is not shown.
        val components = menuScope.a
        val separator = n0.f_2.b
        components.a(separator)

        val collapsed = c3.n0_2.c(manager.n().b)
        // Cut needs a non-collapsed selection, manager.j(), an f that is not an h3.s_2, and a
        // non-null h. Copy uses the same checks without j().
        val canCut = !collapsed && manager.j() && manager.f !is h3.s_2 && manager.h != null
        val cutAction = v0.k0_2(manager, null, 1)
        val cutLauncher = o7.f0_2(coroutineScope, cutAction)
        val cutResources = context.resources
        val onCut = k0.v1_2(cutLauncher, null, 23)
        if (canCut) {
            val label = cutResources.getString(android.R.string.cut)
            components.a(n0.d_2(n0.e_2.a, label, android.R.attr.actionModeCutDrawable, onCut))
        }

        val canCopy = !c3.n0_2.c(manager.n().b) && manager.f !is h3.s_2 && manager.h != null
        val copyAction = v0.k0_2(manager, null, 2)
        val copyLauncher = o7.f0_2(coroutineScope, copyAction)
        val copyResources = context.resources
        val onCopy = k0.v1_2(copyLauncher, null, 23)
        if (canCopy) {
            val label = copyResources.getString(android.R.string.copy)
            components.a(n0.d_2(n0.e_2.b, label, android.R.attr.actionModeCopyDrawable, onCopy))
        }

        // Paste depends on j(), the Boolean in x and a non-null h, not on the selection.
        val canPaste = manager.j() && (manager.x.value as Boolean) && manager.h != null
        val pasteAction = v0.k0_2(manager, null, 3)
        val pasteLauncher = o7.f0_2(coroutineScope, pasteAction)
        val pasteResources = context.resources
        val onPaste = k0.v1_2(pasteLauncher, null, 23)
        if (canPaste) {
            val label = pasteResources.getString(android.R.string.paste)
            components.a(n0.d_2(n0.e_2.c, label, android.R.attr.actionModePasteDrawable, onPaste))
        }

        // Select all is offered unless c3.n0_2.d of the selection equals the text length.
        val canSelectAll = c3.n0_2.d(manager.n().b) != manager.n().a.h.length
        val selectAllAction = v0.u0_2(manager, 0)
        val selectAllCloser = v0.u0_2(manager, 1)
        val selectAllResources = context.resources
        val onSelectAll = k0.v1_2(selectAllCloser, selectAllAction, 23)
        if (canSelectAll) {
            val label = selectAllResources.getString(android.R.string.selectAll)
            components.a(n0.d_2(n0.e_2.d, label, android.R.attr.actionModeSelectAllDrawable, onSelectAll))
        }

        // Autofill is only considered from API 26, and is offered only for a collapsed selection
        // while j() is true.
        if (Build.VERSION.SDK_INT >= 26) {
            val autofill = k0.f1_2.Autofill
            val canAutofill = manager.j() && c3.n0_2.c(manager.n().b)
            val autofillAction = v0.u0_2(manager, 2)
            val autofillResources = context.resources
            val onAutofill = k0.v1_2(autofillAction, null, 23)
            if (canAutofill) {
                val key = autofill.g
                val label = autofillResources.getString(autofill.h)
                val icon = autofill.i
                components.a(n0.d_2(key, label, icon, onAutofill))
            }
        }
        components.a(separator)
        return Unit
    }


            0 -> {
                val labelSize = arg1 as b1.q_2
                val paddingValues = arg2 as c0.i1_2
                val alignment = arg3 as r1.d_2
                val drawScope = obj as r2.h0_2
                // size packs two Float bit patterns, width in the high 32 bits and height in the
                // low 32. A width of zero or less skips the wrapping below and draws the content
                // directly.
                val size = (labelSize.get() as x1.d_2).a
                val labelWidth = Float.fromBits((size shr 32).toInt())
                if (labelWidth > 0.0f) {
                    val innerPadding = drawScope.d0(a1.u1_2.a)
                    val drawContext = drawScope.g
                    val startPadding = drawScope.d0(paddingValues.a(drawScope.layoutDirection))
                    val endPadding = drawScope.d0(paddingValues.c(drawScope.layoutDirection))
                    // The alignment is resolved within the drawn width minus both paddings, then
                    // shifted by startPadding back into full-width coordinates. Both paddings are
                    // read for the current layoutDirection.
                    val labelStart = alignment.a(
                        wa.a_2.O(labelWidth),
                        wa.a_2.O(Float.fromBits((drawContext.c() shr 32).toInt()) - startPadding - endPadding),
                        drawScope.layoutDirection
                    ) + startPadding
                    val divisor = 2f
                    val halfWidth = labelWidth / divisor
                    val center = labelStart + halfWidth
                    // Example: labelWidth 100, labelStart 20 and innerPadding 4 give center 70,
                    // left 16 and right 124. left is floored at 0 and right is capped at the drawn
                    // width, so the rectangle never reaches past the horizontal bounds.
                    val rawLeft = center - halfWidth - innerPadding
                    val left = if (rawLeft < 0.0f) 0.0f else rawLeft
                    val rawRight = center + halfWidth + innerPadding
                    val width = Float.fromBits((drawContext.c() shr 32).toInt())
                    val right = if (rawRight > width) width else rawRight
                    val labelHeight = Float.fromBits((size and 0xffffffffL).toInt())
                    // top and bottom centre the rectangle on y = 0, half the label height each
                    // way. A label 40 high spans -20 to 20.
                    val top = -labelHeight / divisor
                    val bottom = labelHeight / divisor
                    val transform = drawContext.h
                    val previousSize = transform.u()
                    transform.l().d()
                    // The finally restores previousSize through v1.n_2.l even if drawing the
                    // content throws, so the change does not carry over to later drawing.
                    try {
                        ((transform.h as a2.d_2).h as a2.b_2).l().l(left, top, right, bottom, 0)
                        drawScope.b()
                    } finally {
                        v1.n_2.l(transform, previousSize)
                    }
                } else {
                    drawScope.b()
                }
                return Unit
            }
            1 -> {
                // Kinds 1 and 2 differ only in the callback type and the tag passed to d.c_2,
                // which also receives the registered callback.
                val dispatcher = arg1 as c.a0_2
                val lifecycleOwner = arg2 as androidx.lifecycle.x_2
                val callback = arg3 as d.f_2
                dispatcher.a(lifecycleOwner, callback)
                return d.c_2(1, callback)
            }
            2 -> {
                val dispatcher = arg1 as c.a0_2
                val lifecycleOwner = arg2 as androidx.lifecycle.x_2
                val callback = arg3 as d.m_2
                dispatcher.a(lifecycleOwner, callback)
                return d.c_2(2, callback)
            }
            3 -> return AuthenticatedSupabaseApi.b(
                arg1 as String,
                arg2 as Function1<*, *>,
                arg3 as AuthenticatedSupabaseApi,
                obj as HttpRequestBuilder
            )
            4 -> return HttpCacheKt.a(
                arg1 as OutgoingContent,
                arg2 as Function1<*, *>,
                arg3 as Function1<*, *>,
                obj as String
            )
            5 -> {
                val textState = arg1 as k0.y0
                val compositionRange = (arg2 as h3.y_2).b
                val offsetMapping = arg3 as h3.r_2
                val drawScope = obj as a2.f_2
                val layoutResult = textState.d()
                // Nothing is drawn while textState has no layout result.
                if (layoutResult != null) {
                    val canvas = drawScope.i0().l()
                    val selection = (textState.A.value as c3.n0_2).a
                    val highlight = (textState.B.value as c3.n0_2).a
                    val textLayout = layoutResult.a
                    val layoutInput = textLayout.a
                    val paragraph = textLayout.b
                    val paint = textState.y
                    val selectionColor = textState.z
                    // Only one range is painted, in priority order: a non-collapsed selection,
                    // then the highlight, then the composition range. Offsets are mapped through
                    // offsetMapping first, and a range that maps to equal start and end draws
                    // nothing.
                    if (!c3.n0_2.c(selection)) {
                        paint.o(selectionColor)
                        val start = offsetMapping.r(c3.n0_2.f(selection))
                        val end = offsetMapping.r(c3.n0_2.e(selection))
                        if (start != end) {
                            canvas.t(textLayout.h(start, end), paint)
                        }
                    } else if (!c3.n0_2.c(highlight)) {
                        // A text colour of 16L is treated as unspecified and replaced by y1.u_2.b.
                        // The paint keeps that base colour with y1.u_2.e(baseColor) scaled by
                        // 0.2f, so a value of 1.0 becomes 0.2.
                        val textColor = layoutInput.b.b()
                        var specifiedColor: y1.u_2? = y1.u_2(textColor)
                        if (textColor == 16L) {
                            specifiedColor = null
                        }
                        val baseColor: Long = if (specifiedColor != null) {
                            specifiedColor.a
                        } else {
                            y1.u_2.b
                        }
                        paint.o(y1.u_2.c(baseColor, y1.u_2.e(baseColor) * 0.2f))
                        val start = offsetMapping.r(c3.n0_2.f(highlight))
                        val end = offsetMapping.r(c3.n0_2.e(highlight))
                        if (start != end) {
                            canvas.t(textLayout.h(start, end), paint)
                        }
                    } else if (!c3.n0_2.c(compositionRange)) {
                        paint.o(selectionColor)
                        val start = offsetMapping.r(c3.n0_2.f(compositionRange))
                        val end = offsetMapping.r(c3.n0_2.e(compositionRange))
                        if (start != end) {
                            canvas.t(textLayout.h(start, end), paint)
                        }
                    }
                    val layoutSize = textLayout.c
                    var clip = false
                    // Clipping is applied when the layout is narrower or shorter than the
                    // paragraph, or when paragraph.c is set, but never when layoutInput.f is 3.
                    if (((layoutSize shr 32).toInt() < paragraph.d || paragraph.c ||
                            (layoutSize and 0xffffffffL).toInt() < paragraph.e) && layoutInput.f != 3
                    ) {
                        clip = true
                    }
                    if (clip) {
                        // The clip bounds start at 0L and pack the layout width and height as
                        // Float bits, width high and height low. A 300 by 50 layout becomes (300f
                        // bits shl 32) or 50f bits.
                        val widthBits = (layoutSize shr 32).toInt().toFloat().toRawBits()
                        val heightBits = (layoutSize and 0xffffffffL).toInt().toFloat().toRawBits()
                        val bounds = x0.c_2.a(0L, (widthBits.toLong() shl 32) or (heightBits.toLong() and 0xffffffffL))
                        canvas.d()
                        y1.s_2.r(canvas, bounds)
                    }
                    val spanStyle = layoutInput.b.a
                    val decoration = spanStyle.m
                    val foreground = spanStyle.a
                    val textDecoration = decoration ?: n3.l_2.b
                    val shadow = spanStyle.n ?: y1.o0_2.d
                    val drawStyle = spanStyle.p ?: a2.i_2.a
                    // canvas.n() runs in finally only when canvas.d() was called above, which
                    // keeps the two calls paired even if paragraph drawing throws.
                    try {
                        val brush = foreground.c()
                        val unspecified = n3.n_2.a
                        // With a brush, alpha comes from foreground, or is 1.0 when foreground is
                        // the n3.n_2.a instance. Without a brush, that same instance falls back to
                        // the colour y1.u_2.b.
                        if (brush != null) {
                            c3.n_2.j(
                                paragraph, canvas, brush,
                                if (foreground !== unspecified) foreground.a() else 1.0f,
                                shadow, textDecoration, drawStyle
                            )
                        } else {
                            val color: Long = if (foreground !== unspecified) {
                                foreground.b()
                            } else {
                                y1.u_2.b
                            }
                            c3.n_2.i(paragraph, canvas, color, shadow, textDecoration, drawStyle)
                        }
                    } finally {
                        if (clip) {
                            canvas.n()
                        }
                    }
                }
                return Unit
            }
            // Stateful across calls: matched holds whether the previous element equalled range, so
            // elements must be mapped in list order. An element is replaced only when it directly
            // follows one equal to range, is a c3.g0_2, and has the same b and c bounds as range;
            // it is rebuilt with style, or with a default c3.g0_2 when style is null. All other
            // elements pass through unchanged.
            6 -> {
                val matched = arg1 as Ref.BooleanRef
                val range = arg2 as c3.e_2
                val style = arg3 as c3.g0_2?
                val current = obj as c3.e_2
                val result: c3.e_2
                if (matched.element) {
                    val item = current.a
                    val end = current.c
                    val start = current.b
                    result = if (item is c3.g0_2 && start == range.b && end == range.c) {
                        c3.e_2(
                            style ?: c3.g0_2(
                                0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                                null, null, 65535
                            ),
                            start, end
                        )
                    } else {
                        current
                    }
                } else {
                    result = current
                }
                matched.element = range == current
                return result
            }
            7 -> {
                val processor = arg1 as t0.l_2
                val onValueChange = arg2 as (Any?) -> Any?
                val sessionRef = arg3 as Ref.ObjectRef<*>
                val commands = obj as List<*>
                // The session, if present, receives the new value before onValueChange runs. A
                // null session only skips that update.
                val session = sessionRef.element as h3.c0_2?
                val newValue = processor.n(commands)
                session?.a(null, newValue)
                onValueChange.invoke(newValue)
                return Unit
            }
            8 -> {
                val command = arg1 as k0.q0_2
                val textInput = arg2 as k0.k1_2
                val consumed = arg3 as Ref.BooleanRef
                val selection = obj as v0.i0_2
                // Dispatch is on the enum ordinal, so reordering the q0_2 constants changes which
                // action runs. Ordinals 12 and 48 do nothing, and any ordinal past 48 throws
                // c6.e_2.
                when (command.ordinal) {
                    // Ordinals 0 and 1 mirror each other. A collapsed selection moves with i() or
                    // m(); otherwise it collapses to its start or end, and f() picks the side. All
                    // of this is skipped on empty text, though e.a is still cleared.
                    0 -> {
                        selection.e.a = null
                        if (selection.g.h.length > 0) {
                            if (c3.n0_2.c(selection.f)) {
                                selection.i()
                            } else if (selection.f()) {
                                val start = c3.n0_2.f(selection.f)
                                selection.q(start, start)
                            } else {
                                val end = c3.n0_2.e(selection.f)
                                selection.q(end, end)
                            }
                        }
                    }
                    1 -> {
                        selection.e.a = null
                        if (selection.g.h.length > 0) {
                            if (c3.n0_2.c(selection.f)) {
                                selection.m()
                            } else if (selection.f()) {
                                val end = c3.n0_2.e(selection.f)
                                selection.q(end, end)
                            } else {
                                val start = c3.n0_2.f(selection.f)
                                selection.q(start, start)
                            }
                        }
                    }
                    // Ordinals 2 and 3 differ only in which of d() or e() is used for each value
                    // of f(). A null offset leaves the selection unchanged.
                    2 -> {
                        val cache = selection.e
                        cache.a = null
                        val text = selection.g.h
                        if (text.length > 0) {
                            if (selection.f()) {
                                cache.a = null
                                if (text.length > 0) {
                                    val offset = selection.d()
                                    if (offset != null) {
                                        val index = offset.toInt()
                                        selection.q(index, index)
                                    }
                                }
                            } else {
                                cache.a = null
                                if (text.length > 0) {
                                    val offset = selection.e()
                                    if (offset != null) {
                                        val index = offset.toInt()
                                        selection.q(index, index)
                                    }
                                }
                            }
                        }
                    }
                    3 -> {
                        val cache = selection.e
                        cache.a = null
                        val text = selection.g.h
                        if (text.length > 0) {
                            if (selection.f()) {
                                cache.a = null
                                if (text.length > 0) {
                                    val offset = selection.e()
                                    if (offset != null) {
                                        val index = offset.toInt()
                                        selection.q(index, index)
                                    }
                                }
                            } else {
                                cache.a = null
                                if (text.length > 0) {
                                    val offset = selection.d()
                                    if (offset != null) {
                                        val index = offset.toInt()
                                        selection.q(index, index)
                                    }
                                }
                            }
                        }
                    }
                    4 -> selection.j()
                    5 -> selection.l()
                    6 -> selection.o()
                    7 -> selection.n()
                    8 -> {
                        selection.e.a = null
                        if (selection.g.h.length > 0) {
                            if (selection.f()) {
                                selection.o()
                            } else {
                                selection.n()
                            }
                        }
                    }
                    9 -> {
                        selection.e.a = null
                        if (selection.g.h.length > 0) {
                            if (selection.f()) {
                                selection.n()
                            } else {
                                selection.o()
                            }
                        }
                    }
                    // Ordinals 10/11 step by -1/+1 using layout c, and 13/14 do the same using
                    // layout i. Nothing moves when that layout is null or the text is empty.
                    // Unlike most branches, these leave e.a as it is.
                    10 -> {
                        if (selection.g.h.length > 0) {
                            val layout = selection.c
                            if (layout != null) {
                                val offset = selection.g(layout, -1)
                                selection.q(offset, offset)
                            }
                        }
                    }
                    11 -> {
                        if (selection.g.h.length > 0) {
                            val layout = selection.c
                            if (layout != null) {
                                val offset = selection.g(layout, 1)
                                selection.q(offset, offset)
                            }
                        }
                    }
                    12, 48 -> {
                    }
                    13 -> {
                        if (selection.g.h.length > 0) {
                            val layout = selection.i
                            if (layout != null) {
                                val offset = selection.h(layout, -1)
                                selection.q(offset, offset)
                            }
                        }
                    }
                    14 -> {
                        if (selection.g.h.length > 0) {
                            val layout = selection.i
                            if (layout != null) {
                                val offset = selection.h(layout, 1)
                                selection.q(offset, offset)
                            }
                        }
                    }
                    15 -> {
                        selection.e.a = null
                        if (selection.g.h.length > 0) {
                            selection.q(0, 0)
                        }
                    }
                    16 -> {
                        selection.e.a = null
                        val text = selection.g
                        if (text.h.length > 0) {
                            val length = text.h.length
                            selection.q(length, length)
                        }
                    }
                    17 -> textInput.b.d(false)
                    18 -> textInput.b.p()
                    19 -> textInput.b.f()
                    20 -> {
                        // A null command list from selection.a means nothing is sent to textInput.
                        // The same holds for ordinals 21 to 25.
                        val commands = selection.a(k0.h_2(2))
                        if (commands != null) {
                            textInput.a(commands)
                        }
                    }
                    21 -> {
                        val commands = selection.a(k0.h_2(3))
                        if (commands != null) {
                            textInput.a(commands)
                        }
                    }
                    22 -> {
                        val commands = selection.a(k0.h_2(4))
                        if (commands != null) {
                            textInput.a(commands)
                        }
                    }
                    23 -> {
                        val commands = selection.a(k0.h_2(5))
                        if (commands != null) {
                            textInput.a(commands)
                        }
                    }
                    24 -> {
                        val commands = selection.a(k0.h_2(6))
                        if (commands != null) {
                            textInput.a(commands)
                        }
                    }
                    25 -> {
                        val commands = selection.a(k0.h_2(7))
                        if (commands != null) {
                            textInput.a(commands)
                        }
                    }
                    26 -> {
                        selection.e.a = null
                        val text = selection.g
                        if (text.h.length > 0) {
                            selection.q(0, text.h.length)
                        }
                    }
                    // Every branch from here to ordinal 42 ends with selection.p(). Ordinals 29 to
                    // 34 repeat 10, 11, 13, 14, 15 and 16; 35 and 36 repeat 3 and 2; 37 to 42
                    // repeat 4 to 9. Ordinals 27 and 28 call i() and m() without the collapsed
                    // check that 0 and 1 use.
                    27 -> {
                        selection.i()
                        selection.p()
                    }
                    28 -> {
                        selection.m()
                        selection.p()
                    }
                    29 -> {
                        if (selection.g.h.length > 0) {
                            val layout = selection.c
                            if (layout != null) {
                                val offset = selection.g(layout, -1)
                                selection.q(offset, offset)
                            }
                        }
                        selection.p()
                    }
                    30 -> {
                        if (selection.g.h.length > 0) {
                            val layout = selection.c
                            if (layout != null) {
                                val offset = selection.g(layout, 1)
                                selection.q(offset, offset)
                            }
                        }
                        selection.p()
                    }
                    31 -> {
                        if (selection.g.h.length > 0) {
                            val layout = selection.i
                            if (layout != null) {
                                val offset = selection.h(layout, -1)
                                selection.q(offset, offset)
                            }
                        }
                        selection.p()
                    }
                    32 -> {
                        if (selection.g.h.length > 0) {
                            val layout = selection.i
                            if (layout != null) {
                                val offset = selection.h(layout, 1)
                                selection.q(offset, offset)
                            }
                        }
                        selection.p()
                    }
                    33 -> {
                        selection.e.a = null
                        if (selection.g.h.length > 0) {
                            selection.q(0, 0)
                        }
                        selection.p()
                    }
                    34 -> {
                        selection.e.a = null
                        val text = selection.g
                        if (text.h.length > 0) {
                            val length = text.h.length
                            selection.q(length, length)
                        }
                        selection.p()
                    }
                    35 -> {
                        val cache = selection.e
                        cache.a = null
                        val text = selection.g.h
                        if (text.length > 0) {
                            if (selection.f()) {
                                cache.a = null
                                if (text.length > 0) {
                                    val offset = selection.e()
                                    if (offset != null) {
                                        val index = offset.toInt()
                                        selection.q(index, index)
                                    }
                                }
                            } else {
                                cache.a = null
                                if (text.length > 0) {
                                    val offset = selection.d()
                                    if (offset != null) {
                                        val index = offset.toInt()
                                        selection.q(index, index)
                                    }
                                }
                            }
                        }
                        selection.p()
                    }
                    36 -> {
                        val cache = selection.e
                        cache.a = null
                        val text = selection.g.h
                        if (text.length > 0) {
                            if (selection.f()) {
                                cache.a = null
                                if (text.length > 0) {
                                    val offset = selection.d()
                                    if (offset != null) {
                                        val index = offset.toInt()
                                        selection.q(index, index)
                                    }
                                }
                            } else {
                                cache.a = null
                                if (text.length > 0) {
                                    val offset = selection.e()
                                    if (offset != null) {
                                        val index = offset.toInt()
                                        selection.q(index, index)
                                    }
                                }
                            }
                        }
                        selection.p()
                    }
                    37 -> {
                        selection.j()
                        selection.p()
                    }
                    38 -> {
                        selection.l()
                        selection.p()
                    }
                    39 -> {
                        selection.o()
                        selection.p()
                    }
                    40 -> {
                        selection.n()
                        selection.p()
                    }
                    41 -> {
                        selection.e.a = null
                        if (selection.g.h.length > 0) {
                            if (selection.f()) {
                                selection.o()
                            } else {
                                selection.n()
                            }
                        }
                        selection.p()
                    }
                    42 -> {
                        selection.e.a = null
                        if (selection.g.h.length > 0) {
                            if (selection.f()) {
                                selection.n()
                            } else {
                                selection.o()
                            }
                        }
                        selection.p()
                    }
                    43 -> {
                        selection.e.a = null
                        if (selection.g.h.length > 0) {
                            // The selection collapses to the low 32 bits of the packed range f. A
                            // range packed as (3 shl 32) or 9 collapses to 9.
                            val range = selection.f
                            val end = (range and 0xffffffffL).toInt()
                            selection.q(end, end)
                        }
                    }
                    44 -> {
                        // When textInput.e is false, the newline is sent as a one-element command
                        // list. When it is true, nothing is inserted, and consumed reports whether
                        // the keyboard actions handled imeAction.
                        if (!textInput.e) {
                            textInput.a(kf.l_2.Z(h3.a_2("\n", 1)))
                        } else {
                            val keyboardActions = textInput.a.x
                            val imeAction = textInput.l
                            consumed.element = keyboardActions.h.r.b(imeAction)
                        }
                    }
                    45 -> {
                        if (!textInput.e) {
                            textInput.a(kf.l_2.Z(h3.a_2("\t", 1)))
                        } else {
                            consumed.element = false
                        }
                    }
                    46 -> {
                        // Undo: record the current value, then step back one history entry.
                        val history = textInput.h
                        history?.a(h3.y_2.a(selection.h, selection.g, selection.f, 4))
                        // A value is restored only when the top entry has an entry beneath it. The
                        // top entry moves onto the redo stack b, the one beneath becomes the new
                        // top and is restored, and c drops by the undone text length: undoing
                        // "abc" lowers c by 3. With a single entry nothing is restored and k is
                        // not invoked.
                        val undoHistory = textInput.h
                        if (undoHistory != null) {
                            val undoEntry = undoHistory.a
                            val previousEntry = undoEntry?.h as k0.a2_2?
                            val restored: h3.y_2?
                            if (undoEntry != null && previousEntry != null) {
                                undoHistory.a = previousEntry
                                undoHistory.c -= (undoEntry.i as h3.y_2).a.h.length
                                val undoneValue = undoEntry.i as h3.y_2
                                val redoEntry = undoHistory.b
                                undoHistory.b = k0.a2_2(redoEntry, undoneValue, 0)
                                restored = previousEntry.i as h3.y_2
                            } else {
                                restored = null
                            }
                            if (restored != null) {
                                textInput.k.invoke(restored)
                            }
                        }
                    }
                    47 -> {
                        // Redo: move the latest redo entry back onto the undo stack.
                        val history = textInput.h
                        if (history != null) {
                            val redoEntry = history.b
                            val restored: h3.y_2?
                            if (redoEntry != null) {
                                // Redo pops b, pushes that value back onto a and adds its text
                                // length to c, the reverse of the subtraction in ordinal 46. With
                                // an empty redo stack nothing changes and k is not invoked.
                                history.b = redoEntry.h as k0.a2_2?
                                val redoneValue = redoEntry.i as h3.y_2
                                val undoEntry = history.a
                                history.a = k0.a2_2(undoEntry, redoneValue, 0)
                                val storedLength = history.c
                                history.c = redoneValue.a.h.length + storedLength
                                restored = redoEntry.i as h3.y_2
                            } else {
                                restored = null
                            }
                            if (restored != null) {
                                textInput.k.invoke(restored)
                            }
                        }
                    }
                    else -> throw c6.e_2()
                }
                return Unit
            }

            12 -> {
                val stateHolder = arg1 as o1.c_2
                val registry = arg3 as o1.h_2
                val registries = stateHolder.h
                // A key may be registered only once at a time; a second registration throws
                // IllegalArgumentException. The key is removed from g before it is added to h, and
                // the returned object is built from the holder, the key and the registry.
                if (registries.b(arg2)) {
                    throw IllegalArgumentException("Key $arg2 was used multiple times ")
                }
                stateHolder.g.remove(arg2)
                registries.m(arg2, registry)
                return f5.l_2(stateHolder, arg2, registry, 1)
            }

            14 -> {
                val menuComponents = arg1 as n0.c_2
                val context = arg2 as Context
                val menuState = arg3 as n0.g_2
                val menuBuilder = obj as x.d_2
                val components = menuComponents.a
                val size = (components as Collection<*>).size
                for (index in 0 until size) {
                    val component = (components as List<*>)[index] as n0.b_2
                    if (component is n0.d_2) {
                        val label = c0.y1_2(19, component)
                        // A component whose c is 0 gets no icon.
                        val icon: l1.e_2? = if (component.c == 0) {
                            null
                        } else {
                            val iconContent = a1.l1_2(4, component)
                            l1.e_2(-1930700965, iconContent, true)
                        }
                        x.d_2.b(menuBuilder, label, icon, o7.f0_2(component, menuState, 5), 6)
                    } else if (component is n0.h_2) {
                        // n0.h_2 components are left out below API 28.
                        if (Build.VERSION.SDK_INT >= 28) {
                            p0.r_2.f(menuBuilder, context, component)
                        }
                    } else if (component is n0.f_2) {
                        menuBuilder.a.add(x.b_2.b)
                    }
                }
                return Unit
            }

            18 -> {
                val placeholder = arg1 as d2.c_2?
                val error = arg2 as d2.c_2?
                val fallback = arg3 as d2.c_2?
                var state = obj as t5.h_2
                // placeholder, error and fallback each apply only when non-null. A t5.e_2 whose
                // result.c is a d6.l_2 can only take error, never fallback; every other t5.e_2
                // takes fallback. Any other state is returned unchanged.
                if (state is t5.f_2) {
                    state = if (placeholder != null) {
                        t5.f_2(placeholder)
                    } else {
                        state
                    }
                } else if (state is t5.e_2) {
                    val errorState = state
                    val result = errorState.b
                    if (result.c is d6.l_2) {
                        if (error != null) {
                            state = t5.e_2(error, result)
                        }
                    } else if (fallback != null) {
                        state = t5.e_2(fallback, result)
                    }
                }
                return state
            }

            26 -> return observeLifecycle(obj)
            27 -> return handleSelectionPointer(obj)
            28 -> return buildContextMenu(obj)

            else -> {
                // Kind 29, and any other kind without its own branch, lands here. The delta is
                // flipped when scrollLogic.w is false, and the consumed amount is multiplied by
                // the same sign, so the comparison happens in the caller's direction. Example:
                // delta 10 with w false becomes -10 inside, and a result of -6 comes back as 6.
                // When less than the full delta is consumed (6 < 10), ud.d0_2.l is called on
                // coroutineScope with a message giving both numbers.
                val scrollLogic = arg1 as y.h_2
                val coroutineScope = arg2 as ud.g1_2
                val scrollScope = arg3 as y.b2_2
                val delta = obj as Float
                val sign: Float = if (scrollLogic.w) {
                    1.0f
                } else {
                    -1.0f
                }
                val adjusted = sign * delta
                val scrollingLogic = scrollLogic.v
                val offset = scrollingLogic.e(scrollingLogic.h(adjusted))
                val scrollTarget = scrollScope.a
                val consumedDelta = scrollingLogic.g(scrollingLogic.e(scrollTarget.c(scrollTarget.k, offset, 1))) * sign
                if (Math.abs(consumedDelta) < Math.abs(delta)) {
                    ud.d0_2.l(
                        coroutineScope,
                        "Scroll animation cancelled because scroll was not consumed (" + consumedDelta + " < " +
                            delta + ")",
                        null
                    )
                }
                return Unit
            }
*/
