package app.ui.detail

import android.app.Activity
import app.ScreenDriver
import app.shows
import app.settle
import app.appComponent
import app.StubServers
import app.installAddon
import app.pickClassic
import app.standIns
import app.startMain
import com.sysalin.tv.BehindTheCheckApplication
import com.sysalin.tv.MainActivity
import com.sysalin.tv.core.plugin.PluginManager
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The details page from a home poster, its seasons and episodes with their watched marks
 * and the stream list its play button opens, with the addon stand-in installed and TMDB's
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

    /** A title no addon has streams for: the search ends, says so, and the addon's chip is done. */
    @Test
    fun aTitleWithoutStreamsSaysThereAreNone() {
        home()
        assertTrue(shows("See all"))
        screen.click("See all")
        assertTrue("grid in ${screen.texts()}", shows("Salt Marsh Letters"))
        screen.click("Salt Marsh Letters")
        assertTrue(shows("tide mill"))
        screen.click("▶")
        assertTrue("no streams in ${screen.texts()}", shows("No streams found"))
        assertTrue("chips in ${screen.texts()}", "Local Stand-in Addon" in screen.texts() && "Finding source…" !in screen.texts())
    }

    /**
     * The plugin stand-in's repository added (as the plugins screen adds it): its scraper's streams
     * show as their own group beside the addon's, and not once the scraper is switched off.
     */
    @Test
    fun anEnabledScrapersStreamsShowAsTheirOwnGroup() {
        val plugins = appComponent.pluginManager.get() as PluginManager
        runBlocking { plugins.addRepository("http://127.0.0.1:${server.portBase}/plugins/manifest.json").getOrThrow() }
        plugins.toggleScraper("local-addon-scraper", false)
        home()
        assertTrue(shows("Harbor Lights"))
        screen.click("Harbor Lights")
        assertTrue(shows("lighthouse keeper"))
        screen.click("▶")
        assertTrue("streams in ${screen.texts()}", shows("Harbor Lights 1080p"))
        screen.settle(activity as MainActivity, 2)
        assertFalse("no scraper group in ${screen.texts()}", "Local addon scraper" in screen.texts())

        plugins.toggleScraper("local-addon-scraper", true)
        activity.onBackPressed()
        assertTrue(shows("▶"))
        screen.click("▶")
        assertTrue("scraper group in ${screen.texts()}", shows("Local addon scraper"))
        assertTrue("scraper streams in ${screen.texts()}", shows("1080p \u2022 en"))
    }
}
