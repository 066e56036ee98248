package app.update2

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The update check's preferences (DI slot 89), kept in the update_settings store.
 */
class ApiKeys(context: Context) {
    val dataStore: DataStore<Preferences> = context.updateDataStore

    @JvmField val dismissedVersionKey = stringPreferencesKey("dismissed_version")
    @JvmField val lastCheckKey = longPreferencesKey("last_check")

    /** The release version whose dialog the user dismissed; null until one was. */
    val dismissedVersion: Flow<String?> = dataStore.data.map { it[dismissedVersionKey] }
}
