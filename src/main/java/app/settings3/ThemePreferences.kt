/*
 * Defines the theme, font and option preference keys and exposes theme and font flows that follow
 * the active profile. Each flow switches to that profile's theme_settings store whenever the
 * profile id changes.
 */
package app.settings3

import app.continuations.ProfileManager
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.transformLatest

class ThemePreferences(
    val factory: SettingsFactory,
    private val profileManager: ProfileManager,
) {
    companion object {
        /**
         * Reads the active profile id once, so the caller gets the store for the profile that is
         * active at call time. A later switch does not change it.
         */
        fun getThemeSettings(themePreferences: ThemePreferences): Setting {
            return themePreferences.factory.preferencesFor(
                (themePreferences.profileManager.activeProfileId.value as Number).toInt(),
                "theme_settings"
            )
        }
    }

    val themeKey = stringPreferencesKey("selected_theme")

    val fontKey = stringPreferencesKey("selected_font")

    val primaryOptionKey = stringPreferencesKey("primary_option")
    val secondaryOptionKey = stringPreferencesKey("secondary_option")
    val tertiaryOptionKey = stringPreferencesKey("tertiary_option")
    val quaternaryOptionKey = stringPreferencesKey("quaternary_option")

    /**
     * transformLatest cancels the work started for the previous id when a new one arrives, so only
     * the newest profile's value is emitted.
     */
    val themeFlow =
        this.profileManager.activeProfileId.transformLatest { themeSettingsSyncLambda(0, this, it, this@ThemePreferences) }

    val fontFlow =
        this.profileManager.activeProfileId.transformLatest { themeSettingsSyncLambda(1, this, it, this@ThemePreferences) }
}
