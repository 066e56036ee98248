package updates

import androidx.datastore.preferences.core.MutablePreferences
import app.update2.ApiKeys
import kotlin.coroutines.Continuation

/** The edit that records when the update check last ran (SyncCoroutine checkForUpdates). */
class LastCheckEdit(
    val preferences: ApiKeys,
    val checkedAt: Long,
    completion: Continuation<*>?
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[preferences.lastCheckKey] = checkedAt
    }
}
