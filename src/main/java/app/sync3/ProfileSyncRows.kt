package app.sync3

import androidx.datastore.preferences.core.Preferences
import app.continuations.ProfileManager
import app.settings3.FlowSink
import com.sysalin.tv.data.remote.supabase.SupabaseProfile
import com.sysalin.tv.data.remote.supabase.SupabaseWatchedItem
import io.github.jan.supabase.postgrest.Postgrest
import kotlinx.coroutines.flow.first

/** The store file FlowSink's keys live in, one per profile as SettingsFactory names it. */
private const val PROFILE_SETTINGS_STORE = "profile_settings"

/** The profile row with this id and user, or null when none matches. */
internal suspend fun ProfileSyncRepository.loadProfileRow(
    postgrest: Postgrest,
    accountId: Int,
    authToken: String,
): SupabaseProfile? {
    return postgrest.from("profiles")
        .select {
            filter {
                eq("id", accountId)
                eq("user_id", authToken)
            }
        }
        .decodeSingleOrNull<SupabaseProfile>()
}

/** Every profile row with this id; an empty list when none match. */
internal suspend fun ProfileSyncRepository.loadPageRows(
    postgrest: Postgrest,
    accountId: Int,
): List<SupabaseProfile> {
    return postgrest.from("profiles")
        .select {
            filter {
                eq("id", accountId)
            }
        }
        .decodeList<SupabaseProfile>()
}

/** The language list stored for the primary profile. */
internal suspend fun ProfileSyncRepository.loadSettingsRow(sink: FlowSink): List<String> {
    val prefs = sink.dataStoreFactory
        .preferencesFor(ProfileManager.PRIMARY_PROFILE_ID, PROFILE_SETTINGS_STORE)
        .data
        .first()
    return prefs[sink.languagesKey]?.let { FlowSink.parseLanguages(sink, it) }
        ?: FlowSink.defaultLanguages().toList()
}

/** All stored settings of the active profile. */
internal suspend fun ProfileSyncRepository.loadSettingsBlobRow(
    profileManager: ProfileManager,
    sink: FlowSink,
): Preferences {
    return sink.dataStoreFactory
        .preferencesFor(profileManager.activeProfileId.value, PROFILE_SETTINGS_STORE)
        .data
        .first()
}

/** The limit stored for the primary profile; 1 when none is stored. */
internal suspend fun ProfileSyncRepository.loadSyncStateRow(sink: FlowSink): Int {
    val prefs = sink.dataStoreFactory
        .preferencesFor(ProfileManager.PRIMARY_PROFILE_ID, PROFILE_SETTINGS_STORE)
        .data
        .first()
    return prefs[sink.limitKey] ?: 1
}

/** The watched rows of one series for this profile and user. */
internal suspend fun ProfileSyncRepository.fetchSeriesRows(
    postgrest: Postgrest,
    filterKey: Int,
    authToken: String,
    profileId: String,
): List<SupabaseWatchedItem> {
    return postgrest.from("watched_items")
        .select {
            filter {
                eq("profile_id", filterKey)
                eq("user_id", authToken)
                eq("content_id", profileId)
            }
        }
        .decodeList<SupabaseWatchedItem>()
}

/** Every watched series row of this profile and user. */
internal suspend fun ProfileSyncRepository.loadSeriesCacheRow(
    postgrest: Postgrest,
    accountId: Int,
    authToken: String,
): List<SupabaseWatchedItem> {
    return postgrest.from("watched_items")
        .select {
            filter {
                eq("profile_id", accountId)
                eq("user_id", authToken)
                eq("content_type", "series")
            }
        }
        .decodeList<SupabaseWatchedItem>()
}
