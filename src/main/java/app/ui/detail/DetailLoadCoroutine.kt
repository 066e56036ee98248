package app.ui.detail

import app.sync.FetchLibraryContinuation
import app.sync3.CombinedFlowCollector

// Each case is one flow collector started by the view model.
internal suspend fun runDetailLoad(caseIndex: Int, viewModel: ContentViewModel) {
    // caseIndex 0 to 12 each start one collector; any other index, negative included, falls
    // through to the delay-then-cancel branch.
    when (caseIndex) {
        0 -> xd.t0_2.h(xd.t0_2.k(viewModel.prefs.primaryFlag), UpdateFlagCoroutine(0, null, viewModel))
        1 -> xd.t0_2.h(xd.t0_2.k(viewModel.prefs.secondaryFlag), UpdateFlagCoroutine(1, null, viewModel))
        2 -> xd.t0_2.h(xd.t0_2.k(viewModel.repository.library), DetailFetchCoroutine(0, null, viewModel))
        3 -> xd.t0_2.h(xd.t0_2.k(viewModel.repository.updates), DetailFetchCoroutine(1, null, viewModel))
        4 -> {
            val synchronizer = viewModel.repository
            val libraryItem = viewModel.itemId
            val lifecycleState = viewModel.itemType
            // Cases 4 and 5 differ only in the last FetchLibraryContinuation argument (0 or 1) and
            // the UpdateFlagCoroutine variant (2 or 3).
            xd.t0_2.h(xd.t0_2.k(xd.t0_2.k(xd.t0_2.u(synchronizer.library, FetchLibraryContinuation(null, synchronizer, libraryItem, lifecycleState, 0)))), UpdateFlagCoroutine(2, null, viewModel))
        }
        5 -> {
            val synchronizer = viewModel.repository
            val libraryItem = viewModel.itemId
            val lifecycleState = viewModel.itemType
            xd.t0_2.h(xd.t0_2.k(xd.t0_2.k(xd.t0_2.u(synchronizer.library, FetchLibraryContinuation(null, synchronizer, libraryItem, lifecycleState, 1)))), UpdateFlagCoroutine(3, null, viewModel))
        }
        6 -> xd.t0_2.h(xd.t0_2.k(viewModel.prefs.tertiaryFlag), UpdateFlagCoroutine(4, null, viewModel))
        // detailFlow feeds three cases, each with its own StylingLambda variant (0, 1 or 2) and
        // its own collector.
        7 -> xd.t0_2.h(xd.t0_2.k(xd.t0_2.u(viewModel.detailFlow, StylingLambda(0, null, viewModel))), UpdateFlagCoroutine(5, null, viewModel))
        8 -> xd.t0_2.h(xd.t0_2.k(viewModel.prefs.quaternaryFlag), UpdateFlagCoroutine(6, null, viewModel))
        9 -> {
            val accentColor = viewModel.eventSource.events
            // The events flow goes to xd.t0_2.h as it is, without the xd.t0_2.k wrapper the other
            // cases use.
            xd.t0_2.h(accentColor, DetailFetchCoroutine(2, null, viewModel))
        }
        10 -> {
            val initialState = viewModel.stateSource.states
            val exitModifier = viewModel.valueSource.values
            val errorHelper = ListLayoutContext(3, 0, null)
            xd.t0_2.h(xd.t0_2.k(CombinedFlowCollector(initialState, exitModifier, errorHelper)), DetailFetchCoroutine(3, null, viewModel))
        }
        11 -> xd.t0_2.h(xd.t0_2.k(xd.t0_2.u(viewModel.detailFlow, StylingLambda(1, null, viewModel))), DetailFetchCoroutine(4, null, viewModel))
        12 -> xd.t0_2.h(xd.t0_2.k(xd.t0_2.u(viewModel.detailFlow, StylingLambda(2, null, viewModel))), DetailFetchCoroutine(5, null, viewModel))
        else -> {
            // Waits for the configured delay, then continues.
            ud.d0_2.o(viewModel.delayMillis)
            // Runs only after the delay call returns.
            viewModel.cancelJobs(true, false, false)
        }
    }
}
