/*
 * Applies library, settings and layout changes to the home view model and writes UI state through
 * compare-and-set retry loops, so concurrent writers are not lost. Watched ids and TMDB settings
 * are stored on the view model and then always trigger refreshHome. updateLayout refreshes only
 * when one of five compared values differs. updateLibrarySource and updateGroups edit state
 * without any refresh.
 */
package app.home

import com.sysalin.tv.domain.model.HomeLayout
import com.sysalin.tv.domain.model.LibraryEntry
import com.sysalin.tv.domain.model.LibrarySourceMode
import com.sysalin.tv.domain.model.TmdbSettings

class HomeStateUpdater(private val viewModel: HomeViewModel) {

    suspend fun updateWatchedIds(items: List<LibraryEntry>) {
        viewModel.libraryItems = items
        ResetHomeLayoutEvent.reconcileRecentItems(viewModel, viewModel.recentItems)
        viewModel.refreshHome()
    }

    suspend fun updateTmdbSettings(settings: TmdbSettings) {
        viewModel.tmdbSettings = settings
        viewModel.refreshHome()
    }

    suspend fun updateLibrarySource(source: LibrarySourceMode) {
        // Switching to any source other than TRAKT drops the pending library entry, while TRAKT
        // keeps it.
        if (source != LibrarySourceMode.TRAKT) {
            viewModel.pendingLibraryEntry = null
        }

        val uiState = viewModel.mutableHomeState
        while (true) {
            val currentState = uiState.value
            // Trakt-only library state is cleared for any other source.
            val newState = currentState.copy(
                librarySourceMode = source,
                isTraktLibraryLoading = if (source != LibrarySourceMode.TRAKT) false else currentState.isTraktLibraryLoading,
                traktLibrarySelection = if (source != LibrarySourceMode.TRAKT) null else currentState.traktLibrarySelection,
                libraryGroupEntries = if (source != LibrarySourceMode.TRAKT) emptyMap() else currentState.libraryGroupEntries,
                isTraktLibraryRefreshing = if (source != LibrarySourceMode.TRAKT) false else currentState.isTraktLibraryRefreshing,
                traktLibraryError = if (source != LibrarySourceMode.TRAKT) null else currentState.traktLibraryError
            )
            // When nothing differs, the current instance is written back, so the compare-and-set
            // still succeeds and ends the loop.
            val normalizedState = if (currentState != newState) newState else currentState
            if (uiState.compareAndSet(currentState, normalizedState)) break
        }
    }

    suspend fun updateGroups(groups: List<Any>) {
        val uiState = viewModel.mutableHomeState
        while (true) {
            val currentState = uiState.value
            // Entries are recomputed from the latest state on every retry, so a retry works from
            // entries written by another writer.
            val newEntries = ResetHomeLayoutEvent.retainGroupEntries(groups, currentState.libraryGroupEntries)
            // The state is copied only when the groups or the retained entries differ. Otherwise
            // the unchanged state is written back.
            val newState = if (currentState.libraryGroups != groups || currentState.libraryGroupEntries != newEntries) {
                currentState.copy(
                    libraryGroups = groups,
                    libraryGroupEntries = newEntries
                )
            } else {
                currentState
            }
            if (uiState.compareAndSet(currentState, newState)) break
        }
    }

    suspend fun updateLayout(config: LayoutSnapshot) {
        val uiState = viewModel.mutableHomeState
        val layout = config.layout
        // The MODERN layout always hides unaired continue-watching items, and other layouts follow
        // the config flag.
        val showUnaired = if (layout == HomeLayout.MODERN) false else config.flag
        val currentValue = uiState.value

        // This must be computed before watchProgressItems is overwritten below, or the items
        // comparison would always match. Only five values are compared, so a change to the preload
        // counts alone updates state without a refresh.
        val needRefresh = (viewModel.watchProgressItems != config.items ||
            currentValue.continueWatchingItems != config.count ||
            currentValue.layout != config.layout ||
            currentValue.continueWatchingEpisodeVersions != config.extra ||
            currentValue.continueWatchingRecentlyWatchedReachedWatchedCutoff != config.other)

        viewModel.watchProgressItems = config.items

        // Each retry copies every layout field onto the latest state, so unrelated fields changed
        // concurrently survive.
        while (true) {
            val currentState = uiState.value
            val newState = currentState.copy(
                layout = config.layout,
                heroBackdropPreloadCount = config.heroBackdropPreloadCount,
                visibleCatalogRowPreloadCount = config.visibleCatalogRowPreloadCount,
                continueWatchingProgressItems = config.items,
                continueWatchingItems = config.count,
                showUnairedContinueWatching = showUnaired,
                continueWatchingDaysCap = config.continueWatchingDaysCap,
                nextUpReleaseFilter = config.nextUpReleaseFilter,
                nextUpAnchorToReleaseSchedule = config.nextUpAnchorToReleaseSchedule,
                continueWatchingNeedsSyncAuth = config.continueWatchingNeedsSyncAuth,
                continueWatchingNeedsSyncPartial = config.continueWatchingNeedsSyncPartial,
                continueWatchingRecentlyWatchedByShow = config.continueWatchingRecentlyWatchedByShow,
                continueWatchingRecentlyWatchedItems = config.continueWatchingRecentlyWatchedItems,
                continueWatchingRecentlyWatchedReachedWatchedCutoff = config.other,
                nextUpRecentCutoffMs = config.nextUpRecentCutoffMs,
                availableHistoryProviderIds = config.availableHistoryProviderIds,
                continueWatchingEpisodeVersions = config.extra,
                localWatchedMovieIds = config.localWatchedMovieIds
            )
            if (uiState.compareAndSet(currentState, newState)) break
        }

        // The refresh is issued only after the new layout values have been written to the state.
        if (needRefresh) {
            viewModel.refreshHome()
        }
    }
}
