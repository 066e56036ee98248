package app.settings3

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.continuations.ProfileManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

/**
 * The AnimeSkip settings of the active profile ("animeskip_settings"): the switch and the client id
 * the AnimeSkip API is called with.
 */
class AnimeSkipSettingsStore(
    val dataStoreFactory: SettingsFactory,
    val profileManager: ProfileManager,
) {
    @JvmField val enabledKey = booleanPreferencesKey("animeskip_enabled")
    @JvmField val clientIdKey = stringPreferencesKey("animeskip_client_id")

    private val preferences = profileManager.activeProfileId.flatMapLatest { profileId ->
        dataStoreFactory.preferencesFor(profileId, "animeskip_settings").data
    }

    /** Off until turned on. */
    val enabled: Flow<Boolean> = preferences.map { it[enabledKey] ?: false }

    /** Empty until a client id was saved. */
    val clientId: Flow<String> = preferences.map { it[clientIdKey] ?: "" }
}
