/*
 * Carries the selected theme and font together with the lists of themes and fonts offered for
 * selection.
 */
package app.settings2

import com.sysalin.tv.domain.model.AppFont
import com.sysalin.tv.domain.model.AppTheme

data class ThemeSettingsUiState(
    val selectedTheme: AppTheme,
    val availableThemes: List<AppTheme>,
    val selectedFont: AppFont,
    val availableFonts: List<AppFont>
)
