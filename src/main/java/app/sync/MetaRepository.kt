package app.sync

import android.content.Context
import app.coroutines.ApiResult
import app.coroutines.Error
import app.coroutines.Loading
import app.coroutines.Success
import app.mapper.addonBaseUrl
import app.mapper.toAddon
import app.network.safeApiCall
import com.sysalin.tv.data.remote.api.AddonApi
import com.sysalin.tv.domain.model.Addon
import com.sysalin.tv.domain.model.Meta
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * A title's details from the addons: from one addon given by its base URL, or from the first
 * installed addon that serves meta for the type and answers. Mapped metas are cached by addon,
 * type and id.
 */
class MetaRepository(
    val api: AddonApi,
    private val addonRepository: AddonRepository2,
    val context: Context,
) {
    val metaCache = ConcurrentHashMap<String, Meta>()
    val episodeMetaCache = ConcurrentHashMap<String, Meta>()
    val metaFetchingKeys: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val episodeMetaFetchingKeys: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /**
     * Emits Loading, then the meta from the addon at [addonBaseUrl] or an Error.
     */
    fun getMetaFromAddon(type: String, id: String, addonBaseUrl: String): Flow<ApiResult<Meta>> = flow {
        emit(Loading)
        val meta = fetchMeta(addonBaseUrl.trimEnd('/'), type, id)
        emit(if (meta != null) Success(meta) else Error("Meta not found: $type/$id"))
    }

    /**
     * Emits Loading, then the first meta an installed addon gives for [type] and [id], trying the
     * addons in their installed order, or an Error when none has it.
     */
    fun getMeta(type: String, id: String): Flow<ApiResult<Meta>> = flow {
        emit(Loading)
        val addons = addonRepository.getInstalledAddons().first().filter { it.servesMeta(type) }
        for (addon in addons) {
            val meta = fetchMeta(addon.baseUrl.trimEnd('/'), type, id)
            if (meta != null) {
                emit(Success(meta))
                return@flow
            }
        }
        emit(Error("No addon has meta for $type/$id"))
    }

    private suspend fun fetchMeta(baseUrl: String, type: String, id: String): Meta? {
        val key = "$baseUrl|$type|$id"
        metaCache[key]?.let { return it }
        metaFetchingKeys.add(key)
        return MetaFetchAction(MetaFetchAction.BRANCH_META, this, key, "$baseUrl/meta/$type/$id.json").fetch()
    }

    private fun Addon.servesMeta(type: String): Boolean =
        resources.any { it.name == "meta" && (it.types.isEmpty() || type in it.types) }
}

/**
 * The block that emits, once, the manifests of the addons at [addonKeys] in their order; a null
 * key or a manifest that cannot be fetched is left out.
 */
@Suppress("UNCHECKED_CAST")
fun fetchAddons(addonKeys: List<String?>, repository: MetaRepository): suspend (Any?) -> Any? = { collector ->
    val addons = addonKeys.filterNotNull().mapNotNull { url ->
        val result = safeApiCall { repository.api.getManifest(addonBaseUrl(url) + "/manifest.json") }
        if (result is Success) toAddon(result.data, addonBaseUrl(url)) else null
    }
    (collector as FlowCollector<Any?>).emit(addons)
}
