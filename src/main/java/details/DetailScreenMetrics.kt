package details

import androidx.compose.ui.unit.Dp

/**
 * Sizes of the details screen that placing an episode in view reads (app/sync/SeasonWatchUpdate):
 * the height of the viewport and of the header above the episodes.
 */
data class DetailScreenMetrics(val viewportHeight: Dp, val headerHeight: Dp)
