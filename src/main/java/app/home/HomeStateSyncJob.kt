/*
 * Reacts to upstream changes by storing new values on the view model and then re-applying recent
 * items or refreshing the home screen. syncSettings merges the continue-watching and next-up flows
 * derived from watch progress with three settings flows. The merged values become one snapshot
 * that is handed to the view model for applying.
 */
package app.home

import com.sysalin.tv.domain.model.SavedLibraryItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest

class HomeStateSyncJob(private val viewModel: HomeViewModel) {

    suspend fun syncWatchedIds(items: List<Any?>) {
        val newSet = items.toSet()
        // Set comparison ignores order and duplicates, so a reordered list with the same ids
        // changes nothing.
        if (newSet != viewModel.selectedItemIds) {
            viewModel.selectedItemIds = newSet
            ResetHomeLayoutEvent.reconcileRecentItems(viewModel, viewModel.recentItems)
            // When recent items exist they are re-applied directly. With none, a full home refresh
            // runs instead.
            if (viewModel.recentItems.isNotEmpty()) {
                ResetHomeLayoutEvent.applyRecentItems(viewModel, viewModel.recentItems, false)
            } else {
                viewModel.refreshHome()
            }
        }
    }

    suspend fun syncRecentItems(items: List<SavedLibraryItem>) {
        viewModel.recentItems = items
        ResetHomeLayoutEvent.applyRecentItems(viewModel, items, false)
    }

    @OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
    suspend fun syncSettings(scope: CoroutineScope) {
        val syncManager = viewModel.watchProgressRepository
        // flatMapLatest drops the previous inner flow whenever progress emits again, so only items
        // for the latest progress are produced.
        val flow2 = syncManager.observeProgress().flatMapLatest {
            syncManager.continueWatchingItems(it)
        }
        val flow3 = syncManager.observeProgress().flatMapLatest {
            syncManager.nextUpSeeds(it)
        }.distinctUntilChanged()
        val combined = combine(flow2, flow3) { items, nextUpSeeds -> items to nextUpSeeds }

        val tmdbSettings = viewModel.traktSettingsDataStore
        val daysCap = tmdbSettings.continueWatchingDaysCap
        val dismissedNextUp = tmdbSettings.dismissedNextUp
        val showUnairedNextUp = tmdbSettings.showUnairedNextUp
        val traktFlow = combine(daysCap, dismissedNextUp, showUnairedNextUp) { cap, dismissed, showUnaired ->
            Triple(cap, dismissed, showUnaired)
        }

        combine(combined, traktFlow) { (items, nextUpSeeds), (cap, dismissed, showUnaired) ->
            ContinueWatchingSettingsSnapshot(items, nextUpSeeds, cap, dismissed, showUnaired)
        }
            .debounce(500L)
            .collectLatest { viewModel.applyContinueWatchingSettings(scope, it) }
    }
}
