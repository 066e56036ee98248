package app.dispatch2

import androidx.compose.runtime.MutableState
import com.sysalin.tv.MainActivity
import com.sysalin.tv.domain.model.AuthState

/**
 * Click callbacks merged into one class; kind picks the body (the same group as ThunkRunner).
 * Kind 27 is the profile picker's onSelected: it marks a profile as chosen and, for a full
 * account, starts the startup sync.
 */
class e1_2(val first: Any?, val second: Any?, val kind: Int) : Function0<Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            else -> {
                val activity = first as MainActivity
                val profileChosen = second as MutableState<Boolean>
                // The flag is set for every account. The startup sync starts only for a full
                // account.
                profileChosen.value = true
                if (activity.authManager.authState.value is AuthState.FullAccount) {
                    activity.startupSyncService.startSync(true)
                }
            }
        }
    }
}
