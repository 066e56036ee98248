/*
 * Gives every Context one shared preferences DataStore, stored under the name update_settings.
 */
package app.update2

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

val Context.updateDataStore by preferencesDataStore(name = "update_settings")
