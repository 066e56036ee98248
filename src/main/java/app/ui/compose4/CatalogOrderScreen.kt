package app.ui.compose4

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.theme.AppColors
import com.skrcatelog.app.R

/**
 * The catalog order: every catalog of the installed addons in the home order, each movable
 * up (scrolling along, [CatalogOrderUpdateTask]) or down and enabled or disabled on home; an
 * empty notice when no addon has a catalog.
 */
@Composable
internal fun CatalogOrderScreen(viewModel: ProgressSyncTask) {
    val state by viewModel.uiState.collectAsState()
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(horizontal = 48.dp, vertical = 24.dp),
        state = listState,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item { Text("Catalog order", style = MaterialTheme.typography.headlineMedium, color = AppColors.TextPrimary) }
        if (!state.isLoading && state.items.isEmpty()) {
            item { InfoLine(stringResource(R.string.catalog_order_empty), false) }
        }
        itemsIndexed(state.items, key = { _, item -> item.key }) { index, item ->
            CatalogOrderRow(
                item,
                CatalogOrderUpdateTask(viewModel, item, scope, listState, index),
                { viewModel.update(1, item.key) },
                { viewModel.toggle(item.disableKey) },
            )
        }
    }
}

/** The addon manager as a settings section: Back runs [onBack], its button opens [onCatalogOrder]. */
@Composable
fun AddonManagerSection(onBack: () -> Unit, onCatalogOrder: () -> Unit) {
    BackHandler(onBack = onBack)
    AddonsScreen(hiltViewModel(), true, onCatalogOrder)
}

/** The catalog order as a settings section: Back runs [onBack]. */
@Composable
fun CatalogOrderSection(onBack: () -> Unit) {
    BackHandler(onBack = onBack)
    CatalogOrderScreen(hiltViewModel())
}
