package app.library

import com.sysalin.tv.domain.model.LibraryEntry
import com.sysalin.tv.domain.model.LibraryListTab
import com.sysalin.tv.domain.model.LibrarySourceMode

/**
 * State of the library screen. items are the entries of the current source (the local library or
 * the selected Trakt list); visibleItems are those left after the type and genre filters, in
 * sortOrder.
 */
data class LibraryUiState(
    @JvmField val sourceMode: LibrarySourceMode = LibrarySourceMode.LOCAL,
    @JvmField val items: List<LibraryEntry> = emptyList(),
    @JvmField val visibleItems: List<LibraryEntry> = emptyList(),
    @JvmField val listTabs: List<LibraryListTab> = emptyList(),
    @JvmField val sortOptions: List<LibrarySortOrder> = LibrarySortOrder.LOCAL_OPTIONS,
    @JvmField val sortOrder: LibrarySortOrder = LibrarySortOrder.ADDED_DESC,
    /** How many times the user changed the order. */
    @JvmField val sortCount: Int = 0,
    /** The selected Trakt list tab. */
    @JvmField val selectedKey: String? = null,
    @JvmField val selectedPersonalKey: String? = null,
    /** The personal list the list actions (edit, delete, move) work on. */
    @JvmField val traktListKey: String? = null,
    @JvmField val typeFilter: LibraryTypeFilter? = null,
    @JvmField val genreFilter: String? = null,
    @JvmField val yearFilter: String? = null,
    @JvmField val isLocalFullAccount: Boolean = false,
    @JvmField val isSyncing: Boolean = false,
    @JvmField val showEmptyState: Boolean = false,
    /** Set once the first snapshot of the library has arrived. */
    @JvmField val isInitialized: Boolean = false,
    /** Whether the Trakt list management row is shown. */
    @JvmField val selectionMode: Boolean = false,
    @JvmField val dialog: LibraryDialogState? = null,
    @JvmField val isSaving: Boolean = false,
    @JvmField val errorMessage: String? = null,
    @JvmField val message: String? = null,
) {
    val isLoaded: Boolean get() = isInitialized

    val selectedType: LibraryTypeFilter get() = typeFilter ?: LibraryTypeFilter.ALL

    val selectedSort: LibrarySortOrder get() = sortOrder

    val selectedList: String? get() = selectedKey

    val selectedGenre: String? get() = genreFilter

    /** The selected source as an option value. */
    val selectedView: String get() = sourceMode.name

    val typeFilters: List<LibraryOption>
        get() = LibraryTypeFilter.entries.map { LibraryOption(it.label, it.value) }

    val listFilters: List<LibraryOption>
        get() = listTabs.map { LibraryOption(it.title, it.key) }

    /** The genres of the current items, in order of first appearance. */
    val genreFilters: List<LibraryOption>
        get() = items.flatMap { it.genres }.distinct().map { LibraryOption(it, it) }

    val sourceOptions: List<LibraryOption>
        get() = LibrarySourceMode.entries.map { LibraryOption(it.name.lowercase().replaceFirstChar { c -> c.uppercase() }, it.name) }
}
