package app.auth.session

import androidx.datastore.preferences.core.edit
import app.settings3.AuthSessionNoticeStore
import app.settings3.PreferenceUpdateLambda
import com.sysalin.tv.domain.model.AuthState
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.Auth
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.exceptions.RestException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Keeps the account's auth state: Supabase Auth's session status is mapped onto [authState] by
 * [SessionStatusCollector], which also keeps the session-notice flags in [sessionNoticeStore].
 */
class AuthManager(
    supabaseClient: SupabaseClient,
    val sessionNoticeStore: AuthSessionNoticeStore,
) {
    val auth: Auth = supabaseClient.auth

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Written only by [SessionStatusCollector]. */
    val state = MutableStateFlow<AuthState>(AuthState.Loading)

    val authState: StateFlow<AuthState> = state.asStateFlow()

    /** The auth state as the startup sync collects it. */
    val sessionState: StateFlow<AuthState> get() = authState

    /** The user whose data was last loaded; a different user signing in clears it. */
    var lastUserId: String? = null

    var pendingEmail: String? = null

    init {
        scope.launch {
            auth.sessionStatus.collect(SessionStatusCollector(this@AuthManager))
        }
    }

    fun isAuthenticated(): Boolean = state.value is AuthState.FullAccount

    fun isSignedIn(): Boolean = isAuthenticated()

    /**
     * Signs the account out on the user's request: recorded as an explicit logout, so the lost
     * session raises no notice, then the session ends ([SessionStatusCollector] signs out).
     */
    suspend fun signOut() {
        AuthSessionNoticeStore.getAuthSessionNoticeDataStore2(sessionNoticeStore.context).edit { PreferenceUpdateLambda(sessionNoticeStore, 1)(it) }
        auth.signOut()
    }

    /**
     * Called after a failed request: when the server refused the session (HTTP 401, e.g. an
     * expired access token), refreshes it once and answers true so the caller retries.
     */
    suspend fun tryRefreshSession(error: Exception): Boolean {
        if (error !is RestException || error.statusCode != 401) return false
        if (auth.currentSessionOrNull() == null) return false
        return try {
            auth.refreshCurrentSession()
            true
        } catch (_: Exception) {
            false
        }
    }
}
