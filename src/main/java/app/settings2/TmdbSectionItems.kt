package app.settings2

import com.skrcatelog.app.R
import app.ui.util.StringResources

// Each case renders one TMDB toggle row
class TmdbSectionItems(
    val actions: TmdbSectionActions,
    val uiState: d1.g3_2,
    val caseIndex: Int
) : (e0.c_2, d1.p_2, Int) -> Unit {
    /**
     * Every case reads uiState.value twice and casts it each time. A value that is not a
     * TmdbSettingsUiState throws ClassCastException. Each row's enabled flag comes from the shared
     * enabled field.
     */
    override fun invoke(itemScope: e0.c_2, composer: d1.p_2, changed: Int) {
        val composerImpl = composer as d1.v_2
        when (caseIndex) {
            0 -> {
                // As in every row, masking with 17 keeps bits 0 and 4. With changed = 16 the
                // second argument is false; with 17 it is true.
                val skipBits = changed and 17
                if (composerImpl.T(changed and 1, skipBits != 16)) {
                    val title = StringResources.getString(composerImpl, R.string.tmdb_more_like_this_title)
                    val subtitle = StringResources.getString(composerImpl, R.string.tmdb_more_like_this_subtitle)
                    val checked = (this.uiState.value as TmdbSettingsUiState).useMoreLikeThis
                    val enabled = (this.uiState.value as TmdbSettingsUiState).enabled
                    // Infix or evaluates both sides, so h and f are called every time. Switching
                    // to || would skip f whenever h is true.
                    val invalid = composerImpl.h(this.actions) or composerImpl.f(this.uiState)
                    var onToggle = composerImpl.Q()
                    // A new TmdbSectionAction is built and handed to n0 only when invalid is true
                    // or Q() returned d1.o_2.a. Otherwise the object from Q() is passed on
                    // unchanged.
                    if (invalid || onToggle === d1.o_2.a) {
                        // Action codes do not follow the case order. The more-like-this row passes
                        // 1.
                        onToggle = TmdbSectionAction(this.actions, this.uiState, 1)
                        composerImpl.n0(onToggle)
                    }
                    ComponentsKt.ToggleItem(title, subtitle, checked, onToggle as () -> Unit, null, null, enabled, composerImpl, 0, 48)
                } else {
                    composerImpl.W()
                }
            }

            1 -> {
                val skipBits = changed and 17
                if (composerImpl.T(changed and 1, skipBits != 16)) {
                    val title = StringResources.getString(composerImpl, R.string.tmdb_collections_title)
                    val subtitle = StringResources.getString(composerImpl, R.string.tmdb_collections_subtitle)
                    val checked = (this.uiState.value as TmdbSettingsUiState).useCollections
                    val enabled = (this.uiState.value as TmdbSettingsUiState).enabled
                    val invalid = composerImpl.h(this.actions) or composerImpl.f(this.uiState)
                    var onToggle = composerImpl.Q()
                    if (invalid || onToggle === d1.o_2.a) {
                        // The collections row passes 5, not its case index.
                        onToggle = TmdbSectionAction(this.actions, this.uiState, 5)
                        composerImpl.n0(onToggle)
                    }
                    ComponentsKt.ToggleItem(title, subtitle, checked, onToggle as () -> Unit, null, null, enabled, composerImpl, 0, 48)
                } else {
                    composerImpl.W()
                }
            }

            2 -> {
                val skipBits = changed and 17
                if (composerImpl.T(changed and 1, skipBits != 16)) {
                    val title = StringResources.getString(composerImpl, R.string.tmdb_modern_home_title)
                    val subtitle = StringResources.getString(composerImpl, R.string.tmdb_modern_home_subtitle)
                    val checked = (this.uiState.value as TmdbSettingsUiState).modernHomeEnabled
                    val enabled = (this.uiState.value as TmdbSettingsUiState).enabled
                    val invalid = composerImpl.h(this.actions) or composerImpl.f(this.uiState)
                    var onToggle = composerImpl.Q()
                    if (invalid || onToggle === d1.o_2.a) {
                        // The modern home row passes 0 while its case index is 2.
                        onToggle = TmdbSectionAction(this.actions, this.uiState, 0)
                        composerImpl.n0(onToggle)
                    }
                    ComponentsKt.ToggleItem(title, subtitle, checked, onToggle as () -> Unit, null, null, enabled, composerImpl, 0, 48)
                } else {
                    composerImpl.W()
                }
            }

            3 -> {
                val skipBits = changed and 17
                if (composerImpl.T(changed and 1, skipBits != 16)) {
                    val title = StringResources.getString(composerImpl, R.string.tmdb_enrich_continue_watching_title)
                    val subtitle = StringResources.getString(composerImpl, R.string.tmdb_enrich_continue_watching_subtitle)
                    val checked = (this.uiState.value as TmdbSettingsUiState).enrichContinueWatching
                    val enabled = (this.uiState.value as TmdbSettingsUiState).enabled
                    val invalid = composerImpl.h(this.actions) or composerImpl.f(this.uiState)
                    var onToggle = composerImpl.Q()
                    if (invalid || onToggle === d1.o_2.a) {
                        // The continue-watching row passes 2.
                        onToggle = TmdbSectionAction(this.actions, this.uiState, 2)
                        composerImpl.n0(onToggle)
                    }
                    ComponentsKt.ToggleItem(title, subtitle, checked, onToggle as () -> Unit, null, null, enabled, composerImpl, 0, 48)
                } else {
                    composerImpl.W()
                }
            }

            4 -> {
                val skipBits = changed and 17
                if (composerImpl.T(changed and 1, skipBits != 16)) {
                    val title = StringResources.getString(composerImpl, R.string.tmdb_artwork_title)
                    val subtitle = StringResources.getString(composerImpl, R.string.tmdb_artwork_subtitle)
                    val checked = (this.uiState.value as TmdbSettingsUiState).useArtwork
                    val enabled = (this.uiState.value as TmdbSettingsUiState).enabled
                    val invalid = composerImpl.h(this.actions) or composerImpl.f(this.uiState)
                    var onToggle = composerImpl.Q()
                    if (invalid || onToggle === d1.o_2.a) {
                        // The artwork row passes 7.
                        onToggle = TmdbSectionAction(this.actions, this.uiState, 7)
                        composerImpl.n0(onToggle)
                    }
                    ComponentsKt.ToggleItem(title, subtitle, checked, onToggle as () -> Unit, null, null, enabled, composerImpl, 0, 48)
                } else {
                    composerImpl.W()
                }
            }

            5 -> {
                val skipBits = changed and 17
                if (composerImpl.T(changed and 1, skipBits != 16)) {
                    val title = StringResources.getString(composerImpl, R.string.tmdb_basic_info_title)
                    val subtitle = StringResources.getString(composerImpl, R.string.tmdb_basic_info_subtitle)
                    val checked = (this.uiState.value as TmdbSettingsUiState).useBasicInfo
                    val enabled = (this.uiState.value as TmdbSettingsUiState).enabled
                    val invalid = composerImpl.h(this.actions) or composerImpl.f(this.uiState)
                    var onToggle = composerImpl.Q()
                    if (invalid || onToggle === d1.o_2.a) {
                        // The basic info row passes 4.
                        onToggle = TmdbSectionAction(this.actions, this.uiState, 4)
                        composerImpl.n0(onToggle)
                    }
                    ComponentsKt.ToggleItem(title, subtitle, checked, onToggle as () -> Unit, null, null, enabled, composerImpl, 0, 48)
                } else {
                    composerImpl.W()
                }
            }

            6 -> {
                val skipBits = changed and 17
                if (composerImpl.T(changed and 1, skipBits != 16)) {
                    val title = StringResources.getString(composerImpl, R.string.tmdb_details_title)
                    val subtitle = StringResources.getString(composerImpl, R.string.tmdb_details_subtitle)
                    val checked = (this.uiState.value as TmdbSettingsUiState).useDetails
                    val enabled = (this.uiState.value as TmdbSettingsUiState).enabled
                    val invalid = composerImpl.h(this.actions) or composerImpl.f(this.uiState)
                    var onToggle = composerImpl.Q()
                    if (invalid || onToggle === d1.o_2.a) {
                        // The details row passes 11.
                        onToggle = TmdbSectionAction(this.actions, this.uiState, 11)
                        composerImpl.n0(onToggle)
                    }
                    ComponentsKt.ToggleItem(title, subtitle, checked, onToggle as () -> Unit, null, null, enabled, composerImpl, 0, 48)
                } else {
                    composerImpl.W()
                }
            }

            7 -> {
                val skipBits = changed and 17
                if (composerImpl.T(changed and 1, skipBits != 16)) {
                    val title = StringResources.getString(composerImpl, R.string.tmdb_credits_title)
                    val subtitle = StringResources.getString(composerImpl, R.string.tmdb_credits_subtitle)
                    val checked = (this.uiState.value as TmdbSettingsUiState).useCredits
                    val enabled = (this.uiState.value as TmdbSettingsUiState).enabled
                    val invalid = composerImpl.h(this.actions) or composerImpl.f(this.uiState)
                    var onToggle = composerImpl.Q()
                    if (invalid || onToggle === d1.o_2.a) {
                        // The credits row passes 10.
                        onToggle = TmdbSectionAction(this.actions, this.uiState, 10)
                        composerImpl.n0(onToggle)
                    }
                    ComponentsKt.ToggleItem(title, subtitle, checked, onToggle as () -> Unit, null, null, enabled, composerImpl, 0, 48)
                } else {
                    composerImpl.W()
                }
            }

            8 -> {
                val skipBits = changed and 17
                if (composerImpl.T(changed and 1, skipBits != 16)) {
                    val title = StringResources.getString(composerImpl, R.string.tmdb_productions_title)
                    val subtitle = StringResources.getString(composerImpl, R.string.tmdb_productions_subtitle)
                    val checked = (this.uiState.value as TmdbSettingsUiState).useProductions
                    val enabled = (this.uiState.value as TmdbSettingsUiState).enabled
                    val invalid = composerImpl.h(this.actions) or composerImpl.f(this.uiState)
                    var onToggle = composerImpl.Q()
                    if (invalid || onToggle === d1.o_2.a) {
                        // The productions row passes 9.
                        onToggle = TmdbSectionAction(this.actions, this.uiState, 9)
                        composerImpl.n0(onToggle)
                    }
                    ComponentsKt.ToggleItem(title, subtitle, checked, onToggle as () -> Unit, null, null, enabled, composerImpl, 0, 48)
                } else {
                    composerImpl.W()
                }
            }

            9 -> {
                val skipBits = changed and 17
                if (composerImpl.T(changed and 1, skipBits != 16)) {
                    val title = StringResources.getString(composerImpl, R.string.tmdb_networks_title)
                    val subtitle = StringResources.getString(composerImpl, R.string.tmdb_networks_subtitle)
                    val checked = (this.uiState.value as TmdbSettingsUiState).useNetworks
                    val enabled = (this.uiState.value as TmdbSettingsUiState).enabled
                    val invalid = composerImpl.h(this.actions) or composerImpl.f(this.uiState)
                    var onToggle = composerImpl.Q()
                    if (invalid || onToggle === d1.o_2.a) {
                        // The networks row passes 3.
                        onToggle = TmdbSectionAction(this.actions, this.uiState, 3)
                        composerImpl.n0(onToggle)
                    }
                    ComponentsKt.ToggleItem(title, subtitle, checked, onToggle as () -> Unit, null, null, enabled, composerImpl, 0, 48)
                } else {
                    composerImpl.W()
                }
            }

            else -> {
                // Reached for any caseIndex outside 0 to 9, negatives included, so such an index
                // renders the episodes row.
                val skipBits = changed and 17
                if (composerImpl.T(changed and 1, skipBits != 16)) {
                    val title = StringResources.getString(composerImpl, R.string.tmdb_episodes_title)
                    val subtitle = StringResources.getString(composerImpl, R.string.tmdb_episodes_subtitle)
                    val checked = (this.uiState.value as TmdbSettingsUiState).useEpisodes
                    val enabled = (this.uiState.value as TmdbSettingsUiState).enabled
                    val invalid = composerImpl.h(this.actions) or composerImpl.f(this.uiState)
                    var onToggle = composerImpl.Q()
                    if (invalid || onToggle === d1.o_2.a) {
                        // The episodes row passes 6.
                        onToggle = TmdbSectionAction(this.actions, this.uiState, 6)
                        composerImpl.n0(onToggle)
                    }
                    ComponentsKt.ToggleItem(title, subtitle, checked, onToggle as () -> Unit, null, null, enabled, composerImpl, 0, 48)
                } else {
                    composerImpl.W()
                }
            }
        }
    }
}
