/*
 * Builds the home catalog state from a snapshot on the default dispatcher and publishes it into
 * the view model's mutable home state. On a first load with enough non-empty rows, a state limited
 * by a threshold is published first, and the full state then replaces it.
 */
package app.home

import app.home.HomeRowsState as HomeCatalogState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

class CatalogRowsLoader(private val viewModel: HomeViewModel) {
    suspend fun load(snapshot: CatalogRowsSnapshot) {
        val uiState = viewModel.mutableHomeState
        val wasEmpty = viewModel.uiState.value.catalogState.rows.isEmpty()
        val rows = snapshot.rows

        var validRowsCount = 0
        for (row in rows) {
            val items = row.items
            if (items.isNotEmpty()) {
                validRowsCount++
            }
        }

        // The threshold is 2 when leading items exist and 3 otherwise. For example, with no
        // leading items, 4 non-empty rows (4 > 3) trigger the partial publish, while 3 rows go
        // straight to the full build.
        val threshold = if (snapshot.leadingItems.isNotEmpty()) 2 else 3
        if (wasEmpty && validRowsCount > threshold) {
            // On first load, publish the leading rows before the full catalog is built.
            val partialState = withContext(Dispatchers.Default) {
                viewModel.buildCatalogState(snapshot, threshold)
            }
            applyCatalogState(uiState, partialState)
        }
        val fullState = withContext(Dispatchers.Default) {
            viewModel.buildCatalogState(snapshot)
        }
        applyCatalogState(uiState, fullState)
    }

    private suspend fun applyCatalogState(
        uiState: MutableStateFlow<HomeUiState>,
        catalogState: HomeCatalogState
    ) {
        // Compare-and-set retry replaces only the catalog, so concurrent writes to other fields
        // are kept. It exits without writing when the catalog is already equal.
        while (true) {
            val currentState = uiState.value
            if (!currentState.catalogState.equals(catalogState)) {
                val newState = currentState.copy(catalogState = catalogState)
                if (uiState.compareAndSet(currentState, newState)) break
            } else {
                break
            }
        }
    }
}
