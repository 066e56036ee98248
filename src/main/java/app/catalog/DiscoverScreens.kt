package app.catalog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Button
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.theme.AppColors
import app.ui.content.PosterCard
import app.ui.content.PosterCardStyle
import com.skrcatelog.app.R
import com.sysalin.tv.domain.model.MetaPreview

/** Poster size of the search and discover screens (dp): width, height, corner radius, border, focused scale. */
private val PosterStyle = PosterCardStyle(140f, 210f, 8f, 2f, 1.02f)

/**
 * The search route: the query field (each edit goes to the view model, Enter submits it), a
 * button to Discover when the layout settings show it, the suggestions for the typed text (one submits itself), then one result
 * row per searchable catalog; a result opens its details
 * ([onOpenDetail]: id, type, addon base URL), a row's "See all" its catalog grid ([onSeeAll]:
 * catalog id, addon id, type).
 */
@Composable
internal fun SearchScreen(
    viewModel: DiscoverViewModel,
    onOpenDetail: (String, String, String) -> Unit,
    onSeeAll: (String, String, String) -> Unit,
    onOpenDiscover: () -> Unit,
) {
    val state by viewModel.state.collectAsState()
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(48.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        item(key = "query") {
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                BasicTextField(
                    value = state.query,
                    onValueChange = { viewModel.onEvent(QueryChanged(it)) },
                    modifier = Modifier.weight(1f),
                    textStyle = MaterialTheme.typography.titleLarge.copy(color = AppColors.textPrimary),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = { viewModel.onEvent(DiscoverEvent.SubmitSearch) }),
                    singleLine = true,
                )
                // "Show Discover in search" (layout settings) is the store's searchLocalCatalog.
                if (state.useLocalCatalogForSearch) Button(onClick = onOpenDiscover) { Text("Discover") }
            }
        }
        if (state.suggestions.isNotEmpty()) {
            item(key = "suggestions") {
                ChoiceRow(state.suggestions, null, { it }) { viewModel.search(it) }
            }
        }
        state.errorMessage?.let { message ->
            item(key = "error") { Text(message, color = AppColors.textPrimary) }
        }
        items(state.searchRows, key = { "${it.addonId}_${it.apiType}_${it.catalogId}" }) { row ->
            PreviewRow("${row.catalogName} (${row.addonName})", row.items, { onOpenDetail(it.id, it.apiType, row.addonBaseUrl) }) {
                onSeeAll(row.catalogId, row.addonId, row.apiType)
            }
        }
    }
}

/**
 * The discover route: a type, a catalog of that type and a genre to choose, then the
 * catalog's items as a grid that asks for the next page when its last item takes focus; an item
 * opens its details ([onOpenDetail]: id, type, addon base URL).
 */
@Composable
internal fun BrowseScreen(viewModel: DiscoverViewModel, onOpenDetail: (String, String, String?) -> Unit) {
    val state by viewModel.state.collectAsState()
    val catalogs = state.availableCatalogs.filter { it.type == state.selectedType }
    val selected = state.availableCatalogs.firstOrNull { it.key == state.selectedCatalogKey }
    Column(Modifier.fillMaxSize().padding(48.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        ChoiceRow(state.availableCatalogs.map { it.type }.distinct(), state.selectedType, { it }) {
            viewModel.onEvent(SelectDiscoverType(it))
        }
        ChoiceRow(catalogs, selected, { "${it.catalogName} (${it.addonName})" }) {
            viewModel.onEvent(SelectDiscoverCatalog(it.key))
        }
        ChoiceRow(listOf<String?>(null) + selected?.genreOptions.orEmpty(), state.selectedGenre, { it ?: "All" }) {
            viewModel.onEvent(SelectDiscoverGenre(it))
        }
        LazyVerticalGrid(
            columns = GridCells.Adaptive(PosterStyle.width.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            itemsIndexed(state.items, key = { index, item -> "${item.id}_$index" }) { index, item ->
                Poster(
                    item,
                    Modifier.onFocusChanged {
                        if (it.isFocused && index == state.items.lastIndex && state.canLoadMore) {
                            viewModel.onEvent(DiscoverEvent.LoadNextPage)
                        }
                    },
                ) { onOpenDetail(item.id, item.apiType, selected?.baseUrl) }
            }
        }
    }
}

/** A row of buttons, one per option; the selected one is marked. */
@Composable
private fun <T> ChoiceRow(options: List<T>, selected: T?, label: (T) -> String, onSelect: (T) -> Unit) {
    LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        items(options) { option ->
            Button(onClick = { onSelect(option) }) {
                Text(if (option == selected) "\u2713 ${label(option)}" else label(option))
            }
        }
    }
}

/** A titled row of posters ending in "See all". */
@Composable
private fun PreviewRow(title: String, items: List<MetaPreview>, onClick: (MetaPreview) -> Unit, onSeeAll: () -> Unit) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(title, color = AppColors.textPrimary, style = MaterialTheme.typography.headlineSmall)
        LazyRow(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            itemsIndexed(items, key = { index, item -> "${item.id}_$index" }) { _, item -> Poster(item, Modifier) { onClick(item) } }
            item(key = "see_all") { Button(onClick = onSeeAll) { Text(stringResource(R.string.action_see_all)) } }
        }
    }
}

@Composable
private fun Poster(item: MetaPreview, modifier: Modifier, onClick: () -> Unit) {
    PosterCard(
        preview = item,
        modifier = modifier,
        focusRequester = null,
        style = PosterStyle,
        showLabels = true,
        backdropExpandEnabled = false,
        backdropExpandDelaySeconds = 0,
        trailerPreviewEnabled = false,
        trailerPreviewMuted = true,
        trailerPreviewUrl = null,
        trailerPreviewAudioUrl = null,
        onRequestTrailerPreview = {},
        showTrailerOverlay = false,
        onFocus = {},
        onLongPress = {},
        onClick = onClick,
    )
}
