package app.home

import android.os.Looper
import app.ScreenDriver
import app.appComponent
import app.sync.ContentRepository
import app.util.BlurTransformation
import coil.Coil
import coil.EventListener
import coil.ImageLoader
import coil.request.ImageRequest
import com.sysalin.tv.domain.model.WatchProgress
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import app.StubServers
import app.addAddon
import app.standIns
import app.startMain
import com.sysalin.tv.BehindTheCheckApplication
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The GRID and MODERN home layouts, picked on the first run, with the stand-in addon's
 * catalogs (CLASSIC is HomeScreenTest's).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BehindTheCheckApplication::class, qualifiers = "w960dp-h540dp-land-television-xhdpi")
class HomeLayoutsTest {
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

    private fun startHome(layout: String): ScreenDriver {
        addAddon(server)
        val activity = startMain().get()
        val screen = ScreenDriver(activity)
        screen.shows(layout)
        screen.click(layout)
        screen.click("Continue")
        screen.shows("Harbor Lights")
        return screen
    }

    private fun ScreenDriver.shows(text: String): Boolean = idleUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        layOut()
        texts().any { it.contains(text) }
    }

    /** GRID: each catalog's header across the grid, its posters in the grid's columns, then "See all". */
    @Test
    fun gridLayoutShowsCatalogsAsAGrid() {
        val screen = startHome("GRID")
        screen.shows("Sky Forge")
        val home = screen.texts()
        val order = listOf("Local Movies - Movie (Local Stand-in Addon)", "Harbor Lights II", "See all", "Local Series - Series (Local Stand-in Addon)", "Sky Forge")
        assertEquals(home.toString(), order, home.filter { it in order }.distinct())
        assertEquals(2, home.count { it == "See all" })
        // The second catalog's first poster stands below the first's, in the same column.
        val posters = screen.nodes().filter { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { d -> d == "Harbor Lights" || d == "Lantern Street" } }.map { it.boundsInRoot }
        assertEquals(posters.first().left, posters.last().left)
        assertTrue(posters.last().top > posters.first().bottom)
    }

    /** MODERN: the first title as the hero (name, meta line, description) over the catalog rows. */
    @Test
    fun modernLayoutShowsAHeroOverTheRows() {
        val screen = startHome("MODERN")
        val home = screen.texts()
        assertEquals(listOf("Harbor Lights", "Movie  •  Drama  •  2019  •  7.4", "A lighthouse keeper's daughter returns to the town she left.", "Local Movies - Movie (Local Stand-in Addon)"), home.take(4))
        assertTrue("row in $home", "Harbor Lights II" in home)
    }

    /**
     * The layout settings take effect on home: with MODERN, "Show hero" off leaves the hero
     * out, and Card style's "Poster width" widens the posters; "Trailer button" off leaves the
     * details page without its Trailer button; "Blur unwatched episodes" shows what was set.
     */
    @Test
    fun layoutSettingsHideTheModernHeroAndWidenThePosters() {
        val screen = startHome("MODERN")
        val heroLine = "Movie  •  Drama  •  2019  •  7.4"
        assertTrue(heroLine in screen.texts())
        val before = screen.posterWidth()
        screen.click("Expand sidebar")
        screen.click("Settings")
        screen.open("Layout")
        screen.open("Show hero")
        screen.open("Trailer button")
        screen.open("Blur unwatched episodes")
        screen.open("Poster width")
        assertTrue(screen.idleUntil { screen.layOut(); screen.texts().dropWhile { it != "Poster width" }.getOrNull(1) == "134 dp" })
        assertEquals("Off", screen.texts().dropWhile { it != "Trailer button" }.getOrNull(1))
        assertEquals("On", screen.texts().dropWhile { it != "Blur unwatched episodes" }.getOrNull(1))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screen.click("Expand sidebar")
        screen.click("Home")
        screen.shows("Harbor Lights II")
        val home = screen.texts()
        assertTrue("no hero in $home", heroLine !in home && "Local Movies - Movie (Local Stand-in Addon)" in home)
        assertEquals(before * 134 / 126, screen.posterWidth())
        screen.click("Harbor Lights")
        screen.shows("lighthouse keeper")
        // The button follows the stored switch once the layout store has answered.
        assertTrue("no trailer button in ${screen.texts()}", screen.idleUntil(10_000) { screen.texts().let { "▶" in it && "Trailer" !in it } })
    }

    /** The Layout screen's "Full release date": the MODERN hero shows the full release date instead of the year. */
    @Test
    fun layoutSettingsShowTheFullReleaseDateInTheHero() {
        val screen = startHome("MODERN")
        assertTrue("Movie  •  Drama  •  2019  •  7.4" in screen.texts())
        screen.click("Expand sidebar")
        screen.click("Settings")
        screen.open("Layout")
        screen.open("Full release date")
        assertTrue(screen.idleUntil { screen.layOut(); screen.texts().dropWhile { it != "Full release date" }.getOrNull(1) == "On" })
        screen.click("Expand sidebar")
        screen.click("Home")
        assertTrue(screen.shows("Movie  •  Drama  •  2019-04-12  •  7.4"))
    }

    /**
     * The Layout screen's "Blur next-up in continue watching": the next-up card of continue
     * watching asks for its still blurred (the row is CLASSIC's here).
     */
    @Test
    fun layoutSettingsBlurTheNextUpStill() {
        val stills = CopyOnWriteArrayList<ImageRequest>()
        Coil.setImageLoader(ImageLoader.Builder(RuntimeEnvironment.getApplication()).eventListener(object : EventListener {
            override fun onStart(request: ImageRequest) { stills += request }
        }).build())
        runBlocking {
            (appComponent.watchStateRepository.get() as ContentRepository).saveProgress(
                WatchProgress("tt9100001", "series", "Lantern Street", null, null, null, "tt9100001:1:1", 1, 1, "Moving Day", 2_900_000L, 3_000_000L, System.currentTimeMillis())
            )
        }
        val screen = startHome("CLASSIC")
        val still = "https://images.invalid/lantern-street/backdrop.jpg"
        fun blurred() = stills.last { it.data == still }.transformations.any { it is BlurTransformation }
        assertTrue(screen.idleUntil { screen.shows("Next up") && stills.any { it.data == still } } && !blurred())
        screen.click("Expand sidebar")
        screen.click("Settings")
        screen.open("Layout")
        screen.open("Blur next-up in continue watching")
        assertTrue(screen.idleUntil { screen.layOut(); screen.texts().dropWhile { it != "Blur next-up in continue watching" }.getOrNull(1) == "On" })
        screen.click("Expand sidebar")
        screen.click("Home")
        assertTrue(screen.shows("Next up") && screen.idleUntil { blurred() })
    }

    /** The width of Harbor Lights' poster, in pixels. */
    private fun ScreenDriver.posterWidth(): Int =
        nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Harbor Lights") }.size.width

    /** Clicks [text], scrolling the page's list (the last one shown) until it shows. */
    private fun ScreenDriver.open(text: String) {
        repeat(20) {
            layOut()
            if (text in texts()) return click(text)
            nodes().last { SemanticsActions.ScrollBy in it.config }.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 300f)
            idle(1)
        }
    }
}
