/*
 * Holds the application context and callback registries, and gives blocking, synchronous access to
 * DataStore preferences along with routing of JSON payloads to registered callbacks. setContext
 * must run first: until then every write does nothing and every read returns its default.
 * dispatchJson splits a JSON object's top-level keys between prefix appliers and general appliers.
 * dispatchJsonArray passes the non-blank strings to the list appliers. getSnapshotJson returns
 * whatever the most recently registered reader produces.
 */
package com.taldenor.sysalin

import android.annotation.SuppressLint
import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import androidx.datastore.preferences.core.intPreferencesKey
import org.json.JSONArray
import org.json.JSONObject
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Static bridge to the DataStore preferences and to the registered JSON appliers.
 * Call DataStoreBridge.setContext(application) before using it.
 */
@SuppressLint("StaticFieldLeak")
object DataStoreBridge {
    private var appContext: Context? = null
    private val wipers = mutableListOf<() -> Unit>()
    private val applierList = mutableListOf<(JSONObject) -> Unit>()
    /**
     * Appliers accumulate, but each registerApplier call replaces this reader, so only the latest
     * one is consulted.
     */
    private var snapshotReader: (() -> String?)? = null
    /**
     * This is an insertion-ordered map, and that order decides which prefix wins in dispatchJson.
     * Registering the same prefix again replaces its applier.
     */
    private val prefixAppliers = mutableMapOf<String, (JSONObject) -> Unit>()
    private val listAppliers = mutableListOf<(List<String>) -> Unit>()

    fun addWiper(wiper: () -> Unit) {
        wipers.add(wiper)
    }

    @JvmStatic
    fun runWipers() {
        // Wipers run in registration order. If one throws, the exception propagates and the
        // remaining wipers are skipped.
        wipers.forEach { it() }
    }

    fun registerApplier(applier: (JSONObject) -> Unit, reader: () -> String?) {
        applierList.add(applier)
        snapshotReader = reader
    }

    fun registerPrefixApplier(prefix: String, applier: (JSONObject) -> Unit) {
        prefixAppliers[prefix] = applier
    }

    fun registerPrefixListApplier(prefixes: List<String>, applier: (JSONObject) -> Unit) {
        for (p in prefixes) prefixAppliers[p] = applier
    }

    fun addListApplier(applier: (List<String>) -> Unit) {
        listAppliers.add(applier)
    }

    fun setContext(context: Context) {
        appContext = context.applicationContext
    }

    @JvmStatic
    fun putLong(key: String, value: Long) {
        val ctx = appContext ?: return
        // runBlocking holds the calling thread until the edit has been persisted.
        runBlocking {
            ctx.dataStore.edit { it[longPreferencesKey(key)] = value }
        }
    }

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        val ctx = appContext ?: return
        runBlocking {
            ctx.dataStore.edit { it[booleanPreferencesKey(key)] = value }
        }
    }

    @JvmStatic
    fun putString(key: String, value: String) {
        val ctx = appContext ?: return
        runBlocking {
            ctx.dataStore.edit { it[stringPreferencesKey(key)] = value }
        }
    }

    @JvmStatic
    fun getString(key: String): String {
        // A missing context and a missing key both yield an empty string, so a stored empty value
        // looks the same as an absent one.
        val ctx = appContext ?: return ""
        return runBlocking(EmptyCoroutineContext) {
            // first() takes the current snapshot and completes, instead of collecting later
            // updates.
            ctx.dataStore.data.map { it[stringPreferencesKey(key)] ?: "" }.first()
        }
    }

    @JvmStatic
    fun getLong(key: String, defaultValue: Long): Long {
        val ctx = appContext ?: return defaultValue
        return runBlocking(EmptyCoroutineContext) {
            ctx.dataStore.data.map { it[longPreferencesKey(key)] ?: defaultValue }.first()
        }
    }

    // Removes the key under every preference type it may have been stored as.
    @JvmStatic
    fun removeValue(key: String) {
        val ctx = appContext ?: return
        runBlocking {
            ctx.dataStore.edit {
                it.remove(stringPreferencesKey(key))
                it.remove(booleanPreferencesKey(key))
                it.remove(intPreferencesKey(key))
                it.remove(longPreferencesKey(key))
            }
        }
    }

    // Routes each key to the applier of the first prefix it starts with; the rest go to the general appliers.
    @JvmStatic
    fun dispatchJson(jsonString: String) {
        // Malformed JSON, or an exception thrown by any applier, ends dispatch silently; applier
        // calls that already ran are not undone.
        try {
            val root = org.json.JSONObject(jsonString)
            val remaining = org.json.JSONObject()
            val grouped = mutableMapOf<String, org.json.JSONObject>()
            val keys = root.keys()
            while (keys.hasNext()) {
                val k = keys.next()
                // With prefixes "a." then "ab." registered, key "ab.x" goes to "a." because the
                // first match in insertion order wins.
                val prefix = prefixAppliers.keys.firstOrNull { k.startsWith(it) }
                if (prefix != null) {
                    // Keys are gathered first so that each prefix applier is invoked once with all
                    // of its keys.
                    grouped.getOrPut(prefix) { org.json.JSONObject() }.also { it.put(k, root.get(k)) }
                } else {
                    remaining.put(k, root.get(k))
                }
            }
            grouped.forEach { (prefix, map) ->
                prefixAppliers[prefix]?.invoke(map)
            }
            // General appliers are skipped entirely when every key matched some prefix.
            if (remaining.length() > 0) {
                applierList.forEach { it(remaining) }
            }
        } catch (_: Exception) {}
    }

    @JvmStatic
    fun dispatchJsonArray(jsonString: String) {
        try {
            val arr = org.json.JSONArray(jsonString)
            val paths = ArrayList<String>()
            for (i in 0 until arr.length()) {
                // Numbers become text and blanks are dropped, so ["a", "", " ", 5] yields ["a",
                // "5"].
                val path = arr.optString(i, "")
                if (path.isNotBlank()) paths.add(path)
            }
            if (paths.isNotEmpty()) listAppliers.forEach { it(paths) }
        } catch (_: Exception) {}
    }

    @JvmStatic
    fun getSnapshotJson(): String {
        return try {
            // Returns "{}" when no reader is registered, when the reader returns null, or when it
            // throws.
            snapshotReader?.invoke() ?: "{}"
        } catch (_: Exception) {
            "{}"
        }
    }

    fun getUserExpiryFlow(): Flow<Long> {
        // Without a context this emits 0 once and never reflects a later setContext.
        val ctx = appContext ?: return flowOf(0L)
        // Emits the current value and then each change, with 0 whenever the key is absent.
        return ctx.dataStore.data.map { prefs ->
            prefs[longPreferencesKey("user-expiry")] ?: 0L
        }
    }
}
