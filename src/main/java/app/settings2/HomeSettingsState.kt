package app.settings2

import com.sysalin.tv.domain.model.FocusedPosterTrailerPlaybackTarget
import com.sysalin.tv.domain.model.HomeLayout

/** What the layout settings screen shows: the stored layout settings. */
data class HomeSettingsState(
    val layout: HomeLayout,
    /** The Card style section's poster width and corner radius, in dp. */
    val heroCount: Int,
    val heroMaxCount: Int,
    val showHero: Boolean,
    val showDiscover: Boolean,
    val posterLabels: Boolean,
    val addonName: Boolean,
    val catalogType: Boolean,
    val hideUnreleased: Boolean,
    val blurCwNextUp: Boolean,
    val modernSidebar: Boolean,
    val modernSidebarBlur: Boolean,
    val collapseSidebar: Boolean,
    val expandPoster: Boolean,
    val expandDelay: Int,
    val autoplayTrailer: Boolean,
    val trailerMuted: Boolean,
    val trailerTarget: FocusedPosterTrailerPlaybackTarget,
    /** The modern layout's focused-poster trailer (full-screen hero backdrop). */
    val focusedTrailer: Boolean,
    val trailerButton: Boolean,
    val preferExternalMeta: Boolean,
    val showFullReleaseDate: Boolean,
    val blurUnwatched: Boolean,
) {
    /** The stored home layout, as the first-run layout choice reads it. */
    val homeLayout: HomeLayout get() = layout
}
