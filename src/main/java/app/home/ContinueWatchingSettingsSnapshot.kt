/*
 * Bundles progress lists and continue-watching settings into one combined, debounced value.
 */
package app.home

import com.sysalin.tv.domain.model.WatchProgress

data class ContinueWatchingSettingsSnapshot(
    val items: List<WatchProgress>,
    val nextUpSeeds: List<WatchProgress>,
    val daysCap: Int,
    val dismissedNextUp: Set<Any>,
    val showUnairedNextUp: Boolean
)
