package app.catalog

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The writable state, as the per-catalog search coroutines update it. */
internal val DiscoverViewModel.mutableUiState: MutableStateFlow<CatalogUiState>
    get() = _uiState

/** The screen state, under the name the search screen reads it by. */
val DiscoverViewModel.uiState: StateFlow<CatalogUiState>
    get() = state
