/*
 * Drives the details page of a home poster through the running app, with the addon, TMDB, Trakt,
 * MDBList and account servers started once for the class. Each test first writes any settings it
 * needs into the app's DataStores. harborLights then installs the addon, starts MainActivity,
 * picks the classic layout and opens Harbor Lights. shows() is the wait used throughout: it
 * advances the main looper's clock, lays the screens out and scrolls the page until a text
 * appears.
 */
package app.ui.detail

import android.app.Activity
import android.os.Looper
import android.view.KeyEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.TextLayoutResult
import androidx.datastore.preferences.core.edit
import app.ScreenDriver
import app.StubServers
import app.appComponent
import app.installAddon
import app.pickClassic
import app.settings3.MdbListKeys
import app.settings3.SettingsRepository
import app.settings3.TraktSettingsStore
import app.standIns
import app.startMain
import com.sysalin.tv.BehindTheCheckApplication
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The rows of a details page below its hero, opened from a home poster: the MDBList ratings,
 * the Trakt comments, the cast and company rows that open a person's page and a
 * company's titles, the collection row, the page's text colour and the stream
 * list's header, against the stand-in servers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BehindTheCheckApplication::class, qualifiers = "w960dp-h540dp-land-television-xhdpi")
class DetailRowsTest {
    companion object {
        private lateinit var server: StubServers

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = standIns("addon,tmdb,trakt,mdblist,supabase")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    /**
     * Set by harborLights, which each test must call before it uses activity or screen.
     */
    private lateinit var activity: Activity
    private lateinit var screen: ScreenDriver

    /** The details of Harbor Lights, from home with the stand-in addon installed. */
    private fun harborLights() {
        // The addon is installed before MainActivity starts, so home has rows to show.
        installAddon(server)
        activity = startMain().get()
        screen = ScreenDriver(activity)
        screen.pickClassic()
        // Home rows load asynchronously, so the test waits for the poster before clicking it.
        assertTrue("home rows in ${screen.texts()}", shows("Harbor Lights"))
        screen.click("Harbor Lights")
        // A phrase from the overview shows that the details page has opened.
        assertTrue("details in ${screen.texts()}", shows("lighthouse keeper"))
    }

    /**
     * Waits until a shown text contains [text], letting the app's clock run and laying the screens
     * out each round; the details page scrolls down a screen at a time while it is not shown.
     */
    private fun shows(text: String): Boolean = screen.idleUntil(15_000) {
        // Moves the main looper's clock 100 ms ahead each round, so delayed work can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Lays out lazy rows, which compose their items only when laid out, because no frame is
        // drawn.
        screen.layOut()
        val found = screen.texts().any { text in it }
        if (!found) {
            // Only a node that scrolls vertically is scrolled, so horizontal rows stay put, and
            // each round moves it 300 pixels down.
            screen.nodes().firstOrNull { SemanticsProperties.VerticalScrollAxisRange in it.config && SemanticsActions.ScrollBy in it.config }
                ?.let { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 300f) }
        }
        // Reports whether the text was found before this round's scroll, so a text already found
        // decides the wait.
        found
    }

    /**
     * A key press is a down event followed by an up event; after it the app is left to run.
     */
    private fun press(keyCode: Int) {
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, keyCode))
        screen.idle()
    }

    @Test
    fun theHeroShowsTheMdbListRatingsOfTheSourcesLeftOn() {
        val keys = appComponent.mdbListKeys.get() as MdbListKeys
        runBlocking {
            // Written before the page opens: ratings on, the key the server accepts, and
            // Metacritic off.
            keys.dataStore.edit {
                it[keys.enabled] = true
                it[keys.apiKey] = "local-mdblist-key"
                it[keys.showMetacritic] = false
            }
        }
        harborLights()
        assertTrue("ratings in ${screen.texts()}", shows("Rotten Tomatoes"))
        val texts = screen.texts()
        assertTrue(texts.containsAll(listOf("IMDb", "7.4", "80", "Letterboxd", "3.7")))
        // Metacritic was switched off above, so it must not appear.
        assertFalse("Metacritic" in texts)
    }

    @Test
    fun traktCommentsOpenFullScreenAndPageWithSpoilersHidden() {
        harborLights()
        assertTrue("comments in ${screen.texts()}", shows("Trakt comments"))
        assertTrue(shows("beautifully shot"))
        // The spoiler comment's text stays hidden on the row.
        assertFalse(screen.texts().any { "her father" in it })

        screen.click("nightowl")
        assertTrue("overlay in ${screen.texts()}", shows("Press back to close"))
        // The overlay numbers the comments as 1 / 2, and the spoiler comment starts masked with
        // dots.
        assertTrue(screen.texts().containsAll(listOf("1 / 2", "••• Still moving.")))
        // DPAD_RIGHT pages to the next comment.
        press(KeyEvent.KEYCODE_DPAD_RIGHT)
        assertTrue("next comment in ${screen.texts()}", shows("2 / 2"))
        assertTrue(screen.texts().contains("Quiet, patient and beautifully shot."))

        // Back closes only the overlay, leaving the details page.
        activity.onBackPressed()
        screen.idle()
        assertFalse("Press back to close" in screen.texts())

        // A later page whose meta comes before the setting that shows comments still loads them.
        val trakt = appComponent.cacheStore.get() as TraktSettingsStore
        // Writes the show-comments setting into the Trakt settings DataStore and blocks until the
        // write is done.
        fun showComments(on: Boolean) = runBlocking { TraktSettingsStore.getTraktSettings(trakt).edit { it[trakt.showMetaCommentsKey] = on } }
        // Comments are turned off before the second page opens, so that page's meta arrives while
        // they are hidden; turning them back on afterwards must still load them.
        showComments(false)
        activity.onBackPressed()
        assertTrue("home in ${screen.texts()}", shows("Lantern Street"))
        screen.click("Lantern Street")
        assertTrue(shows("keep each other's secrets"))
        showComments(true)
        assertTrue("its comments in ${screen.texts()}", shows("Season two picks up"))
    }

    @Test
    fun aCastMemberOpensTheirPage() {
        harborLights()
        assertTrue("cast in ${screen.texts()}", shows("Mara Quill"))
        screen.click("Mara Quill")
        assertTrue("person page in ${screen.texts()}", shows("Stage actor turned film lead."))
    }

    @Test
    fun theProductionRowOpensTheCompanysTitles() {
        // The rows come from TMDB, which the user turned on in the TMDB settings.
        val tmdb = appComponent.tmdbSettingsStore.get() as SettingsRepository
        // Written before harborLights, so the page is enriched from its first load.
        runBlocking { tmdb.dataStore.edit { it[tmdb.enabled] = true } }
        harborLights()
        assertTrue("production in ${screen.texts()}", shows("Production"))
        screen.click("Harbor Pictures")
        assertTrue("company page in ${screen.texts()}", shows("Iron Valley"))
    }

    /** The luminance of the colour the shown text [text] is drawn in. */
    private fun luminanceOf(text: String): Float {
        val results = mutableListOf<TextLayoutResult>()
        // Takes the first node whose texts include text, because its text layout holds the colour
        // of the style.
        screen.nodes().first { text in screen.textsOf(it) }.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(results)
        // Luminance runs from 0 for black to 1 for white, so the test counts anything above 0.5 as
        // light.
        return results.first().layoutInput.style.color.luminance()
    }

    @Test
    fun thePagesTextsAreLightOnItsDarkBackground() {
        val tmdb = appComponent.tmdbSettingsStore.get() as SettingsRepository
        runBlocking { tmdb.dataStore.edit { it[tmdb.enabled] = true } }
        harborLights()
        // Each text is waited for first, because later rows appear only after scrolling and
        // loading.
        for (text in listOf("Harbor Lights", "A lighthouse keeper's daughter returns to the town she left.", "Cast", "Trakt comments", "Production")) {
            assertTrue("$text in ${screen.texts()}", shows(text))
            assertTrue("$text is drawn dark", luminanceOf(text) > 0.5f)
        }
    }

    @Test
    fun theCollectionRowOpensItsMoviesAndItsPage() {
        val tmdb = appComponent.tmdbSettingsStore.get() as SettingsRepository
        // TMDB is turned on before the page opens, since the collection row needs its enrichment.
        runBlocking { tmdb.dataStore.edit { it[tmdb.enabled] = true } }
        harborLights()
        assertTrue("collection in ${screen.texts()}", shows("Harbor Lights Collection"))
        assertTrue(shows("Harbor Lights II"))
        screen.click("Harbor Lights II")
        assertTrue("its details in ${screen.texts()}", shows("winter storm"))

        activity.onBackPressed()
        assertTrue(shows("Harbor Lights Collection"))
        screen.click("Harbor Lights Collection")
        // The collection page must list its movies but not the first movie's overview, which shows
        // it is a page of its own.
        assertTrue("collection page in ${screen.texts()}", shows("Harbor Lights II") && "lighthouse keeper" !in screen.texts().joinToString())
    }

    @Test
    fun theStreamListIsHeadedByTheTitle() {
        harborLights()
        // The play button is found by its ▶ text.
        screen.click("▶")
        assertTrue("streams in ${screen.texts()}", shows("Harbor Lights 1080p"))
        val texts = screen.texts()
        assertTrue(texts.toString(), "Harbor Lights" in texts)
        // The header shows the title's name, not its IMDb id.
        assertFalse("tt9000001" in texts)
    }
}
