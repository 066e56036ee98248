package app.ui.compose4

import app.player2.PlayerUiState
import app.plugin.CatalogEntry

// The names DialogContentLambda reads the plugin repository change and the player's state by.

/** The repository URLs the change adds. */
internal val CatalogEntry.added: List<String> get() = addedUrls

/** The repository URLs the change removes. */
internal val CatalogEntry.removed: List<String> get() = removedUrls

/** The whole proposed repository list. */
internal val CatalogEntry.plugins: List<String> get() = proposedUrls

/** The player's resize mode, the one the mode picker marks. */
internal val PlayerUiState.selectedMode: Int get() = resizeMode
