package app.settings3

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/** The callers' name for a profile's settings DataStore, as [SettingsFactory] gives it. */
typealias Setting = DataStore<Preferences>
