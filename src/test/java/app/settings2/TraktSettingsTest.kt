package app.settings2

import app.ScreenDriver
import app.StubServers
import app.pickClassic
import app.standIns
import app.startMain
import app.ui.compose4.SettingsSection
import com.sysalin.tv.BehindTheCheckApplication
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit

/** The Trakt screen: connect, options and disconnect, from the settings root, against the Trakt stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BehindTheCheckApplication::class, qualifiers = "w960dp-h540dp-land-television-xhdpi")
class TraktSettingsTest {
    companion object {
        private lateinit var server: StubServers

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = standIns("trakt,supabase", traktSecret = true)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    /**
     * Lazy, so the activity starts only when a test first reads it.
     */
    private val activity by lazy { startMain().get() }

    /** Measures and places the screens, as a drawn frame would (the host draws none). */
    private fun layOut() = ScreenDriver(activity).layOut()

    /** Connects as the user does: "Connect", then the code entered on the verification page. */
    private fun connect(screen: ScreenDriver) {
        screen.click("Connect")
        val verification = "http://127.0.0.1:${server.portBase + 2}/activate"
        assertTrue("code shown in ${screen.texts()}", screen.idleUntil { screen.layOut(); verification in screen.texts() })
        // The code is the text just before the verification address; if the address were missing,
        // indexOf would give -1 and the lookup would throw.
        val code = screen.texts()[screen.texts().indexOf(verification) - 1]

        // What the user does on the verification page; the app polls at the code's interval.
        val activate = URL("$verification?user_code=$code").openConnection() as HttpURLConnection
        assertEquals(200, activate.responseCode)
        // For up to 15 s, each round sleeps 300 ms of real time so the poller can run, then
        // advances the main looper by 300 ms so its delayed tasks fire.
        val connected = screen.idleUntil(15_000) {
            Thread.sleep(300)
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
            screen.layOut()
            "Shows watched" in screen.texts() && code !in screen.texts()
        }
        assertTrue("connected in ${screen.texts()}", connected)
        // Once connected, the Connect button must be gone.
        assertFalse("Connect" in screen.texts())
    }

    @Test
    fun connectShowsTheDeviceCodeAndConnectsOnceTheUserEntersIt() {
        val screen = ScreenDriver(activity)
        screen.pickClassic()
        screen.click("Expand sidebar")
        screen.click("Settings")
        layOut()
        screen.click("Trakt")
        assertTrue("trakt shows ${screen.texts()}", screen.idleUntil { layOut(); "Connect" in screen.texts() })
        connect(screen)
    }

    @Test
    fun optionsAreSavedAndDisconnectAsksOnceMore() {
        val trakt = SettingsSection("Trakt")
        connect(trakt.screen)
        // The text after the title, or null when the title or its value is missing.
        fun value(title: String, texts: List<String>) = texts.dropWhile { it != title }.getOrNull(1)

        trakt.click("Show comments")
        assertTrue(trakt.waitFor { "Comments are now hidden" in it && value("Show comments", it) == "Off" })
        trakt.click("Show unaired next-up")
        assertTrue(trakt.waitFor { "Unaired episodes are now hidden" in it && value("Show unaired next-up", it) == "Off" })
        // Continue watching window starts at 60 days, and one click moves it to 90 days.
        assertEquals("60 days", value("Continue watching window", trakt.screen.texts()))
        trakt.click("Continue watching window")
        assertTrue(trakt.waitFor { value("Continue watching window", it) == "90 days" })
        // Watch progress source starts at Trakt and flips to This device on one click.
        assertEquals("Trakt", value("Watch progress source", trakt.screen.texts()))
        trakt.click("Watch progress source")
        assertTrue(trakt.waitFor { value("Watch progress source", it) == "This device" })

        // Disconnect only asks; the connected view goes only after Confirm disconnect.
        trakt.click("Disconnect")
        trakt.click("Confirm disconnect")
        assertTrue("disconnected in ${trakt.screen.texts()}", trakt.waitFor { "Connect" in it && "Shows watched" !in it })
    }
}
