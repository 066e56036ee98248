package app.settings2

import com.skrcatelog.app.R
import ui.theme.ColorTokens

/**
 * Kind 0 draws a choice row that shows a check when the selection set is empty. Any other kind
 * draws the language settings row that opens the choice.
 */
class LanguageSettingsCard(
    val label: String,
    val selectionState: d1.c1_2,
    val kind: Int,
) : Function3<c0.z, d1.p_2, Int, Unit> {

    override fun invoke(
        scope: c0.z,
        composer: d1.p_2,
        flags: Int,
    ) {
        when (kind) {
            0 -> {
                val v = composer as d1.v_2
                if (v.T(flags and 1, (flags and 0x11) != 16)) {
                    val baseModifier = r1.o_2.a
                    val rowModifier = c0.b_2.x(c0.u1_2.e(baseModifier, 1.0f), 14)
                    val rowPolicy = c0.o1_2.a(c0.h_2.a, r1.c_2.q, v, 48)
                    val keyHash = v.T.hashCode()
                    val localMap = v.l()
                    val materialized = r1.a_2.c(v, rowModifier)
                    val constructor = r2.g_2.b
                    v.g0()
                    if (v.S) {
                        v.k(constructor)
                    } else {
                        v.q0()
                    }
                    d1.w_2.G(v, rowPolicy, r2.g_2.f)
                    d1.w_2.G(v, localMap, r2.g_2.e)
                    d1.w_2.x(v, keyHash, r2.g_2.g)
                    d1.w_2.C(v, r2.g_2.h)
                    d1.w_2.G(v, materialized, r2.g_2.d)

                    val state: d1.g3_2 = selectionState
                    // An empty set marks this row as the current choice, giving accent text and
                    // the check icon. state.value must be a Set or the cast throws.
                    val textColor = if ((state.value as Set<*>).isEmpty()) ColorTokens.accent else ColorTokens.textSecondary
                    val textStyle = (v.j(n5.k2_2.a) as n5.j2_2).j
                    if (!(1.0f > 0.0)) {
                        d0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weight = c0.z0_2(1.0f, true)
                    n5.i2_2.b(label, weight, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, v, 0, 0, 65528)

                    // This reads the set a second time, so the text color and the icon follow the
                    // same emptiness test.
                    if ((state.value as Set<*>).isEmpty()) {
                        v.c0(-1088981030)
                        val checkIcon = l6.n_2.F()
                        val description = x0.g_2.i(v, R.string.cd_selected)
                        val tint = ColorTokens.accent
                        n5.q0_2.b(checkIcon, description, c0.u1_2.g(baseModifier, 20), tint, v, 3456, 0)
                        v.p(false)
                    } else {
                        // An empty group with its own key, so both branches open and close exactly
                        // one group.
                        v.c0(-1088671867)
                        v.p(false)
                    }
                    v.p(true)
                } else {
                    v.W()
                }
            }
            else -> {
                val v = composer as d1.v_2
                if (v.T(flags and 1, (flags and 0x11) != 16)) {
                    val title = x0.g_2.i(v, R.string.appearance_language)
                    val subtitle = x0.g_2.i(v, R.string.appearance_language_subtitle)
                    // Unlike the toggle rows, no change check runs here. The first
                    // SettingsStateAction stored keeps the selectionState from that pass and is
                    // reused on later passes.
                    var onClick = v.Q()
                    if (onClick === d1.o_2.a) {
                        onClick = SettingsStateAction(selectionState, 7)
                        v.n0(onClick)
                    }
                    // The row shows label as its current value text next to the title and
                    // subtitle.
                    ComponentsKt.SettingsRow(
                        title,
                        subtitle,
                        label,
                        onClick as Function0<Unit>,
                        null,
                        null,
                        false,
                        null,
                        v,
                        3072,
                        240,
                    )
                } else {
                    v.W()
                }
            }
        }
    }
}
