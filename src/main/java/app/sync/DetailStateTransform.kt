/*
 * Private extension helpers that merge watch progress into lookup sets and maps, and copy settings
 * tuples or an error into state objects; each is a standalone call.
 */
package app.sync

import app.ui.compose4.AddonsViewModel
import com.sysalin.tv.domain.model.WatchProgress
import app.home.ContinueWatchingSettingsSnapshot
import home.HomeLayoutPreferences
import kotlinx.coroutines.flow.update

/**
 * Works on a copy of the receiver: completed entries add their key, in-progress entries remove it,
 * others leave it; e.g. {"a"} with completed "b" and in-progress "a" gives {"b"}.
 */
private fun Set<String>.collectCompletedKeys(optimistic: Map<String, OptimisticProgressEntry>): Set<String> {
    val updated = toMutableSet()
    optimistic.forEach { (key, entry) ->
        when {
            entry.progress.isCompleted() -> updated.add(key)
            entry.progress.isInProgress() -> updated.remove(key)
        }
    }
    return updated
}

private fun Map<Pair<Int, Int>, WatchProgress>.indexProgressByEpisode(progress: List<WatchProgress>): Map<Pair<Int, Int>, WatchProgress> {
    val updated = toMutableMap()
    progress.forEach { item ->
        val season = item.season ?: return@forEach
        val episode = item.episode ?: return@forEach
        updated[season to episode] = item
    }
    return updated
}

/**
 * Clears loading and shows the throwable's message, which may be null.
 */
private inline fun AddonsViewModel.reportAddonError(error: Throwable) {
    uiMutable.update { state ->
        state.copy(
            isLoading = false,
            error = error.message
        )
    }
}

private fun Pair<List<WatchProgress>, List<WatchProgress>>.combineContinueWatchingSettings(layoutData: Triple<Int, Set<String>, Boolean>): ContinueWatchingSettingsSnapshot {
    return ContinueWatchingSettingsSnapshot(
        items = first,
        nextUpSeeds = second,
        daysCap = layoutData.first,
        dismissedNextUp = layoutData.second,
        showUnairedNextUp = layoutData.third
    )
}

private fun HomeLayoutPreferences.applyHomeLayoutSettings(values: Pair<Boolean, Boolean>): HomeLayoutPreferences {
    return copy(
        libraryExportIncludeWatchProgress = values.first,
        libraryImportReplaceDuplicateTitles = values.second
    )
}
