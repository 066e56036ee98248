package app.settings2

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update

internal class ThemeSettingsCollectorJob(
    private val viewModel: ThemeSettingsViewModel,
    private val collectorType: Int,
) {
    suspend fun run() {
        // collectorType 0 mirrors the theme; every other value, not just 1, mirrors the font.
        // Repeated values are dropped before state updates.
        when (collectorType) {
            0 -> viewModel.themeDataStore.selectedTheme.distinctUntilChanged().collectLatest { theme ->
                viewModel.mutableState.update { it.copy(selectedTheme = theme) }
            }
            else -> viewModel.themeDataStore.selectedFont.distinctUntilChanged().collectLatest { font ->
                viewModel.mutableState.update { it.copy(selectedFont = font) }
            }
        }
    }
}
