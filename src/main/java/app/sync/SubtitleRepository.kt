/*
 * Builds a subtitles URL for one addon from the content type, id and optional video hints, fetches
 * it through safeApiCall and turns each returned entry into a Subtitle tagged with the addon's
 * display name and logo. Every failure path, whether an Error result, Loading or a thrown
 * exception, yields an empty list, so callers get an empty list both when the addon has no
 * subtitles and when the request fails.
 */
package app.sync

import android.net.Uri
import android.util.Log
import app.coroutines.Error
import app.coroutines.Loading
import app.coroutines.Success
import app.network.safeApiCall
import com.sysalin.tv.data.remote.api.AddonApi
import com.sysalin.tv.domain.model.Addon
import com.sysalin.tv.domain.model.Subtitle
import java.util.Locale

class SubtitleRepository(
    private val api: AddonApi,
    private val store: AddonRepository2
) {

    suspend fun fetchSubtitles(
        addon: Addon,
        type: String,
        defaultId: String,
        seriesId: String?,
        videoHash: String?,
        videoSize: Long?,
        filename: String?
    ): List<Subtitle> {
        val rawType = type.lowercase(Locale.ROOT)
        val addonType = if (rawType.equals("tv", ignoreCase = true)) "series" else rawType
        // Only series requests use seriesId; with type "TV" and seriesId "s1", the path becomes
        // series/s1.
        val finalId = if (addonType == "series" && seriesId != null) seriesId else defaultId
        // Trimming trailing slashes keeps the joined path from holding a double slash.
        val baseUrl = addon.baseUrl.trimEnd('/')
        val params = mutableListOf<String>()
        videoHash?.let { params += "videoHash=${Uri.encode(it)}" }
        videoSize?.let { params += "videoSize=$it" }
        filename?.let { params += "filename=${Uri.encode(it)}" }
        // The hints go into an extra path segment before ".json", not a query string: hash "abc"
        // with size 100 gives .../movie/id/videoHash=abc&videoSize=100.json.
        val extra = if (params.isNotEmpty()) params.joinToString("&") else ""
        val url = if (extra.isNotEmpty()) {
            "$baseUrl/subtitles/$addonType/$finalId/$extra.json"
        } else {
            "$baseUrl/subtitles/$addonType/$finalId.json"
        }
        Log.d("SubtitleRepository", "Fetching subtitles from ${addon.name}: $url")
        return try {
            when (val result = safeApiCall { api.getSubtitlesDynamic(url) }) {
                is Success -> {
                    // A missing subtitles field is treated as no subtitles.
                    val dtoList = result.data.subtitles ?: emptyList()
                    dtoList.map { dto ->
                        Subtitle(
                            id = dto.id ?: "${dto.lang}-${dto.url.hashCode()}",
                            url = dto.url,
                            lang = dto.lang,
                            addonName = addon.displayName,
                            addonLogo = addon.logo
                        )
                    }.also { Log.d("SubtitleRepository", "Got ${it.size} subtitles from ${addon.name}") }
                }
                is Error -> {
                    Log.e("SubtitleRepository", "Failed to fetch subtitles from ${addon.name}: ${result.message}")
                    emptyList()
                }
                Loading -> emptyList()
            }
        } catch (e: Exception) {
            // This also catches exceptions thrown while mapping the entries, not only network
            // failures.
            Log.e("SubtitleRepository", "Exception fetching subtitles from ${addon.name}", e)
            emptyList()
        }
    }
}
