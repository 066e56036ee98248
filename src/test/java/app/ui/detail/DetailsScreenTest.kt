package app.ui.detail

import android.app.Activity
import app.ScreenDriver
import app.shows
import app.StubServers
import app.installAddon
import app.pickClassic
import app.standIns
import app.startMain
import com.sysalin.tv.BehindTheCheckApplication
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The details page from a home poster (J9), its seasons and episodes with their watched marks (J10)
 * and the stream list its play button opens (J14), with the addon stand-in installed and TMDB's
 * stand-in behind it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BehindTheCheckApplication::class, qualifiers = "w960dp-h540dp-land-television-xhdpi")
class DetailsScreenTest {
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

    /** Home, with the stand-in addon installed as the addon manager installs it. */
    private fun home() {
        installAddon(server)
        activity = startMain().get()
        screen = ScreenDriver(activity)
        screen.pickClassic()
    }

    /**
     * Waits until a shown text contains [text]. Each round lets the app's clock run a little (its
     * delays end) and lays the Compose roots out, which the host does not do on its own, so that
     * lazy lists compose their items.
     */
    private fun shows(text: String): Boolean = screen.shows(text)

    @Test
    fun aHomePosterOpensTheTitlesDetails() {
        home()
        assertTrue("home rows in ${screen.texts()}", shows("Harbor Lights"))
        screen.click("Harbor Lights")
        assertTrue("details in ${screen.texts()}", shows("lighthouse keeper"))
        assertTrue("facts in ${screen.texts()}", screen.texts().any { "2019" in it && "Drama" in it })
    }

    @Test
    fun aSeriesListsItsSeasonsAndEpisodes() {
        home()
        assertTrue(shows("Lantern Street"))
        screen.click("Lantern Street")
        assertTrue("season 1 in ${screen.texts()}", shows("Moving Day"))
        assertTrue(screen.texts().containsAll(listOf("S1", "S2")))
        screen.click("S2")
        assertTrue("season 2 in ${screen.texts()}", shows("Blackout"))
        assertTrue("Moving Day" !in screen.texts().joinToString())
        // The season is marked watched as a whole.
        screen.click("Mark watched")
        assertTrue("marked in ${screen.texts()}", shows("Marked 2 episodes as watched"))
        assertTrue(shows("Mark unwatched"))
        assertTrue("watched marks in ${screen.texts()}", shows("✓"))
        // An episode opens its own streams.
        screen.click("E2 · Blackout")
        assertTrue("episode streams in ${screen.texts()}", shows("Lantern Street S02E02"))
    }

    @Test
    fun oneEpisodeIsMarkedAndThePreviousOnesWithIt() {
        home()
        assertTrue(shows("Lantern Street"))
        screen.click("Lantern Street")
        assertTrue("season 1 in ${screen.texts()}", shows("Night Market"))
        // The first episode's own mark, on and off.
        screen.click("○")
        assertTrue("marked in ${screen.texts()}", shows("Episode marked as watched"))
        assertTrue(screen.texts().count { it == "✓" } == 1)
        screen.click("✓")
        assertTrue("unmarked in ${screen.texts()}", shows("Episode marked as unwatched"))
        assertTrue("✓" !in screen.texts())
        // The second episode marks the one before it, not itself.
        screen.click("Mark previous as watched")
        assertTrue("previous in ${screen.texts()}", shows("Marked 1 previous episodes as watched"))
        assertTrue(screen.idleUntil { screen.layOut(); screen.texts().count { it == "✓" } == 1 })
    }

    @Test
    fun thePlayButtonListsTheAddonsStreams() {
        home()
        assertTrue(shows("Harbor Lights"))
        screen.click("Harbor Lights")
        assertTrue(shows("lighthouse keeper"))
        screen.click("▶")
        assertTrue("streams in ${screen.texts()}", shows("Harbor Lights 1080p"))
        assertTrue(screen.texts().any { "Harbor Lights 720p" in it })
    }
}
