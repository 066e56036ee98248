/*
 * Renders one of two composable bodies, chosen by `mode`, which each public constructor fixes: the
 * text-and-list constructor sets 0 and the details constructor sets 1. With mode 0, the body is
 * one column that shows CastDetailsPanel when the selected cast member holder has a value and
 * PlayerOverlayDetails otherwise. With any other mode, it draws the backdrop if there is one, then
 * shows EmptyState when the header is empty, or a column with EntityHeader above
 * EntityRailsContent, scrolled through a remembered OffsetScrollSpec. Fields that a mode does not
 * use stay null, so each branch relies on the constructor that set its mode having supplied its
 * fields.
 */
package app.player2

import app.catalog.EntityHeader
import app.entity.EntityRailsContent
import app.entity.OffsetScrollSpec
import app.meta.tmdb.TmdbEntityBrowseData
import app.model.MetaDetails
import app.ui.EmptyState
import com.sysalin.tv.domain.model.MetaCastMember
import com.skrcatelog.app.R

/**
 * The primary constructor is private, so only the two constructors below can build an instance,
 * and each pairs a fixed set of non-null fields with its mode.
 */
class ComposeLambdaContent private constructor(
     
    private val text2: String?,
     
    private val text3: String?,
     
    private val text1: String?,
     
    private val count1: Int?,
     
    private val count2: Int?,
     
    private val text4: String?,
     
    private val text5: String?,
     
    private val text6: String?,
     
    private val list: List<Any?>?,
     
    private val selectedCastMember: d1.c1_2,
     
    private val backdrop: MetaDetails?,
     
    private val extras: Map<String, Any?>?,
     
    private val details: Map<String, Any?>?,
     
    private val items: TmdbEntityBrowseData?,
     
    private val sheetState: d1.k1_2?,
     
    private val density: o3.c_2?,
     
    private val scrollState: y.c_2?,
     
    private val mode: Int,
     
    private val content: ((Any?, Any?, Int) -> Unit)?,
     
    private val onSelect: ((Any?, Any?) -> Unit)?)
    : (Any?, Any?, Any?) -> Any? {
    /**
     * Details form: the overlay text and list fields stay null, and every parameter here is
     * force-unwrapped by the non-zero branch of invoke.
     */
    constructor(backdrop: MetaDetails?, items: TmdbEntityBrowseData, density: o3.c_2, scrollState: y.c_2, selectedCastMember: d1.c1_2, sheetState: d1.k1_2, content: (Any?, Any?, Int) -> Unit, onSelect: (Any?, Any?) -> Unit, extras: Map<String, Any?>, details: Map<String, Any?>) : this(text2 = null, text3 = null, text1 = null, count1 = null, count2 = null, text4 = null, text5 = null, text6 = null, list = null, selectedCastMember = selectedCastMember, backdrop = backdrop, extras = extras, details = details, items = items, sheetState = sheetState, density = density, scrollState = scrollState, mode = 1, content = content, onSelect = onSelect)
    /**
     * Overlay form: text4, text5, text6 and list are non-null here, which the mode-0 branch's
     * assertions depend on; the details fields stay null.
     */
    constructor(text2: String?, text3: String?, text1: String?, count1: Int?, count2: Int?, text4: String, text5: String, text6: String, list: List<Any?>, selectedCastMember: d1.c1_2) : this(text2 = text2, text3 = text3, text1 = text1, count1 = count1, count2 = count2, text4 = text4, text5 = text5, text6 = text6, list = list, selectedCastMember = selectedCastMember, backdrop = null, extras = null, details = null, items = null, sheetState = null, density = null, scrollState = null, mode = 0, content = null, onSelect = null)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Values read from composer.Q() are compared by identity with `empty`; only on a match is
        // a new callback or scroll spec built and handed to composer.n0.
        val empty = d1.o_2.a
        when (this.mode) {
            0 -> {
                val composer = composerArg as d1.v_2
                val changed = changedArg as Int
                // The 0x11 bits of changed are tested against 16: changed = 16 makes the second
                // argument false, while 0 or 17 makes it true; bit 1 is passed separately.
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    val columnPolicy = c0.w_2.a(c0.h_2.d, r1.c_2.s, composer, 6)
                    val compositeKeyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val modifier = r1.a_2.c(composer, c0.u1_2.c)
                    val nodeFactory = r2.g_2.b
                    // Emits the column node and applies its policy, locals, key hash and modifier.
                    composer.g0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.q0()
                    }
                    d1.w_2.G(composer, columnPolicy, r2.g_2.f)
                    d1.w_2.G(composer, locals, r2.g_2.e)
                    d1.w_2.x(composer, compositeKeyHash, r2.g_2.g)
                    d1.w_2.C(composer, r2.g_2.h)
                    d1.w_2.G(composer, modifier, r2.g_2.d)
                    val selectedCastMember = selectedCastMember
                    // Each branch calls c0 with its own integer key and closes with p(false), so
                    // both the panel path and the overlay path keep the same call pairing.
                    if (selectedCastMember.value as MetaCastMember? != null) {
                        composer.c0(-1660930226)
                        val selectedCastMemberValue = (selectedCastMember.value as MetaCastMember?)!!
                        // The dismiss callback is built from the selectedCastMember holder only
                        // when Q() returns `empty`; otherwise the value Q() returned is passed on
                        // as it is.
                        var onDismiss = composer.Q()
                        if (onDismiss === empty) {
                            onDismiss = e0.k(selectedCastMember, 27)
                            composer.n0(onDismiss)
                        }
                        CastDetailsPanel(selectedCastMemberValue, onDismiss as () -> Unit, composer, 48)
                        composer.p(false)
                    } else {
                        composer.c0(-1660741467)
                        // Built from the same holder in the same way and passed to
                        // PlayerOverlayDetails as its selection callback.
                        var onSelectCast = composer.Q()
                        if (onSelectCast === empty) {
                            onSelectCast = o8.m_2(selectedCastMember, 6)
                            composer.n0(onSelectCast)
                        }
                        // text4, text5, text6 and list are asserted non-null, which the mode-0
                        // constructor requires; text1 to text3 and both counts may still be null.
                        PlayerOverlayDetails(
                            text2,
                            text3,
                            text1,
                            count1,
                            count2,
                            text4!!,
                            text5!!,
                            text6!!,
                            list!!,
                            onSelectCast as (Any?) -> Unit,
                            composer,
                            805306368,
                        )
                        composer.p(false)
                    }
                    // Closes the sequence begun by g0, after the branch's own p(false).
                    composer.p(true)
                } else {
                    composer.W()
                }
            }

            else -> {
                // Any mode other than 0 lands here, although only the details constructor sets
                // one.
                val scope = scopeArg as c0.v_2
                val composer = composerArg as d1.v_2
                var changed = changedArg as Int
                // When neither bit of 6 is set, the result of composer.f(scope) is folded in: 4 if
                // it returns true, 2 otherwise.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.f(scope)) 4 else 2
                }
                // Trace: changed = 0 with f true becomes 4, and 4 and 0x13 is 0, not 18, so the
                // body runs; changed = 18 gives 18 and the W branch is taken.
                if (composer.T(changed and 1, (changed and 0x13) != 18)) {
                    val backdrop = backdrop
                    // The backdrop is optional; the else branch still opens and closes an empty c0
                    // group, so both paths make the same c0 and p calls.
                    if (backdrop != null) {
                        composer.c0(2115738089)
                        t5.n_2.c(backdrop, null, c0.u1_2.c, null, p2.h_2.a, 0.14f, composer, 14156208, 3896)
                        composer.p(false)
                    } else {
                        composer.c0(2115993715)
                        composer.p(false)
                    }
                    // items is non-null when built by the details constructor; whether its header
                    // is empty decides between EmptyState and the header-and-rails column.
                    val items = items!!
                    val isEmpty = items.header.isEmpty()
                    val baseModifier = r1.o_2.a
                    if (isEmpty) {
                        composer.c0(2116037766)
                        val title = x0.g_2.i(composer, R.string.tmdb_entity_empty_title)
                        val subtitle = x0.g_2.i(composer, R.string.tmdb_entity_empty_subtitle)
                        EmptyState(title, subtitle, null, c0.t_2.a.a(baseModifier, r1.c_2.k), composer, 0, 4)
                        composer.p(false)
                    } else {
                        composer.c0(2116413486)
                        // Rail height is 0.55 of scope.b(): a value of 1000 gives 550, which is
                        // passed to EntityRailsContent.
                        val gridHeight = scope.b() * 0.55f
                        val gridPadding = 32f
                        // `or` evaluates both f calls on every pass instead of stopping at the
                        // first true, and a change in either input rebuilds the scroll spec.
                        val keysChanged = composer.f(density) or composer.f(scrollState)
                        var scrollSpec = composer.Q()
                        if (keysChanged || scrollSpec === empty) {
                            // The 32 padding goes through density.d0 before OffsetScrollSpec
                            // receives it, so the spec holds the converted value, not 32.
                            val gridPaddingPx = density!!.d0(gridPadding)
                            scrollSpec = OffsetScrollSpec(scrollState!!, gridPaddingPx)
                            composer.n0(scrollSpec)
                        }
                        // Of the four spacing arguments, only the second, 24, is non-zero.
                        val columnModifier = c0.b_2.B(c0.u1_2.c, 0.0f, 24f, 0.0f, 0.0f, 13)
                        val columnPolicy = c0.w_2.a(c0.h_2.c, r1.c_2.s, composer, 0)
                        val compositeKeyHash = composer.T.hashCode()
                        val locals = composer.l()
                        val modifier = r1.a_2.c(composer, columnModifier)
                        val nodeFactory = r2.g_2.b
                        // Emits the column node and applies its policy, locals, key hash and modifier.
                        composer.g0()
                        if (composer.S) {
                            composer.k(nodeFactory)
                        } else {
                            composer.q0()
                        }
                        d1.w_2.G(composer, columnPolicy, r2.g_2.f)
                        d1.w_2.G(composer, locals, r2.g_2.e)
                        d1.w_2.x(composer, compositeKeyHash, r2.g_2.g)
                        d1.w_2.C(composer, r2.g_2.h)
                        d1.w_2.G(composer, modifier, r2.g_2.d)
                        // EntityHeader gets full width and 12 in the last spacing slot, which sets
                        // it apart from the rails below.
                        EntityHeader(items, c0.b_2.B(c0.u1_2.e(baseModifier, 1.0f), 0.0f, 0.0f, 0.0f, 12f, 7), composer, 48)
                        // The rails are composed through d1.w_2.a with a value derived from the
                        // remembered OffsetScrollSpec, and every details-constructor field except
                        // backdrop, density and scrollState goes into EntityRailsContent.
                        d1.w_2.a(
                            y.e_2.a.a(scrollSpec as OffsetScrollSpec),
                            l1.f_2.d(
                                1659189214,
                                EntityRailsContent(gridHeight, items, selectedCastMember, sheetState!!, content!!, onSelect!!, extras!!, details!!),
                                composer,
                            ),
                            composer,
                            56,
                        )
                        // p(true) matches the g0 above, and p(false) matches the c0 that opened
                        // the non-empty branch.
                        composer.p(true)
                        composer.p(false)
                    }
                } else {
                    composer.W()
                }
            }
        }
        // Both modes and both skip paths return Unit.
        return Unit
    }

}
