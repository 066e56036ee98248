package app.settings2

import app.settings3.DeviceInfoUpdater
import app.settings3.PrefsHolder
import app.ui.stream.CoroutineRunner

/** Suspend block that, depending on [kind], runs a [DeviceInfoUpdater] for the view model's
 *  store on the context that [PrefsHolder.context] gives for that store. */
class SettingsCoroutine(
    val settings: PluginSettingsViewModel,
    val context: String?,
    val kind: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // Every branch builds its updater for this same store and runs it on the context given for
        // it.
        val store = settings.playerSettingsStore
        // Kinds 1 and 4 pass the context before the store, while 0, 2 and 3 pass the store first;
        // every kind outside 0 to 3 runs as kind 4.
        when (kind) {
            0 -> CoroutineRunner.run(PrefsHolder.getSettings(store), DeviceInfoUpdater(store, context, null, 0))
            1 -> CoroutineRunner.run(PrefsHolder.getSettings(store), DeviceInfoUpdater(context, store, null, 1))
            2 -> CoroutineRunner.run(PrefsHolder.getSettings(store), DeviceInfoUpdater(store, context, null, 2))
            3 -> {
                // A missing value is passed on as "none".
                val language = context ?: "none"
                CoroutineRunner.run(PrefsHolder.getSettings(store), DeviceInfoUpdater(store, language, null, 3))
            }
            else -> CoroutineRunner.run(PrefsHolder.getSettings(store), DeviceInfoUpdater(context, store, null, 4))
        }
    }
}
