package app.home

import android.os.Looper
import app.ScreenDriver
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

/**
 * The GRID and MODERN home layouts (J2), picked on the first run, with the stand-in addon's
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
     * The layout settings take effect on home (J30): with MODERN, "Show hero" off leaves the hero
     * out, and Card style's "Poster width" widens the posters.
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
        screen.open("Poster width")
        assertTrue(screen.idleUntil { screen.layOut(); screen.texts().dropWhile { it != "Poster width" }.getOrNull(1) == "134 dp" })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screen.click("Expand sidebar")
        screen.click("Home")
        screen.shows("Harbor Lights II")
        val home = screen.texts()
        assertTrue("no hero in $home", heroLine !in home && "Local Movies - Movie (Local Stand-in Addon)" in home)
        assertEquals(before * 134 / 126, screen.posterWidth())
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
