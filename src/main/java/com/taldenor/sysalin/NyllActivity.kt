package com.taldenor.sysalin

import androidx.activity.ComponentActivity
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
}
