package app.player2

/**
 * An entry of the subtitle options rail; [itemId] keys its row and its focus requester.
 */
data class SubtitleOptionRailItem(val itemId: String)
