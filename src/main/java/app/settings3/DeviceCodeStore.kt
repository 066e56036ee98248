package app.settings3

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.continuations.ProfileManager
import com.sysalin.tv.data.remote.dto.trakt.TraktDeviceCodeResponseDto
import com.sysalin.tv.data.remote.dto.trakt.TraktTokenResponseDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

/**
 * The Trakt sign-in of the active profile ("trakt_auth"): the pending device code while the user
 * confirms it, then the tokens Trakt hands out.
 */
class DeviceCodeStore(
    val dataStoreFactory: SettingsFactory,
    private val profileManager: ProfileManager,
) {
    @JvmField val accessTokenKey = stringPreferencesKey("access_token")
    @JvmField val refreshTokenKey = stringPreferencesKey("refresh_token")
    @JvmField val tokenTypeKey = stringPreferencesKey("token_type")
    @JvmField val createdAtKey = longPreferencesKey("created_at")
    @JvmField val expiresInKey = intPreferencesKey("expires_in")

    @JvmField val deviceCodeKey = stringPreferencesKey("device_code")
    @JvmField val userCodeKey = stringPreferencesKey("user_code")
    @JvmField val verificationUrlKey = stringPreferencesKey("verification_url")
    /** When the device code stops being valid, in epoch milliseconds. */
    @JvmField val expiresAtKey = longPreferencesKey("device_code_expires_at")
    @JvmField val intervalKey = intPreferencesKey("poll_interval")

    /** The active profile's Trakt sign-in file. */
    val dataStore: DataStore<Preferences>
        get() = dataStoreFactory.preferencesFor(profileManager.activeProfileId.value, "trakt_auth")

    /** The sign-in of the active profile, following profile switches. */
    val state: Flow<SettingsPayload> = profileManager.activeProfileId.flatMapLatest { profileId ->
        dataStoreFactory.preferencesFor(profileId, "trakt_auth").data
    }.map { prefs ->
        SettingsPayload(
            accessToken = prefs[accessTokenKey],
            refreshToken = prefs[refreshTokenKey],
            createdAt = prefs[createdAtKey],
            expiresIn = prefs[expiresInKey],
            deviceCode = prefs[deviceCodeKey],
            userCode = prefs[userCodeKey],
            verificationUrl = prefs[verificationUrlKey],
            pollInterval = prefs[intervalKey],
            codeExpiresAt = prefs[expiresAtKey],
        )
    }

    /** Keeps a new device code; [requestTime] is when it was asked for, in epoch milliseconds. */
    @Suppress("UNCHECKED_CAST")
    suspend fun saveDeviceCode(response: TraktDeviceCodeResponseDto, requestTime: Long) {
        dataStore.edit(DeviceCodePollCoroutine(this, response, requestTime, null) as suspend (MutablePreferences) -> Unit)
    }

    /** Keeps the tokens of a finished sign-in or a refresh. */
    suspend fun saveToken(token: TraktTokenResponseDto) {
        dataStore.edit(WatchStateUpdater(10, this, token))
    }

    /** Forgets the pending device code, as after an approval or a refused code. */
    suspend fun clearDeviceCode() {
        dataStore.edit { prefs ->
            prefs.remove(deviceCodeKey)
            prefs.remove(userCodeKey)
            prefs.remove(verificationUrlKey)
            prefs.remove(expiresAtKey)
            prefs.remove(intervalKey)
        }
    }

    /** Forgets the tokens and any pending device code. */
    suspend fun clearAuth() {
        dataStore.edit { prefs ->
            prefs.remove(accessTokenKey)
            prefs.remove(refreshTokenKey)
            prefs.remove(tokenTypeKey)
            prefs.remove(createdAtKey)
            prefs.remove(expiresInKey)
        }
        clearDeviceCode()
    }
}
