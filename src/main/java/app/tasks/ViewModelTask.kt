package app.tasks

import app.account.AccountViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * View-model coroutine bodies merged into one class; [kind] picks the body. Kind 7 waits for the
 * account sync code shown by the QR sign-in to be confirmed from another device (AuthLaunchSuspend
 * kind 2 launches it in the account view model's scope).
 */
class ViewModelTask(val kind: Int, completion: Any?, val owner: Any?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            else -> (owner as AccountViewModel).pollSyncCode()
        }
    }
}
