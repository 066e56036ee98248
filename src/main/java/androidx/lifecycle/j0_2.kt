package androidx.lifecycle

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.sync3.pullProfilesCall
import com.sysalin.tv.MainActivity
import com.sysalin.tv.domain.model.AuthState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

/**
 * Effect bodies merged into one class; kind picks the body. Kind 26 runs whenever the sign-in
 * state or the profile list changes: signed in, it reads from the account's profile rows which
 * profiles are PIN-locked (pin_enabled), keyed by profile id, so that the profile picker shows
 * for a locked profile even when it is the only one; signed out, no profile is locked.
 */
class j0_2(val first: Any?, val second: Any?, val third: Any?, completion: Any?, val kind: Int) :
    suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            else -> {
                val activity = first as MainActivity
                val authState = second as State<AuthState>
                val profileFlags = third as MutableState<Map<Int, Boolean>>
                if (authState.value !is AuthState.FullAccount) {
                    profileFlags.value = emptyMap()
                    return
                }
                val repository = activity.accountSyncService
                try {
                    val rows = withContext(Dispatchers.IO) {
                        repository.runWithAuthRetry { pullProfilesCall(repository) }.decodeList<JsonObject>()
                    }
                    profileFlags.value = rows.associate {
                        it.getValue("id").jsonPrimitive.int to (it["pin_enabled"]?.jsonPrimitive?.booleanOrNull == true)
                    }
                } catch (e: Exception) {
                    Log.e("SysalinApp", "Failed to read the profiles' PIN locks", e)
                }
            }
        }
    }
}
