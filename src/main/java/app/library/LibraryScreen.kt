package app.library

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Button
import androidx.tv.material3.Card
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.theme.AppColors
import coil.compose.AsyncImage
import com.sysalin.tv.domain.model.LibraryEntry

/**
 * The library route (J23): the type filter and the sort orders as button rows, then the saved
 * titles as a poster grid; a title opens its details ([onOpenDetail]: id, type, addon base URL).
 * With nothing saved, the empty state's line shows instead. The first composition loads the
 * library.
 */
@Composable
internal fun LibraryScreen(viewModel: LibraryViewModel, onOpenDetail: (String, String, String?) -> Unit) {
    val state by viewModel.uiState.collectAsState()
    val actions = remember(viewModel) { LibraryFilterActions(viewModel, mutableStateOf(null)) }
    LaunchedEffect(viewModel) { viewModel.loadLibrary() }
    Column(Modifier.fillMaxSize().padding(48.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text("Library", color = AppColors.textPrimary, style = MaterialTheme.typography.headlineMedium)
        LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            items(LibraryTypeFilter.entries) { type ->
                Button(onClick = { actions.onTypeFilterSelected(type) }) {
                    Text(if (type == state.selectedType) "\u2713 ${type.label}" else type.label)
                }
            }
            items(state.sortOptions) { sort ->
                Button(onClick = { actions.onSortSelected(sort) }) {
                    Text(if (sort == state.sortOrder) "\u2713 ${sort.label}" else sort.label)
                }
            }
        }
        if (state.isInitialized && state.visibleItems.isEmpty()) {
            Text("Your library is empty", color = AppColors.textPrimary)
        }
        LazyVerticalGrid(
            columns = GridCells.Adaptive(140.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            items(state.visibleItems, key = { "${it.type}_${it.id}" }) { entry ->
                EntryPoster(entry) { onOpenDetail(entry.id, entry.type, entry.addonBaseUrl) }
            }
        }
    }
}

/** A saved title: its poster, or its name while it has none. */
@Composable
private fun EntryPoster(entry: LibraryEntry, onClick: () -> Unit) {
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth().aspectRatio(2f / 3f)) {
        if (entry.poster != null) {
            AsyncImage(entry.poster, entry.name, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        } else {
            Text(entry.name, Modifier.padding(12.dp), color = AppColors.textPrimary)
        }
    }
}
