// Kind 2 and the fallback branch of the R8-merged ComposeLambda, with the constructor that builds
// kind 28. Kind 2 is foundation's legacy text field cursor modifier (the blinking cursor's
// CursorAnimationState, drawn with the brush at the selection's offset while the field is focused
// and the selection collapsed); the fallback, which kind 28 reaches, is foundation's text context
// menu item ("Label must not be blank"). The real library's copies are built; these lines stay out
// of the build (build/excluded-sources.txt, first section).
package app.ui.content

/*
            2 -> {
                val cursorBrush = capturedFirst as y1.r0_2
                val textFieldState = capturedSecond as k0.y0
                val textFieldValue = capturedThird as h3.y_2
                val selection = textFieldValue.b
                val offsetMapping = capturedFourth as h3.r_2
                val inputModifier = p1 as r1.r_2
                val composer = p2 as d1.p_2
                p3 as Int
                val c = composer as d1.v_2
                // This branch has no skip test. It always makes the c.c0/c.p(false) pair with key
                // -84507373 around its body.
                c.c0(-84507373)
                val blinkEnabled = c.j(s2.l1_2.w) as Boolean
                // The cursor state is rebuilt only when the value read from s2.l1_2.w changes.
                val changedBlink = c.g(blinkEnabled)
                var cursorAnimation = c.Q()
                if (changedBlink || cursorAnimation === empty) {
                    cursorAnimation = t0.i_2(blinkEnabled)
                    c.n0(cursorAnimation)
                }
                val cursorState = cursorAnimation as t0.i_2
                // When cursorBrush.a equals 16, brushSpecified is 0 and no cursor is drawn.
                val brushSpecified = if (cursorBrush.a == 16L) 0 else 1
                // All four conditions must hold to draw the cursor: the value read from s2.l1_2.t,
                // textFieldState.b(), c3.n0_2.c(selection), and a brush value other than 16.
                if ((c.j(s2.l1_2.t) as s2.x1_2).a.getValue() as Boolean && textFieldState.b() &&
                    c3.n0_2.c(selection) && brushSpecified != 0
                ) {
                    c.c0(-707487962)
                    val text = textFieldValue.a
                    val selectionRange = c3.n0_2(selection)
                    val changedCursor = c.h(cursorState)
                    var blinkEffect = c.Q()
                    if (changedCursor || blinkEffect === empty) {
                        blinkEffect = d8.o0_2(5, null, cursorState)
                        c.n0(blinkEffect)
                    }
                    d1.w_2.h(text, selectionRange, blinkEffect as (Any?, Any?) -> Any?, c)
                    // The draw callback captures all five values and is rebuilt when any of them
                    // changes.
                    val changedKeys = c.h(cursorState) or c.h(offsetMapping) or c.f(textFieldValue) or
                        c.h(textFieldState) or c.f(cursorBrush)
                    var drawCursor = c.Q()
                    if (changedKeys || drawCursor === empty) {
                        val draw = d.b_2(cursorState, offsetMapping, textFieldValue, textFieldState, cursorBrush, 2)
                        c.n0(draw)
                        drawCursor = draw
                    }
                    modifier = v1.g_2.f(inputModifier, drawCursor as (Any?) -> Unit)
                    c.p(false)
                } else {
                    c.c0(-705473241)
                    c.p(false)
                }
                c.p(false)
                modifier
            }
            else -> {
                // Every kind not listed above lands here, including 28 from the constructor that
                // takes x.d_2. Only first, third and fourth are read, and p1 must be an x.c_2.
                val label = capturedFirst as (Any?, Any?) -> Any?
                val content = capturedThird as (Any?, Any?, Any?) -> Any?
                val onClick = capturedFourth as () -> Unit
                val scope = p1 as x.c_2
                val composer = p2 as d1.p_2
                var changed = p3 as Int
                // When neither bit 1 nor bit 2 of changed is set, one of them is filled in from
                // c.f(scope): 4 if it returns true, 2 otherwise. Example: changed 0 becomes 2 or
                // 4, and changed 6 is left as it is.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as d1.v_2).f(scope)) 4 else 2)
                }
                // This mask also covers bit 1, so the skip path runs only when changed and 0x13
                // equals 18. Example: 18 (bits 4 and 1) skips, 20 (bits 4 and 2) runs, and 19 runs
                // because bit 0 is set.
                val shouldRun = (changed and 0x13) != 18
                val skipFlag = changed and 1
                val c = composer as d1.v_2
                if (c.T(skipFlag, shouldRun)) {
                    // label is invoked with c and 0, and its result is cast to String, so a label
                    // returning any other type fails here. When md.m_2.N0 returns true for the
                    // text, b0.b_2.c gets the blank-label message before x.b_2.a.e is reached.
                    val text = label.invoke(c, 0) as String
                    if (md.m_2.N0(text)) {
                        b0.b_2.c("Label must not be blank")
                    }
                    // This branch always passes true as selected.
                    val selected = true
                    // Moves bits 1 to 3 of changed into bits 10 to 12 and drops every other bit.
                    // Example: changed 4 gives 2048 (0x800). Changed 19 gives 9728 before the mask
                    // and 1024 (0x400) after it.
                    val flags: Int? = (changed shl 9) and 0x1c00
                    x.b_2.a.e(text, selected, scope, content, onClick, c, flags)
                } else {
                    c.W()
                }
                Unit
            }

    /**
     * Always kind 28. It has no branch of its own in invoke, so it runs the else branch.
     */
    constructor(first: (Any?, Any?) -> Any?, second: x.d_2, third: (Any?, Any?, Any?) -> Any?, fourth: () -> Any?) {
        this.kind = 28
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

*/
