/*
 * Turns a YouTube video id into a playback source. extract first gathers player responses: one
 * from the watch page, then one per entry in playerClients. It collects manifest and direct-stream
 * candidates from every playable response and ranks them. It then probes all ranked manifests in
 * parallel. The highest-ranked manifest whose probe completed its deferred wins; otherwise the top
 * sorted direct stream wins, and with neither the result is null. All HTTP runs synchronously
 * through request, which turns every failure into a not-ok RequestResponse instead of throwing.
 */
package app.trailer

import android.net.Uri
import android.util.Log
import app.coroutine.SuspendTask
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import okhttp3.Headers
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The in-app YouTube extractor. The watch page gives the web client's player response and the
 * player endpoint is asked as the other clients; each playable response offers manifests (HLS with
 * its best variant, DASH) and direct streams (adaptive video with a separate audio URL, progressive
 * formats). The best manifest whose host answers the CDN probe wins; without one, the best direct
 * stream. Every request goes through [client].
 */
class TrailerExtractor(val client: OkHttpClient) {

    /**
     * A client the player endpoint is asked as; [context] is its `context.client` object.
     */
    private class PlayerClient(val name: String, val clientId: Int, val userAgent: String, val context: JsonObject)

    /**
     * This list order is the preference order that priorityOf reads: "ios" is 0 and "android_vr"
     * is 1, and any other name, such as the web client, gets the list size, 2. Each context is
     * sent as context.client, and its clientVersion also fills the X-YouTube-Client-Version
     * header.
     */
    private val playerClients = listOf(
        PlayerClient(
            "ios", 5, "com.google.ios.youtube/19.45.4 (iPhone16,2; U; CPU iOS 18_1_0 like Mac OS X;)",
            buildJsonObject {
                put("clientName", "IOS")
                put("clientVersion", "19.45.4")
                put("deviceMake", "Apple")
                put("deviceModel", "iPhone16,2")
                put("osName", "iPhone")
                put("osVersion", "18.1.0.22B83")
                put("hl", "en")
            }
        ),
        PlayerClient(
            "android_vr", 28, "com.google.android.apps.youtube.vr.oculus/1.60.19 (Linux; U; Android 12L; eureka-user Build/SQ3A.220605.009.A1) gzip",
            buildJsonObject {
                put("clientName", "ANDROID_VR")
                put("clientVersion", "1.60.19")
                put("deviceMake", "Oculus")
                put("deviceModel", "Quest 3")
                put("androidSdkVersion", 32)
                put("osName", "Android")
                put("osVersion", "12L")
                put("hl", "en")
            }
        ),
    )

    private suspend fun extract(videoId: String): TrailerPlaybackSource? {
        val responses = playerResponses(videoId)
        val manifests = ArrayList<ManifestCandidate>()
        val streams = ArrayList<StreamCandidate>()
        for ((clientName, response) in responses) {
            val status = response.obj("playabilityStatus")?.string("status")
            // A missing playabilityStatus or status reads as null and is treated as not playable
            // too.
            if (status != "OK") {
                Log.d(TAG, "Client $clientName not playable: $status")
                continue
            }
            val streamingData = response.obj("streamingData") ?: continue
            val priority = priorityOf(this, clientName)
            // An HLS manifest counts only when bestVariant could fetch it and found a variant; the
            // variant URL is what gets probed, while the master manifest URL is what gets played.
            streamingData.string("hlsManifestUrl")?.let { manifestUrl ->
                val variant = bestVariant(manifestUrl)
                if (variant != null) {
                    manifests.add(ManifestCandidate(clientName, priority, manifestUrl, variant.url, variant.height, variant.bandwidth))
                }
            }
            // Formats without a plain url are dropped here, so they count neither toward the DASH
            // height nor toward the audio/video pairing below.
            val adaptive = streamingData.array("adaptiveFormats").mapNotNull { it as? JsonObject }
                .filter { it.string("url") != null }
            // A DASH manifest is not fetched, so its own URL doubles as the probe URL. Its height
            // and bitrate come from the tallest, then highest-bitrate, video format. With none it
            // records 0 and 0, which ranks it under any manifest with a real height.
            streamingData.string("dashManifestUrl")?.let { manifestUrl ->
                val best = adaptive.filter { it.string("mimeType").orEmpty().startsWith("video/") }
                    .maxWithOrNull(compareBy<JsonObject> { it.long("height") }.thenBy { it.long("bitrate") })
                manifests.add(
                    ManifestCandidate(clientName, priority, manifestUrl, manifestUrl, best?.long("height")?.toInt() ?: 0, best?.long("bitrate") ?: 0L)
                )
            }
            // Audio-only mp4 formats; the best one goes with every H.264 video-only format of the
            // client (the codec every TV decodes).
            val audioUrl = adaptive.filter { it.string("mimeType").orEmpty().startsWith("audio/mp4") }
                .maxByOrNull { it.long("bitrate") ?: 0L }?.string("url")
            // Without an mp4 audio format, no video-only format is offered at all, since it would
            // play silent.
            if (audioUrl != null) {
                // The mimeType carries the codecs parameter, e.g. video/mp4; codecs="avc1.640028"
                // is kept, while vp9 or av01 formats are skipped; url is non-null because adaptive
                // was filtered on it.
                adaptive.filter { it.string("mimeType").orEmpty().let { type -> type.startsWith("video/mp4") && "avc1" in type } }.forEach {
                    streams.add(StreamCandidate(clientName, it.string("url")!!, it.long("height")?.toInt() ?: 0, it.long("bitrate") ?: 0L, audioUrl))
                }
            }
            // Progressive formats carry their own audio, so audioUrl stays null; entries without a
            // url are skipped.
            streamingData.array("formats").mapNotNull { it as? JsonObject }.forEach {
                val url = it.string("url") ?: return@forEach
                streams.add(StreamCandidate(clientName, url, it.long("height")?.toInt() ?: 0, it.long("bitrate") ?: 0L, null))
            }
        }
        Log.d(TAG, "Candidates for ${describe(this, videoId)}: manifests=${manifests.size} streams=${streams.size}")
        // Manifests above the height cap sort last; then higher, then richer, then the preferred client.
        val rankedManifests = manifests.sortedWith(
            compareByDescending<ManifestCandidate> { it.height <= MAX_HEIGHT }.thenByDescending { it.height }
                .thenByDescending { it.bandwidth }.thenBy { it.priority }
        )
        // One deferred per ranked manifest, index-aligned with rankedManifests. Example: 1440p,
        // android_vr 1080p@5M and ios 1080p@5M rank as ios 1080p, android_vr 1080p, 1440p, because
        // the cap test comes first and priority breaks the bandwidth tie.
        val probes = rankedManifests.map { CompletableDeferred<String>() }
        // coroutineScope returns only after every launched probe finishes, so the check below sees
        // final states; the wait lasts as long as the slowest probe.
        coroutineScope {
            rankedManifests.forEachIndexed { index, candidate ->
                launch(
                    Dispatchers.IO,
                    block = SuspendTask(this@TrailerExtractor, candidate.selectedVariantUrl, probes[index], 1)
                        as suspend CoroutineScope.() -> Unit
                )
            }
        }
        // The scan runs in rank order, so a completed probe further down loses to any completed
        // one above it; the manifest plays with no separate audio.
        rankedManifests.forEachIndexed { index, candidate ->
            if (probes[index].isCompleted) {
                Log.d(TAG, "Selected ${candidate.client} manifest ${candidate.height}p (${candidate.bandwidth})")
                return TrailerPlaybackSource(candidate.manifestUrl, null)
            }
        }
        // Direct streams use the same cap, height and bitrate order but no client priority.
        // Example: 2160p, 1080p and 720p sort as 1080p, 720p, 2160p.
        val base = compareByDescending<StreamCandidate> { it.height <= MAX_HEIGHT }.thenByDescending { it.height }
            .thenByDescending { it.bitrate }
        val stream = streams.sortedWith(SortComparator(base, this, 0)).firstOrNull() ?: return null
        Log.d(TAG, "Selected ${stream.client} stream ${stream.height}p (audio=${stream.audioUrl != null})")
        return TrailerPlaybackSource(stream.url, stream.audioUrl)
    }

    /**
     * The web client's player response from the watch page, then each player client's; a client
     * whose request fails is left out.
     */
    private fun playerResponses(videoId: String): List<Pair<String, JsonObject>> {
        val responses = ArrayList<Pair<String, JsonObject>>()
        // The watch page's embedded response is tagged with the web name, which priorityOf ranks
        // after both player clients.
        val page = request("https://www.youtube.com/watch?v=$videoId&hl=en", null, TrailerHeaders.defaultHeaders)
        if (page.ok) {
            embeddedPlayerResponse(page.body)?.let { responses.add(WEB_CLIENT to it) }
        } else {
            Log.w(TAG, "Watch page failed: ${page.status} ${page.statusText}")
        }
        // Each client is asked in turn, one blocking request at a time.
        for (playerClient in playerClients) {
            val body = buildJsonObject {
                put("context", buildJsonObject { put("client", playerClient.context) })
                put("videoId", videoId)
                put("contentCheckOk", true)
                put("racyCheckOk", true)
            }
            // Map plus lets the right side win on duplicate keys, so the client's User-Agent
            // replaces the browser one while Origin, Referer and Accept-Language stay.
            val headers = TrailerHeaders.defaultHeaders + mapOf(
                "User-Agent" to playerClient.userAgent,
                "X-YouTube-Client-Name" to playerClient.clientId.toString(),
                "X-YouTube-Client-Version" to playerClient.context.string("clientVersion").orEmpty(),
            )
            val response = request(PLAYER_URL, body.toString(), headers)
            // An HTTP error or a thrown exception (status 0) skips only this client.
            if (!response.ok) {
                Log.w(TAG, "Player request as ${playerClient.name} failed: ${response.status} ${response.statusText}")
                continue
            }
            // A body that is not a JSON object is dropped without a log.
            runCatching { Json.parseToJsonElement(response.body).jsonObject }.getOrNull()
                ?.let { responses.add(playerClient.name to it) }
        }
        return responses
    }

    /**
     * The `ytInitialPlayerResponse` object a watch page embeds, cut out by matching its braces.
     */
    private fun embeddedPlayerResponse(html: String): JsonObject? {
        // Only the first occurrence of the marker is used, and the object starts at the next
        // opening brace after it.
        val marker = html.indexOf("ytInitialPlayerResponse")
        if (marker < 0) return null
        val start = html.indexOf('{', marker)
        if (start < 0) return null
        var depth = 0
        var inString = false
        var index = start
        // Braces are counted only outside string literals, and a backslash skips the next
        // character. For {"a":"}"} the quoted brace is ignored, so depth returns to 0 only at the
        // final brace.
        while (index < html.length) {
            val char = html[index]
            if (inString) {
                if (char == '\\') index++ else if (char == '"') inString = false
            } else if (char == '"') {
                inString = true
            } else if (char == '{') {
                depth++
            } else if (char == '}') {
                depth--
                if (depth == 0) {
                    // The substring includes the closing brace; text that fails to parse gives
                    // null.
                    return runCatching { Json.parseToJsonElement(html.substring(start, index + 1)).jsonObject }.getOrNull()
                }
            }
            index++
        }
        // Braces still unbalanced at the end of the page give null.
        return null
    }

    /**
     * The HLS master playlist's best variant: the highest one within [MAX_HEIGHT] (the lowest when
     * all are above it), then the higher bandwidth.
     */
    private fun bestVariant(manifestUrl: String): ManifestBestVariant? {
        val manifest = request(manifestUrl, null, TrailerHeaders.defaultHeaders)
        if (!manifest.ok) return null
        val variants = ArrayList<ManifestBestVariant>()
        val lines = manifest.body.lines()
        lines.forEachIndexed { index, line ->
            if (!line.startsWith("#EXT-X-STREAM-INF:")) return@forEachIndexed
            // The variant URI is the next non-blank line after the tag that is not itself a tag,
            // trimmed.
            val uri = lines.drop(index + 1).firstOrNull { it.isNotBlank() && !it.startsWith("#") }?.trim()
                ?: return@forEachIndexed
            // A missing RESOLUTION gives height 0, which counts as within the cap but sorts last
            // among those.
            val resolution = Regex("RESOLUTION=(\\d+)x(\\d+)").find(line)
            // The lookbehind stops AVERAGE-BANDWIDTH from matching, because its BANDWIDTH follows
            // a hyphen; a missing value gives 0.
            val bandwidth = Regex("(?<![-A-Z])BANDWIDTH=(\\d+)").find(line)?.groupValues?.get(1)?.toLongOrNull() ?: 0L
            variants.add(
                ManifestBestVariant(
                    resolve(manifestUrl, uri),
                    resolution?.groupValues?.get(1)?.toIntOrNull() ?: 0,
                    resolution?.groupValues?.get(2)?.toIntOrNull() ?: 0,
                    bandwidth
                )
            )
        }
        // Capped heights sort descending and over-cap heights ascending: 2160, 1080 and 720 pick
        // 1080, while 2160 and 1440 alone pick 1440.
        return variants.sortedWith(
            compareByDescending<ManifestBestVariant> { it.height <= MAX_HEIGHT }
                .thenBy { if (it.height <= MAX_HEIGHT) -it.height else it.height }.thenByDescending { it.bandwidth }
        ).firstOrNull()
    }

    /**
     * A relative URI replaces the last path segment of the manifest URL, e.g. .../hls/master.m3u8
     * with v1.m3u8 gives .../hls/v1.m3u8.
     */
    private fun resolve(base: String, uri: String): String =
        if (uri.startsWith("http://") || uri.startsWith("https://")) uri else base.substringBeforeLast('/') + "/" + uri

    /**
     * A non-null body makes a JSON POST, otherwise a GET. use closes the response after the body
     * is read fully into a string, and the url field is the final request URL after any redirects.
     */
    private fun request(url: String, body: String?, headers: Map<String, String>): RequestResponse {
        val builder = Request.Builder().url(url).headers(toHeaders(headers))
        if (body != null) builder.post(body.toRequestBody("application/json".toMediaType()))
        return try {
            client.newCall(builder.build()).execute().use { response ->
                RequestResponse(response.isSuccessful, response.code, response.message, response.request.url.toString(), response.body?.string().orEmpty())
            }
        } catch (e: Exception) {
            // Any exception becomes ok false with status 0, the message as statusText and an empty
            // body, so callers check ok instead of catching.
            RequestResponse(false, 0, e.message.orEmpty(), url, "")
        }
    }

    private fun JsonObject.obj(key: String): JsonObject? = this[key] as? JsonObject

    private fun JsonObject.array(key: String): JsonArray = this[key] as? JsonArray ?: JsonArray(emptyList())

    private fun JsonObject.string(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull

    /**
     * Accepts a JSON number or a numeric string, e.g. "bitrate":"128000" gives 128000; anything
     * else is null.
     */
    private fun JsonObject.long(key: String): Long? = (this[key] as? JsonPrimitive)?.let { it.longOrNull ?: it.contentOrNull?.toLongOrNull() }

    companion object {
        private const val TAG = "InAppYouTubeExtractor"
        private const val WEB_CLIENT = "web"
        private const val PLAYER_URL = "https://www.youtube.com/youtubei/v1/player?prettyPrint=false"

        /** Streams above 1080p sort after the rest: a TV trailer needs no more. */
        private const val MAX_HEIGHT = 1080

        fun toHeaders(headers: Map<String, String>): Headers = headers.toHeaders()

        /**
         * A log hint: the host of a URL, or the masked video id.
         */
        fun describe(extractor: TrailerExtractor, value: String): String =
            if (value.startsWith("http")) "host=" + Uri.parse(value).host else "videoId=" + TrailerService.maskKey(value)

        suspend fun extract(extractor: TrailerExtractor, videoId: String): TrailerPlaybackSource? = extractor.extract(videoId)

        /**
         * The player clients in the order they are asked, the web client last; smaller is preferred.
         */
        fun priorityOf(extractor: TrailerExtractor, client: String): Int {
            val index = extractor.playerClients.indexOfFirst { it.name == client }
            return if (index >= 0) index else extractor.playerClients.size
        }
    }
}
