/*
 * Builds each rating-source toggle row for a lazy settings list, with kind choosing one of seven
 * sources. Every branch loads a title and subtitle string resource, reads that source's show flag
 * and the shared enabled flag from uiState cast to MDBListSettingsUiState, and hands them to
 * ComponentsKt.ToggleItem. The click action is an MdbListToggleAction holding viewModel, uiState
 * and a per-kind code, kept in the composer's remembered slot and rebuilt only when the viewModel
 * instance or the uiState object changes. Kinds outside 0–5 all fall to the last row.
 */
package app.settings2

import app.settings2.MdbListSettingsViewModel as HomeDataRefresher
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import app.compose.LoweredCalls
import com.skrcatelog.app.R

@OptIn(InternalComposeApi::class)
class MdbListRatingItems(
    val viewModel: HomeDataRefresher,
    val uiState: State<*>,
    val kind: Int,
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, composer: Composer, flags: Int) {
        // The code passed to MdbListToggleAction does not follow kind order: kind 0 gets 0, 1 gets
        // 5, 2 gets 3, 3 gets 6, 4 gets 7, 5 gets 4 and any other kind gets 1. Adding or
        // reordering a row means keeping its kind, strings, field and code in step.
        when (kind) {
            0 -> {
                val v = composer as Composer
                // (flags and 0x11) != 16 is false only when bit 4 is set and bit 0 is clear. Flags
                // 16 gives false, while 0 or 17 gives true. When v.shouldExecute returns false,
                // v.skipToGroupEnd runs instead of the row.
                if (v.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val title = LoweredCalls.stringResource(R.string.mdblist_metacritic_title, v, 0)
                    val subtitle = LoweredCalls.stringResource(R.string.mdblist_metacritic_subtitle, v, 0)
                    // uiState.value is cast on each read, so a value of another type throws
                    // ClassCastException; reading it here during composition ties this row's
                    // recomposition to that state.
                    val checked = (uiState.value as MDBListSettingsUiState).showMetacritic
                    // enabled is the same field in every branch, so all seven rows get the same
                    // enabled value from a given state.
                    val enabled = (uiState.value as MDBListSettingsUiState).enabled
                    // The `or` does not short-circuit, so v.changedInstance and v.changed both run
                    // on every pass.
                    val invalid = v.changedInstance(viewModel) or v.changed(uiState)
                    // rememberedValue returns whatever this slot held on the last pass, or
                    // Composer.Empty on first composition.
                    var onToggle = v.rememberedValue()
                    // A new action is built and stored through v.updateRememberedValue only if
                    // either check returned true or the slot holds Composer.Empty. Otherwise the
                    // stored action is reused.
                    if (invalid || onToggle === Composer.Empty) {
                        onToggle = MdbListToggleAction(viewModel, uiState, 0)
                        v.updateRememberedValue(onToggle)
                    }
                    // onToggle is cast back from the untyped remembered slot to Function0 before
                    // ToggleItem receives it alongside checked and enabled.
                    ComponentsKt.ToggleItem(title, subtitle, checked, onToggle as Function0<Unit>, null, null, enabled, v, 0, 48)
                } else {
                    v.skipToGroupEnd()
                }
            }
            // Same steps as kind 0 with the mdblist_trakt strings, showTrakt and code 5.
            1 -> {
                val v = composer as Composer
                if (v.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val title = LoweredCalls.stringResource(R.string.mdblist_trakt_title, v, 0)
                    val subtitle = LoweredCalls.stringResource(R.string.mdblist_trakt_subtitle, v, 0)
                    val checked = (uiState.value as MDBListSettingsUiState).showTrakt
                    val enabled = (uiState.value as MDBListSettingsUiState).enabled
                    // v.changed(uiState) compares the State holder itself, so a new value inside
                    // the same holder keeps the cached action; only a new holder or a new
                    // viewModel instance rebuilds it.
                    val invalid = v.changedInstance(viewModel) or v.changed(uiState)
                    var onToggle = v.rememberedValue()
                    if (invalid || onToggle === Composer.Empty) {
                        onToggle = MdbListToggleAction(viewModel, uiState, 5)
                        v.updateRememberedValue(onToggle)
                    }
                    ComponentsKt.ToggleItem(title, subtitle, checked, onToggle as Function0<Unit>, null, null, enabled, v, 0, 48)
                } else {
                    v.skipToGroupEnd()
                }
            }
            // Same steps as kind 0 with the mdblist_imdb strings, showImdb and code 3.
            2 -> {
                val v = composer as Composer
                if (v.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val title = LoweredCalls.stringResource(R.string.mdblist_imdb_title, v, 0)
                    val subtitle = LoweredCalls.stringResource(R.string.mdblist_imdb_subtitle, v, 0)
                    val checked = (uiState.value as MDBListSettingsUiState).showImdb
                    val enabled = (uiState.value as MDBListSettingsUiState).enabled
                    val invalid = v.changedInstance(viewModel) or v.changed(uiState)
                    var onToggle = v.rememberedValue()
                    if (invalid || onToggle === Composer.Empty) {
                        onToggle = MdbListToggleAction(viewModel, uiState, 3)
                        v.updateRememberedValue(onToggle)
                    }
                    ComponentsKt.ToggleItem(title, subtitle, checked, onToggle as Function0<Unit>, null, null, enabled, v, 0, 48)
                } else {
                    v.skipToGroupEnd()
                }
            }
            // Same steps as kind 0 with the mdblist_tmdb strings, showTmdb and code 6.
            3 -> {
                val v = composer as Composer
                if (v.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val title = LoweredCalls.stringResource(R.string.mdblist_tmdb_title, v, 0)
                    val subtitle = LoweredCalls.stringResource(R.string.mdblist_tmdb_subtitle, v, 0)
                    val checked = (uiState.value as MDBListSettingsUiState).showTmdb
                    val enabled = (uiState.value as MDBListSettingsUiState).enabled
                    val invalid = v.changedInstance(viewModel) or v.changed(uiState)
                    var onToggle = v.rememberedValue()
                    if (invalid || onToggle === Composer.Empty) {
                        onToggle = MdbListToggleAction(viewModel, uiState, 6)
                        v.updateRememberedValue(onToggle)
                    }
                    ComponentsKt.ToggleItem(title, subtitle, checked, onToggle as Function0<Unit>, null, null, enabled, v, 0, 48)
                } else {
                    v.skipToGroupEnd()
                }
            }
            // Same steps as kind 0 with the mdblist_letterboxd strings, showLetterboxd and code 7.
            4 -> {
                val v = composer as Composer
                if (v.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val title = LoweredCalls.stringResource(R.string.mdblist_letterboxd_title, v, 0)
                    val subtitle = LoweredCalls.stringResource(R.string.mdblist_letterboxd_subtitle, v, 0)
                    val checked = (uiState.value as MDBListSettingsUiState).showLetterboxd
                    val enabled = (uiState.value as MDBListSettingsUiState).enabled
                    val invalid = v.changedInstance(viewModel) or v.changed(uiState)
                    var onToggle = v.rememberedValue()
                    if (invalid || onToggle === Composer.Empty) {
                        onToggle = MdbListToggleAction(viewModel, uiState, 7)
                        v.updateRememberedValue(onToggle)
                    }
                    ComponentsKt.ToggleItem(title, subtitle, checked, onToggle as Function0<Unit>, null, null, enabled, v, 0, 48)
                } else {
                    v.skipToGroupEnd()
                }
            }
            // Same steps as kind 0 with the mdblist_tomatoes strings, showTomatoes and code 4.
            5 -> {
                val v = composer as Composer
                if (v.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val title = LoweredCalls.stringResource(R.string.mdblist_tomatoes_title, v, 0)
                    val subtitle = LoweredCalls.stringResource(R.string.mdblist_tomatoes_subtitle, v, 0)
                    val checked = (uiState.value as MDBListSettingsUiState).showTomatoes
                    val enabled = (uiState.value as MDBListSettingsUiState).enabled
                    val invalid = v.changedInstance(viewModel) or v.changed(uiState)
                    var onToggle = v.rememberedValue()
                    if (invalid || onToggle === Composer.Empty) {
                        onToggle = MdbListToggleAction(viewModel, uiState, 4)
                        v.updateRememberedValue(onToggle)
                    }
                    ComponentsKt.ToggleItem(title, subtitle, checked, onToggle as Function0<Unit>, null, null, enabled, v, 0, 48)
                } else {
                    v.skipToGroupEnd()
                }
            }
            else -> {
                // Reached for every kind not matched above, including negative values and values
                // over 5; reads showAudience and uses code 1.
                val v = composer as Composer
                if (v.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val title = LoweredCalls.stringResource(R.string.mdblist_audience_title, v, 0)
                    val subtitle = LoweredCalls.stringResource(R.string.mdblist_audience_subtitle, v, 0)
                    val checked = (uiState.value as MDBListSettingsUiState).showAudience
                    val enabled = (uiState.value as MDBListSettingsUiState).enabled
                    val invalid = v.changedInstance(viewModel) or v.changed(uiState)
                    var onToggle = v.rememberedValue()
                    if (invalid || onToggle === Composer.Empty) {
                        onToggle = MdbListToggleAction(viewModel, uiState, 1)
                        v.updateRememberedValue(onToggle)
                    }
                    ComponentsKt.ToggleItem(title, subtitle, checked, onToggle as Function0<Unit>, null, null, enabled, v, 0, 48)
                } else {
                    v.skipToGroupEnd()
                }
            }
        }
    }
}
