/*
 * Collects either the stored theme (type 0) or, for any other type, the stored font. It skips
 * repeated values and hands each new one to ThemeFontUpdate, built with the matching mode.
 */
package app.settings2

import com.sysalin.tv.domain.model.AppFont
import com.sysalin.tv.domain.model.AppTheme
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update

internal class ThemeSettingsCollectorJob(
    private val viewModel: ThemeSettingsViewModel,
    private val collectorType: Int,
) {
    suspend fun run() {
        when (collectorType) {
            // collectLatest cancels an unfinished handler when a newer value arrives.
            0 -> viewModel.themeDataStore.themeFlow.distinctUntilChanged().collectLatest(ThemeFontUpdate(viewModel, null, 0) as suspend (Any?) -> Unit)
            else -> viewModel.themeDataStore.fontFlow.distinctUntilChanged().collectLatest(ThemeFontUpdate(viewModel, null, 1) as suspend (Any?) -> Unit)
        }
    }
}
