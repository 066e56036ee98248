/*
 * Provides four two-argument suspending combiners, chosen by fallbackTag, with untyped arguments
 * cast in each branch. They decide a watched state, check for an authenticated Trakt sync, copy UI
 * prefs with a new layout flag, and list the names of enabled scrapers.
 */
package app.sync

import com.sysalin.tv.domain.model.ScraperInfo
import com.sysalin.tv.domain.model.WatchProgress
import app.di.MainUiPrefs
import app.settings3.WatchProgressSource as SyncService

class FilterContinuation(private val fallbackTag: Int) : suspend (Any?, Any?) -> Any? {
    override suspend operator fun invoke(a: Any?, b: Any?): Any? {
        when (fallbackTag) {
            0 -> {
                val progress = a as WatchProgress?
                val isCompletedFromApi = b as Boolean
                // A started but unfinished local progress wins over the remote flag.
                if (progress != null && !progress.isCompleted()) {
                    // A positive position, or else a positive percent, marks the item as started,
                    // so the result is false even if the API reports it completed. Progress at
                    // zero with no percent falls through to the final check.
                    if (progress.position > 0L) return false
                    val progressPercent = progress.progressPercent
                    if (progressPercent != null && progressPercent > 0f) return false
                }

                // For example, null progress with an API flag of true gives true, and completed
                // progress with an API flag of false also gives true.
                return progress?.isCompleted() == true || isCompletedFromApi
            }
            1 -> {
                val isAuthenticated = a as Boolean
                val serviceType = b as SyncService

                return isAuthenticated && serviceType == SyncService.TRAKT
            }
            2 -> {
                val current = a as MainUiPrefs
                val hasChosenLayout = b as Boolean

                // Rebuilds the prefs field by field and changes only hasChosenLayout.
                return MainUiPrefs(
                    theme = current.theme,
                    font = current.font,
                    hasChosenLayout = hasChosenLayout,
                    sidebarCollapsed = current.sidebarCollapsed,
                    modernSidebarEnabled = current.modernSidebarEnabled,
                    modernSidebarBlurPref = current.modernSidebarBlurPref,
                )
            }
            else -> {
                val enabled = a as Boolean
                @Suppress("UNCHECKED_CAST")
                val availableScrapers = b as List<ScraperInfo>

                return if (!enabled) {
                    emptyList()
                } else {
                    // For example, scrapers A enabled, B disabled and A enabled yield [A]. When
                    // enabled is false, the result is empty whatever the list holds.
                    availableScrapers
                        .filter { scraper -> scraper.enabled }
                        .map { it.name }
                        .distinct()
                }
            }
        }
    }
}
