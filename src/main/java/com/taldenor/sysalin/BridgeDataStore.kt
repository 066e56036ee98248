package com.taldenor.sysalin

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The DataStore DataStoreBridge reads and writes (the licence expiry under "user-expiry" among
 * the rest). The delegate keeps one DataStore per file name, so no second delegate may use it.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "bridge_settings")
