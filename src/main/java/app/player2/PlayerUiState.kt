package app.player2

data class PlayerUiState(
    val isPlaying: Boolean = false
)
