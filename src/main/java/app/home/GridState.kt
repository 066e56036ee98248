package app.home

/**
 * Saved scroll and focus position of the home grid, restored when the screen comes back.
 * catalogFocusIndices holds the focused item index per catalog key.
 */
data class GridState(
    val firstVisibleItemIndex: Int = 0,
    val firstVisibleItemScrollOffset: Int = 0,
    val focusedIndex: Int = -1,
    val columnsCount: Int = 0,
    val catalogFocusIndices: Map<String?, Int?> = emptyMap(),
    val initialized: Boolean = false
)
