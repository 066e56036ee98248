package app.handlers

import androidx.compose.runtime.Composer
import app.compose.invokeComposable
import app.plugin.ManageFromPhoneRow
import app.plugin.PluginLoadingTask

/** The QR-mode button item of the plugins list (kind 16, the only one the tree builds). */
class ViewModelContent(
    private val kind: Int,
    private val viewModel: PluginLoadingTask
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        invokeComposable(p2 as Composer) { ManageFromPhoneRow(viewModel) }
        return Unit
    }
}
