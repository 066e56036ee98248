/*
 * Renders one of three dialog bodies, chosen by the variant fixed at construction. The first
 * constructor stores a title, list, options map, click handler and focus requester in generic Any
 * fields; the second stores four callbacks and a ResolveStreamContinuation in the same fields.
 * invoke casts the fields back to the types its branch expects, so each field's meaning depends on
 * which constructor built the object. Variants 0 and 1 store a DialogBodyCallback through the
 * composer and reuse it until its inputs change. Variant 2 lays out up to four buttons, some shown
 * only when flag or the continuation type allows.
 */
package app.ui.detail

import app.ui.actions.ActionsLambda
import app.layout.ImageDefaults
import app.ui.stream.ResolveStreamContinuation
import app.ui.stream.ResolveStreamContinuationOne
import app.theme.AppColors as ColorTokens

/**
 * Dialog body content. Variants 0 and 1 show an optional title, a list of options and a
 * button that is disabled while [flag] is set; variant 2 shows a column of action buttons.
 */
class DialogBodyLambda : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Chooses the branch in invoke: 0 or 1 comes from the first constructor, and the second
     * constructor always sets 2.
     */
    val variant: Int
    /**
     * Holds the String? title for variants 0 and 1 and the bug callback for variant 2; invoke
     * casts it accordingly.
     */
    val header: Any?
    val payload: Any?
    val extra: Any?
    val flag: Boolean
    /**
     * Holds the Function1 click handler for variants 0 and 1, but the Function0 onLast callback
     * for variant 2.
     */
    val handler: Function<*>
    /**
     * Variants 0 and 1 pass this into DialogBodyCallback; variant 2 puts it in the first button's
     * modifier.
     */
    val focusRequester: w1.y_2
    /**
     * Callback of the first button in every variant.
     */
    val action: Function0<*>

    /**
     * variant must be 0 or 1 here, because any other value takes the else branch of invoke, whose
     * casts expect the second constructor's field layout.
     */
    constructor(
        title: String?,
        list: List<*>,
        options: Map<*, *>,
        flag: Boolean,
        onClick: Function1<*, *>,
        focusRequester: w1.y_2,
        action: Function0<*>,
        variant: Int,
    ) {
        this.variant = variant
        header = title
        payload = list
        extra = options
        this.flag = flag
        handler = onClick
        this.focusRequester = focusRequester
        this.action = action
    }

    /**
     * Reuses the generic fields for variant 2: bug goes to header, lambda to payload, loadEpisode
     * to extra and onLast to handler, matching the casts in the else branch of invoke.
     */
    constructor(
        action: Function0<*>,
        focusRequester: w1.y_2,
        flag: Boolean,
        bug: Function0<*>,
        lambda: ResolveStreamContinuation,
        loadEpisode: Function0<*>,
        onLast: Function0<*>,
    ) {
        variant = 2
        this.action = action
        this.focusRequester = focusRequester
        this.flag = flag
        header = bug
        payload = lambda
        extra = loadEpisode
        handler = onLast
    }

    /**
     * p1 is not read; p2 is cast to d1.v_2 and p3 to Int, so callers must supply those types or
     * the casts throw ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // Sentinel compared by identity with the stored value, so a callback is built on the first
        // pass even if no input reports a change.
        val empty = d1.o_2.a
        val modifier = r1.o_2.a
        when (variant) {
            0 -> {
                val title = header as String?
                val list = payload as List<*>
                val options = extra as Map<*, *>
                val onClick = handler as Function1<*, *>
                val composer = p2 as d1.v_2
                val i = (p3 as Int)
                // The body is drawn only when composer.T returns true for the bits taken from p3;
                // otherwise composer.W is called and nothing is drawn.
                if (composer.T(i and 1, (i and 17) != 16)) {
                    // A null or blank title draws no text, but that branch still makes a c0/p pair
                    // under its own key, so both paths issue the same call shape.
                    if (!title.isNullOrBlank()) {
                        composer.c0(-573756)
                        val detailEmphasis = (composer.j(n5.k2_2.a) as n5.j2_2).k_2
                        n5.i2_2.b(title, null, y1.b0_2.e(4294948534L), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, detailEmphasis, composer, 384, 0, 65530)
                        composer.p(false)
                    } else {
                        composer.c0(-417764)
                        composer.p(false)
                    }
                    val focusable =
                        c0.u1_2.i(c0.u1_2.e(modifier, 1.0f), 0f, 300f, 1)
                    val type = c0.h_2.h(10f)
                    // The non-short-circuit or makes every composer.f and composer.g call run on
                    // each pass, even when an earlier one already reported a change.
                    val content =
                        composer.f(list) or composer.f(options)
                    val flagChanged = composer.g(this.flag)
                    val onClickChanged = composer.f(onClick)
                    var h = composer.Q()
                    if (
                        content or flagChanged or onClickChanged || h === empty
                    ) {
                        // The callback captures list, options, flag, focusRequester, onClick and
                        // tag 0; after it is stored with n0, later passes reuse the value from Q
                        // until one of those inputs changes.
                        h =
                            DialogBodyCallback(
                                list,
                                options,
                                this.flag,
                                this.focusRequester,
                                onClick,
                                0,
                            )
                        composer.n0(h)
                    }
                    // The cached callback is handed over as the trailing Function1 argument,
                    // together with the full-width modifier and spacing built above.
                    q5.a_2.d(focusable, null, null, type, null, null, false, null, h as Function1<*, *>, composer, 24582, 494)
                    // Variant 1 calls a1.d2_2.c here instead of d; apart from this, the two
                    // variants differ only in the tags 4/6 and 0/1 and in their group keys.
                    a1.d2_2.d(null, 1f, ColorTokens.dividerColor, composer, 48)
                    val wrapContentWidth =
                        c0.u1_2.e(modifier, 1.0f)
                    val distance = c0.o_2.d(r1.c_2.l, false)
                    val bottom = composer.T.hashCode()
                    val color = composer.l()
                    val padding =
                        r1.a_2.c(composer, wrapContentWidth)
                    val invoke = r2.g_2.b
                    composer.g0()
                    val WeightedScrollToTopIconColor = composer.S
                    if (WeightedScrollToTopIconColor) {
                        composer.k(invoke)
                    } else {
                        composer.q0()
                    }
                    val provider = r2.g_2.f
                    d1.w_2.G(composer, distance, provider)
                    val provider2 = r2.g_2.e
                    d1.w_2.G(composer, color, provider2)
                    val provider3 = r2.g_2.g
                    d1.w_2.x(composer, bottom, provider3)
                    val provider4 = r2.g_2.h
                    d1.w_2.C(composer, provider4)
                    d1.w_2.G(composer, padding, r2.g_2.d)
                    // Only the container and content colours come from ColorTokens; the other four
                    // colour slots are left at 0L.
                    val buttonColors =
                        n5.f_2.b(
                            ColorTokens.containerColor(composer),
                            ColorTokens.contentColor,
                            0L,
                            0L,
                            0L,
                            0L,
                            composer,
                            252,
                        )
                    // ActionsLambda receives flag, so the button content can reflect it; variant 1
                    // uses tag 6 instead of 4.
                    val factory =
                        l1.f_2.d(
                            -614970660,
                            ActionsLambda(this.flag, 4),
                            composer,
                        )
                    // The third argument is !flag, which per the class comment keeps the button
                    // disabled while flag is true.
                    n5.k1_2.a(action, null, !this.flag, null, buttonColors, null, null, factory, composer, 0, 384, 3958)
                    composer.p(true)
                } else {
                    composer.W()
                }
            }

            // Mirrors variant 0 step by step, producing the same title, list, divider and action
            // button layout.
            1 -> {
                val title = header as String?
                val list = payload as List<*>
                val options = extra as Map<*, *>
                val onClick = handler as Function1<*, *>
                val composer = p2 as d1.v_2
                val i2 = (p3 as Int)
                if (composer.T(i2 and 1, (i2 and 17) != 16)) {
                    if (!title.isNullOrBlank()) {
                        composer.c0(1854595939)
                        val detailEmphasis2 = (composer.j(n5.k2_2.a) as n5.j2_2).k_2
                        n5.i2_2.b(title, null, y1.b0_2.e(4294948534L), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, detailEmphasis2, composer, 384, 0, 65530)
                        composer.p(false)
                    } else {
                        composer.c0(1854751931)
                        composer.p(false)
                    }
                    val focusable2 =
                        c0.u1_2.i(c0.u1_2.e(modifier, 1.0f), 0f, 300f, 1)
                    val type2 = c0.h_2.h(10f)
                    val content2 =
                        composer.f(list) or composer.f(options)
                    // Whether flag changed is checked as well, because the stored callback
                    // captures flag and would otherwise keep an old value.
                    val flagChanged = composer.g(this.flag)
                    val onClickChanged = composer.f(onClick)
                    var h2 = composer.Q()
                    if (
                        content2 or flagChanged or onClickChanged || h2 === empty
                    ) {
                        // Same callback as variant 0 but tagged 1, so DialogBodyCallback can tell
                        // the two bodies apart.
                        h2 =
                            DialogBodyCallback(
                                list,
                                options,
                                this.flag,
                                this.focusRequester,
                                onClick,
                                1,
                            )
                        composer.n0(h2)
                    }
                    q5.a_2.d(focusable2, null, null, type2, null, null, false, null, h2 as Function1<*, *>, composer, 24582, 494)
                    a1.d2_2.c(null, 1f, ColorTokens.dividerColor, composer, 48)
                    val wrapContentWidth2 =
                        c0.u1_2.e(modifier, 1.0f)
                    val distance2 = c0.o_2.d(r1.c_2.l, false)
                    val bottom2 = composer.T.hashCode()
                    val color2 = composer.l()
                    val padding2 =
                        r1.a_2.c(composer, wrapContentWidth2)
                    val invoke2 = r2.g_2.b
                    composer.g0()
                    val WeightedScrollToTopIconColor2 = composer.S
                    if (WeightedScrollToTopIconColor2) {
                        composer.k(invoke2)
                    } else {
                        composer.q0()
                    }
                    val provider5 = r2.g_2.f
                    d1.w_2.G(composer, distance2, provider5)
                    val provider6 = r2.g_2.e
                    d1.w_2.G(composer, color2, provider6)
                    val provider7 = r2.g_2.g
                    d1.w_2.x(composer, bottom2, provider7)
                    val provider8 = r2.g_2.h
                    d1.w_2.C(composer, provider8)
                    d1.w_2.G(composer, padding2, r2.g_2.d)
                    val buttonColors2 =
                        n5.f_2.b(
                            ColorTokens.containerColor(composer),
                            ColorTokens.contentColor,
                            0L,
                            0L,
                            0L,
                            0L,
                            composer,
                            252,
                        )
                    val factory2 =
                        l1.f_2.d(
                            -297119247,
                            ActionsLambda(this.flag, 6),
                            composer,
                        )
                    n5.k1_2.a(action, null, !this.flag, null, buttonColors2, null, null, factory2, composer, 0, 384, 3958)
                    composer.p(true)
                } else {
                    composer.W()
                }
            }

            else -> {
                // In this branch the generic fields are read in the second constructor's layout.
                val loadEpisode = extra as Function0<*>

                val lambda = payload as ResolveStreamContinuation

                val bug = header as Function0<*>

                val onLast = handler as Function0<*>
                val composer = p2 as d1.v_2
                val i3 = (p3 as Int)
                if (composer.T(i3 and 1, (i3 and 17) != 16)) {
                    // Only this first button gets focusRequester in its modifier; the later
                    // buttons use the plain full-width modifier.
                    val focusable3 =
                        w1.d_2.k(
                            c0.u1_2.e(modifier, 1.0f),
                            this.focusRequester,
                        )
                    val contentColor = ColorTokens.contentColor
                    val buttonColors3 =
                        n5.f_2.b(
                            ColorTokens.containerColor(composer),
                            contentColor,
                            0L,
                            0L,
                            0L,
                            0L,
                            composer,
                            252,
                        )
                    // The action button is always shown first. In this variant the third argument
                    // is the constant false, so flag controls which buttons appear rather than
                    // whether one is enabled.
                    n5.k1_2.a(action, focusable3, false, null, buttonColors3, null, null, ImageDefaults.primaryLabel, composer, 0, 384, 3964)
                    // The bug button is added only while flag is true; otherwise an empty c0/p
                    // group is issued under a different key.
                    if (this.flag) {
                        composer.c0(-1793286057)
                        val buttonColors4 =
                            n5.f_2.b(
                                ColorTokens.containerColor(composer),
                                contentColor,
                                0L,
                                0L,
                                0L,
                                0L,
                                composer,
                                252,
                            )
                        n5.k1_2.a(bug, c0.u1_2.e(modifier, 1.0f), false, null, buttonColors4, null, null, ImageDefaults.optionalLabel, composer, 48, 384, 3964)
                        composer.p(false)
                    } else {
                        composer.c0(-1792909035)
                        composer.p(false)
                    }
                    // The loadEpisode button appears only for the ResolveStreamContinuationOne
                    // subtype; any other ResolveStreamContinuation gives no button here.
                    if (lambda is ResolveStreamContinuationOne) {
                        composer.c0(-1792828032)
                        val buttonColors5 =
                            n5.f_2.b(
                                ColorTokens.containerColor(composer),
                                contentColor,
                                0L,
                                0L,
                                0L,
                                0L,
                                composer,
                                252,
                            )
                        n5.k1_2.a(loadEpisode, c0.u1_2.e(modifier, 1.0f), false, null, buttonColors5, null, null, ImageDefaults.continuationLabel, composer, 48, 384, 3964)
                        composer.p(false)
                    } else {
                        composer.c0(-1792428907)
                        composer.p(false)
                    }
                    val buttonColors6 =
                        n5.f_2.b(
                            ColorTokens.containerColor(composer),
                            contentColor,
                            0L,
                            0L,
                            0L,
                            0L,
                            composer,
                            252,
                        )
                    // The onLast button is always the last one, so the order is action, then bug,
                    // then loadEpisode, then onLast.
                    n5.k1_2.a(onLast, c0.u1_2.e(modifier, 1.0f), false, null, buttonColors6, null, null, ImageDefaults.secondaryLabel, composer, 48, 384, 3964)
                } else {
                    composer.W()
                }
            }
        }
    }
}
