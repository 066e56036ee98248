package app.home

internal suspend fun sizeSyncCoroutine(
    focusState: HomeScreenFocusState,
    lazyListState: e0.z
) {
    val idx = focusState.verticalScrollIndex
    val offset = focusState.verticalScrollOffset
    val currentIndex = lazyListState.e.b.g()
    val currentOffset = lazyListState.e.c.g()
    // The saved position is applied only when it differs from the current one and is not index 0
    // with offset 0.
    if (currentIndex != idx || currentOffset != offset) {
        if (idx > 0 || offset > 0) {
            lazyListState.j(idx, offset)
        }
    }
}
