package app.update2

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/**
 * The update check's preferences (DI slot 89), kept in the update_settings store.
 */
class ApiKeys(context: Context) {
    val dataStore: DataStore<Preferences> = context.updateDataStore
}
