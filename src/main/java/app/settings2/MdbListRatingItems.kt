package app.settings2

import com.skrcatelog.app.R

/**
 * Draws one MDBList rating toggle row per instance, and kind picks the row. Any kind outside 0..5,
 * negatives included, draws the audience row.
 */
class MdbListRatingItems(
    val viewModel: HomeDataRefresher,
    val uiState: d1.g3_2,
    val kind: Int,
) : Function3<e0.c_2, d1.p_2, Int, Unit> {

    override fun invoke(scope: e0.c_2, composer: d1.p_2, flags: Int) {
        // Row kind and the code passed to MdbListToggleAction do not match: 0→0, 1→5, 2→3, 3→6,
        // 4→7, 5→4, other→1. If you change one side of a pair, change the other side with it.
        when (kind) {
            0 -> {
                val v = composer as d1.v_2
                // (flags and 0x11) != 16 is false only when bit 4 is set and bit 0 is clear. Flags
                // 16 gives false, while 0 or 17 gives true. When v.T returns false, v.W runs
                // instead of the row.
                if (v.T(flags and 1, (flags and 0x11) != 16)) {
                    val title = x0.g_2.i(v, R.string.mdblist_metacritic_title)
                    val subtitle = x0.g_2.i(v, R.string.mdblist_metacritic_subtitle)
                    // Both reads cast uiState.value to MDBListSettingsUiState, so any other value
                    // throws ClassCastException.
                    val checked = (uiState.value as MDBListSettingsUiState).isMetacriticResolved
                    // The row's enabled flag comes from the shared isEnabled, not from this row's
                    // own checked value.
                    val enabled = (uiState.value as MDBListSettingsUiState).isEnabled
                    // The `or` does not short-circuit, so v.h and v.f both run on every pass.
                    val invalid = v.h(viewModel) or v.f(uiState)
                    var onToggle = v.Q()
                    // A new action is built and stored through v.n0 only if either check returned
                    // true or the slot holds d1.o_2.a. Otherwise the stored action is reused.
                    if (invalid || onToggle === d1.o_2.a) {
                        onToggle = MdbListToggleAction(viewModel, uiState, 0)
                        v.n0(onToggle)
                    }
                    ComponentsKt.ToggleItem(title, subtitle, checked, onToggle as Function0<Unit>, null, null, enabled, v, 0, 48)
                } else {
                    v.W()
                }
            }
            1 -> {
                val v = composer as d1.v_2
                if (v.T(flags and 1, (flags and 0x11) != 16)) {
                    val title = x0.g_2.i(v, R.string.mdblist_trakt_title)
                    val subtitle = x0.g_2.i(v, R.string.mdblist_trakt_subtitle)
                    val checked = (uiState.value as MDBListSettingsUiState).isTraktEnabled
                    val enabled = (uiState.value as MDBListSettingsUiState).isEnabled
                    val invalid = v.h(viewModel) or v.f(uiState)
                    var onToggle = v.Q()
                    if (invalid || onToggle === d1.o_2.a) {
                        onToggle = MdbListToggleAction(viewModel, uiState, 5)
                        v.n0(onToggle)
                    }
                    ComponentsKt.ToggleItem(title, subtitle, checked, onToggle as Function0<Unit>, null, null, enabled, v, 0, 48)
                } else {
                    v.W()
                }
            }
            2 -> {
                val v = composer as d1.v_2
                if (v.T(flags and 1, (flags and 0x11) != 16)) {
                    val title = x0.g_2.i(v, R.string.mdblist_imdb_title)
                    val subtitle = x0.g_2.i(v, R.string.mdblist_imdb_subtitle)
                    val checked = (uiState.value as MDBListSettingsUiState).isImdbEnabled
                    val enabled = (uiState.value as MDBListSettingsUiState).isEnabled
                    val invalid = v.h(viewModel) or v.f(uiState)
                    var onToggle = v.Q()
                    if (invalid || onToggle === d1.o_2.a) {
                        onToggle = MdbListToggleAction(viewModel, uiState, 3)
                        v.n0(onToggle)
                    }
                    ComponentsKt.ToggleItem(title, subtitle, checked, onToggle as Function0<Unit>, null, null, enabled, v, 0, 48)
                } else {
                    v.W()
                }
            }
            3 -> {
                val v = composer as d1.v_2
                if (v.T(flags and 1, (flags and 0x11) != 16)) {
                    val title = x0.g_2.i(v, R.string.mdblist_tmdb_title)
                    val subtitle = x0.g_2.i(v, R.string.mdblist_tmdb_subtitle)
                    val checked = (uiState.value as MDBListSettingsUiState).isTmdbEnabled
                    val enabled = (uiState.value as MDBListSettingsUiState).isEnabled
                    val invalid = v.h(viewModel) or v.f(uiState)
                    var onToggle = v.Q()
                    if (invalid || onToggle === d1.o_2.a) {
                        onToggle = MdbListToggleAction(viewModel, uiState, 6)
                        v.n0(onToggle)
                    }
                    ComponentsKt.ToggleItem(title, subtitle, checked, onToggle as Function0<Unit>, null, null, enabled, v, 0, 48)
                } else {
                    v.W()
                }
            }
            4 -> {
                val v = composer as d1.v_2
                if (v.T(flags and 1, (flags and 0x11) != 16)) {
                    val title = x0.g_2.i(v, R.string.mdblist_letterboxd_title)
                    val subtitle = x0.g_2.i(v, R.string.mdblist_letterboxd_subtitle)
                    val checked = (uiState.value as MDBListSettingsUiState).isLetterboxdEnabled
                    val enabled = (uiState.value as MDBListSettingsUiState).isEnabled
                    val invalid = v.h(viewModel) or v.f(uiState)
                    var onToggle = v.Q()
                    if (invalid || onToggle === d1.o_2.a) {
                        onToggle = MdbListToggleAction(viewModel, uiState, 7)
                        v.n0(onToggle)
                    }
                    ComponentsKt.ToggleItem(title, subtitle, checked, onToggle as Function0<Unit>, null, null, enabled, v, 0, 48)
                } else {
                    v.W()
                }
            }
            5 -> {
                val v = composer as d1.v_2
                if (v.T(flags and 1, (flags and 0x11) != 16)) {
                    val title = x0.g_2.i(v, R.string.mdblist_tomatoes_title)
                    val subtitle = x0.g_2.i(v, R.string.mdblist_tomatoes_subtitle)
                    val checked = (uiState.value as MDBListSettingsUiState).isTomatoesEnabled
                    val enabled = (uiState.value as MDBListSettingsUiState).isEnabled
                    val invalid = v.h(viewModel) or v.f(uiState)
                    var onToggle = v.Q()
                    if (invalid || onToggle === d1.o_2.a) {
                        onToggle = MdbListToggleAction(viewModel, uiState, 4)
                        v.n0(onToggle)
                    }
                    ComponentsKt.ToggleItem(title, subtitle, checked, onToggle as Function0<Unit>, null, null, enabled, v, 0, 48)
                } else {
                    v.W()
                }
            }
            else -> {
                val v = composer as d1.v_2
                if (v.T(flags and 1, (flags and 0x11) != 16)) {
                    val title = x0.g_2.i(v, R.string.mdblist_audience_title)
                    val subtitle = x0.g_2.i(v, R.string.mdblist_audience_subtitle)
                    val checked = (uiState.value as MDBListSettingsUiState).isAudienceEnabled
                    val enabled = (uiState.value as MDBListSettingsUiState).isEnabled
                    val invalid = v.h(viewModel) or v.f(uiState)
                    var onToggle = v.Q()
                    if (invalid || onToggle === d1.o_2.a) {
                        onToggle = MdbListToggleAction(viewModel, uiState, 1)
                        v.n0(onToggle)
                    }
                    ComponentsKt.ToggleItem(title, subtitle, checked, onToggle as Function0<Unit>, null, null, enabled, v, 0, 48)
                } else {
                    v.W()
                }
            }
        }
    }
}
