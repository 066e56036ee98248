/*
 * Runs one long-lived home-screen job chosen by kind. Kind 0 is a startup timer that clears the
 * view model's startup window. The other kinds feed one of the view model's flows to a collector
 * or action object, and each of those objects carries its own kind number.
 */
package app.home

import app.common.SharedAction
import app.sync.MappedFlow
import kotlinx.coroutines.delay

class HomeLoadTask(
    private val viewModel: HomeViewModel,
    private val kind: Int,
) {
    suspend fun run() {
        when (kind) {
            0 -> {
                // After 3000 ms the startup window closes; if the coroutine is cancelled during
                // the wait, the flag stays unchanged.
                delay(3000L)
                viewModel.startupWindowActive = false
            }
            // Direct collect calls suspend for as long as the collected flow keeps emitting.
            1 -> xd.t0_2.k(viewModel.homeSource.stateUpdates).collect(HomeFlowCollector(viewModel, 0))
            2 -> viewModel.progressSource.progressFlow.collect(HomeFlowCollector(viewModel, 1))
            3 -> publishRows(viewModel, viewModel.cachedRows, true)
            4 -> xd.t0_2.h(viewModel.homeSource.primaryEvents, HomeCollectAction(viewModel, null, 0))
            5 -> xd.t0_2.h(viewModel.homeSource.secondaryEvents, HomeApplyAction(viewModel, null, 0))
            6 -> xd.t0_2.h(xd.t0_2.k(viewModel.settingsSource.observe()), HomeCollectAction(viewModel, null, 1))
            7 -> xd.t0_2.h(xd.t0_2.k(viewModel.layoutSource.layoutFlow), HomeApplyAction(viewModel, null, 1))
            8 -> xd.t0_2.h(xd.t0_2.k(viewModel.preferences.primaryPreference), HomeApplyAction(viewModel, null, 2))
            9 -> xd.t0_2.h(xd.t0_2.k(viewModel.preferences.secondaryPreference), HomeApplyAction(viewModel, null, 3))
            10 -> xd.t0_2.h(xd.t0_2.k(viewModel.homeSource.selectionUpdates), SharedAction(2, null, viewModel))
            else -> xd.t0_2.h(xd.t0_2.k(MappedFlow(viewModel.uiStateFlow, 5)), HomeStateAction(viewModel, null))
        }
    }
}
