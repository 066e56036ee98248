package app.library

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dispatch4.LambdaDispatcher
import app.auth.session.AuthManager
import app.settings3.KeyedSource
import app.settings3.LayoutPreferenceStore
import app.settings3.LibraryRepository
import app.sync.ContentRepository
import app.sync.LibraryRepository2
import com.sysalin.tv.domain.model.LibraryEntry
import com.sysalin.tv.domain.model.LibraryListTab
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * View model of the library screen. Its inputs are loaded by the screen's first-load job once the
 * state is not yet initialized (see LibraryBundleFlow and LibraryStateUpdater); every change of
 * the state goes through genericReduceLibraryState.
 */
@HiltViewModel
class LibraryViewModel @Inject constructor(
    val libraryRepository2: LibraryRepository2,
    val layoutPreferenceStore: LayoutPreferenceStore,
    val libraryRepository: LibraryRepository,
    val authManager: AuthManager,
    val contentRepository: ContentRepository,
    val keyedSource: KeyedSource,
) : ViewModel() {
    val uiState = MutableStateFlow(LibraryUiState())

    /** The same flow as [uiState]. */
    val state: MutableStateFlow<LibraryUiState> get() = uiState

    /** Ids of the entries the user has marked. */
    val selection = MutableStateFlow<Set<String>>(emptySet())

    /**
     * Derives what the grid shows from the state: the items of the chosen type, genre and year,
     * in the chosen order. Marks the state initialized.
     */
    fun genericReduceLibraryState(state: LibraryUiState): LibraryUiState {
        val type = state.selectedType
        val filtered = state.items.filter { entry ->
            (type == LibraryTypeFilter.ALL || entry.type == type.value ||
                (type == LibraryTypeFilter.SERIES && entry.type == "tv")) &&
                (state.genreFilter == null || entry.genres.contains(state.genreFilter)) &&
                (state.yearFilter == null || entry.releaseInfo?.startsWith(state.yearFilter) == true)
        }
        val sorted = when (state.sortOrder) {
            LibrarySortOrder.DEFAULT -> filtered
            LibrarySortOrder.ADDED_DESC -> filtered.sortedByDescending(LibraryEntry::listedAt)
            LibrarySortOrder.ADDED_ASC -> filtered.sortedBy(LibraryEntry::listedAt)
            LibrarySortOrder.TITLE_ASC -> filtered.sortedBy { it.name.lowercase() }
            LibrarySortOrder.TITLE_DESC -> filtered.sortedByDescending { it.name.lowercase() }
        }
        return state.copy(visibleItems = sorted, isInitialized = true)
    }

    /** Persists the order as `library_sort_option` for the current profile. */
    suspend fun saveSortOrder(sort: LibrarySortOrder) {
        libraryRepository.saveSortOption(sort.key)
    }

    /** The list tab the list actions work on: the marked personal list, else the selected tab. */
    fun selectedListTab(): LibraryListTab? {
        val state = uiState.value
        val key = state.traktListKey ?: state.selectedKey ?: return null
        return state.listTabs.firstOrNull { it.key == key }
    }

    /** Loads the library's inputs unless the state is already initialized (body in [LambdaDispatcher] kind 14). */
    fun loadLibrary() {
        LambdaDispatcher(0, this, LibraryViewModel::class.java, "loadLibrary", "loadLibrary()V", 0, 14).invoke()
    }

    fun showError(message: String) {
        uiState.update { it.copy(errorMessage = message) }
    }

    fun showMessage(message: String) {
        uiState.update { it.copy(message = message) }
    }

    /** Moves the marked personal list one place up or down in the tab order. */
    fun toggle(up: Boolean) {
        uiState.update { state ->
            val tabs = state.listTabs.toMutableList()
            val index = tabs.indexOfFirst { it.key == state.traktListKey }
            val target = if (up) index - 1 else index + 1
            if (index < 0 || target !in tabs.indices) {
                state
            } else {
                tabs.add(target, tabs.removeAt(index))
                state.copy(listTabs = tabs)
            }
        }
    }

    /** Marks the personal list [key] for the list actions (edit, delete, move). */
    fun markList(key: String) {
        uiState.update { it.copy(traktListKey = key) }
    }

    /** Changes the open list editor's fields. */
    fun editDialog(change: (LibraryDialogState) -> LibraryDialogState) {
        uiState.update { state -> state.dialog?.let { state.copy(dialog = change(it)) } ?: state }
    }

    /** Deletes the marked personal list from Trakt; no list is marked afterwards. */
    fun deleteSelectedList() {
        val listId = selectedListTab()?.traktListId?.toString() ?: return
        uiState.update { it.copy(errorMessage = null, isSaving = true) }
        viewModelScope.launch {
            runCatching { libraryRepository2.deleteList(listId) }
                .onSuccess {
                    uiState.update { it.copy(isSaving = false, traktListKey = null) }
                    showMessage("List deleted")
                }
                .onFailure { error ->
                    uiState.update { it.copy(isSaving = false) }
                    showError(error.message ?: "Failed to delete list")
                }
        }
    }
}
