/*
 * Renders one switch row of the TMDB settings list, chosen by the fixed caseIndex: indices 0 to 9
 * map to named rows, and any other value maps to the episodes row. Each branch resolves a
 * localized title and subtitle and reads that row's flag and the shared enabled flag from the
 * TmdbSettingsUiState inside uiState. It passes them, with a click handler, to ToggleItem. The
 * handler is a TmdbSectionAction built from actions, uiState and a per-row integer. It is stored
 * in the composition slot and rebuilt only when the slot is empty or an input reports a change.
 */
package app.settings2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import com.skrcatelog.app.R
import app.ui.util.StringResources
import app.settings2.FlagToggleDispatcher as TmdbSectionAction
import app.settings2.SettingsViewModel as TmdbSectionActions

// Each case renders one TMDB toggle row
@OptIn(InternalComposeApi::class)
class TmdbSectionItems(
    val actions: TmdbSectionActions,
    val uiState: State<*>,
    val caseIndex: Int
) : (LazyItemScope, Composer, Int) -> Unit {
    /**
     * caseIndex never changes for an instance, so each instance runs one branch and uses one
     * remember slot, which keeps the cached handler tied to its row across recompositions.
     */
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        when (caseIndex) {
            0 -> {
                // The mask keeps bits 0 and 4 of changed. With changed = 16 the test is false and
                // the composer may skip, while with changed = 0 or 1 it is true and the body runs.
                val skipBits = changed and 17
                if (composerImpl.shouldExecute(skipBits != 16, changed and 1)) {
                    // Title and subtitle are fetched on every executed pass and are not cached in
                    // a slot here.
                    val title = StringResources.getString(composerImpl, R.string.tmdb_more_like_this_title)
                    val subtitle = StringResources.getString(composerImpl, R.string.tmdb_more_like_this_subtitle)
                    // uiState must hold a TmdbSettingsUiState, or the cast throws; the State is
                    // read twice here, once for each field.
                    val checked = (this.uiState.value as TmdbSettingsUiState).useMoreLikeThis
                    // Every row passes this same enabled flag to ToggleItem, next to its own
                    // checked value.
                    val enabled = (this.uiState.value as TmdbSettingsUiState).enabled
                    // Infix or evaluates both sides, so changedInstance and changed are called
                    // every time. Switching to || would skip changed whenever changedInstance is
                    // true.
                    val invalid = composerImpl.changedInstance(this.actions) or composerImpl.changed(this.uiState)
                    var onToggle = composerImpl.rememberedValue()
                    // A new TmdbSectionAction is built and handed to updateRememberedValue only
                    // when invalid is true or rememberedValue() returned Composer.Empty. Otherwise
                    // the object from rememberedValue() is passed on unchanged.
                    if (invalid || onToggle === Composer.Empty) {
                        // Row 0 hands 1 to the dispatcher. The integers do not follow case order
                        // (case 1 uses 5, case 2 uses 0), so adding or reordering rows means
                        // editing each pairing by hand.
                        onToggle = TmdbSectionAction(this.actions, this.uiState, 1)
                        composerImpl.updateRememberedValue(onToggle)
                    }
                    // The remembered object is cast to () -> Unit, so whatever is stored in this
                    // slot must implement that function type.
                    ComponentsKt.ToggleItem(title, subtitle, checked, onToggle as () -> Unit, null, null, enabled, composerImpl, 0, 48)
                } else {
                    // Skipping leaves the row drawn earlier and its stored handler as they were.
                    composerImpl.skipToGroupEnd()
                }
            }

            // Collections row, a copy of the case 0 steps; any change to layout or handler wiring
            // has to be repeated in every branch.
            1 -> {
                val skipBits = changed and 17
                if (composerImpl.shouldExecute(skipBits != 16, changed and 1)) {
                    val title = StringResources.getString(composerImpl, R.string.tmdb_collections_title)
                    val subtitle = StringResources.getString(composerImpl, R.string.tmdb_collections_subtitle)
                    val checked = (this.uiState.value as TmdbSettingsUiState).useCollections
                    val enabled = (this.uiState.value as TmdbSettingsUiState).enabled
                    // changed(uiState) compares the State object passed in, not the
                    // TmdbSettingsUiState inside it, so a new value in the same State does not by
                    // itself rebuild the handler.
                    val invalid = composerImpl.changedInstance(this.actions) or composerImpl.changed(this.uiState)
                    var onToggle = composerImpl.rememberedValue()
                    if (invalid || onToggle === Composer.Empty) {
                        onToggle = TmdbSectionAction(this.actions, this.uiState, 5)
                        composerImpl.updateRememberedValue(onToggle)
                    }
                    ComponentsKt.ToggleItem(title, subtitle, checked, onToggle as () -> Unit, null, null, enabled, composerImpl, 0, 48)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            // Modern home row.
            2 -> {
                val skipBits = changed and 17
                if (composerImpl.shouldExecute(skipBits != 16, changed and 1)) {
                    val title = StringResources.getString(composerImpl, R.string.tmdb_modern_home_title)
                    val subtitle = StringResources.getString(composerImpl, R.string.tmdb_modern_home_subtitle)
                    val checked = (this.uiState.value as TmdbSettingsUiState).modernHomeEnabled
                    val enabled = (this.uiState.value as TmdbSettingsUiState).enabled
                    val invalid = composerImpl.changedInstance(this.actions) or composerImpl.changed(this.uiState)
                    var onToggle = composerImpl.rememberedValue()
                    // On the first pass rememberedValue returns Composer.Empty, so the handler is
                    // created and stored. On a later pass with the same actions and State, the
                    // stored handler comes back and this block is skipped.
                    if (invalid || onToggle === Composer.Empty) {
                        onToggle = TmdbSectionAction(this.actions, this.uiState, 0)
                        composerImpl.updateRememberedValue(onToggle)
                    }
                    ComponentsKt.ToggleItem(title, subtitle, checked, onToggle as () -> Unit, null, null, enabled, composerImpl, 0, 48)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            // Continue-watching enrichment row.
            3 -> {
                val skipBits = changed and 17
                if (composerImpl.shouldExecute(skipBits != 16, changed and 1)) {
                    val title = StringResources.getString(composerImpl, R.string.tmdb_enrich_continue_watching_title)
                    val subtitle = StringResources.getString(composerImpl, R.string.tmdb_enrich_continue_watching_subtitle)
                    // This branch only reads enrichContinueWatching and never writes to uiState;
                    // the switch moves only when that value changes elsewhere.
                    val checked = (this.uiState.value as TmdbSettingsUiState).enrichContinueWatching
                    val enabled = (this.uiState.value as TmdbSettingsUiState).enabled
                    val invalid = composerImpl.changedInstance(this.actions) or composerImpl.changed(this.uiState)
                    var onToggle = composerImpl.rememberedValue()
                    if (invalid || onToggle === Composer.Empty) {
                        onToggle = TmdbSectionAction(this.actions, this.uiState, 2)
                        composerImpl.updateRememberedValue(onToggle)
                    }
                    ComponentsKt.ToggleItem(title, subtitle, checked, onToggle as () -> Unit, null, null, enabled, composerImpl, 0, 48)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            // Artwork row.
            4 -> {
                val skipBits = changed and 17
                if (composerImpl.shouldExecute(skipBits != 16, changed and 1)) {
                    val title = StringResources.getString(composerImpl, R.string.tmdb_artwork_title)
                    val subtitle = StringResources.getString(composerImpl, R.string.tmdb_artwork_subtitle)
                    // useArtwork is read on every executed pass, so the switch follows uiState
                    // even while the cached handler is reused.
                    val checked = (this.uiState.value as TmdbSettingsUiState).useArtwork
                    val enabled = (this.uiState.value as TmdbSettingsUiState).enabled
                    val invalid = composerImpl.changedInstance(this.actions) or composerImpl.changed(this.uiState)
                    var onToggle = composerImpl.rememberedValue()
                    if (invalid || onToggle === Composer.Empty) {
                        onToggle = TmdbSectionAction(this.actions, this.uiState, 7)
                        composerImpl.updateRememberedValue(onToggle)
                    }
                    ComponentsKt.ToggleItem(title, subtitle, checked, onToggle as () -> Unit, null, null, enabled, composerImpl, 0, 48)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            // Basic info row.
            5 -> {
                val skipBits = changed and 17
                if (composerImpl.shouldExecute(skipBits != 16, changed and 1)) {
                    val title = StringResources.getString(composerImpl, R.string.tmdb_basic_info_title)
                    val subtitle = StringResources.getString(composerImpl, R.string.tmdb_basic_info_subtitle)
                    val checked = (this.uiState.value as TmdbSettingsUiState).useBasicInfo
                    val enabled = (this.uiState.value as TmdbSettingsUiState).enabled
                    val invalid = composerImpl.changedInstance(this.actions) or composerImpl.changed(this.uiState)
                    var onToggle = composerImpl.rememberedValue()
                    if (invalid || onToggle === Composer.Empty) {
                        // Code 4 here while case 4 uses 7, so a row's code cannot be derived from
                        // its case index.
                        onToggle = TmdbSectionAction(this.actions, this.uiState, 4)
                        composerImpl.updateRememberedValue(onToggle)
                    }
                    ComponentsKt.ToggleItem(title, subtitle, checked, onToggle as () -> Unit, null, null, enabled, composerImpl, 0, 48)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            // Details row.
            6 -> {
                val skipBits = changed and 17
                if (composerImpl.shouldExecute(skipBits != 16, changed and 1)) {
                    val title = StringResources.getString(composerImpl, R.string.tmdb_details_title)
                    val subtitle = StringResources.getString(composerImpl, R.string.tmdb_details_subtitle)
                    val checked = (this.uiState.value as TmdbSettingsUiState).useDetails
                    val enabled = (this.uiState.value as TmdbSettingsUiState).enabled
                    val invalid = composerImpl.changedInstance(this.actions) or composerImpl.changed(this.uiState)
                    var onToggle = composerImpl.rememberedValue()
                    if (invalid || onToggle === Composer.Empty) {
                        // The eleven branches use eleven different codes, so no two rows build a
                        // handler with the same integer; 11 is the highest.
                        onToggle = TmdbSectionAction(this.actions, this.uiState, 11)
                        composerImpl.updateRememberedValue(onToggle)
                    }
                    ComponentsKt.ToggleItem(title, subtitle, checked, onToggle as () -> Unit, null, null, enabled, composerImpl, 0, 48)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            // Credits row.
            7 -> {
                val skipBits = changed and 17
                if (composerImpl.shouldExecute(skipBits != 16, changed and 1)) {
                    val title = StringResources.getString(composerImpl, R.string.tmdb_credits_title)
                    val subtitle = StringResources.getString(composerImpl, R.string.tmdb_credits_subtitle)
                    val checked = (this.uiState.value as TmdbSettingsUiState).useCredits
                    val enabled = (this.uiState.value as TmdbSettingsUiState).enabled
                    val invalid = composerImpl.changedInstance(this.actions) or composerImpl.changed(this.uiState)
                    var onToggle = composerImpl.rememberedValue()
                    if (invalid || onToggle === Composer.Empty) {
                        onToggle = TmdbSectionAction(this.actions, this.uiState, 10)
                        composerImpl.updateRememberedValue(onToggle)
                    }
                    // ToggleItem receives enabled separately from checked, so the row still passes
                    // whether useCredits is on when enabled is false.
                    ComponentsKt.ToggleItem(title, subtitle, checked, onToggle as () -> Unit, null, null, enabled, composerImpl, 0, 48)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            // Productions row.
            8 -> {
                val skipBits = changed and 17
                if (composerImpl.shouldExecute(skipBits != 16, changed and 1)) {
                    val title = StringResources.getString(composerImpl, R.string.tmdb_productions_title)
                    val subtitle = StringResources.getString(composerImpl, R.string.tmdb_productions_subtitle)
                    val checked = (this.uiState.value as TmdbSettingsUiState).useProductions
                    val enabled = (this.uiState.value as TmdbSettingsUiState).enabled
                    val invalid = composerImpl.changedInstance(this.actions) or composerImpl.changed(this.uiState)
                    var onToggle = composerImpl.rememberedValue()
                    if (invalid || onToggle === Composer.Empty) {
                        // A new TmdbSectionAction is built only when the slot is empty or an input
                        // changed, so recompositions triggered by other state hand ToggleItem the
                        // same handler instance.
                        onToggle = TmdbSectionAction(this.actions, this.uiState, 9)
                        composerImpl.updateRememberedValue(onToggle)
                    }
                    ComponentsKt.ToggleItem(title, subtitle, checked, onToggle as () -> Unit, null, null, enabled, composerImpl, 0, 48)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            // Networks row, the last numbered case; indices from 10 up and all negative values
            // fall through to the episodes branch below.
            9 -> {
                val skipBits = changed and 17
                if (composerImpl.shouldExecute(skipBits != 16, changed and 1)) {
                    val title = StringResources.getString(composerImpl, R.string.tmdb_networks_title)
                    val subtitle = StringResources.getString(composerImpl, R.string.tmdb_networks_subtitle)
                    val checked = (this.uiState.value as TmdbSettingsUiState).useNetworks
                    val enabled = (this.uiState.value as TmdbSettingsUiState).enabled
                    val invalid = composerImpl.changedInstance(this.actions) or composerImpl.changed(this.uiState)
                    var onToggle = composerImpl.rememberedValue()
                    if (invalid || onToggle === Composer.Empty) {
                        onToggle = TmdbSectionAction(this.actions, this.uiState, 3)
                        composerImpl.updateRememberedValue(onToggle)
                    }
                    ComponentsKt.ToggleItem(title, subtitle, checked, onToggle as () -> Unit, null, null, enabled, composerImpl, 0, 48)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            else -> {
                // Because episodes is the else branch, an out-of-range caseIndex renders this row
                // instead of failing.
                val skipBits = changed and 17
                if (composerImpl.shouldExecute(skipBits != 16, changed and 1)) {
                    val title = StringResources.getString(composerImpl, R.string.tmdb_episodes_title)
                    val subtitle = StringResources.getString(composerImpl, R.string.tmdb_episodes_subtitle)
                    val checked = (this.uiState.value as TmdbSettingsUiState).useEpisodes
                    val enabled = (this.uiState.value as TmdbSettingsUiState).enabled
                    val invalid = composerImpl.changedInstance(this.actions) or composerImpl.changed(this.uiState)
                    var onToggle = composerImpl.rememberedValue()
                    if (invalid || onToggle === Composer.Empty) {
                        onToggle = TmdbSectionAction(this.actions, this.uiState, 6)
                        composerImpl.updateRememberedValue(onToggle)
                    }
                    // Same ToggleItem call as the other rows; only title, subtitle, checked and
                    // the handler differ between branches.
                    ComponentsKt.ToggleItem(title, subtitle, checked, onToggle as () -> Unit, null, null, enabled, composerImpl, 0, 48)
                } else {
                    // Skips this row's group and keeps the handler already stored in its slot.
                    composerImpl.skipToGroupEnd()
                }
            }
        }
    }
}
