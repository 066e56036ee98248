/*
 * Maps each session status emitted by the Supabase auth flow onto the auth state held by
 * AuthManager, and keeps the stored session notice data in step with it. An authenticated user
 * with an email becomes a full account and the stored recovery reason is cleared; a user without
 * an email is treated as signed out. When not authenticated, a stored refresh token starts a
 * background refresh on the manager's scope, and only a failed refresh clears the user data and
 * signs out. The collector reads and writes the manager's pendingEmail and lastUserId, so that
 * state is shared with other code.
 */
package app.auth.session

import androidx.datastore.preferences.core.edit
import com.sysalin.tv.domain.model.AuthState
import io.github.jan.supabase.auth.status.SessionStatus
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class SessionStatusCollector(private val repository: AuthManager) : FlowCollector<io.github.jan.supabase.auth.status.SessionStatus> {
    override suspend fun emit(value: io.github.jan.supabase.auth.status.SessionStatus) {
        val client = repository.auth
        val noticeStore = repository.sessionNoticeStore
        when (value) {
            is io.github.jan.supabase.auth.status.SessionStatus.Authenticated -> {
                val user = client.currentUserOrNull()
                // A null current user leaves the state unchanged, even though the status says
                // authenticated.
                if (user != null) {
                    // A different user signed in: forget what belonged to the previous one
                    if (repository.lastUserId != user.id) {
                        repository.pendingEmail = null
                        repository.lastUserId = user.id
                    }
                    val email = user.email
                    if (!email.isNullOrBlank()) {
                        repository.state.value = AuthState.FullAccount(user.id, email)
                        app.settings3.AuthSessionNoticeStore.getAuthSessionNoticeDataStore2(noticeStore.context).edit { prefs ->
                            prefs.remove(app.settings3.AuthSessionNoticeStore.KEY_RECOVERY_REASON)
                            // The recovery timestamp is set to 0 rather than removed, so readers
                            // find a stored zero.
                            prefs[app.settings3.AuthSessionNoticeStore.KEY_RECOVERY_TS] = 0L
                        }
                    } else {
                        repository.state.value = AuthState.SignedOut
                        noticeStore.resetAuthFlags()
                    }
                }
            }
            is io.github.jan.supabase.auth.status.SessionStatus.NotAuthenticated -> {
                // A null session, a null refresh token or a blank one all count as no session and
                // lead to an immediate sign-out.
                val hasSession = client.currentSessionOrNull()?.refreshToken?.isNotBlank() == true
                if (!hasSession) {
                    repository.pendingEmail = null
                    repository.lastUserId = null
                    repository.state.value = AuthState.SignedOut
                    noticeStore.resetAuthFlags()
                    return
                }
                // A refresh token is still stored: try to restore the session before signing out
                repository.scope.launch {
                    try {
                        client.refreshCurrentSession()
                    } catch (_: Exception) {
                        repository.pendingEmail = null
                        repository.lastUserId = null
                        repository.state.value = AuthState.SignedOut
                        noticeStore.resetAuthFlags()
                    }
                }
            }
            is io.github.jan.supabase.auth.status.SessionStatus.Initializing -> {
                repository.state.value = AuthState.Loading
            }
            else -> Unit
        }
    }
}
