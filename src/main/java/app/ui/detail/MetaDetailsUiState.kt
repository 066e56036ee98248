package app.ui.detail

data class MetaDetailsUiState(
    val isLoading: Boolean = true
)
