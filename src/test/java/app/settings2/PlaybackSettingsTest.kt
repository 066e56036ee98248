package app.settings2

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import app.ScreenDriver
import app.StubServers
import app.installAddon
import app.pickClassic
import app.standIns
import app.startMain
import com.sysalin.tv.BehindTheCheckApplication
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The playback settings, reached from the settings root's Playback section: each
 * switch and choice is stored in the player (or trailer) settings and shown as stored; the addon
 * stand-in is installed, for auto-play's allowed add-ons.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BehindTheCheckApplication::class, qualifiers = "w960dp-h540dp-land-television-xhdpi")
class PlaybackSettingsTest {
    companion object {
        private lateinit var server: StubServers

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = standIns("addon,supabase")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    /**
     * Set by playback; every helper needs it to have run first.
     */
    private lateinit var activity: Activity
    private lateinit var screen: ScreenDriver

    /**
     * Lays out before reading, so the texts reflect the latest change.
     */
    private fun shown(): List<String> {
        screen.layOut()
        return screen.texts()
    }

    /** The value shown under [title]'s row. */
    private fun value(title: String): String? = shown().dropWhile { it != title }.getOrNull(1)

    /** Scrolls the page's list (the last one shown) until [text] shows. */
    private fun reveal(text: String) {
        // At most 20 steps of 300 px each; if the text never shows, it returns without failing and
        // leaves the caller to notice.
        repeat(20) {
            if (text in shown()) return
            // last throws if no node on screen can scroll.
            val list = screen.nodes().last { SemanticsActions.ScrollBy in it.config }
            list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 300f)
            screen.idle(1)
        }
    }

    private fun open(text: String) {
        reveal(text)
        screen.click(text)
    }

    /** Waits until [title]'s row shows [expected]. */
    private fun shows(title: String, expected: String) =
        assertTrue("$title: $expected in ${shown()}", screen.idleUntil { reveal(title); value(title) == expected })

    /** Clicks [title]'s row, then [option] in the list it opens. */
    private fun pick(title: String, option: String) {
        open(title)
        open(option)
    }

    /** The playback settings page, after the first run's layout choice. */
    private fun playback(section: String) {
        // The addon must be installed before the start so Stream selection has an add-on to allow.
        installAddon(server)
        activity = startMain().get()
        screen = ScreenDriver(activity)
        screen.pickClassic()
        screen.click("Expand sidebar")
        screen.click("Settings")
        open("Playback")
        open(section)
    }

    @Test
    fun generalSwitchesAndChoicesAreStoredAndShown() {
        playback("General")
        // Loading overlay starts On, and one click turns it Off.
        assertEquals("On", value("Loading overlay"))
        open("Loading overlay")
        shows("Loading overlay", "Off")
        open("OSD clock")
        shows("OSD clock", "Off")
        // Resolution matching is absent at first; it can be opened only after Auto frame rate is
        // set to START.
        assertTrue("Resolution matching" !in shown())
        pick("Auto frame rate", "START")
        shows("Auto frame rate", "START")
        open("Resolution matching")
        shows("Resolution matching", "On")
        pick("Resize mode", "Zoom")
        shows("Resize mode", "Zoom")
        open("Tunnelling")
        shows("Tunnelling", "On")
    }

    @Test
    fun streamSelectionSetsAutoPlayAndTheLastLink() {
        playback("Stream selection")
        assertEquals("Manual", value("Mode"))
        // Sources is absent while the mode is Manual and appears once First available is picked.
        assertTrue("Sources" !in shown())
        pick("Mode", "First available")
        shows("Mode", "First available")
        pick("Sources", "Add-ons only")
        shows("Sources", "Add-ons only")
        open("Local Stand-in Addon")
        shows("Local Stand-in Addon", "On")
        assertTrue("Allowed add-ons: 1" in shown())
        pick("Autoplay timeout", "Instant")
        shows("Autoplay timeout", "Instant")
        open("Reuse last link")
        shows("Reuse last link", "On")
        pick("Last link cache", "48 h")
        shows("Last link cache", "48 h")
        pick("Next episode trigger", "Minutes before end")
        shows("Next episode trigger", "Minutes before end")
    }

    @Test
    fun audioTrailersAndSubtitlesAreStoredAndShown() {
        playback("Audio")
        pick("Audio amplification", "4 dB")
        shows("Audio amplification", "4 dB")
        open("Autoplay trailers")
        shows("Autoplay trailers", "On")
        pick("Trailer delay", "10 s")
        shows("Trailer delay", "10 s")
        // Once Subtitles is opened, its rows are checked, starting from Preferred language showing
        // English.
        open("Subtitles")
        shows("Preferred language", "English")
        pick("Preferred language", "Arabic")
        shows("Preferred language", "Arabic")
        pick("Subtitle loading", "Fast")
        shows("Subtitle loading", "Fast")
        open("Use libass")
        shows("Use libass", "On")
        pick("Render mode", "Effects (Canvas)")
        shows("Render mode", "Effects (Canvas)")
        pick("Text color", "Yellow")
        shows("Text color", "Yellow")
    }
}
