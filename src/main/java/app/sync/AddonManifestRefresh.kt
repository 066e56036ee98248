/*
 * Fetches or refreshes a list of addon manifests at the same time, with one async job per URL in
 * the given scope, and waits for all of them. Mode 0 returns the fetched manifests that are not
 * null, and any other mode returns Unit.
 */
package app.sync

import android.util.Log
import app.coroutines.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Loads (mode 0) or refreshes (any other mode) the manifests of the given addons in parallel.
 */
class AddonManifestRefresh(
    private val mode: Int,
    private val scope: CoroutineScope,
    private val addons: List<String>,
    private val repository: AddonRepository2
) {
    suspend fun run(): Any? {
        return when (mode) {
            0 -> {
                val deferreds = addons.map { url ->
                    scope.async { repository.fetchManifestById(url) }
                }
                deferreds.awaitAll().filterNotNull()
            }
            else -> {
                val deferreds = addons.map { url ->
                    scope.async { repository.refreshManifestById(url) }
                }
                val results = deferreds.awaitAll()
                // The timestamp moves only if at least one refresh reports Success, so an empty
                // list or a batch where every refresh failed leaves it unchanged.
                if (results.any { it is Success<*> }) {
                    repository.lastRefreshMillis = System.currentTimeMillis()
                    Log.d("AddonRepository", "Background manifest refresh completed")
                }
                Unit
            }
        }
    }
}
