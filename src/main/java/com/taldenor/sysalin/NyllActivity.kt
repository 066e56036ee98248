package com.taldenor.sysalin

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.tv.material3.Text
import app.compose.invokeComposable
import app.theme.AppColors
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.settings3.ProviderKeys as AddonPreferences
import app.settings3.LayoutPreferenceStore as LayoutPreferenceDataStore
import app.settings3.MdbListKeys as MdbListSettingsDataStore
import app.settings3.PrefsHolder as PlayerSettingsDataStore
import app.settings3.SettingsRepository as TmdbSettingsDataStore
import app.settings3.TrailerSettings as TrailerSettingsDataStore

/**
 * The app's second Hilt activity. NyllActivityInjector fills it with the same six settings stores
 * SysalinApplication registers with DataStoreBridge; what it shows is not in the tree (its callers
 * reach it through launchLogin and composeContent, which are missing).
 */
@AndroidEntryPoint
class NyllActivity : ComponentActivity() {

    @Inject lateinit var playerSettingsDataStore: PlayerSettingsDataStore
    @Inject lateinit var mdbListSettingsDataStore: MdbListSettingsDataStore
    @Inject lateinit var tmdbSettingsDataStore: TmdbSettingsDataStore
    @Inject lateinit var addonPreferences: AddonPreferences
    @Inject lateinit var layoutPreferenceDataStore: LayoutPreferenceDataStore
    @Inject lateinit var trailerSettingsDataStore: TrailerSettingsDataStore

    companion object {
        /**
         * What the activity shows, in compiled form: its title on the app's background (the tree
         * holds nothing more of its screen).
         */
        @JvmStatic
        fun composeContent(activity: NyllActivity, composer: Composer, changed: Int) = invokeComposable(composer) {
            Box(Modifier.fillMaxSize().background(AppColors.background), contentAlignment = Alignment.Center) {
                Text(text = activity.title.toString(), color = AppColors.textPrimary)
            }
        }
    }
}
