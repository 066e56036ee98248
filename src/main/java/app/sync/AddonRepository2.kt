package app.sync

import android.content.Context
import android.util.Log
import app.auth.session.AuthManager
import app.coroutines.ApiResult
import app.coroutines.Success
import app.mapper.addonBaseUrl
import app.mapper.toAddon
import app.network.safeApiCall
import app.settings3.ProviderKeys
import app.sync3.SyncManager
import com.sysalin.tv.data.remote.api.AddonApi
import com.sysalin.tv.domain.model.Addon
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest

/**
 * The installed addons. The addon preferences keep the transport URLs in the user's order; each
 * manifest is fetched once and kept in [addons], keyed by [keyOf] its URL.
 */
class AddonRepository2(
    val api: AddonApi,
    private val addonPreferences: ProviderKeys,
    val syncManager: SyncManager,
    private val authManager: AuthManager,
    private val context: Context,
) {
    /** Fetched manifests by [keyOf] their transport URL. */
    val addons = ConcurrentHashMap<String, Addon>()

    /** When the last background refresh of the manifests succeeded, 0 before any. */
    @Volatile
    var lastRefreshMillis: Long = 0L

    // Bumped by refreshAddon so the installed list is built again from the new manifests.
    private val refreshCount = MutableStateFlow(0)

    /**
     * The installed addons in the saved order. An addon whose manifest cannot be fetched is left
     * out until it can.
     */
    fun getInstalledAddons(): Flow<List<Addon>> =
        combine(addonPreferences.addonUrls, refreshCount) { urls, _ -> urls }
            .mapLatest { urls -> fetchAddons(urls) }
            .flowOn(Dispatchers.IO)

    @Suppress("UNCHECKED_CAST")
    private suspend fun fetchAddons(urls: List<String>): List<Addon> = coroutineScope {
        AddonManifestRefresh(0, this, urls, this@AddonRepository2).run() as List<Addon>
    }

    /** The cached manifest of [url], else a fresh fetch; null when the fetch fails. */
    suspend fun fetchManifestById(url: String): Addon? = AddonLookup(this, url).find()

    /** Fetches the manifest of [url], bypassing the cache, and caches it on success. */
    suspend fun fetchAddon(url: String): ApiResult<Addon> {
        val manifestUrl = addonBaseUrl(url) + "/manifest.json"
        return when (val result = safeApiCall { api.getManifest(manifestUrl) }) {
            is Success -> {
                val addon = toAddon(result.data, addonBaseUrl(url))
                addons[keyOf(url)] = addon
                Success(addon)
            }
            is app.coroutines.Error -> {
                Log.e("AddonRepository", "Failed to fetch manifest $manifestUrl: ${result.message}")
                app.coroutines.Error(result.message, result.code)
            }
            app.coroutines.Loading -> app.coroutines.Loading
        }
    }

    /** Same as [fetchAddon]: a refresh always goes to the addon. */
    suspend fun refreshManifestById(url: String): ApiResult<Addon> = fetchAddon(url)

    /** Fetches a manifest for the install dialog without caching or installing it. */
    suspend fun fetchManifest(url: String): ApiResult<Addon> {
        val manifestUrl = addonBaseUrl(url) + "/manifest.json"
        return when (val result = safeApiCall { api.getManifest(manifestUrl) }) {
            is Success -> Success(toAddon(result.data, addonBaseUrl(url)))
            is app.coroutines.Error -> app.coroutines.Error(result.message, result.code)
            app.coroutines.Loading -> app.coroutines.Loading
        }
    }

    /** Fetches [url]'s manifest again and rebuilds the installed list with it. */
    suspend fun refreshAddon(url: String) {
        if (fetchAddon(url) is Success) {
            refreshCount.value++
        }
    }

    /** Appends [url] to the installed list unless an addon with its base URL is there. */
    suspend fun addAddon(url: String) {
        addonPreferences.updateAddonUrls { urls -> if (urls.any { keyOf(it) == keyOf(url) }) urls else urls + url }
    }

    /** Takes the addon with [url]'s base URL off the installed list. */
    suspend fun removeAddon(url: String) {
        addonPreferences.updateAddonUrls { urls -> urls.filterNot { keyOf(it) == keyOf(url) } }
    }

    /** Moves the addon with [url]'s base URL by [offset] places; a move past either end is dropped. */
    suspend fun moveAddon(url: String, offset: Int) {
        addonPreferences.updateAddonUrls { urls ->
            val from = urls.indexOfFirst { keyOf(it) == keyOf(url) }
            val to = from + offset
            if (from < 0 || to !in urls.indices) urls else urls.toMutableList().apply { add(to, removeAt(from)) }
        }
    }

    /** Replaces the installed list with [urls], in their order. */
    suspend fun setAddonUrls(urls: List<String>) {
        addonPreferences.updateAddonUrls { urls }
    }

    companion object {
        /**
         * The cache key of an addon URL: its base URL, so the transport URL and the base URL of
         * one addon share an entry. Case is kept, since a configured addon's path may hold it.
         */
        fun keyOf(url: String): String = addonBaseUrl(url)
    }
}
