package tasks

import app.sync3.SyncService
import kotlinx.coroutines.CoroutineScope

/**
 * Sync bodies merged into one class; kind picks the body. Kind 9
 * (SyncService.syncProfilesInBackground) pulls the account's profiles again.
 */
class SyncProfilesCoroutine(private val kind: Int, private val service: SyncService) :
    suspend (CoroutineScope) -> Result<Unit> {
    override suspend fun invoke(scope: CoroutineScope): Result<Unit> = when (kind) {
        else -> runCatching { service.profileManager.refresh() }
    }
}
