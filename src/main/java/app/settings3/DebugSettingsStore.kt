package app.settings3

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * DataStore for app-wide debug toggles.
 */
val Context.debugDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "debug_settings"
)
