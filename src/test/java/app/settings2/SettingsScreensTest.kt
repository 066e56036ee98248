package app.settings2

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import app.ScreenDriver
import app.StubServers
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
 * The settings screens, reached from the shell as a TV user does:
 * the sidebar's Settings, then a section of the list; the account backend, MDBList and AnimeSkip
 * are their stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BehindTheCheckApplication::class, qualifiers = "w960dp-h540dp-land-television-xhdpi")
class SettingsScreensTest {
    companion object {
        private lateinit var server: StubServers

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = standIns("supabase,mdblist,animeskip")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    /**
     * Set by settings, which each test calls first.
     */
    private lateinit var activity: Activity
    private lateinit var screen: ScreenDriver

    /**
     * Lays the Compose roots out, as the frame drawn after a change does; the host draws no
     * frames, and Compose lays out changes below the root when it draws.
     */
    private fun layOut() = ScreenDriver(activity).layOut()

    private fun shown(): List<String> {
        layOut()
        return screen.texts()
    }

    private fun open(text: String) {
        layOut()
        screen.click(text)
    }

    /** The settings root, after the first run's layout choice. */
    private fun settings() {
        activity = startMain().get()
        screen = ScreenDriver(activity)
        screen.pickClassic()
        open("Expand sidebar")
        open("Settings")
    }

    @Test
    fun settingsRootListsItsSections() {
        settings()
        val root = shown()
        // Each listed section must appear; the root may list others as well.
        for (section in listOf("Appearance", "Layout", "TMDB", "MDBList", "AnimeSkip", "Trakt", "Account", "Profiles")) {
            assertTrue("$section in $root", section in root)
        }
    }

    @Test
    fun appearanceAppliesAPickedTheme() {
        settings()
        open("Appearance")
        // The summary row starts as White, Inter and must become Ocean, Inter after the pick.
        assertTrue(shown().toString(), "White, Inter" in shown())
        open("Ocean")
        assertTrue(screen.idleUntil { "Ocean, Inter" in shown() })
    }

    @Test
    fun layoutSettingsPickTheHomeLayoutAndSwitches() {
        settings()
        open("Layout")
        // CLASSIC is counted twice before the pick and GRID twice after it, so both places that
        // show the layout follow the choice.
        assertEquals(shown().toString(), 2, shown().count { it == "CLASSIC" })
        open("GRID")
        assertTrue(screen.idleUntil { shown().count { it == "GRID" } == 2 })
        assertEquals(listOf("Show hero", "On"), shown().dropWhile { it != "Show hero" }.take(2))
        open("Show hero")
        assertTrue(screen.idleUntil { shown().dropWhile { it != "Show hero" }.take(2) == listOf("Show hero", "Off") })
    }

    @Test
    fun tmdbSettingsSwitchEnrichment() {
        settings()
        open("TMDB")
        // The starting state is not fixed here, so the expected value is whichever of On and Off
        // is not shown now.
        val before = shown().dropWhile { it != "Enable TMDB" }[1]
        open("Enable TMDB")
        val after = if (before == "On") "Off" else "On"
        assertTrue(screen.idleUntil { shown().dropWhile { it != "Enable TMDB" }[1] == after })
    }

    @Test
    fun mdbListKeepsAKeyMdbListKnows() {
        settings()
        open("MDBList")
        // A fresh start shows no key; an unknown key must be refused before the known one is
        // accepted.
        assertTrue("No API key" in shown())
        type("unknown-key")
        open("Save")
        assertTrue(screen.idleUntil { "API key refused" in shown() })
        type("local-mdblist-key")
        open("Save")
        assertTrue(screen.idleUntil { "API key set" in shown() })
        open("Enable ratings")
        // With a key set, Enable ratings toggles to On.
        assertTrue(screen.idleUntil { shown().dropWhile { it != "Enable ratings" }.take(2) == listOf("Enable ratings", "On") })
    }

    /** With MDBList out of reach, a key is refused and the screen stays. */
    @Test
    fun mdbListRefusesAKeyWhenItCannotBeReached() {
        settings()
        open("MDBList")
        type("local-mdblist-key")
        server.close()
        try {
            open("Save")
            assertTrue(screen.idleUntil { "API key refused" in shown() })
        } finally {
            server = standIns("supabase,mdblist,animeskip")
        }
    }

    @Test
    fun animeSkipSaysWhenItRefusesAClientId() {
        settings()
        open("AnimeSkip")
        type("unknown-client")
        open("Save")
        assertTrue(screen.idleUntil { "Client id refused" in shown() })
        type("local-animeskip-client")
        open("Save")
        assertTrue(screen.idleUntil { "Client id set" in shown() })
    }

    @Test
    fun debugSectionShowsItsSwitchesAndTheVersion() {
        settings()
        // Climbs from the Appearance row to the first ancestor with ScrollToIndex, with !! failing
        // if there is none, and scrolls it to index 8 so Debug is laid out.
        layOut()
        var list = screen.nodes().first { "Appearance" in screen.textsOf(it) }
        while (SemanticsActions.ScrollToIndex !in list.config) list = list.parent!!
        list.config[SemanticsActions.ScrollToIndex].action!!.invoke(8)
        screen.idle()
        open("Debug")
        val debug = shown()
        // The six texts after Account tab are the two switches' titles and values, then About and
        // the version line.
        assertEquals(listOf("Account tab", "Off", "Sync code features", "Off", "About", "Version 0.5.4.1-beta"), debug.dropWhile { it != "Account tab" }.take(6))
    }

    /** Types [text] into the screen's text field. */
    private fun type(text: String) {
        layOut()
        // Sets the first node that accepts SetText, so on a screen with several fields the text
        // goes into the first.
        screen.nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        screen.idle()
    }
}
