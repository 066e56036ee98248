package app.settings3

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.continuations.ProfileManager
import app.library.EntryComparator
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.sysalin.tv.data.remote.supabase.SupabasePlugin
import com.sysalin.tv.domain.model.PluginRepository
import com.sysalin.tv.domain.model.ScraperInfo
import io.github.jan.supabase.postgrest.Postgrest
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.lang.reflect.Type

/**
 * The plugin settings of the active profile ("plugin_settings"): the master switch, the installed
 * repositories and their scrapers, the two lists kept as JSON arrays. The repositories are also
 * kept in the account's plugins table, one row per manifest URL.
 */
class CacheDirProvider(
    val factory: SettingsFactory,
    private val profileManager: ProfileManager,
    val moshi: Moshi,
) {
    @JvmField val enabledKey = booleanPreferencesKey("plugins_enabled")
    /** The repositories, a JSON array of [PluginRepository]. */
    @JvmField val firstValueKey = stringPreferencesKey("repositories")
    /** The scrapers, a JSON array of [ScraperInfo]. */
    @JvmField val secondValueKey = stringPreferencesKey("scrapers")

    val listType: Type = Types.newParameterizedType(List::class.java, PluginRepository::class.java)
    val secondListType: Type = Types.newParameterizedType(List::class.java, ScraperInfo::class.java)

    /** The active profile's plugin settings file. */
    private val dataStore: DataStore<Preferences>
        get() = factory.preferencesFor(profileManager.activeProfileId.value, "plugin_settings")

    /** Stores the repository list, given as its JSON array. */
    suspend fun setFirstValue(value: String) {
        dataStore.edit { it[firstValueKey] = value }
    }

    /** Stores the scraper list, given as its JSON array. */
    suspend fun setSecondValue(value: String) {
        dataStore.edit { it[secondValueKey] = value }
    }

    suspend fun setValues(firstValue: String, secondValue: String) {
        setFirstValue(firstValue)
        setSecondValue(secondValue)
    }

    /** Adds [repository] to the stored list, in place of one with the same id. */
    suspend fun setRepository(repository: PluginRepository) {
        val repositories = readRepositories(dataStore.data.first())
        val json = moshi.adapter<List<PluginRepository>>(listType)
            .toJson(repositories.filter { it.id != repository.id } + repository)
        dataStore.edit { it[firstValueKey] = json }
    }

    /** A missing or broken list reads as empty. */
    private fun readRepositories(preferences: Preferences): List<PluginRepository> =
        preferences[firstValueKey]?.let { raw ->
            try { moshi.adapter<List<PluginRepository>>(listType).fromJson(raw) } catch (_: Exception) { null }
        } ?: emptyList()

    /** Replaces the active profile's rows of the plugins table with the stored repositories. */
    suspend fun pushToCloud(postgrest: Postgrest, profileManager: ProfileManager) {
        val profileId = profileManager.activeProfileId.value
        val repositories = readRepositories(factory.preferencesFor(profileId, "plugin_settings").data.first())
        postgrest.from("plugins").delete { filter { eq("profile_id", profileId) } }
        if (repositories.isEmpty()) return
        postgrest.from("plugins").insert(
            repositories.mapIndexed { index, repository ->
                buildJsonObject {
                    put("profile_id", profileId)
                    put("url", repository.url)
                    put("sort_order", index)
                }
            },
        )
    }

    /**
     * Replaces the stored repositories with the active profile's rows of the plugins table, in
     * their sort order. A pulled repository has only its URL until its manifest is fetched again.
     */
    suspend fun pullFromCloud(postgrest: Postgrest, profileManager: ProfileManager) {
        val profileId = profileManager.activeProfileId.value
        val rows = postgrest.from("plugins")
            .select { filter { eq("profile_id", profileId) } }
            .decodeList<SupabasePlugin>()
            .sortedWith(EntryComparator(14))
        val json = moshi.adapter<List<PluginRepository>>(listType)
            .toJson(rows.map { PluginRepository(it.url, "", it.url, null) })
        factory.preferencesFor(profileId, "plugin_settings").edit { it[firstValueKey] = json }
    }
}
