package app.plugin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.compose.invokeComposable
import app.settings2.LabelButton
import app.settings2.ToggleItem
import com.skrcatelog.app.R

/**
 * The head of the plugins list: its title, the master switch (fixed while read-only) and the last
 * status or error message.
 */
@Composable
fun PluginListHeader(state: CatalogState, viewModel: PluginLoadingTask) {
    val colors = MaterialTheme.colorScheme
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(text = "Plugins", color = colors.onSurface, style = MaterialTheme.typography.headlineSmall)
        ToggleItem(
            title = "Plugins enabled",
            subtitle = null,
            checked = state.pluginsEnabled,
            onToggle = { RepoChangeHandler(viewModel, 0).invoke(!state.pluginsEnabled) },
            enabled = !viewModel.isReadOnly(),
        )
        state.statusMessage?.let { Text(text = it, color = colors.onSurfaceVariant, style = MaterialTheme.typography.bodySmall) }
        state.errorMessage?.let { Text(text = it, color = colors.error, style = MaterialTheme.typography.bodySmall) }
    }
}

/** The button that starts QR mode, so the repositories can be edited from a phone. */
@Composable
@Suppress("UNCHECKED_CAST")
fun ManageFromPhoneRow(viewModel: PluginLoadingTask) {
    LabelButton(label = "Manage from phone", enabled = true, onClick = ValueThunk(viewModel, 0) as () -> Unit)
}

/** The title of a section of the plugins list. */
@Composable
fun PluginSectionTitle(text: String) {
    Text(
        text = text,
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.titleMedium,
        modifier = Modifier.padding(top = 8.dp),
    )
}

/** Shown instead of the add-repository rows when the profile uses the primary profile's plugins. */
val readOnlyNotice: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(R.string.plugin_readonly_notice),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodyMedium,
    )
}

/** Shown under the repositories title while no repository is installed. */
val noRepositoriesNotice: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(R.string.plugin_no_repos),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodyMedium,
    )
}

/** Section titles of the plugins list: kind 0 the repositories, any other kind the scrapers. */
class SectionHeaderContent(
    private val uiState: CatalogState,
    private val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val text = if (kind == 0) "Repositories (${uiState.repositories.size})" else "Scrapers (${uiState.scrapers.size})"
        invokeComposable(p2 as Composer) { PluginSectionTitle(text) }
        return Unit
    }
}
