package app.ui.stream

import android.app.Activity
import android.content.Intent
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.ScreenDriver
import app.shows
import app.StubServers
import app.appComponent
import app.installAddon
import app.pickClassic
import app.standIns
import app.startMain
import app.settings3.PrefsHolder
import com.sysalin.tv.BehindTheCheckApplication
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The player preference on the stream list: with "external" a picked stream goes to an
 * external player app as a video view intent; with "ask every time" the "Choose player" picker
 * shows, and its first choice opens the app's own player.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BehindTheCheckApplication::class, qualifiers = "w960dp-h540dp-land-television-xhdpi")
class ExternalPlayerTest {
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

    /** Stores playback settings as the settings screen stores them. */
    private fun settings(change: (PrefsHolder, MutablePreferences) -> Unit) = runBlocking {
        val store = appComponent.playerSettingsStore.get() as PrefsHolder
        PrefsHolder.getSettings(store).edit { change(store, it) }
    }

    /** Waits until a shown text contains [text], moving the app's clock on and laying out. */
    private fun shows(text: String): Boolean = screen.shows(text, 10_000)

    @Test
    fun pickedStreamGoesToTheChosenPlayer() {
        installAddon(server)
        activity = startMain().get()
        screen = ScreenDriver(activity)
        screen.pickClassic()
        assertTrue(shows("Harbor Lights"))
        screen.click("Harbor Lights")
        assertTrue(shows("lighthouse keeper"))

        // External: the picked stream is handed to another app, as a video.
        settings { keys, prefs -> prefs[keys.playerPreference] = "EXTERNAL" }
        screen.click("▶")
        assertTrue("streams in ${screen.texts()}", shows("Harbor Lights 720p"))
        screen.click(screen.texts().first { "Harbor Lights 720p" in it })
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("http://127.0.0.1:${server.portBase}/media/harbor-lights-2019-720p.mp4", intent.dataString)
        assertEquals("video/*", intent.type)

        // Ask every time: the picker shows, and "Internal player" opens the app's own player.
        settings { keys, prefs -> prefs[keys.playerPreference] = "ASK_EVERY_TIME" }
        screen.click(screen.texts().first { "Harbor Lights 720p" in it })
        assertTrue("picker", screen.idleUntil(10_000) { "Choose player" in screen.dialogTexts() })
        screen.clickInDialog("Internal player")
        assertTrue("player in ${screen.texts()}", shows("Local\n720p"))
    }
}
