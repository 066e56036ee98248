package androidx.lifecycle

import androidx.compose.runtime.MutableState
import com.sysalin.tv.MainActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Effect bodies merged into one class; kind picks the body. Kind 12 loads the avatar catalog
 * that the active profile's avatar URL is looked up in.
 */
class g0_2(val kind: Int, completion: Any?, val first: Any?, val second: Any?) :
    suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            else -> {
                val activity = first as MainActivity
                val avatars = second as MutableState<List<*>>
                avatars.value = activity.avatarRepository.getAvatarCatalog()
            }
        }
    }
}
