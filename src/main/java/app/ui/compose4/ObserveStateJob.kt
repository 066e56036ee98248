package app.ui.compose4

import app.sync.DetailStateTransform
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import app.update.q_2

/**
 * kind 0 collects installed addons, kind 1 catalogs, and any other value the request stream.
 */
class ObserveStateJob(
    val kind: Int,
    val viewModel: AddonsViewModel,
) {
    /**
     * collect suspends until its flow completes, so run does not return while one is being
     * observed.
     */
    suspend fun CoroutineScope.run() {
        when (kind) {
            0 ->
                viewModel.manager.installedAddons
                    .collect(FlowCollectorAdapter(viewModel, 0))
            1 ->
                viewModel.manager.catalogs
                    .collect(FlowCollectorAdapter(viewModel, 1))
            else ->
                {
                    // isLoading is set only when no addons are loaded yet, so a later pass leaves
                    // the current list without a loading state.
                    if (viewModel.state.value.addons.isEmpty()) {
                        viewModel.state.update { it.copy(isLoading = true) }
                    }

                    q_2(
                        viewModel.requests.stream(),
                        DetailStateTransform(
                            viewModel,
                            null,
                        ),
                    ).collect(FlowCollectorAdapter(viewModel, 2))
                }
        }
    }
}
