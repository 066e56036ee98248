/*
 * Keeps the account's profile list and the active profile id in two state flows, seeded from a
 * preferences DataStore by a coroutine the constructor launches. Both selectProfile and refresh
 * wait for that startup load before writing, so a stored value read late cannot overwrite a newer
 * one. refresh calls the sync_pull_profiles RPC, retrying once after a session refresh, then
 * publishes the rows and caches them as JSON. Any failure there is logged and leaves the current
 * list.
 */
package app.continuations

import android.content.Context
import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import app.auth.session.AuthManager
import com.sysalin.tv.data.remote.supabase.SupabaseProfile
import com.sysalin.tv.domain.model.UserProfile
import io.github.jan.supabase.postgrest.Postgrest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

private val Context.profileDataStore: DataStore<Preferences> by preferencesDataStore("profile_manager")

/**
 * The account's profiles and the one in use. The list is pulled with sync_pull_profiles while
 * signed in and kept on the device, so it is there before the first pull; profile 1 is the
 * primary profile and is active until another is chosen.
 */
class ProfileManager(
    context: Context,
    private val postgrest: Postgrest,
    private val authManager: AuthManager,
) {
    // The DataStore is reached through the application context, so every instance shares the one
    // profile_manager file.
    private val dataStore = context.applicationContext.profileDataStore
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    // Unknown keys are ignored, so cached or server JSON with extra fields still decodes.
    private val json = Json { ignoreUnknownKeys = true }

    private val activeProfileIdState = MutableStateFlow(PRIMARY_PROFILE_ID)
    val activeProfileId: StateFlow<Int> = activeProfileIdState.asStateFlow()

    private val profilesState = MutableStateFlow<List<UserProfile>>(emptyList())
    val profiles: StateFlow<List<UserProfile>> = profilesState.asStateFlow()

    private val startupLoad: Job

    init {
        startupLoad = scope.launch {
            val prefs = dataStore.data.first()
            prefs[KEY_ACTIVE_PROFILE_ID]?.let { activeProfileIdState.value = it }
            // Cached JSON that fails to decode yields an empty list instead of failing the startup
            // job.
            prefs[KEY_PROFILES]?.let { cached ->
                profilesState.value = runCatching {
                    json.decodeFromString<List<SupabaseProfile>>(cached).map { it.toUserProfile() }
                }.getOrDefault(emptyList())
            }
        }
    }

    /** Makes [profileId] the profile every per-profile store reads from, and remembers it. */
    suspend fun selectProfile(profileId: Int) {
        // Waiting here keeps the startup load from replacing the chosen id with the stored one
        // afterwards.
        startupLoad.join()
        activeProfileIdState.value = profileId
        dataStore.edit { it[KEY_ACTIVE_PROFILE_ID] = profileId }
    }

    /** Pulls the profile list when signed in; signed out, the kept list stays. */
    suspend fun refresh() {
        // Signed out, this returns before waiting on the startup load or touching the network.
        if (!authManager.isAuthenticated()) return
        startupLoad.join()
        try {
            val rows = withContext(Dispatchers.IO) {
                val result = try {
                    postgrest.rpc("sync_pull_profiles")
                } catch (e: Exception) {
                    // If the session cannot be refreshed, the first exception is rethrown and then
                    // logged below.
                    if (!authManager.tryRefreshSession(e)) throw e
                    postgrest.rpc("sync_pull_profiles")
                }
                result.decodeList<SupabaseProfile>()
            }
            profilesState.value = rows.map { it.toUserProfile() }
            // The raw rows are stored, matching the SupabaseProfile list the startup load decodes.
            dataStore.edit { it[KEY_PROFILES] = json.encodeToString(rows) }
        } catch (e: Exception) {
            Log.e("ProfileManager", "Failed to refresh profiles", e)
        }
    }

    companion object {
        const val PRIMARY_PROFILE_ID = 1
        private val KEY_ACTIVE_PROFILE_ID = intPreferencesKey("active_profile_id")
        private val KEY_PROFILES = stringPreferencesKey("profiles")
    }
}
