/*
 * Runs one settings write, chosen by switchId, against the stores reachable from the view model.
 * Cases 0, 1, 4 and the default switch to that store's own dispatcher with withContext and pass a
 * lambda holding the argument and a trailing integer. Cases 2 and 3 call setFlag or clearFlag
 * directly.
 */
package app.settings2

import app.settings3.FlagSetLambda
import app.update.TaskLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class NetworkActionCoroutine(
    private val repository: PluginSettingsViewModel,
    private val argument: Int,
    private val switchId: Int,
) {
    suspend fun run(scope: CoroutineScope) {
        // Any switchId outside 0 to 4 falls to the last branch, which passes trailing value 4.
        when (switchId) {
            0 -> withContext(this.repository.playerSettingsStore.dispatcher, FlagSetLambda(this.repository.playerSettingsStore, this.argument, null, 3))
            // This is the only branch that targets trailerSettingsStore and uses TaskLambda.
            1 -> withContext(this.repository.trailerSettingsStore.dispatcher, TaskLambda(this.repository.trailerSettingsStore, this.argument, null, 20))
            2 -> this.repository.playerSettingsStore.setFlag(this.argument)
            3 -> this.repository.playerSettingsStore.clearFlag(this.argument)
            4 -> {
                withContext(this.repository.playerSettingsStore.dispatcher, FlagSetLambda(this.repository.playerSettingsStore, this.argument, null, 1))
            }
            else -> withContext(this.repository.playerSettingsStore.dispatcher, FlagSetLambda(this.repository.playerSettingsStore, this.argument, null, 4))
        }
    }
}
