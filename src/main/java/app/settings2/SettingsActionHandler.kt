/*
 * Turns one incoming value into a background view model update: the kind chosen at construction
 * fixes both the expected value type and which coroutine block is launched in scope.
 */
package app.settings2

import app.settings3.RenderBackend
import app.settings3.ThresholdUnit
import app.tasks.SettingsTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Starts the view model update that belongs to [kind] for every value it receives. */
class SettingsActionHandler(
    val scope: CoroutineScope,
    val viewModel: PluginSettingsViewModel,
    val kind: Int,
) : (Any?) -> Unit {
    /**
     * Each call launches its own coroutine and returns at once without waiting for the update.
     */
    override fun invoke(value: Any?) {
        // The cast runs before launch, so a null value or a value of the wrong type for kind
        // throws and starts nothing.
        when (kind) {
            0 -> {
                val mode = value as ThresholdUnit
                scope.launch(block = SettingsTask(17, null, viewModel, mode))
            }
            1 -> {
                val enabled = value as Boolean
                scope.launch(block = SetHeroSectionEnabled2(viewModel, enabled, null, 14))
            }
            2 -> {
                val renderType = value as RenderBackend
                scope.launch(block = SettingsTask(14, null, viewModel, renderType))
            }
            3 -> {
                val regex = value as String
                scope.launch(block = SettingsCoroutine(viewModel, regex, null, 2))
            }
            4 -> {
                val selected = value as Set<*>
                // Kinds 4 and 5 use the same save block with the set as given; only its last
                // argument, 0 or 1, differs.
                scope.launch(block = PresetKeysSaveBlock(viewModel, selected, null, 0))
            }
            5 -> {
                val selected = value as Set<*>
                scope.launch(block = PresetKeysSaveBlock(viewModel, selected, null, 1))
            }
            else -> {
                val number = value as Int
                scope.launch(block = NetworkActionCoroutine(viewModel, number, null, 5))
            }
        }
    }
}
