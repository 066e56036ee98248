package app.sync

import app.network.ServiceEndpoints
import app.settings3.DeviceCodeStore
import com.sysalin.tv.data.remote.api.TraktApi
import com.sysalin.tv.data.remote.dto.trakt.TraktDeviceCodeRequestDto
import com.sysalin.tv.data.remote.dto.trakt.TraktDeviceCodeResponseDto
import com.sysalin.tv.data.remote.dto.trakt.TraktDeviceTokenRequestDto
import com.sysalin.tv.data.remote.dto.trakt.TraktRefreshTokenRequestDto
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Trakt sign-in by device code and the tokens that authorize every other Trakt call. The codes
 * and tokens live in [authStore].
 */
class TraktClient(
    private val api: TraktApi,
    private val authStore: DeviceCodeStore,
) {
    private val refreshGuard = Mutex()

    /** Whether this build has Trakt client credentials, read once by the Trakt screen. */
    fun hasTraktServiceAccount(): Boolean = isConfigured()

    /** Whether an account is signed in: a stored access token. */
    val signedIn: Flow<Boolean> get() = authStore.state.map { !it.accessToken.isNullOrBlank() }

    /**
     * Asks Trakt for a device code and stores it; the user then enters its user code on the
     * verification page. Null when Trakt refuses or cannot be reached.
     */
    suspend fun startDeviceAuth(): TraktDeviceCodeResponseDto? {
        val requestTime = System.currentTimeMillis()
        val response = runCatching { api.getDeviceCode(TraktDeviceCodeRequestDto(ServiceEndpoints.traktClientId)) }.getOrNull()
        val body = response?.body()
        if (response == null || !response.isSuccessful || body == null) return null
        authStore.saveDeviceCode(body, requestTime)
        return body
    }

    /**
     * Polls the stored device code once. Pending (400) and too-fast (429) polls keep the code,
     * a too-fast poll with an interval five seconds longer; an approval stores the tokens, and a
     * denied (418), expired (410) or unknown (404) code is cleared.
     */
    suspend fun pollDeviceToken(): DevicePollState {
        val state = authStore.state.first()
        val deviceCode = state.deviceCode
        if (deviceCode.isNullOrBlank()) return Expired
        val response = api.getDeviceToken(
            TraktDeviceTokenRequestDto(deviceCode, ServiceEndpoints.traktClientId, ServiceEndpoints.traktClientSecret)
        )
        val body = response.body()
        return when {
            response.isSuccessful && body != null -> {
                // The stored token ends the polling job that runs this: the code is cleared all the same.
                withContext(NonCancellable) {
                    authStore.saveToken(body)
                    authStore.clearDeviceCode()
                }
                Approved
            }
            response.code() == 400 -> Pending
            response.code() == 429 -> SlowDown((state.pollInterval ?: 5) + 5)
            response.code() == 418 -> {
                authStore.clearDeviceCode()
                Denied
            }
            else -> {
                authStore.clearDeviceCode()
                Expired
            }
        }
    }

    /**
     * The Authorization header value ("Bearer <access token>"), refreshing a token that expires
     * within a minute; null when not signed in or the refresh fails.
     */
    suspend fun loadSession(): String? {
        val state = authStore.state.first()
        val accessToken = state.accessToken
        if (accessToken.isNullOrBlank()) return null
        val expiresAtSeconds = (state.createdAt ?: 0L) + (state.expiresIn ?: 0)
        if (expiresAtSeconds > 0L && expiresAtSeconds * 1000L - 60_000L <= System.currentTimeMillis()) {
            if (!refreshToken()) return null
            return authStore.state.first().accessToken?.let { "Bearer $it" }
        }
        return "Bearer $accessToken"
    }

    /**
     * Trades the refresh token for new tokens; one refresh runs at a time. False when there is no
     * refresh token or Trakt refuses it.
     */
    suspend fun refreshToken(): Boolean = refreshGuard.withLock {
        val refresh = authStore.state.first().refreshToken
        if (refresh.isNullOrBlank()) return false
        val response = runCatching {
            api.refreshToken(TraktRefreshTokenRequestDto(refresh, ServiceEndpoints.traktClientId, ServiceEndpoints.traktClientSecret))
        }.getOrNull() ?: return false
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            // A refused refresh token is spent: the account has to sign in again.
            if (response.code() == 400 || response.code() == 401) authStore.clearAuth()
            return false
        }
        authStore.saveToken(body)
        true
    }

    /**
     * Runs an authorized call; a 401 refreshes the token and runs it once more. Null when not
     * signed in.
     */
    suspend fun <T> execute(call: suspend (String) -> Response<T>): Response<T>? {
        val authorization = loadSession() ?: return null
        val response = call(authorization)
        if (response.code() != 401 || !refreshToken()) return response
        val retried = loadSession() ?: return response
        return call(retried)
    }

    /** Forgets the tokens and any pending device code. */
    suspend fun logout() {
        authStore.clearAuth()
    }

    companion object {
        /** Whether client credentials were given (they are placeholders in the build). */
        @JvmStatic
        fun isConfigured(): Boolean =
            ServiceEndpoints.traktClientId.isNotBlank() && ServiceEndpoints.traktClientId != ServiceEndpoints.TRAKT_CLIENT_ID_PLACEHOLDER &&
                ServiceEndpoints.traktClientSecret.isNotBlank() && ServiceEndpoints.traktClientSecret != ServiceEndpoints.TRAKT_CLIENT_SECRET_PLACEHOLDER

        /** Trakt can be used: the same test as [isConfigured]. */
        @JvmStatic
        fun isEnabled(): Boolean = isConfigured()
    }
}
