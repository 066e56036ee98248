package androidx.lifecycle

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.account.AccountViewModel
import app.sync3.verifyProfilePin
import com.sysalin.tv.MainActivity
import com.sysalin.tv.domain.model.AuthState
import kotlinx.coroutines.CoroutineScope

/**
 * Effect bodies merged into one class; the last constructor argument picks the body. Kind 26 runs
 * at start and whenever the account or its profiles change: it marks which profiles are PIN-locked,
 * so that a locked active profile shows the profile picker even when it is the only profile
 * (app/di/ContentLambda.kt id 0).
 */
class j0_2(val first: Any?, val second: Any?, val third: Any?, completion: Any?, val kind: Int) :
    suspend (CoroutineScope) -> Unit {

    /** The form (kind, completion, owner) that AuthLaunchSuspend builds for kind 15. */
    constructor(kind: Int, completion: Any?, first: Any?) : this(first, null, null, completion, kind)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // Kind 15: the QR sign-in requests a new account sync code (AuthLaunchSuspend kind 0).
            15 -> (first as AccountViewModel).requestSyncCode()
            else -> {
                val activity = first as MainActivity
                val authState = second as State<AuthState>
                val profileFlags = third as MutableState<Map<Int, Boolean>>
                // Only an account's profiles carry PINs; the server answers, per profile, whether
                // its PIN is required (verify_profile_pin without a PIN unlocks nothing).
                profileFlags.value = if (authState.value is AuthState.FullAccount) {
                    activity.profileManager.profiles.value.associate { profile ->
                        profile.id to (activity.accountSyncService.verifyProfilePin(profile.id, "").getOrNull()?.pinRequired == true)
                    }
                } else {
                    emptyMap()
                }
            }
        }
    }
}
