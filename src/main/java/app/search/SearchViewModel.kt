package app.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.player2.SyncCoroutine
import app.sync.AddonRepository
import com.sysalin.tv.domain.model.Addon
import com.sysalin.tv.domain.model.CatalogDescriptor
import com.sysalin.tv.domain.model.supportsExtra
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Searches the catalogs of the installed addons that accept a `search` extra. The per-catalog
 * searches run in SyncCoroutine (kind 7, after a 150 ms debounce) and add their rows to
 * [mutableUiState].
 */
@HiltViewModel
class SearchViewModel @Inject constructor(
    internal val addonRepository: AddonRepository
) : ViewModel() {

    internal val mutableUiState = MutableStateFlow(SearchUiState())
    val uiState: StateFlow<SearchUiState> = mutableUiState.asStateFlow()

    private var searchJob: Job? = null

    fun onEvent(event: SearchEvent) {
        when (event) {
            SubmitSearch -> search(uiState.value.query.trim())
        }
    }

    private fun search(query: String) {
        // Only the newest search may write results; an older one is cancelled.
        searchJob?.cancel()
        mutableUiState.update { it.copy(catalogResults = emptyList(), isSearching = true) }
        searchJob = viewModelScope.launch {
            try {
                SyncCoroutine(7, null, this@SearchViewModel, query).invoke(this)
            } finally {
                // A newer query keeps its own loading state.
                if (uiState.value.query.trim() == query) {
                    mutableUiState.update { it.copy(isSearching = false) }
                }
            }
        }
    }

    /** Pairs every catalog that accepts a `search` extra with its addon. */
    fun searchableCatalogs(addons: List<Addon>): List<Pair<Addon, CatalogDescriptor>> {
        return addons.flatMap { addon ->
            addon.catalogs
                .filter { it.supportsExtra("search") }
                .map { addon to it }
        }
    }
}
