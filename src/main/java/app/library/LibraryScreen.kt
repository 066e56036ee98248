/*
 * Shows the library route from one collected LibraryUiState: filter and sort rows, the Trakt list
 * tabs and management controls, any open list editor, then the poster grid. Every click goes back
 * to the view model, either directly, through the remembered LibraryFilterActions, or through
 * listAction, which wraps a numbered LambdaDispatcher call. The screen keeps no copy of the
 * library, so each new state re-renders the rows and grid. The editor and management row appear
 * only while the state's dialog and selectionMode say so.
 */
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
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Button
import androidx.tv.material3.Card
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.dispatch4.LambdaDispatcher
import app.theme.AppColors
import coil.compose.AsyncImage
import com.skrcatelog.app.R
import com.sysalin.tv.domain.model.LibraryEntry
import com.sysalin.tv.domain.model.LibraryListTab
import com.sysalin.tv.domain.model.LibrarySourceMode
import com.sysalin.tv.domain.model.TraktListPrivacy

/**
 * The library route: the type filter and the sort orders as button rows, then the saved
 * titles as a poster grid; a title opens its details ([onOpenDetail]: id, type, addon base URL).
 * With nothing saved, the empty state's line shows instead. The first composition loads the
 * library. From Trakt, the list tabs come first, with "Manage Trakt lists".
 */
@Composable
internal fun LibraryScreen(viewModel: LibraryViewModel, onOpenDetail: (String, String, String?) -> Unit) {
    // Each new uiState value recomposes the screen, so all marks and enabled flags below follow
    // the latest state.
    val state by viewModel.uiState.collectAsState()
    // Keyed on viewModel, so the actions object and its state survive recomposition and are only
    // rebuilt for a different view model.
    val actions = remember(viewModel) { LibraryFilterActions(viewModel, mutableStateOf(null)) }
    // Runs once when the screen first composes and again only if viewModel changes, not on every
    // state update.
    LaunchedEffect(viewModel) { viewModel.loadLibrary() }
    Column(Modifier.fillMaxSize().padding(48.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text("Library", color = AppColors.textPrimary, style = MaterialTheme.typography.headlineMedium)
        LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // The type row always lists every filter; a null typeFilter marks ALL, through
            // selectedType.
            items(LibraryTypeFilter.entries) { type ->
                Button(onClick = { actions.onTypeFilterSelected(type) }) {
                    Text(if (type == state.selectedType) "\u2713 ${type.label}" else type.label)
                }
            }
            // Only the orders of the current source are listed, so DEFAULT appears only when the
            // state offers it.
            items(state.sortOptions) { sort ->
                Button(onClick = { actions.onSortSelected(sort) }) {
                    Text(if (sort == state.sortOrder) "\u2713 ${sort.label}" else sort.label)
                }
            }
        }
        // List tabs and list management exist only for the Trakt source; the local library shows
        // neither.
        if (state.sourceMode == LibrarySourceMode.TRAKT) {
            LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // Keyed by tab key, so each key must be unique in the row, as lazy lists require
                // of their keys.
                items(state.listTabs, key = { it.key }) { tab ->
                    Button(onClick = {
                        actions.onListSelected(tab.key)
                        if (state.selectionMode && tab.type == LibraryListTab.Type.PERSONAL) viewModel.markList(tab.key)
                    }) {
                        // In management mode the check follows the personal list the actions work
                        // on; otherwise it follows the selected tab.
                        val marked = if (state.selectionMode) tab.key == state.traktListKey else tab.key == state.selectedKey
                        Text(if (marked) "\u2713 ${tab.title}" else tab.title)
                    }
                }
                item {
                    // The same button toggles management: 10 leaves it while it is open, 13 starts
                    // it.
                    Button(onClick = { viewModel.listAction(if (state.selectionMode) 10 else 13) }) {
                        Text(stringResource(if (state.selectionMode) R.string.library_list_close else R.string.library_manage_trakt_lists))
                    }
                }
            }
            // Rendered only in management mode, below the tabs.
            if (state.selectionMode) TraktListActions(viewModel, state)
        }
        (state.errorMessage ?: state.message)?.let { Text(it, color = AppColors.textPrimary) }
        // The editor appears whenever a dialog is in the state and takes the saving flag, which
        // locks its controls.
        state.dialog?.let { ListEditor(viewModel, it, state.isSaving) }
        // Waiting for isInitialized keeps the empty line hidden before the first snapshot arrives;
        // the grid below is still composed, only empty.
        if (state.isInitialized && state.visibleItems.isEmpty()) {
            Text("No saved titles to show", color = AppColors.textPrimary)
        }
        LazyVerticalGrid(
            columns = GridCells.Adaptive(140.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Keys combine type and id, e.g. type "movie" and id "tt1" give "movie_tt1", so the
            // same id under two types stays distinct.
            items(state.visibleItems, key = { "${it.type}_${it.id}" }) { entry ->
                EntryPoster(entry) { onOpenDetail(entry.id, entry.type, entry.addonBaseUrl) }
            }
        }
    }
}

/** A saved title: its poster, or its name while it has none. */
@Composable
private fun EntryPoster(entry: LibraryEntry, onClick: () -> Unit) {
    // A 2:3 card whose width comes from the adaptive grid column of at least 140 dp.
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth().aspectRatio(2f / 3f)) {
        if (entry.poster != null) {
            // Crop fills the card, cutting edges off posters of another aspect ratio.
            AsyncImage(entry.poster, entry.name, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        } else {
            Text(entry.name, Modifier.padding(12.dp), color = AppColors.textPrimary)
        }
    }
}

/**
 * The list management row: create a list, and edit, delete or move the marked personal
 * list.
 */
@Composable
private fun TraktListActions(viewModel: LibraryViewModel, state: LibraryUiState) {
    // Edit, delete and the moves need a marked list and no save in progress; create stays enabled
    // regardless.
    val marked = state.traktListKey != null && !state.isSaving
    LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        item { Button(onClick = { viewModel.listAction(6) }) { Text(stringResource(R.string.library_list_create)) } }
        item { Button(onClick = { viewModel.listAction(7) }, enabled = marked) { Text(stringResource(R.string.library_list_edit)) } }
        item { Button(onClick = viewModel::deleteSelectedList, enabled = marked) { Text(stringResource(R.string.library_list_delete)) } }
        item { Button(onClick = { viewModel.listAction(8) }, enabled = marked) { Text(stringResource(R.string.library_list_move_up)) } }
        item { Button(onClick = { viewModel.listAction(9) }, enabled = marked) { Text(stringResource(R.string.library_list_move_down)) } }
    }
}

/** The list editor: name, description, privacy and Save (LambdaDispatcher 11), and Close. */
@Composable
private fun ListEditor(viewModel: LibraryViewModel, dialog: LibraryDialogState, isSaving: Boolean) {
    // Remembered so focus targets and editing flags last across recompositions while the editor
    // stays open.
    val titleFocusRequester = remember { FocusRequester() }
    val subtitleFocusRequester = remember { FocusRequester() }
    val isTitleEditing = remember { mutableStateOf(false) }
    val isSubtitleEditing = remember { mutableStateOf(false) }
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        LibraryDialogContent(
            dialog, titleFocusRequester, LocalSoftwareKeyboardController.current, isSaving,
            { name -> viewModel.editDialog { it.copy(name = name) } },
            subtitleFocusRequester,
            { description -> viewModel.editDialog { it.copy(description = description) } },
            { value -> viewModel.editDialog { it.copy(privacy = TraktListPrivacy.entries.first { p -> p.apiValue == value }) } },
            { viewModel.listAction(11) },
            isTitleEditing, isSubtitleEditing,
        )
        // Close is locked while saving, like the editor's own controls.
        Button(onClick = { viewModel.listAction(12) }, enabled = !isSaving) { Text(stringResource(R.string.library_list_close)) }
    }
}

/**
 * Runs the library action [kind] of LambdaDispatcher: 6 opens a new list's editor, 7 the marked
 * list's, 8 and 9 move it, 10 leaves list management, 11 saves the editor, 12 closes it, 13 starts
 * list management.
 */
private fun LibraryViewModel.listAction(kind: Int) {
    // A new dispatcher is built for each call and invoked at once; kind selects the action.
    LambdaDispatcher(0, this, LibraryViewModel::class.java, "listAction", "listAction()V", 0, kind).invoke()
}
