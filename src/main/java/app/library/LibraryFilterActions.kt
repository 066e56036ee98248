/*
 * Applies filter, list and sort choices to LibraryViewModel's state flow, each through one atomic
 * update that passes the copied state to genericReduceLibraryState, then clears the shared
 * nullable state to null.
 */
package app.library

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class LibraryFilterActions(
    private val viewModel: LibraryViewModel,
    private val state: MutableState<String?>
) {
    fun onListSelected(key: String) {
        viewModel.state.update {
            viewModel.genericReduceLibraryState(it.copy(selectedKey = key))
        }
        state.value = null
    }

    fun onTypeFilterSelected(type: LibraryTypeFilter) {
        viewModel.state.update {
            viewModel.genericReduceLibraryState(it.copy(typeFilter = type))
        }
        state.value = null
    }

    /**
     * sortCount goes up only when the order really changes: switching from one order to another
     * with count 2 gives 3, and reselecting the same order keeps 3. The order is saved in
     * viewModelScope even when unchanged.
     */
    fun onSortSelected(sort: LibrarySortOrder) {
        viewModel.state.update {
            viewModel.genericReduceLibraryState(
                if (it.sortOrder != sort) it.copy(
                    sortOrder = sort,
                    sortCount = it.sortCount + 1
                ) else it.copy(sortOrder = sort)
            )
        }
        viewModel.viewModelScope.launch { viewModel.saveSortOrder(sort) }
        state.value = null
    }

    fun onGenreSelected(genre: String?) {
        viewModel.state.update {
            viewModel.genericReduceLibraryState(it.copy(genreFilter = genre))
        }
        state.value = null
    }

    fun onYearSelected(year: String?) {
        viewModel.state.update {
            viewModel.genericReduceLibraryState(it.copy(yearFilter = year))
        }
        state.value = null
    }
}
