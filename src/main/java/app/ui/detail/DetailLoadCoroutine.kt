/*
 * Starts one long-running collector for the detail screen, chosen by caseIndex. Settings flags,
 * library and update streams, trailer settings, combined progress data and values derived from
 * detailFlow are each collected with collectLatest. Under collectLatest, a new emission cancels a
 * handler that is still working on the previous one. Flag-style results go to UpdateFlagCoroutine
 * and fetch-style results go to DetailFetchCoroutine, each with its own index. Any caseIndex
 * outside 0 to 12 waits delayMillis and then calls cancelJobs.
 */
package app.ui.detail

import app.sync.FetchLibraryContinuation
import kotlinx.coroutines.flow.combine as CombinedFlowCollector
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.transformLatest

// Each case is one flow collector started by the view model.
internal suspend fun runDetailLoad(caseIndex: Int, viewModel: ContentViewModel) {
    when (caseIndex) {
        // distinctUntilChanged keeps a repeated setting value from re-running the handler.
        0 -> viewModel.settingsStore.trailerAutoplayEnabled.distinctUntilChanged().collectLatest(UpdateFlagCoroutine(0, null, viewModel) as suspend (Any?) -> Unit)
        1 -> viewModel.traktSettings.showMetaCommentsFlow.distinctUntilChanged().collectLatest(UpdateFlagCoroutine(1, null, viewModel) as suspend (Any?) -> Unit)
        2 -> viewModel.repository.library.distinctUntilChanged().collectLatest(DetailFetchCoroutine(0, viewModel))
        3 -> viewModel.repository.updates.distinctUntilChanged().collectLatest(DetailFetchCoroutine(1, viewModel))
        4 -> {
            // Repository, item id and item type are read into locals once, so the transform keeps
            // using the values present when this collector started.
            val synchronizer = viewModel.repository
            val libraryItem = viewModel.itemId
            val lifecycleState = viewModel.itemType
            // transformLatest restarts FetchLibraryContinuation on every library emission and
            // cancels one still running.
            synchronizer.library.transformLatest<Any?, Any?> { FetchLibraryContinuation(0, synchronizer, libraryItem, lifecycleState).invoke(this, it) }.distinctUntilChanged().distinctUntilChanged().collectLatest(UpdateFlagCoroutine(2, null, viewModel) as suspend (Any?) -> Unit)
        }
        5 -> {
            val synchronizer = viewModel.repository
            val libraryItem = viewModel.itemId
            val lifecycleState = viewModel.itemType
            // Same shape as case 4, with continuation index 1 and flag index 3.
            synchronizer.library.transformLatest<Any?, Any?> { FetchLibraryContinuation(1, synchronizer, libraryItem, lifecycleState).invoke(this, it) }.distinctUntilChanged().distinctUntilChanged().collectLatest(UpdateFlagCoroutine(3, null, viewModel) as suspend (Any?) -> Unit)
        }
        6 -> viewModel.settingsStore.blurUnwatchedEpisodes.distinctUntilChanged().collectLatest(UpdateFlagCoroutine(4, null, viewModel) as suspend (Any?) -> Unit)
        // StylingLambda with index 0 derives a value from each detail; an unfinished derivation is
        // dropped when a newer detail arrives.
        7 -> viewModel.detailFlow.transformLatest(StylingLambda(0, viewModel)).distinctUntilChanged().collectLatest(UpdateFlagCoroutine(5, null, viewModel) as suspend (Any?) -> Unit)
        8 -> viewModel.settingsStore.hideUnreleasedContent.distinctUntilChanged().collectLatest(UpdateFlagCoroutine(6, null, viewModel) as suspend (Any?) -> Unit)
        9 -> {
            val accentColor = viewModel.trailerSettings.settingsState
            // The events flow goes to collectLatest as it is, without the distinctUntilChanged
            // wrapper the other cases use.
            accentColor.collectLatest(DetailFetchCoroutine(2, viewModel))
        }
        10 -> {
            val initialState = viewModel.watchProgressRepository.progressSource.progress
            val exitModifier = viewModel.watchedItemsRepository.getWatchedItems()
            val errorHelper = ListLayoutContext()
            // combine emits nothing until all three sources have emitted once. After that it
            // re-emits with the latest value of each source whenever any one of them changes.
            CombinedFlowCollector(initialState, exitModifier, errorHelper).distinctUntilChanged().collectLatest(DetailFetchCoroutine(3, viewModel))
        }
        // Cases 11 and 12 derive from the same detailFlow with StylingLambda indexes 1 and 2 and
        // feed fetch handlers 4 and 5.
        11 -> viewModel.detailFlow.transformLatest(StylingLambda(1, viewModel)).distinctUntilChanged().collectLatest(DetailFetchCoroutine(4, viewModel))
        12 -> viewModel.detailFlow.transformLatest(StylingLambda(2, viewModel)).distinctUntilChanged().collectLatest(DetailFetchCoroutine(5, viewModel))
        else -> {
            // Waits for the configured delay, then continues.
            delay(viewModel.delayMillis)
            // delay is cancellable, so if this coroutine is cancelled while waiting, cancelJobs is
            // never reached.
            viewModel.cancelJobs(true, false, false)
        }
    }
}
