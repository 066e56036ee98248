package app.sync3

import android.os.SystemClock
import android.util.Log
import androidx.datastore.preferences.core.Preferences
import app.auth.session.AuthManager
import app.continuations.ProfileManager
import app.settings3.SettingsFactory
import com.taldenor.sysalin.DataStoreBridge
import io.github.jan.supabase.postgrest.Postgrest
import io.github.jan.supabase.postgrest.result.PostgrestResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Keeps each profile's settings blob (every store registered with [DataStoreBridge]) in the
 * account: settled changes are pushed with sync_push_profile_settings_blob, and
 * [pullRemoteSettings] applies the stored blob (MainActivity pulls at most once a minute).
 */
class ProfileSettingsSyncService(
    val authManager: AuthManager,
    val postgrest: Postgrest,
    val profileManager: ProfileManager,
    val dataStoreFactory: SettingsFactory,
) {
    /** The settings stores whose preferences make up a profile's settings. */
    val keys = listOf(
        "theme_settings", "layout_preferences", "player_settings", "tmdb_settings", "mdblist_settings",
        "trailer_settings", "animeskip_settings", "plugin_settings", "trakt_settings",
    )

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Pushes and pulls take this lock one at a time. */
    val mutex = Mutex()

    /** The pull MainActivity started last; a running one blocks another. */
    var syncJob: Job? = null

    /** elapsedRealtime of the last applied pull. */
    var lastSyncAt: Long = 0L

    /** elapsedRealtime at which the push timer was armed. */
    var lastCheckedAt: Long = 0L

    private var pushJob: Job? = null

    init {
        scope.launch { StartupDelayTask(this@ProfileSettingsSyncService, 1).run() }
    }

    /** Starts pushing settled settings changes, once. */
    fun startTimer() {
        if (pushJob?.isActive == true) return
        pushJob = scope.launch { StartupDelayTask(this@ProfileSettingsSyncService, 0).run() }
    }

    /** The settings of [profileId] as the registered stores give them. */
    fun settingsSnapshots(profileId: Int): Flow<String> = flow {
        emit(DataStoreBridge.getSnapshotJson())
    }

    /** The snapshot in one canonical form, so that equal settings compare equal. */
    fun encodeSettings(snapshot: String): String = Json.parseToJsonElement(snapshot).toString()

    suspend fun pushSettings(encoded: String) {
        pushProfileSettings()
    }

    /** The blob pushed for [profileId]: the stores read the active profile, which it names. */
    fun buildSettingsJson(profileId: Int): JsonElement =
        Json.parseToJsonElement(DataStoreBridge.getSnapshotJson())

    /** Runs [block] on the IO dispatcher, once more if the session could be refreshed. */
    suspend fun <T> runRemote(block: suspend () -> T): T = withContext(Dispatchers.IO) {
        try {
            block()
        } catch (e: Exception) {
            if (!authManager.tryRefreshSession(e)) throw e
            block()
        }
    }

    /** Applies the active profile's stored blob, if there is one. */
    suspend fun pullRemoteSettings(): Result<Unit> = mutex.withLock {
        try {
            val profileId = profileManager.activeProfileId.value
            val params = buildJsonObject { put("p_profile_id", profileId) }
            val result = runRemote { PullProfileSettingsTask(this, params).run() } as PostgrestResult
            val blob = if (result.data.isBlank()) null else Json.parseToJsonElement(result.data)
            when {
                blob is JsonObject -> DataStoreBridge.dispatchJson(blob.toString())
                blob is JsonPrimitive && blob.isString -> DataStoreBridge.dispatchJson(blob.content)
            }
            lastSyncAt = SystemClock.elapsedRealtime()
            Log.d("ProfileSettingsSyncService", "Pulled profile settings blob for profile $profileId")
            Result.success(Unit)
        } catch (e: Exception) {
            Log.e("ProfileSettingsSyncService", "Failed to pull profile settings blob", e)
            Result.failure(e)
        }
    }

    companion object {
        /** The preferences as "name=value" pairs sorted by name, so that equal settings encode alike. */
        fun encode(preferences: Preferences): String =
            preferences.asMap().entries.sortedBy { it.key.name }.joinToString(",") { "${it.key.name}=${it.value}" }
    }
}
