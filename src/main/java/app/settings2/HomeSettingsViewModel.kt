/*
 * Mirrors the layout preference store into a HomeSettingsState held in a MutableStateFlow: init
 * starts one collector per store flow, and each collector copies its value into a single field.
 * onEvent turns screen actions into store writes. Boolean toggles go through put as DataStore
 * edits on one key, the layout and trailer target go through SuspendTask variants, and the numeric
 * settings launch ProgressRetryLoop with a kind index. No write touches state directly; the new
 * value reaches the screen only when the matching store flow emits it back through its collector.
 */
package app.settings2

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutine.SuspendTask
import app.settings3.LayoutPreferenceStore
import app.sync.AddonRepository2
import app.sync.MetaRepository
import app.ui.stream.CoroutineRunner
import com.sysalin.tv.domain.model.FocusedPosterTrailerPlaybackTarget
import com.sysalin.tv.domain.model.HomeLayout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The layout settings screen (home layout, home content, modern sidebar, focused poster, detail
 * page, card style: poster width and corner radius) and the first-run layout choice. [state] follows the layout preference store;
 * [onEvent] writes each change back to it, and Home picks it up from the store.
 */
class HomeSettingsViewModel(
    @JvmField val layoutPreferenceStore: LayoutPreferenceStore,
    @JvmField val addonRepository: AddonRepository2,
    @JvmField val metaRepository: MetaRepository,
) : ViewModel() {

    /** The same store; the settings jobs read it under these names. */
    val layoutPreferences: LayoutPreferenceStore get() = layoutPreferenceStore
    /**
     * A second alias for the same store, in addition to layoutPreferences.
     */
    val preferences: LayoutPreferenceStore get() = layoutPreferenceStore

    /**
     * These values show until each collector's first emission; for example, layout reads MODERN
     * until selectedLayout emits.
     */
    @JvmField
    val state = MutableStateFlow(
        HomeSettingsState(
            layout = HomeLayout.MODERN,
            heroCount = 0,
            heroMaxCount = 0,
            showHero = true,
            showDiscover = false,
            posterLabels = true,
            addonName = true,
            catalogType = true,
            hideUnreleased = false,
            blurCwNextUp = false,
            modernSidebar = false,
            modernSidebarBlur = false,
            collapseSidebar = false,
            expandPoster = false,
            expandDelay = 0,
            autoplayTrailer = false,
            trailerMuted = true,
            trailerTarget = FocusedPosterTrailerPlaybackTarget.HERO_MEDIA,
            focusedTrailer = false,
            trailerButton = true,
            preferExternalMeta = false,
            showFullReleaseDate = false,
            blurUnwatched = false,
        )
    )
    /**
     * Exposes the mutable flow itself, so whoever holds it can write state.
     */
    val settingsState: MutableStateFlow<HomeSettingsState> get() = state
    /**
     * A read-only view of the same flow, so it always matches state.
     */
    val uiState: StateFlow<HomeSettingsState> = state.asStateFlow()

    /**
     * Each follow call launches its own coroutine in viewModelScope, and all of them run until the
     * ViewModel is cleared.
     */
    init {
        val store = layoutPreferenceStore
        follow(store.selectedLayout) { s, v -> s.copy(layout = v) }
        follow(store.heroSectionEnabled) { s, v -> s.copy(showHero = v) }
        follow(store.searchLocalCatalog) { s, v -> s.copy(showDiscover = v) }
        follow(store.posterLabelsEnabled) { s, v -> s.copy(posterLabels = v) }
        follow(store.catalogAddonNameEnabled) { s, v -> s.copy(addonName = v) }
        follow(store.catalogTypeSuffixEnabled) { s, v -> s.copy(catalogType = v) }
        follow(store.hideUnreleasedContent) { s, v -> s.copy(hideUnreleased = v) }
        follow(store.modernSidebarEnabled) { s, v -> s.copy(modernSidebar = v) }
        follow(store.modernSidebarBlurEnabled) { s, v -> s.copy(modernSidebarBlur = v) }
        follow(store.sidebarCollapsedByDefault) { s, v -> s.copy(collapseSidebar = v) }
        follow(store.focusedPosterBackdropExpandEnabled) { s, v -> s.copy(expandPoster = v) }
        follow(store.focusedPosterBackdropExpandDelaySeconds) { s, v -> s.copy(expandDelay = v) }
        follow(store.focusedPosterTrailerEnabled) { s, v -> s.copy(autoplayTrailer = v) }
        follow(store.focusedPosterTrailerMuted) { s, v -> s.copy(trailerMuted = v) }
        follow(store.focusedPosterTrailerPlaybackTarget) { s, v -> s.copy(trailerTarget = v) }
        // The card style values live in heroCount (width) and heroMaxCount (corner radius).
        follow(store.posterCardWidthDp) { s, v -> s.copy(heroCount = v) }
        follow(store.posterCardCornerRadiusDp) { s, v -> s.copy(heroMaxCount = v) }
        follow(store.blurContinueWatchingNextUp) { s, v -> s.copy(blurCwNextUp = v) }
        follow(store.detailPageTrailerButtonEnabled) { s, v -> s.copy(trailerButton = v) }
        follow(store.showFullReleaseDate) { s, v -> s.copy(showFullReleaseDate = v) }
        follow(store.fetchMetaFromAllAddons) { s, v -> s.copy(preferExternalMeta = v) }
        follow(store.blurUnwatchedEpisodes) { s, v -> s.copy(blurUnwatched = v) }
    }

    /**
     * Updates go through state.update, which retries its copy when another collector has changed
     * state in between, so concurrent collectors writing different fields do not overwrite each
     * other's changes.
     */
    private fun <T> follow(flow: Flow<T>, apply: (HomeSettingsState, T) -> HomeSettingsState) {
        viewModelScope.launch { flow.collect { value -> state.update { apply(it, value) } } }
    }

    /** Handles one action of the layout settings screen. */
    fun onEvent(event: LayoutRenderer) {
        val store = layoutPreferenceStore
        // The ProgressRetryLoop kinds are 0 for the expand delay, 2 for the card width and 1 for
        // the corner radius; the order of the kinds differs from the order of the branches.
        when (event) {
            is SelectLayout -> setHomeLayout(event.layout)
            is ResetHomeLayoutEvent -> setHomeLayout(HomeLayout.MODERN)
            is SetFocusedPosterBackdropTrailerPlaybackTarget ->
                edit(SuspendTask(22, store, event.target))
            is SetFocusedPosterBackdropExpandDelaySeconds ->
                viewModelScope.launch { ProgressRetryLoop(this@HomeSettingsViewModel, event.seconds, 0).invoke(this) }
            is SetPosterCardWidth ->
                viewModelScope.launch { ProgressRetryLoop(this@HomeSettingsViewModel, event.widthDp, 2).invoke(this) }
            is SetPosterCardCornerRadius ->
                viewModelScope.launch { ProgressRetryLoop(this@HomeSettingsViewModel, event.cornerRadiusDp, 1).invoke(this) }
            is SetHeroSectionEnabled -> put(store.heroSectionEnabledKey, event.enabled)
            is SetSearchDiscoverEnabled -> put(store.overrideEnabledKey, event.enabled)
            is SetPosterLabelsEnabled -> put(store.showPosterLabelsKey, event.enabled)
            is SetCatalogAddonNameEnabled -> put(store.showAddonNamesKey, event.enabled)
            is SetCatalogTypeSuffixEnabled -> put(store.showCatalogTypeKey, event.enabled)
            is SetHideUnreleasedContent -> put(store.hideUnreleasedKey, event.enabled)
            is SetModernLandscapePosters -> put(store.compactModeKey, event.enabled)
            is SetModernSidebar -> put(store.sidebarEnabledKey, event.enabled)
            is SetModernSidebarBlur -> put(store.glassSidebarKey, event.enabled)
            is SetSidebarCollapsed -> put(store.sidebarCollapsedKey, event.collapsed)
            is SetFocusedPosterBackdropExpandEnabled -> put(store.focusedBackdropExpandKey, event.enabled)
            is SetFocusedPosterBackdropTrailerEnabled -> put(store.focusedPosterTrailerEnabledKey, event.enabled)
            is SetFocusedPosterBackdropTrailerMuted -> put(store.trailerMutedKey, event.muted)
            is SetBlurUnwatchedEpisodes -> put(store.blurUnwatchedKey, event.enabled)
            is SetBlurContinueWatchingNextUp -> put(store.blurNextUpKey, event.enabled)
            is SetDetailPageTrailerButtonEnabled -> put(store.trailerButtonKey, event.enabled)
            is SetShowFullReleaseDate -> put(store.showFullReleaseDateKey, event.enabled)
            is SetPreferExternalMetaAddonDetail -> {
                put(store.preferExternalMetaKey, event.enabled)
                // Metadata cached under the old choice would keep showing, so it is dropped as
                // CacheClearTask's variant 15 does.
                metaRepository.metaCache.clear()
                // put only launches its write, so both caches are cleared right away without
                // waiting for the new preference to land.
                metaRepository.episodeMetaCache.clear()
            }
            // The store has no key yet for the rest (modern full-screen backdrop): nothing is
            // written for them.
            else -> Unit
        }
    }

    /** The toggles of the screen send their actions here; the same as [onEvent]. */
    fun onAction(event: LayoutRenderer) = onEvent(event)

    /** Stores the chosen home layout (and that a layout was chosen). */
    fun setHomeLayout(layout: HomeLayout) {
        // Goes through edit just as the trailer target does, with SuspendTask variant 23 carrying
        // the store and the layout.
        edit(SuspendTask(23, layoutPreferenceStore, layout))
    }

    private fun put(key: Preferences.Key<Boolean>, value: Boolean) {
        // The lambda captures key and value, so each call writes exactly one entry and leaves the
        // other preferences as they are.
        val block: suspend (MutablePreferences) -> Unit = { it[key] = value }
        edit(block)
    }

    /**
     * transform is typed Any so that both the suspend lambdas from put and SuspendTask objects can
     * pass through here.
     */
    private fun edit(transform: Any) {
        // Each edit runs in its own coroutine on viewModelScope, so the caller returns before the
        // write completes.
        viewModelScope.launch { CoroutineRunner.edit(layoutPreferenceStore.dataStore, transform) }
    }
}
