package app.home

import android.os.Looper
import app.ScreenDriver
import app.StubServers
import app.addAddon
import app.appComponent
import app.standIns
import app.startMain
import app.sync.ContentRepository
import com.sysalin.tv.BehindTheCheckApplication
import com.sysalin.tv.MainActivity
import com.sysalin.tv.domain.model.WatchProgress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The home screen from the shell: the stand-in addon installed as the addon manager
 * installs it, CLASSIC picked on the first run, then the rows, continue watching and a catalog's
 * "See all" grid as the user sees them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BehindTheCheckApplication::class, qualifiers = "w960dp-h540dp-land-television-xhdpi")
class HomeScreenTest {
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

    /** Installs the stand-in addon, starts the app and picks CLASSIC; home shows once its rows load. */
    private fun startHome(): ScreenDriver {
        addAddon(server)
        app = startMain()
        val activity = app.get()
        val screen = ScreenDriver(activity)
        screen.shows("CLASSIC")
        screen.click("CLASSIC")
        screen.click("Continue")
        screen.shows("Local Movies")
        return screen
    }

    private lateinit var app: ActivityController<MainActivity>

    /** Closes the app and runs what it posted last, so the next test's frames are not held back. */
    @After
    fun closeApp() {
        app.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Lets the app run until [text] shows. The host draws no frames: its clock is moved on for the
     * frame callbacks, and what a recomposition adds is laid out here, as a drawn frame does.
     */
    private fun ScreenDriver.shows(text: String): Boolean = idleUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        layOut()
        texts().any { it.contains(text) }
    }

    @Test
    fun homeShowsTheAddonsCatalogRows() {
        val home = startHome().texts()
        assertTrue("rows in $home", home.containsAll(listOf("Local Movies - Movie (Local Stand-in Addon)", "Harbor Lights", "Local Series - Series (Local Stand-in Addon)", "Lantern Street")))
    }

    /** Progress saved as the player saves it puts the title first, in "Continue watching". */
    @Test
    fun continueWatchingShowsLocalProgressFirst() {
        runBlocking {
            (appComponent.watchStateRepository.get() as ContentRepository).saveProgress(
                WatchProgress("tt9000002", "movie", "Harbor Lights II", null, null, null, "tt9000002", null, null, null, 1_800_000L, 6_000_000L, System.currentTimeMillis())
            )
        }
        val home = startHome().texts()
        assertEquals(listOf("Continue watching", "1h 10m left", "Harbor Lights II"), home.take(3))
    }

    /** An episode watched past the threshold, saved as the player saves it, gives its next episode as "Next up". */
    @Test
    fun aFinishedEpisodeGivesTheNextEpisodeAsNextUp() {
        runBlocking {
            (appComponent.watchStateRepository.get() as ContentRepository).saveProgress(
                WatchProgress("tt9100001", "series", "Lantern Street", null, null, null, "tt9100001:1:1", 1, 1, "Moving Day", 2_900_000L, 3_000_000L, System.currentTimeMillis())
            )
        }
        val screen = startHome()
        screen.shows("Next up")
        val home = screen.texts()
        assertEquals(listOf("Continue watching", "Lantern Street", "Next up", "Lantern Street", "S1E2 · The Locked Room"), home.take(5))
    }

    /** A row's "See all" opens its catalog as a grid, which pages in the catalog's further titles. */
    @Test
    fun seeAllOpensTheCatalogGrid() {
        val screen = startHome()
        screen.click("See all")
        screen.shows("Night Signal")
        val grid = screen.texts()
        assertTrue("grid in $grid", grid.containsAll(listOf("Local Movies", "Harbor Lights", "Harbor Lights II", "Iron Valley", "Night Signal")))
    }
}
