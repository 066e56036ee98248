package app.ui.stream

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.ScreenDriver
import app.shows
import app.StubServers
import app.appComponent
import app.installAddon
import app.pickClassic
import app.settings3.PrefsHolder
import app.standIns
import app.startMain
import com.sysalin.tv.BehindTheCheckApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Auto-play from the stream list: with auto-play set in the playback settings, the details
 * page's play button goes on to the player with the first stream (or stays on the list when
 * "Play manually" is pressed); with "Reuse last link" on, the stream played last is played again
 * without a pick.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BehindTheCheckApplication::class, qualifiers = "w960dp-h540dp-land-television-xhdpi")
class StreamAutoPlayTest {
    companion object {
        private lateinit var server: StubServers

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = standIns("addon,tmdb,supabase")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    private lateinit var activity: Activity
    private lateinit var screen: ScreenDriver

    /** The details of Harbor Lights, with the stand-in addon installed. */
    private fun details() {
        installAddon(server)
        activity = startMain().get()
        screen = ScreenDriver(activity)
        screen.pickClassic()
        assertTrue(shows("Harbor Lights"))
        screen.click("Harbor Lights")
        assertTrue(shows("lighthouse keeper"))
    }

    /** Stores playback settings as the settings screen stores them. */
    private fun settings(change: (PrefsHolder, MutablePreferences) -> Unit) = runBlocking {
        val store = appComponent.playerSettingsStore.get() as PrefsHolder
        PrefsHolder.getSettings(store).edit { change(store, it) }
    }

    /** Back (from the player, then from the stream list it returns to) until the details show. */
    private fun backToDetails() {
        repeat(4) {
            if (shows("lighthouse keeper", 2_000)) return
            (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        }
        assertTrue("details in ${screen.texts()}", shows("lighthouse keeper"))
    }

    /** Waits until a shown text contains [text], moving the app's clock on and laying out. */
    private fun shows(text: String, timeoutMs: Long = 10_000): Boolean = screen.shows(text, timeoutMs)

    @Test
    fun autoPlayPlaysTheFirstStreamOrReusesTheLastLink() {
        details()
        // Auto-play waits 10 s; "Play manually" stops it, and the stream picked is kept.
        settings { keys, prefs -> prefs[keys.streamAutoPlayMode] = "FIRST_STREAM"; prefs[keys.streamAutoPlayTimeoutSeconds] = 10 }
        screen.click("▶")
        assertTrue("overlay in ${screen.texts()}", shows("Play manually"))
        screen.click("Play manually")
        assertTrue("streams in ${screen.texts()}", shows("Harbor Lights 720p"))
        screen.click(screen.texts().first { "Harbor Lights 720p" in it })
        assertTrue("player in ${screen.texts()}", shows("Local\n720p"))
        backToDetails()
        // Reusing the last link plays the 720p stream again, before auto-play would pick 1080p.
        settings { keys, prefs -> prefs[keys.streamAutoPlayTimeoutSeconds] = 0; prefs[keys.streamReuseLastLinkEnabled] = true }
        screen.click("▶")
        assertTrue("player in ${screen.texts()}", shows("Local\n720p"))
        backToDetails()
        // Without reuse, auto-play plays the first stream at once.
        settings { keys, prefs -> prefs[keys.streamReuseLastLinkEnabled] = false }
        screen.click("▶")
        assertTrue("player in ${screen.texts()}", shows("Local\n1080p"))
        assertFalse(screen.texts().any { "Harbor Lights 720p" in it })
    }

    /** The addons chosen for auto-play go through the settings snapshot that profile sync carries and back. */
    @Test
    fun theChosenAddonsSurviveTheSettingsSnapshotAndItsImport() {
        val store = appComponent.playerSettingsStore.get() as PrefsHolder
        settings { keys, prefs -> prefs[keys.streamAutoPlaySelectedAddons] = setOf("Local Stand-in Addon"); prefs[keys.streamAutoPlayMode] = "MANUAL" }
        val snapshot = JSONObject(store.snapshotJson()!!)
        settings { keys, prefs -> prefs[keys.streamAutoPlayMode] = "FIRST_STREAM" }
        store.getPreferenceValue(snapshot)
        fun stored() = runBlocking { PrefsHolder.getSettings(store).data.first() }
        repeat(100) { if (stored()[store.streamAutoPlayMode] != "MANUAL") Thread.sleep(100) }
        assertEquals("MANUAL", stored()[store.streamAutoPlayMode])
        assertEquals(setOf("Local Stand-in Addon"), stored()[store.streamAutoPlaySelectedAddons])
    }
}
