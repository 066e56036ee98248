/*
 * Wraps one ContinueWatchingItem2 so it can be used as a ContinueWatchingMerger.
 */
package app.home

data class ContinueWatching(
    val item: ContinueWatchingItem2
) : ContinueWatchingMerger()
