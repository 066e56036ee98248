/*
 * Keeps the plugin state in the private "plugins" SharedPreferences file and mirrors it in three
 * MutableStateFlows: the master switch, the set of disabled scraper ids, and the repository list
 * stored as JSON. Every setter updates its flow first and then persists with apply, so collectors
 * see the change at once. addRepository downloads a manifest and writes each scraper's script
 * under filesDir/plugins, named after its sanitized id. runScraper later reads that file and runs
 * it in a fresh QuickJS engine, and executeScrapers runs the enabled scrapers in parallel.
 */
package com.sysalin.tv.core.plugin

import android.content.Context
import com.dokar.quickjs.QuickJs
import com.dokar.quickjs.binding.AsyncFunctionBinding
import com.sysalin.tv.domain.model.LocalScraperResult
import com.sysalin.tv.domain.model.PluginRepository
import com.sysalin.tv.domain.model.ScraperInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * Installs plugin repositories from their manifest URL and runs their scrapers, JavaScript files
 * that define `getStreams(tmdbId, mediaType, season, episode)`, in QuickJS. A scraper reads the
 * web through the async `fetchText(url)` function it is given.
 *
 * A repository manifest is JSON: `{"id", "name", "description", "scrapers": [{"id", "name",
 * "filename"}]}`, each filename relative to the manifest URL. getStreams returns (or resolves to) an
 * array of `{title, name, url, quality, size, language, headers, infoHash}`.
 */
class PluginManager(private val context: Context) {

    /** A stored repository with the scrapers its manifest lists. */
    private class Repository(val info: PluginRepository, val scrapers: List<Pair<String, String>>)

    private val prefs = context.getSharedPreferences("plugins", Context.MODE_PRIVATE)
    private val pluginsEnabled = MutableStateFlow(prefs.getBoolean(KEY_ENABLED, true))
    private val disabledScrapers = MutableStateFlow(prefs.getStringSet(KEY_DISABLED, emptySet())!!.toSet())
    /**
     * readRepositories needs prefs, so this property must stay below prefs in declaration order,
     * or prefs is still null when it runs.
     */
    private val repositories = MutableStateFlow(readRepositories())

    fun getPluginsEnabled(): StateFlow<Boolean> = pluginsEnabled

    /**
     * Callers get only the repository metadata; the scraper pairs reach them through getScrapers.
     */
    fun getRepositories(): Flow<List<PluginRepository>> = repositories.map { list -> list.map { it.info } }

    /** Every scraper of every repository, with its enabled flag. */
    fun getScrapers(): Flow<List<ScraperInfo>> = combine(repositories, disabledScrapers) { list, disabled ->
        list.flatMap { repository -> repository.scrapers.map { (id, name) -> ScraperInfo(id, name, id !in disabled) } }
    }

    fun setPluginsEnabled(enabled: Boolean) {
        pluginsEnabled.value = enabled
        prefs.edit().putBoolean(KEY_ENABLED, enabled).apply()
    }

    fun toggleScraper(scraperId: String, enabled: Boolean) {
        // Minus and plus build a new set. Example: with {a}, toggleScraper("b", false) gives {a,
        // b}, then toggleScraper("a", true) gives {b}. Disabling an id that is already disabled
        // yields an equal set, and the StateFlow does not emit again.
        val disabled = if (enabled) disabledScrapers.value - scraperId else disabledScrapers.value + scraperId
        disabledScrapers.value = disabled
        prefs.edit().putStringSet(KEY_DISABLED, disabled).apply()
    }

    /** Fetches the manifest at url and its scrapers and stores the repository. */
    suspend fun addRepository(url: String): Result<PluginRepository> = withContext(Dispatchers.IO) {
        // Network, JSON and file errors all come back as Result.failure instead of being thrown.
        runCatching {
            val manifest = JSONObject(httpGet(url))
            // A blank manifest id falls back to the URL itself, and a blank description is stored
            // as null.
            val info = PluginRepository(
                manifest.optString("id").ifBlank { url },
                manifest.optString("name"),
                url,
                manifest.optString("description").ifBlank { null },
            )
            // A manifest without a scrapers array gives a repository with zero scrapers.
            val scraperList = manifest.optJSONArray("scrapers") ?: JSONArray()
            val scrapers = (0 until scraperList.length()).map { index ->
                val scraper = scraperList.getJSONObject(index)
                val id = scraper.getString("id")
                // The filename resolves against the manifest URL, so a manifest at
                // .../repo/manifest.json with filename js/a.js downloads .../repo/js/a.js.
                scriptFile(id).writeText(httpGet(URL(URL(url), scraper.getString("filename")).toString()))
                id to scraper.optString("name").ifBlank { id }
            }
            // Any stored repository with the same id is dropped, and the new one is appended at
            // the end. This only happens once every script has downloaded.
            saveRepositories(repositories.value.filter { it.info.id != info.id } + Repository(info, scrapers))
            info
        }
    }

    /** Fetches a stored repository's manifest and scrapers again. */
    suspend fun refreshRepository(repoId: String): Result<PluginRepository> {
        // An unknown id fails at once, without any network call.
        val repository = repositories.value.firstOrNull { it.info.id == repoId }
            ?: return Result.failure(NoSuchElementException(repoId))
        return addRepository(repository.info.url)
    }

    suspend fun removeRepository(repoId: String) = withContext(Dispatchers.IO) {
        // Deletes the script of every scraper in the matching repositories. An unknown id removes
        // nothing and saves the list unchanged.
        val removed = repositories.value.filter { it.info.id == repoId }
        removed.flatMap { it.scrapers }.forEach { (id, _) -> scriptFile(id).delete() }
        saveRepositories(repositories.value - removed.toSet())
    }

    /** Runs one scraper with a known movie, for the plugins screen's test action. */
    suspend fun testScraper(scraperId: String): Result<List<LocalScraperResult>> =
        runCatching { runScraper(scraperId, "550", "movie", null, null) }

    /**
     * Runs every enabled scraper for a title at once and emits each scraper's name with its
     * results as it finishes; nothing is emitted while plugins are off. A scraper that fails emits
     * nothing.
     */
    fun executeScrapers(tmdbId: String, mediaType: String, season: Int?, episode: Int?): Flow<Pair<String, List<LocalScraperResult>>> =
        channelFlow {
            // Returning ends the flow with no emissions. The switch and the disabled set are read
            // once, so later toggles don't affect a run already started.
            if (!pluginsEnabled.value) return@channelFlow
            val disabled = disabledScrapers.value
            for ((id, name) in repositories.value.flatMap { it.scrapers }.filter { it.first !in disabled }) {
                // Each scraper runs in its own child coroutine. channelFlow completes only after
                // all of them finish, and send suspends while the collector is busy.
                launch {
                    runCatching { runScraper(id, tmdbId, mediaType, season, episode) }
                        .onSuccess { send(name to it) }
                }
            }
        }

    private suspend fun runScraper(scraperId: String, tmdbId: String, mediaType: String, season: Int?, episode: Int?): List<LocalScraperResult> {
        // A missing script throws here, which fails testScraper and makes executeScrapers skip
        // that scraper.
        val script = withContext(Dispatchers.IO) { scriptFile(scraperId).readText() }
        // A new engine per run keeps one script's globals away from the others. It is closed in
        // finally, even on failure.
        val quickJs = QuickJs.create(Dispatchers.IO)
        try {
            quickJs.defineBinding("fetchText", AsyncFunctionBinding { args -> withContext(Dispatchers.IO) { httpGet(args[0] as String) } })
            quickJs.evaluate<Any?>(script, "$scraperId.js", false)
            // JSONObject.quote gives string literals that JavaScript also accepts, and null season
            // or episode print as null. The test call becomes getStreams("550", "movie", null,
            // null).
            val call = "getStreams(${JSONObject.quote(tmdbId)}, ${JSONObject.quote(mediaType)}, $season, $episode)"
            // await accepts both a plain array and a promise, and || [] turns an undefined or null
            // result into an empty array.
            val json = quickJs.evaluate<String>("JSON.stringify(await $call || [])", "call.js", false)
            val array = JSONArray(json)
            // Each element must be an object with a url, or the whole run throws.
            return (0 until array.length()).map { index -> toResult(array.getJSONObject(index)) }
        } finally {
            quickJs.close()
        }
    }

    private fun toResult(item: JSONObject): LocalScraperResult {
        // Missing headers give a null map; otherwise every header value is read as a string.
        val headers = item.optJSONObject("headers")
        return LocalScraperResult(
            item.optString("title"),
            item.optText("name"),
            item.getString("url"),
            item.optText("quality"),
            item.optText("size"),
            item.optText("language"),
            headers?.keys()?.asSequence()?.associateWith { headers.getString(it) },
            item.optText("infoHash"),
        )
    }

    /**
     * Returns null for a missing key or JSON null; any other value becomes its text form, so a
     * numeric size such as 1.2 becomes "1.2".
     */
    private fun JSONObject.optText(name: String): String? = if (isNull(name)) null else optString(name)

    /**
     * Characters outside letters, digits, dot, underscore and hyphen become underscores, so the id
     * "my scraper/v2" maps to my_scraper_v2.js.
     */
    private fun scriptFile(scraperId: String): File =
        File(context.filesDir, "plugins").apply { mkdirs() }.resolve("${scraperId.replace(Regex("[^A-Za-z0-9._-]"), "_")}.js")

    private fun saveRepositories(list: List<Repository>) {
        repositories.value = list
        val array = JSONArray()
        for (repository in list) {
            val scrapers = JSONArray()
            // Only the id and name are stored, because scripts are found by id through scriptFile.
            repository.scrapers.forEach { (id, name) -> scrapers.put(JSONObject().put("id", id).put("name", name)) }
            array.put(
                JSONObject()
                    .put("id", repository.info.id)
                    .put("name", repository.info.name)
                    .put("url", repository.info.url)
                    .put("description", repository.info.description)
                    .put("scrapers", scrapers),
            )
        }
        // JSONObject.put with a null description leaves the key out, and readRepositories reads it
        // back as null through optText.
        prefs.edit().putString(KEY_REPOSITORIES, array.toString()).apply()
    }

    private fun readRepositories(): List<Repository> {
        // With no saved value, the list starts empty.
        val array = JSONArray(prefs.getString(KEY_REPOSITORIES, null) ?: "[]")
        return (0 until array.length()).map { index ->
            val item = array.getJSONObject(index)
            val scrapers = item.getJSONArray("scrapers")
            Repository(
                PluginRepository(item.getString("id"), item.getString("name"), item.getString("url"), item.optText("description")),
                (0 until scrapers.length()).map { scrapers.getJSONObject(it).let { s -> s.getString("id") to s.getString("name") } },
            )
        }
    }

    /**
     * Each request waits at most 15 seconds to connect and 15 seconds for data. A non-2xx status
     * throws an IOException naming the status and URL, and the body is read as UTF-8.
     */
    private fun httpGet(url: String): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.connectTimeout = 15_000
        connection.readTimeout = 15_000
        try {
            if (connection.responseCode !in 200..299) throw java.io.IOException("HTTP ${connection.responseCode} for $url")
            return connection.inputStream.bufferedReader().use { it.readText() }
        } finally {
            connection.disconnect()
        }
    }

    private companion object {
        const val KEY_ENABLED = "plugins_enabled"
        const val KEY_DISABLED = "disabled_scrapers"
        const val KEY_REPOSITORIES = "repositories"
    }
}
