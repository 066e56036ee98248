package app.library

import android.view.KeyEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import app.ScreenDriver
import app.StubServers
import app.connectTrakt
import app.installAddon
import app.shows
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
import java.net.HttpURLConnection
import java.net.URL

/**
 * The Trakt library's lists: create, edit and delete a list against the Trakt stand-in; and
 * from a title's details with Trakt's library as the source, its watchlist button and the
 * "Manage lists" picker that puts the title on one of the user's lists.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BehindTheCheckApplication::class, qualifiers = "w960dp-h540dp-land-television-xhdpi")
class TraktListsTest {
    /**
     * The server lives for the whole class, so Trakt state left by one test is seen by the next.
     */
    companion object {
        private lateinit var server: StubServers

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = standIns("addon,trakt,supabase", traktSecret = true)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    /**
     * Each JUnit test gets a new instance, hence its own activity, started on first use.
     */
    private val activity by lazy { startMain().get() }
    private val screen by lazy { ScreenDriver(activity) }

    /**
     * Returns idleUntil's result, so callers assert it.
     */
    private fun waitFor(shown: (List<String>) -> Boolean) = screen.idleUntil { screen.layOut(); shown(screen.texts()) }

    /** Types [text] into the editor's [index]-th field: the centre key starts editing, as on the remote. */
    private fun type(index: Int, text: String) {
        // The node is looked up afresh for each action, so each one acts on the tree as it stands
        // after the preceding idle; the index counts editable fields only.
        val field = { screen.nodes().filter { SemanticsProperties.EditableText in it.config }[index] }
        field().config[SemanticsActions.RequestFocus].action!!.invoke()
        screen.idle()
        // Down then up makes one full key press.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER))
        screen.idle()
        // SetText replaces the whole text, so typing "Road Trip Picks" later replaces "Road Trips"
        // instead of appending.
        field().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        screen.idle()
    }

    @Test
    fun aListIsCreatedEditedAndDeleted() {
        connectTrakt(server)
        screen.pickClassic()
        screen.click("Expand sidebar")
        screen.click("Library")
        assertTrue("library shows ${screen.texts()}", waitFor { "Manage Trakt lists" in it })

        screen.click("Manage Trakt lists")
        assertTrue("managing in ${screen.texts()}", waitFor { "Create list" in it })
        screen.click("Create list")
        assertTrue(waitFor { "Save" in it })
        type(0, "Road Trips")
        screen.click("Public")
        // The check mark before "Public" shows the option is now selected.
        assertTrue(waitFor { "\u2713 Public" in it })
        screen.click("Save")
        // "Save" gone means the editor has closed.
        assertTrue("created in ${screen.texts()}", waitFor { "List created" in it && "Road Trips" in it && "Save" !in it })

        screen.click("Road Trips")
        screen.click("Edit list")
        // The editor reopens with the stored privacy still checked.
        assertTrue(waitFor { "Save" in it && "\u2713 Public" in it })
        type(0, "Road Trip Picks")
        screen.click("Save")
        assertTrue("updated in ${screen.texts()}", waitFor { "List updated" in it && "\u2713 Road Trip Picks" in it })

        screen.click("Delete list")
        // Matching "Road Trip" covers both the old and the new name.
        assertTrue("deleted in ${screen.texts()}", waitFor { "List deleted" in it && it.none { text -> "Road Trip" in text } })
    }

    /** A request to the Trakt stand-in as another device makes it, signed in with [auth]. */
    private fun trakt(auth: String, path: String, body: String? = null): String {
        val connection = URL("http://127.0.0.1:${server.portBase + 2}/$path").openConnection() as HttpURLConnection
        connection.setRequestProperty("trakt-api-key", "local-trakt-client")
        connection.setRequestProperty("Authorization", auth)
        if (body != null) {
            // Without a body the connection keeps HttpURLConnection's default GET; a body turns it
            // into a POST.
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        // Reading the input stream throws on an error status, so a failed request fails the test.
        return connection.inputStream.bufferedReader().readText()
    }

    /** Harbor Lights' details, from home with the addon stand-in installed. */
    private fun harborLights() {
        installAddon(server)
        screen.pickClassic()
        assertTrue("home in ${screen.texts()}", waitFor { "Harbor Lights" in it })
        screen.click("Harbor Lights")
        assertTrue("details in ${screen.texts()}", waitFor { it.any { text -> "lighthouse keeper" in text } })
    }

    @Test
    fun theDetailsButtonPutsTheTitleOnTheTraktWatchlistAndTakesItOff() {
        val auth = connectTrakt(server)
        harborLights()
        assertTrue(waitFor { "+" in it })
        screen.click("+")
        assertTrue("added in ${screen.texts()}", waitFor { "Added to watchlist" in it && "\u2212" in it })
        assertTrue("tt9000001" in trakt(auth, "sync/watchlist/movies"))

        screen.click("\u2212")
        assertTrue("removed in ${screen.texts()}", waitFor { "Removed from watchlist" in it && "+" in it })
        assertTrue("tt9000001" !in trakt(auth, "sync/watchlist/movies"))

        // The title is put back before leaving, so the library below has it on the watchlist.
        screen.click("+")
        assertTrue(waitFor { "\u2212" in it })
        activity.onBackPressed()
        assertTrue("home in ${screen.texts()}", waitFor { "Expand sidebar" in it })
        screen.click("Expand sidebar")
        screen.click("Library")
        assertTrue(screen.shows("Harbor Lights"))
        assertTrue("library in ${screen.texts()}", "\u2713 Watchlist" in screen.texts())
    }

    @Test
    fun aTitleIsPutOnAListFromItsDetails() {
        val auth = connectTrakt(server)
        // Seeded before the app starts, so the app has to fetch this list from Trakt.
        trakt(auth, "users/me/lists", """{"name": "Weekend Picks", "privacy": "private"}""")
        // The other test can leave this title on the shared watchlist, so it is cleared first,
        // whatever order the tests run in.
        trakt(auth, "sync/watchlist/remove", """{"movies": [{"ids": {"imdb": "tt9000001"}}]}""")
        harborLights()
        assertTrue(waitFor { "Manage lists" in it })
        screen.click("Manage lists")
        assertTrue("picker in ${screen.texts()}", waitFor { "Weekend Picks" in it })
        screen.click("Weekend Picks")
        assertTrue(waitFor { "\u2713 Weekend Picks" in it })
        screen.click("Save")
        // The picker has closed: no Save, and no shown text holds the list's name.
        assertTrue("saved in ${screen.texts()}", waitFor { "Save" !in it && "Weekend Picks" !in it.joinToString() })
        // Takes the first numeric trakt id in the user's lists and reads that list's items.
        val id = Regex("\"trakt\":(\\d+)").find(trakt(auth, "users/me/lists"))!!.groupValues[1]
        assertTrue("tt9000001" in trakt(auth, "users/me/lists/$id/items"))

        activity.onBackPressed()
        assertTrue("home in ${screen.texts()}", waitFor { "Expand sidebar" in it })
        screen.click("Expand sidebar")
        screen.click("Library")
        assertTrue("library in ${screen.texts()}", screen.shows("Weekend Picks"))
        screen.click("Weekend Picks")
        assertTrue("list tab in ${screen.texts()}", screen.shows("Harbor Lights"))
    }
}
