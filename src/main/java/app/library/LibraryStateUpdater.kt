/*
 * Merges one snapshot of library inputs into LibraryViewModel's state inside a single atomic
 * update, keeping user choices where they remain valid and falling back to defaults otherwise. The
 * result then passes through genericReduceLibraryState before it is stored.
 */
package app.library

import com.sysalin.tv.domain.model.AuthState
import com.sysalin.tv.domain.model.LibraryEntry
import com.sysalin.tv.domain.model.LibraryListTab
import com.sysalin.tv.domain.model.LibrarySourceMode
import kotlinx.coroutines.flow.update

internal class LibraryStateUpdater(
    private val sourceMode: LibrarySourceMode,
    private val listTabs: List<LibraryListTab>,
    private val persistedSortKey: String?,
    private val authState: AuthState,
    private val isSyncing: Boolean,
    private val items: List<LibraryEntry>,
) {
    /**
     * Each call reads the latest state, so choices made after the snapshot was taken still count.
     */
    fun apply(viewModel: LibraryViewModel) {
        viewModel.state.update { current ->
            // Only Trakt has a selected list: keep it while it still exists, else fall back to the first tab.
            val selectedKey = if (sourceMode == LibrarySourceMode.TRAKT) {
                current.selectedKey
                    ?.takeIf { key -> listTabs.any { it.key == key } }
                    ?: listTabs.firstOrNull()?.key
            } else {
                null
            }
            // Kept only if it still names a PERSONAL tab, else the first PERSONAL tab, or null
            // when none exists; unlike selectedKey, this runs in every source mode.
            val selectedPersonalKey = current.selectedPersonalKey
                ?.takeIf { key -> listTabs.any { it.key == key && it.type == LibraryListTab.Type.PERSONAL } }
                ?: listTabs.firstOrNull { it.type == LibraryListTab.Type.PERSONAL }?.key
            // A null type filter is stored as ALL.
            val effectiveTypeFilter = current.typeFilter
                ?: LibraryTypeFilter.ALL
            val options = if (sourceMode == LibrarySourceMode.TRAKT) {
                LibrarySortOrder.TRAKT_OPTIONS
            } else {
                LibrarySortOrder.LOCAL_OPTIONS
            }
            val defaultSortOrder = if (sourceMode == LibrarySourceMode.TRAKT) {
                LibrarySortOrder.DEFAULT
            } else {
                LibrarySortOrder.ADDED_DESC
            }
            // A persisted key matching no LibrarySortOrder entry yields null, so the current order
            // is used instead.
            val restoredSortOrder = persistedSortKey?.let { key ->
                LibrarySortOrder.entries.firstOrNull { it.key == key }
            }
            // A persisted order wins over the current one but must belong to the mode's options;
            // for example, in LOCAL mode an order missing from LOCAL_OPTIONS becomes ADDED_DESC.
            val effectiveSortOrder = (restoredSortOrder ?: current.sortOrder).takeIf {
                options.contains(it)
            } ?: defaultSortOrder
            val isLocalFullAccount = sourceMode == LibrarySourceMode.LOCAL && authState is AuthState.FullAccount
            // The empty state shows only when no sync runs and the library has no items.
            val isEmpty = !isSyncing && this.items.isEmpty()
            viewModel.genericReduceLibraryState(current.copy(
                sourceMode = sourceMode,
                items = this.items,
                listTabs = listTabs,
                sortOptions = options,
                sortOrder = effectiveSortOrder,
                selectedKey = selectedKey,
                typeFilter = effectiveTypeFilter,
                selectedPersonalKey = selectedPersonalKey,
                isLocalFullAccount = isLocalFullAccount,
                isSyncing = isSyncing,
                showEmptyState = isEmpty
            ))
        }
    }
}
