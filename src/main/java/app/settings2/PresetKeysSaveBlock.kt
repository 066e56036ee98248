/*
 * Writes a set of keys into the player settings store: CoroutineRunner.edit receives the store's
 * settings from PrefsHolder and a SetPushCoroutine built with kind.
 */
package app.settings2

import app.ui.stream.CoroutineRunner
import app.settings3.PrefsHolder
import app.settings3.SetPushCoroutine

internal class PresetKeysSaveBlock(
    private val kind: Int,
    private val viewModel: PluginSettingsViewModel,
    private val keys: Set<String>,
) {
    suspend fun run() {
        val prefs = viewModel.playerSettingsStore
        CoroutineRunner.edit(
            PrefsHolder.getSettings(
                prefs
            ),
            SetPushCoroutine(prefs, keys, null, kind)
        )
    }
}
