package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import app.theme.AppColors
import app.ui.content.PosterCard
import app.ui.content.PosterCardStyle
import app.ui.content.TrailerPreviewPlayer
import coil.compose.AsyncImage
import com.skrcatelog.app.R
import com.sysalin.tv.domain.model.CatalogRow
import com.sysalin.tv.domain.model.MetaPreview
import kotlinx.coroutines.delay

/** Grid columns for a poster width, as the grid's rows per catalog depend on it too. */
private fun gridColumns(posterWidthDp: Int): Int = when (posterWidthDp) {
    104 -> 7
    112, 120, 126 -> 6
    134, 140 -> 5
    else -> 6
}

/**
 * The cells of the GRID layout: the hero block when the hero is shown, then each catalog's
 * header, as many posters as fill its rows (two rows for the narrowest posters, else three) and a
 * "see all" tile when the catalog holds more than that or has further pages.
 */
internal fun gridItemsOf(rows: List<CatalogRow>, heroItems: List<MetaPreview>, state: HomeUiState): List<GridItem> {
    val itemsPerCatalog = gridColumns(state.posterCardWidthDp) * (if (state.posterCardWidthDp > 104) 3 else 2)
    val grid = mutableListOf<GridItem>()
    if (state.heroSectionEnabled && heroItems.isNotEmpty()) grid.add(GridItem.Hero(heroItems))
    for (row in rows) {
        grid.add(GridItem.CatalogHeader(row.catalogName, row.catalogId, row.addonBaseUrl, row.addonId, row.apiType))
        val seeAll = row.hasMore || row.items.size > itemsPerCatalog
        row.items.take(if (seeAll) itemsPerCatalog - 1 else itemsPerCatalog).forEach {
            grid.add(GridItem.PosterItem(it, row.addonBaseUrl, row.catalogId, row.catalogName))
        }
        if (seeAll) grid.add(GridItem.SeeAll(row.catalogId, row.addonId, row.apiType))
    }
    return grid
}

/**
 * The trailer URL of [item] once the view model has resolved it (its cache is no state), while
 * [item] is the trailer item; null otherwise.
 */
@Composable
private fun trailerUrlOf(viewModel: HomeViewModel, item: MetaPreview?): String? {
    val trailerItemId by viewModel.trailerItemId.collectAsState()
    val active = item != null && trailerItemId == item.id
    return produceState<String?>(null, item?.id, active) {
        value = null
        while (active && value == null) {
            value = viewModel.trailerUrlCache[item!!.id]
            if (value == null) delay(250)
        }
    }.value
}

/** One poster of the home layouts: focus tells the view model, which may play its trailer. */
@Composable
internal fun HomePoster(
    item: MetaPreview,
    uiState: HomeUiState,
    style: PosterCardStyle,
    viewModel: HomeViewModel,
    modifier: Modifier,
    onFocus: (MetaPreview) -> Unit,
    onClick: () -> Unit,
) {
    PosterCard(
        preview = item,
        modifier = modifier,
        focusRequester = null,
        style = style,
        showLabels = uiState.posterLabelsEnabled,
        backdropExpandEnabled = uiState.focusedPosterExpandEnabled,
        backdropExpandDelaySeconds = uiState.focusedPosterExpandDelaySeconds,
        trailerPreviewEnabled = uiState.focusedPosterTrailerEnabled,
        trailerPreviewMuted = uiState.focusedPosterTrailerMuted,
        trailerPreviewUrl = if (uiState.focusedPosterTrailerEnabled) trailerUrlOf(viewModel, item) else null,
        trailerPreviewAudioUrl = null,
        onRequestTrailerPreview = {},
        showTrailerOverlay = false,
        onFocus = onFocus,
        onLongPress = {},
        onClick = onClick,
    )
}

/** A catalog's title, with the addon's name and the type when those options are on. */
internal fun catalogTitle(row: CatalogRow, uiState: HomeUiState): String = buildString {
    append(row.catalogName)
    if (uiState.catalogTypeSuffixEnabled) append(" - ").append(row.apiType.replaceFirstChar { it.uppercase() })
    if (uiState.catalogAddonNameEnabled) append(" (").append(row.addonName).append(")")
}

/**
 * The GRID home layout: the hero, continue watching before the first catalog, then each
 * catalog's header across the grid, its posters and its "See all" tile.
 */
@Composable
internal fun HomeGrid(
    uiState: HomeUiState,
    style: PosterCardStyle,
    viewModel: HomeViewModel,
    onNavigateToDetail: (String, String, String?) -> Unit,
    onSeeAll: (String, String, String) -> Unit,
    continueWatching: @Composable () -> Unit,
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(gridColumns(uiState.posterCardWidthDp)),
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 48.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        val full: LazyGridItemSpanScope.() -> GridItemSpan = { GridItemSpan(maxLineSpan) }
        var continueWatchingShown = uiState.continueWatchingItems.isEmpty()
        uiState.gridItems.forEachIndexed { index, cell ->
            when (cell) {
                is GridItem.Hero -> item(key = "hero", span = full) {
                    Box(Modifier.fillMaxWidth().height(280.dp)) { HomeHero(cell.items.first(), uiState, viewModel) }
                }
                is GridItem.CatalogHeader -> {
                    if (!continueWatchingShown) item(key = "continue_watching", span = full) { continueWatching() }
                    continueWatchingShown = true
                    val row = uiState.catalogs.firstOrNull { it.addonId == cell.addonId && it.apiType == cell.apiType && it.catalogId == cell.catalogId }
                    item(key = "header_${cell.addonId}_${cell.apiType}_${cell.catalogId}", span = full) {
                        Text(
                            if (row != null) catalogTitle(row, uiState) else cell.catalogName,
                            modifier = Modifier.padding(top = 16.dp),
                            color = AppColors.textPrimary,
                            style = MaterialTheme.typography.headlineMedium,
                        )
                    }
                }
                is GridItem.PosterItem -> item(key = "poster_${index}_${cell.metaPreview.id}") {
                    HomePoster(cell.metaPreview, uiState, style, viewModel, Modifier, { viewModel.onItemFocused(it) }) {
                        onNavigateToDetail(cell.metaPreview.id, cell.metaPreview.apiType, cell.addonBaseUrl)
                    }
                }
                is GridItem.SeeAll -> item(key = "see_all_${index}") {
                    Surface(onClick = { onSeeAll(cell.catalogId, cell.addonId, cell.apiType) }, modifier = Modifier.height(style.height.dp)) {
                        Box(Modifier.fillMaxSize().padding(12.dp)) {
                            Text(stringResource(R.string.action_see_all), color = AppColors.textPrimary)
                        }
                    }
                }
                else -> Unit
            }
        }
        if (!continueWatchingShown) item(key = "continue_watching", span = full) { continueWatching() }
    }
}

/**
 * The hero of [item]: its backdrop (or its trailer, muted as the layout settings say, once
 * resolved), its logo or name, the meta line (with the full release date instead of the year
 * when the layout settings say so) and its description.
 */
@Composable
private fun HomeHero(item: MetaPreview, uiState: HomeUiState, viewModel: HomeViewModel) {
    val trailerUrl = trailerUrlOf(viewModel, item)
    val fullReleaseDate by viewModel.layoutPreferenceDataStore.showFullReleaseDate.collectAsState(false)
    Box(Modifier.fillMaxSize()) {
        AsyncImage(
            model = item.backdropUrl ?: item.background ?: item.poster,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize(),
        )
        if (trailerUrl != null) {
            TrailerPreviewPlayer(trailerUrl, null, uiState.focusedPosterTrailerMuted, {}, Modifier.fillMaxSize())
        }
        Box(Modifier.fillMaxSize().background(Brush.horizontalGradient(listOf(Color.Black.copy(alpha = 0.8f), Color.Transparent))))
        Column(Modifier.fillMaxWidth(0.5f).padding(start = 48.dp, top = 32.dp)) {
            if (item.logo != null) {
                AsyncImage(model = item.logo, contentDescription = item.name, modifier = Modifier.height(72.dp))
            } else {
                Text(item.name, color = AppColors.textPrimary, style = MaterialTheme.typography.displaySmall)
            }
            val meta = listOfNotNull(
                item.apiType.replaceFirstChar { it.uppercase() },
                item.genres.firstOrNull(),
                if (fullReleaseDate) item.released?.take(10) ?: item.releaseInfo else item.releaseInfo,
                item.imdbRating?.let { String.format("%.1f", it) },
            )
            Text(meta.joinToString("  •  "), color = AppColors.textSecondary, style = MaterialTheme.typography.bodyLarge)
            item.description?.let {
                Text(it, color = AppColors.textPrimary, maxLines = 3, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}

/**
 * The MODERN home layout: the focused title (at first the first hero item or poster) as a
 * hero over the screen's top, unless the layout settings turn the hero off, then continue watching
 * and the catalogs as a carousel of rows.
 */
@Composable
internal fun HomeModern(
    uiState: HomeUiState,
    style: PosterCardStyle,
    viewModel: HomeViewModel,
    onNavigateToDetail: (String, String, String?) -> Unit,
    continueWatching: @Composable () -> Unit,
) {
    var focused by remember { mutableStateOf<MetaPreview?>(null) }
    val hero = focused ?: uiState.heroItems.firstOrNull() ?: uiState.catalogs.firstOrNull()?.items?.firstOrNull()
    Column(Modifier.fillMaxSize()) {
        if (uiState.heroSectionEnabled) {
            Box(Modifier.fillMaxWidth().fillMaxHeight(0.55f)) {
                if (hero != null) HomeHero(hero, uiState, viewModel)
            }
        }
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
        ) {
            if (uiState.continueWatchingItems.isNotEmpty()) item(key = "continue_watching") { continueWatching() }
            items(uiState.catalogs, key = { "${it.addonId}_${it.apiType}_${it.catalogId}" }) { row ->
                Column(Modifier.fillMaxWidth()) {
                    Text(
                        catalogTitle(row, uiState),
                        modifier = Modifier.padding(start = 48.dp, bottom = 12.dp),
                        color = AppColors.textPrimary,
                        style = MaterialTheme.typography.titleLarge,
                    )
                    LazyRow(contentPadding = PaddingValues(horizontal = 48.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                        itemsIndexed(row.items, key = { index, item -> "${item.id}_$index" }) { index, item ->
                            HomePoster(item, uiState, style, viewModel, Modifier, {
                                focused = it
                                viewModel.onItemFocused(it)
                                // The last poster asks for the next page while one can still be loaded.
                                if (index == row.items.lastIndex && row.hasMore && !row.isLoading) viewModel.loadMoreCatalogItems(row)
                            }) { onNavigateToDetail(item.id, item.apiType, row.addonBaseUrl) }
                        }
                    }
                }
            }
        }
    }
}
