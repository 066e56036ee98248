package com.taldenor.sysalin

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The settings bridge that profile-settings sync applies a pulled blob through, and whose
 * `user-expiry` value the sidebar's expiry label reads.
 */
@RunWith(RobolectricTestRunner::class)
class DataStoreBridgeTest {
    @Test
    fun pulledSettingsReachTheStoreOfTheirPrefixAndTheRestTheGeneralAppliers() {
        val tmdb = mutableListOf<String>()
        val layout = mutableListOf<String>()
        val general = mutableListOf<String>()
        DataStoreBridge.registerPrefixApplier("tmdb_") { tmdb += it.toString() }
        DataStoreBridge.registerPrefixListApplier(listOf("hero_", "sidebar_")) { layout += it.toString() }
        DataStoreBridge.registerApplier({ general += it.toString() }, { "{\"player_speed\":1}" })

        DataStoreBridge.dispatchJson("""{"tmdb_language":"de","hero_enabled":true,"sidebar_collapsed":false,"player_speed":2}""")

        assertEquals(listOf("""{"tmdb_language":"de"}"""), tmdb)
        // One applier under two prefixes is called once per prefix group.
        assertEquals(2, layout.size)
        assertEquals(setOf("hero_enabled", "sidebar_collapsed"), layout.flatMap { JSONObject(it).keys().asSequence().toList() }.toSet())
        assertEquals(listOf("""{"player_speed":2}"""), general)
        assertEquals("{\"player_speed\":1}", DataStoreBridge.getSnapshotJson())

        // Malformed input is dropped without calling anyone.
        DataStoreBridge.dispatchJson("not json")
        assertEquals(1, tmdb.size)
    }

    @Test
    fun storedValuesAndTheExpiryFlowReadBackAndRemoveClearsThem() = runBlocking {
        DataStoreBridge.setContext(RuntimeEnvironment.getApplication())
        DataStoreBridge.putLong("user-expiry", 1_700_000_000L)
        DataStoreBridge.putString("token", "abc")
        assertEquals(1_700_000_000L, DataStoreBridge.getUserExpiryFlow().first())
        assertEquals("abc", DataStoreBridge.getString("token"))

        DataStoreBridge.removeValue("user-expiry")
        assertEquals(7L, DataStoreBridge.getLong("user-expiry", 7L))
        assertEquals(0L, DataStoreBridge.getUserExpiryFlow().first())
    }
}
