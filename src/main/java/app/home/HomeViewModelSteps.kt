package app.home

import kotlinx.coroutines.delay

/**
 * Key of a catalog row, as the rows are stored in [HomeViewModel.catalogRowsByKey]:
 * "addonId_type_catalogId".
 */
internal fun HomeViewModel.catalogKey(addonId: String, type: String, catalogId: String): String =
    "${addonId}_${type}_${catalogId}"

/**
 * Ends the startup phase once the minimum startup display time has passed; until then
 * [HomeViewModel.onItemFocused] ignores focus changes.
 */
internal suspend fun HomeViewModel.finishStartup() {
    delay(remainingStartupDelayMs())
    initializing = false
}
