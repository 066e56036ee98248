package app.library

import app.ScreenDriver
import app.StubServers
import app.appComponent
import app.pickClassic
import app.settings3.LibraryRepository
import app.standIns
import app.startMain
import com.sysalin.tv.BehindTheCheckApplication
import com.sysalin.tv.domain.model.PosterShape
import com.sysalin.tv.domain.model.SavedLibraryItem
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The library from the shell's sidebar, and the details' library button from there. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BehindTheCheckApplication::class, qualifiers = "w960dp-h540dp-land-television-xhdpi")
class LibraryScreenTest {
    /**
     * One server for the whole class: started before the first test, closed after the last.
     */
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
     * Lazy, so the activity starts on its first use; in openLibraryWith that comes after the item
     * is saved, so the app starts with it already stored.
     */
    private val activity by lazy { startMain().get() }

    /** Measures and places the screens, as a drawn frame would (the host draws none). */
    private fun layOut() = ScreenDriver(activity).layOut()

    /** Saves a title as the details' library button does, then opens the library from the sidebar. */
    private fun openLibraryWith(addonBaseUrl: String?): ScreenDriver {
        // Blocks until the save has finished, before anything on screen is touched.
        runBlocking {
            (appComponent.appSettingsStore.get() as LibraryRepository).addItem(
                SavedLibraryItem("tt9000001", "movie", "Harbor Lights", null, PosterShape.POSTER, null, null, null, "2019", null, listOf("Drama"), addonBaseUrl),
            )
        }
        val screen = ScreenDriver(activity)
        screen.pickClassic()
        screen.click("Expand sidebar")
        screen.click("Library")
        screen.idleUntil { layOut(); "Harbor Lights" in screen.texts() }
        return screen
    }

    @Test
    fun theLibraryShowsATitleSavedToIt() {
        val screen = openLibraryWith(null)
        assertTrue("library shows ${screen.texts()}", "Harbor Lights" in screen.texts())

        // The saved item is a movie, so the Series filter leaves the list empty.
        screen.click("Series")
        assertTrue(screen.idleUntil { layOut(); "No saved titles to show" in screen.texts() })
    }

    @Test
    fun theDetailsLibraryButtonTakesTheTitleOutAndPutsItBack() {
        val screen = openLibraryWith("http://127.0.0.1:${server.portBase}/")
        screen.click("Harbor Lights")
        assertTrue("details show ${screen.texts()}", screen.idleUntil { layOut(); "\u2212" in screen.texts() })

        screen.click("\u2212")
        assertTrue(screen.idleUntil { layOut(); "Removed from library" in screen.texts() && "+" in screen.texts() })
        screen.click("+")
        assertTrue(screen.idleUntil { layOut(); "Added to library" in screen.texts() && "\u2212" in screen.texts() })
    }
}
