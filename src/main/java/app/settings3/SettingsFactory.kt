package app.settings3

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import java.util.concurrent.ConcurrentHashMap

/**
 * Hands out the DataStore of one settings file for one profile. Profile 1, the first profile,
 * keeps the plain file name, so its settings are the ones that existed before profiles; profile 3
 * gets "name_p3". Each file gets one DataStore for the life of the process, since two DataStores
 * on one file would corrupt it.
 */
class SettingsFactory(
    val source: Context,
) {
    private val stores = ConcurrentHashMap<String, DataStore<Preferences>>()

    fun preferencesFor(profileId: Int, name: String): DataStore<Preferences> {
        val fileName = if (profileId == 1) name else "${name}_p$profileId"
        return stores.getOrPut(fileName) {
            PreferenceDataStoreFactory.create(produceFile = { source.preferencesDataStoreFile(fileName) })
        }
    }
}
