/*
 * Shows the home route: it reads the view model's UI state, derives one poster-card style from the
 * size settings, and either shows an empty or error screen or picks a layout. The
 * continue-watching row is built once here as a lambda and handed to whichever layout draws, so
 * all three layouts share its callbacks and blur setting. GRID and MODERN are drawn elsewhere. The
 * CLASSIC list is drawn here, with one CatalogRowSection per catalog. Paging and focus reports go
 * back to the view model; navigation goes out through the callbacks.
 */
package app.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Button
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.theme.AppColors
import app.ui.content.ContinueWatchingRow
import app.ui.content.PosterCardStyle
import com.skrcatelog.app.R
import com.sysalin.tv.domain.model.CatalogRow
import com.sysalin.tv.domain.model.HomeLayout

/**
 * The home route in the CLASSIC layout (GRID and MODERN: [HomeGrid], [HomeModern]): the
 * continue-watching row first, then one poster row per loaded catalog. Selecting a poster opens its details; a row with more items ends in "See all", and
 * focusing its last poster pages in the next items. Continue-watching cards resume
 * ([onContinueWatchingClick]); their options open the details ([onContinueWatchingDetails]) or the
 * title's info ([onContinueWatchingInfo]), or remove the entry.
 */
@Composable
internal fun HomeScreen(
    viewModel: HomeViewModel,
    onNavigateToDetail: (String, String, String?) -> Unit,
    onContinueWatchingClick: (ContinueWatchingItem2) -> Unit,
    onContinueWatchingDetails: (ContinueWatchingItem2) -> Unit,
    onContinueWatchingInfo: (ContinueWatchingItem2) -> Unit,
    onSeeAll: (String, String, String) -> Unit,
) {
    // Every emission of the state flow recomposes this screen, and all layouts below read this one
    // snapshot.
    val uiState by viewModel.uiState.collectAsState()
    // Width, height and corner radius come from the settings; the last two arguments are the same
    // for every layout.
    val style = PosterCardStyle(
        uiState.posterCardWidthDp.toFloat(),
        uiState.posterCardHeightDp.toFloat(),
        uiState.posterCardCornerRadiusDp.toFloat(),
        2f,
        1.02f,
    )
    // This branch needs both lists to be empty, so a screen with only continue-watching entries
    // and no catalogs still reaches the layouts.
    if (uiState.catalogs.isEmpty() && uiState.continueWatchingItems.isEmpty()) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // While loading, or when there is no error, the centered box stays blank; the message
            // appears only after loading ends with an error.
            if (!uiState.isLoading && uiState.error != null) {
                Text(uiState.error ?: "", color = AppColors.textPrimary, style = MaterialTheme.typography.bodyLarge)
            }
        }
        // Returning here skips the preference collection and every layout below.
        return
    }
    // Until the datastore emits, this is false, so next-up cards start unblurred.
    val blurNextUp by viewModel.layoutPreferenceDataStore.blurContinueWatchingNextUp.collectAsState(false)
    // Removing an entry sends the card's contentId, season, episode and next-up flag as one event
    // through onAction.
    val continueWatching: @Composable () -> Unit = {
        ContinueWatchingRow(
            items = uiState.continueWatchingItems,
            onItemClick = onContinueWatchingClick,
            onItemDetails = onContinueWatchingDetails,
            onRemoveItem = { viewModel.onAction(OnRemoveContinueWatching(it.contentId, it.season, it.episode, it.isNextUp)) },
            onShowInfo = onContinueWatchingInfo,
            showSwapEpisode = false,
            onSwapEpisode = {},
            initialFocusedIndex = 0,
            onItemFocused = {},
            blurUnwatchedEpisodes = blurNextUp,
        )
    }
    // GRID and MODERN return their own composables; any other layout falls through to the classic
    // list below.
    when (uiState.layout) {
        HomeLayout.GRID -> return HomeGrid(uiState, style, viewModel, onNavigateToDetail, onSeeAll, continueWatching)
        HomeLayout.MODERN -> return HomeModern(uiState, style, viewModel, onNavigateToDetail, continueWatching)
        else -> Unit
    }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(vertical = 32.dp),
        verticalArrangement = Arrangement.spacedBy(32.dp),
    ) {
        if (uiState.continueWatchingItems.isNotEmpty()) {
            item(key = "continue_watching") { continueWatching() }
        }
        // The key joins addon, type and catalog ID, so the same catalog ID from two addons still
        // gets distinct keys. LazyColumn rejects duplicate keys.
        items(uiState.catalogs, key = { "${it.addonId}_${it.apiType}_${it.catalogId}" }) { row ->
            CatalogRowSection(row, uiState, style, viewModel, onNavigateToDetail, onSeeAll)
        }
    }
}

/** One catalog: its title (with the addon's name and the type when those options are on) and its posters. */
@Composable
private fun CatalogRowSection(
    row: CatalogRow,
    uiState: HomeUiState,
    style: PosterCardStyle,
    viewModel: HomeViewModel,
    onNavigateToDetail: (String, String, String?) -> Unit,
    onSeeAll: (String, String, String) -> Unit,
) {
    val title = catalogTitle(row, uiState)
    Column(Modifier.fillMaxWidth()) {
        Text(
            title,
            modifier = Modifier.padding(start = 48.dp, bottom = 16.dp),
            color = AppColors.textPrimary,
            style = MaterialTheme.typography.headlineMedium,
        )
        LazyRow(
            contentPadding = PaddingValues(horizontal = 48.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The index is appended so an item ID that appears twice in one row still gets a
            // unique key.
            itemsIndexed(row.items, key = { index, item -> "${item.id}_$index" }) { index, item ->
                HomePoster(item, uiState, style, viewModel, Modifier.onFocusChanged {
                    // The last poster asks for the next page while one can still be loaded.
                    if (it.isFocused && index == row.items.lastIndex && row.hasMore && !row.isLoading) {
                        // onFocusChanged fires on both gaining and losing focus. The isFocused
                        // check limits paging to gaining focus, and isLoading stops a second
                        // request while a page is in flight.
                        viewModel.loadMoreCatalogItems(row)
                    }
                }, { viewModel.onItemFocused(it) }) { onNavigateToDetail(item.id, item.apiType, row.addonBaseUrl) }
            }
            // A row with no further pages simply ends at its last poster.
            if (row.hasMore) {
                item(key = "see_all") {
                    // Arguments are catalogId, addonId, apiType, in the same order as HomeGrid's
                    // see-all tile.
                    Button(onClick = { onSeeAll(row.catalogId, row.addonId, row.apiType) }) {
                        Text(stringResource(R.string.action_see_all))
                    }
                }
            }
        }
    }
}
