/*
 * Three Compose screens for a TV interface: a full-catalog poster grid, a card for one home layout
 * choice, and an onboarding screen where that layout is picked. CatalogScreen collects uiState and
 * catalogRows from HomeViewModel and finds the row matching its route arguments. It asks the view
 * model for more items when the last loaded poster scrolls into view, and it puts focus back on
 * the last focused poster after the screen resumes. LayoutSelectionScreen keeps a local selection
 * seeded from HomeSettingsViewModel. It writes that selection back through setHomeLayout only when
 * Continue is pressed, and only then calls onContinue.
 */
package app.flow

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.tv.material3.Border
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.Card
import androidx.tv.material3.CardDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.components.EmptyState
import app.ui.content.LoadingIndicator
import app.components.PosterCard
import app.ui.content.PosterCardDefaults
import app.ui.content.PosterCardStyle
import app.home.HomeViewModel
import app.icons.EmptyCatalogIcon
import app.settings2.HomeSettingsViewModel
import app.theme.AppColors as ColorTokens
import com.sysalin.tv.domain.model.HomeLayout
import com.skrcatelog.app.R
import kotlin.math.roundToInt

/**
 * Shows every item of one catalog row in an adaptive grid. The screen picks the loading, grid or
 * empty state from the matching row's items and isLoading flag. Until the view model emits a
 * matching row, it shows the loading state.
 */
@Composable
fun CatalogScreen(
    catalogId: String,
    addonId: String,
    apiType: String,
    viewModel: HomeViewModel = hiltViewModel(),
    onNavigateToDetail: (String, String, String) -> Unit,
    onBackPress: () -> Unit,
) {
    val uiState by viewModel.uiState.collectAsState()
    val catalogRows by viewModel.catalogRows.collectAsState()
    // Poster height keeps a 2:3 aspect ratio to the configured width
    val posterCardHeightDp = (uiState.posterCardWidthDp * 1.5f).roundToInt()
    // Arguments are positional: width, derived height, corner radius, the default focused border
    // width, and a fixed 1.02f. For a width of 120 dp the height is 120 × 1.5 = 180 dp.
    val posterCardStyle = PosterCardStyle(
        uiState.posterCardWidthDp.toFloat(),
        posterCardHeightDp.toFloat(),
        uiState.posterCardCornerRadiusDp.toFloat(),
        PosterCardDefaults.cardStyle.focusedBorderWidth,
        1.02f,
    )

    // Back is intercepted here, so leaving the screen is left entirely to onBackPress.
    BackHandler { onBackPress() }

    // The route arguments are joined with underscores, and each entry of catalogRows is keyed the
    // same way, so a row matches only when all three ids match.
    val catalogKey = "${addonId}_${apiType}_${catalogId}"
    val catalogRow = catalogRows.firstOrNull { "${it.addonId}_${it.apiType}_${it.catalogId}" == catalogKey }
    val gridState = rememberLazyGridState()
    val focusRequester = remember { FocusRequester() }
    // Both values are saved per catalogKey, so they survive recreation and reset to index 0 and a
    // pending restore when another catalog opens. Because restoreFocus starts true, the first
    // poster gets focus on first show.
    var lastFocusedIndex by rememberSaveable(catalogKey) { mutableStateOf(0) }
    var restoreFocus by rememberSaveable(catalogKey) { mutableStateOf(true) }
    val lifecycleOwner = LocalLifecycleOwner.current

    // Load more items once the last loaded row becomes visible
    LaunchedEffect(gridState, catalogRow?.items?.size) {
        snapshotFlow { gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0 }
            .collect { lastVisibleIndex ->
                val row = catalogRow ?: return@collect
                if (!row.isLoading && lastVisibleIndex >= row.items.size - 1) {
                    viewModel.loadMoreCatalogItems(row)
                }
            }
    }

    // Ask for focus to be restored when the screen is resumed
    DisposableEffect(lifecycleOwner) {
        // Only ON_RESUME is handled, for example on returning from the detail screen; setting
        // restoreFocus triggers the restore effect below.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                restoreFocus = true
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose, or when lifecycleOwner changes, keeps it from
        // outliving this composition.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // Keyed on the item count, so a saved index beyond the loaded items waits until enough pages
    // arrive. For example, index 45 with 40 items loaded is skipped until the next page lands.
    LaunchedEffect(restoreFocus, catalogRow?.items?.size, lastFocusedIndex) {
        val itemCount = catalogRow?.items?.size ?: 0
        if (restoreFocus && lastFocusedIndex < itemCount) {
            // Scrolling first composes the target card, which is the one carrying focusRequester,
            // before focus is requested.
            gridState.scrollToItem(lastFocusedIndex)
            // requestFocus throws if no composed node holds the requester, so a failure here is
            // swallowed instead of crashing.
            runCatching { focusRequester.requestFocus() }
            // Clearing the flag stops later changes to lastFocusedIndex or the item count from
            // pulling focus back while the user moves around.
            restoreFocus = false
        }
    }

    // ── Column: header + content ──
    Column(modifier = Modifier.fillMaxSize().padding(vertical = 24.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 48.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = catalogRow?.catalogName ?: "Catalog",
                color = ColorTokens.TextPrimary,
                style = MaterialTheme.typography.headlineLarge,
            )
        }

        // The addon subtitle appears only when the setting is on and the row has an addon name.
        if (uiState.catalogAddonNameEnabled) {
            val addonName = catalogRow?.addonName
            if (addonName != null) {
                Text(
                    text = stringResource(R.string.catalog_see_all_from, addonName),
                    modifier = Modifier.padding(horizontal = 48.dp),
                    color = ColorTokens.TextSecondary,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }

        Spacer(modifier = Modifier.height(24.dp))

        // Content area fills remaining space with scrollable grid or loading state
        val hasItems = catalogRow?.items?.isNotEmpty() == true
        // A row that is still missing counts as loading, so the empty state appears only for a
        // known row that finished loading with no items.
        val isLoading = catalogRow == null || catalogRow.isLoading

        when {
            // The repeated null check lets catalogRow be smart-cast to non-null inside the grid
            // lambdas; hasItems alone does not tell the compiler that.
            hasItems && catalogRow != null -> {
                Box(modifier = Modifier.fillMaxSize()) {
                    LazyVerticalGrid(
                        columns = GridCells.Adaptive(posterCardStyle.width.dp),
                        state = gridState,
                        contentPadding = PaddingValues(
                            start = 48.dp,
                            top = 12.dp,
                            end = 24.dp,
                            bottom = if (catalogRow.isLoading) 80.dp else 32.dp,
                        ),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        // Only the card at lastFocusedIndex gets the focusRequester, which is what
                        // the restore effect targets. Every card writes its index back when it
                        // gains focus, so the saved index follows the user.
                        itemsIndexed(catalogRow.items) { index, item ->
                            PosterCard(
                                item = item,
                                posterCardStyle = posterCardStyle,
                                modifier = Modifier
                                    .then(if (index == lastFocusedIndex) Modifier.focusRequester(focusRequester) else Modifier)
                                    .onFocusChanged { if (it.isFocused) lastFocusedIndex = index },
                                onClick = { onNavigateToDetail(item.id, catalogRow.apiType, catalogRow.addonId) },
                            )
                        }
                    }

                    // Loading spinner while the next page is fetched
                    if (catalogRow.isLoading) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.BottomCenter)
                                .padding(bottom = 16.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            LoadingIndicator()
                        }
                    }
                }
            }
            // Reached when the row is missing, or when it is loading and has no items yet.
            isLoading -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    LoadingIndicator()
                }
            }
            else -> {
                // Reached only for an existing row that is not loading and has no items.
                EmptyState(
                    title = stringResource(R.string.catalog_see_all_empty_title),
                    subtitle = stringResource(R.string.catalog_see_all_empty_subtitle),
                    icon = EmptyCatalogIcon,
                )
            }
        }
    }
}

// ── Layout option card ──────────────────────────────────────────────────
@Composable
fun LayoutOption(layout: HomeLayout, selected: Boolean, set: () -> Unit, modifier: Modifier) {
    // Focus is tracked locally because the label's colour depends on it. The text is bright when
    // the option is selected or focused, and dim otherwise. The container colour is the same in
    // both states, so only the border, scale and text show focus.
    var isFocused by remember { mutableStateOf(false) }

    Card(
        onClick = set,
        modifier = modifier.onFocusChanged { isFocused = it.isFocused },
        shape = CardDefaults.shape(shape = RoundedCornerShape(16.dp)),
        colors = CardDefaults.colors(
            containerColor = ColorTokens.cardBackground,
            focusedContainerColor = ColorTokens.cardBackground,
        ),
        scale = CardDefaults.scale(focusedScale = 1.03f),
        border = CardDefaults.border(
            border = Border.None,
            focusedBorder = Border(
                border = BorderStroke(2.dp, ColorTokens.focusRing),
                shape = RoundedCornerShape(16.dp),
            ),
        ),
    ) {
        Text(
            text = layout.name,
            modifier = Modifier.padding(24.dp),
            style = MaterialTheme.typography.titleMedium,
            color = if (selected || isFocused) ColorTokens.TextPrimary else ColorTokens.TextSecondary,
        )
    }
}

// ── Onboarding layout selection screen ──
@Composable
fun LayoutSelectionScreen(
    viewModel: HomeSettingsViewModel = hiltViewModel(),
    onContinue: () -> Unit
) {
    val uiState by viewModel.uiState.collectAsState()
    // MODERN is only the first-frame value; the effect below replaces it with the stored layout
    // and again whenever that stored value changes. Taps change only this local state until
    // Continue.
    var selectedLayout by remember { mutableStateOf(HomeLayout.MODERN) }
    val focusRequester = remember { FocusRequester() }

    LaunchedEffect(uiState.homeLayout) {
        selectedLayout = uiState.homeLayout
    }

    LaunchedEffect(Unit) {
        // Initial focus goes to the Continue button rather than a layout card, so accepting the
        // current layout takes a single press.
        focusRequester.requestFocus()
    }

    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.fillMaxSize().padding(horizontal = 80.dp, vertical = 48.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.layout_selection_welcome),
                style = MaterialTheme.typography.headlineLarge,
                color = ColorTokens.TextPrimary,
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.layout_selection_subtitle),
                style = MaterialTheme.typography.bodyLarge,
                color = ColorTokens.TextSecondary,
            )

            Spacer(modifier = Modifier.height(40.dp))

            // Layout choices
            Row(
                modifier = Modifier.fillMaxWidth().weight(1.0f),
                horizontalArrangement = Arrangement.spacedBy(32.dp, Alignment.CenterHorizontally),
            ) {
                LayoutOption(
                    layout = HomeLayout.MODERN,
                    selected = selectedLayout == HomeLayout.MODERN,
                    set = { selectedLayout = HomeLayout.MODERN },
                    modifier = Modifier.weight(1.0f),
                )
                LayoutOption(
                    layout = HomeLayout.GRID,
                    selected = selectedLayout == HomeLayout.GRID,
                    set = { selectedLayout = HomeLayout.GRID },
                    modifier = Modifier.weight(1.0f),
                )
                LayoutOption(
                    layout = HomeLayout.CLASSIC,
                    selected = selectedLayout == HomeLayout.CLASSIC,
                    set = { selectedLayout = HomeLayout.CLASSIC },
                    modifier = Modifier.weight(1.0f),
                )
            }

            Spacer(modifier = Modifier.height(24.dp))
            Button(
                onClick = {
                    viewModel.setHomeLayout(selectedLayout)
                    onContinue()
                },
                modifier = Modifier.width(200.dp).height(48.dp).focusRequester(focusRequester),
                shape = ButtonDefaults.shape(shape = RoundedCornerShape(24.dp)),
                colors = ButtonDefaults.colors(
                    containerColor = ColorTokens.Surface,
                    focusedContainerColor = ColorTokens.focusBackground,
                ),
                border = ButtonDefaults.border(
                    focusedBorder = Border(
                        border = BorderStroke(2.dp, ColorTokens.focusRing),
                        shape = RoundedCornerShape(24.dp),
                    ),
                ),
            ) {
                Text(text = "Continue")
            }
        }
    }
}
