package app.layout

import app.home.HomeViewModel
import app.home.reloadHomeCatalogs
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine bodies launched from Java callers; kind picks the body. Kind 21 loads the home catalogs
 * again once a session of the source in [second] was lost (HomeStateCollector's mode 1).
 */
class SuspendBlock(val kind: Int, completion: Any?, val first: Any?, val second: Any?) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            else -> (first as HomeViewModel).reloadHomeCatalogs()
        }
    }
}
