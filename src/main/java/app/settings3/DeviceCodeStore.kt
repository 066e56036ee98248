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

    /** Keeps a new device code; [requestTime] is when it was asked for, in epoch milliseconds. */
    @Suppress("UNCHECKED_CAST")
    suspend fun saveDeviceCode(response: TraktDeviceCodeResponseDto, requestTime: Long) {
        dataStore.edit(DeviceCodePollCoroutine(this, response, requestTime, null) as suspend (MutablePreferences) -> Unit)
    }

    /** Keeps the tokens of a finished sign-in or a refresh. */
    suspend fun saveToken(token: TraktTokenResponseDto) {
        dataStore.edit(WatchStateUpdater(10, this, token))
    }
}
