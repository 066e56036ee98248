package app.settings2

import androidx.datastore.preferences.core.edit
import app.settings3.ThemePreferences
import app.settings3.WatchStateUpdater
import com.sysalin.tv.domain.model.AppFont
import com.sysalin.tv.domain.model.AppTheme

/** Stores [theme] in the active profile's "theme_settings"; [ThemePreferences.themeFlow] reads it. */
suspend fun ThemePreferences.setTheme(theme: AppTheme) {
    ThemePreferences.getThemeSettings(this).edit(WatchStateUpdater(8, this, theme))
}

/** Stores [font] in the active profile's "theme_settings"; [ThemePreferences.fontFlow] reads it. */
suspend fun ThemePreferences.setFont(font: AppFont) {
    ThemePreferences.getThemeSettings(this).edit(WatchStateUpdater(7, this, font))
}
