package app.sync

import android.util.Log
import app.catalog.DiscoverCatalog
import app.coroutines.ApiResult
import app.coroutines.Error
import app.coroutines.Loading
import app.coroutines.Success
import app.mapper.toMetaPreview
import app.network.safeApiCall
import com.sysalin.tv.data.remote.api.AddonApi
import com.sysalin.tv.domain.model.CatalogRow
import com.sysalin.tv.domain.model.ContentType
import java.net.URLEncoder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Addon catalogs, one page at a time: `{base}/catalog/{type}/{id}.json`, or with extras
 * `{base}/catalog/{type}/{id}/genre=Drama&skip=100.json`.
 */
class AddonCatalogSource(
    val api: AddonApi,
) {
    /**
     * Emits Loading, then one page of the catalog as a row (hasMore while a page with items came
     * back from a catalog that pages), or an Error. [skip] 0 asks for the first page; [extraArgs]
     * adds extras such as "search" or "genre".
     */
    fun loadCatalog(
        addonBaseUrl: String,
        addonId: String,
        addonName: String,
        catalogId: String,
        catalogName: String,
        type: String,
        skip: Int,
        skipStep: Int,
        supportsSkip: Boolean,
        extraArgs: Map<String, String> = emptyMap(),
    ): Flow<ApiResult<CatalogRow>> = flow {
        emit(Loading)
        val url = catalogUrl(addonBaseUrl, type, catalogId, extraArgs, skip)
        when (val result = safeApiCall { api.getCatalog(url) }) {
            is Success -> {
                val items = result.data.metas.map { toMetaPreview(it) }
                emit(
                    Success(
                        CatalogRow(
                            addonId = addonId,
                            addonName = addonName,
                            addonBaseUrl = addonBaseUrl,
                            catalogId = catalogId,
                            catalogName = catalogName,
                            type = ContentType.fromString(type),
                            rawType = type,
                            items = items,
                            hasMore = supportsSkip && items.isNotEmpty(),
                            currentPage = if (skipStep > 0) skip / skipStep else 0,
                            supportsSkip = supportsSkip,
                            skipStep = skipStep
                        )
                    )
                )
            }
            is Error -> {
                Log.e("CatalogRepository", "Failed to load catalog $url: ${result.message}")
                emit(result)
            }
            Loading -> Unit
        }
    }

    /**
     * Page [page] (1 is the first) of a discover catalog as a row, as [loadCatalog] emits it,
     * filtered by [genre] when given.
     */
    fun getCatalogPage(catalog: DiscoverCatalog, page: Int, genre: String?): Flow<ApiResult<CatalogRow>> {
        val skip = if (catalog.skipSupported) (page - 1).coerceAtLeast(0) * catalog.skipStep else 0
        val extras = if (genre != null) mapOf("genre" to genre) else emptyMap()
        return loadCatalog(
            catalog.baseUrl, catalog.addonId, catalog.addonName, catalog.catalogId, catalog.catalogName, catalog.type,
            skip, catalog.skipStep, catalog.skipSupported, extras
        )
    }

    companion object {
        /**
         * The catalog URL; extras are joined with "&" in the order given, then skip when above 0,
         * each value URL-encoded.
         */
        fun catalogUrl(baseUrl: String, type: String, catalogId: String, extraArgs: Map<String, String>, skip: Int): String {
            val extras = extraArgs.toList().toMutableList()
            if (skip > 0) extras += "skip" to skip.toString()
            val base = baseUrl.trimEnd('/')
            if (extras.isEmpty()) return "$base/catalog/$type/$catalogId.json"
            val extraPath = extras.joinToString("&") { (name, value) ->
                name + "=" + URLEncoder.encode(value, "UTF-8").replace("+", "%20")
            }
            return "$base/catalog/$type/$catalogId/$extraPath.json"
        }
    }
}
