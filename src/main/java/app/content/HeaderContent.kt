package app.content

import androidx.compose.runtime.Composer
import app.compose.invokeComposable
import app.plugin.CatalogState
import app.plugin.PluginListHeader
import app.plugin.PluginLoadingTask

/** The head item of the plugins list (kind 10, the only one the tree builds). */
class HeaderContent(
    private val uiState: CatalogState,
    private val viewModel: PluginLoadingTask,
    private val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        invokeComposable(p2 as Composer) { PluginListHeader(uiState, viewModel) }
        return Unit
    }
}
