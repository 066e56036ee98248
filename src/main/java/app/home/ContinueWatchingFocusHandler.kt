package app.home

/** Told which continue watching card took focus (continueWatchingItemContent). */
fun interface ContinueWatchingFocusHandler {
    fun onItemFocused(item: ContinueWatchingItem2)
}
