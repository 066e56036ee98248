package app.forms

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.plugin.AddRepository
import app.plugin.CatalogState
import app.plugin.PluginLoadingTask
import app.plugin.PluginScreensKt

/**
 * The add-repository item of the plugins list (kind 2, the only one the tree builds): the URL
 * typed so far lives in [urlState]; adding sends it to the view model and clears the field.
 */
class AddRepositoryContent(
    private val viewModel: PluginLoadingTask,
    private val uiState: CatalogState,
    private val urlState: MutableState<Any?>,
    private val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val url = urlState.value as String? ?: ""
        PluginScreensKt.TextInputRow(
            url,
            { text: String -> urlState.value = text },
            {
                viewModel.onAction(AddRepository(url))
                urlState.value = ""
            },
            !uiState.isLoading,
            p2 as Composer,
            0
        )
        return Unit
    }
}
