package app.home

import androidx.compose.ui.semantics.SemanticsActions
import app.ScreenDriver
import app.shows
import app.StubServers
import app.addAddon
import app.connectTrakt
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
import java.net.HttpURLConnection
import java.net.URL

/**
 * Trakt sync as the user sees it: a playback paused on Trakt (by another device) is in
 * Continue watching, and a season marked watched on the details page goes to the Trakt history,
 * its paused playback deleted. Against the Trakt and addon stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BehindTheCheckApplication::class, qualifiers = "w960dp-h540dp-land-television-xhdpi")
class TraktSyncTest {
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

    private lateinit var screen: ScreenDriver

    /** A Trakt request of another device of the same account. */
    private fun trakt(method: String, path: String, auth: String, body: String? = null): String {
        val request = URL("http://127.0.0.1:${server.portBase + 2}/$path").openConnection() as HttpURLConnection
        request.requestMethod = method
        request.setRequestProperty("trakt-api-key", "local-trakt-client")
        request.setRequestProperty("Authorization", auth)
        request.setRequestProperty("Content-Type", "application/json")
        if (body != null) {
            request.doOutput = true
            request.outputStream.use { it.write(body.toByteArray()) }
        }
        return request.inputStream.bufferedReader().readText()
    }

    /** Installs the stand-in addon, starts the app and picks CLASSIC. */
    private fun startHome() {
        addAddon(server)
        screen = ScreenDriver(startMain().get())
        assertTrue(shows("CLASSIC"))
        screen.click("CLASSIC")
        screen.click("Continue")
    }

    /** Lets the app (and its clock) run until a shown text contains [text], laying out as a drawn frame does. */
    private fun shows(text: String): Boolean = screen.shows(text)

    @Test
    fun aPlaybackPausedOnTraktShowsInContinueWatching() {
        val auth = connectTrakt(server)
        trakt("POST", "scrobble/pause", auth, """{"movie": {"ids": {"imdb": "tt9000002"}}, "progress": 40}""")
        startHome()
        assertTrue("continue watching in ${screen.texts()}", shows("Continue watching") && shows("Local Movies"))
        // The paused title is in the row, above the catalogs.
        val home = screen.texts()
        val paused = home.indexOf("Harbor Lights II")
        assertTrue("home shows $home", home.indexOf("Continue watching") < paused && paused < home.indexOfFirst { it.startsWith("Local Movies") })
    }

    @Test
    fun aSeasonMarkedWatchedGoesToTheTraktHistory() {
        val auth = connectTrakt(server)
        trakt("POST", "scrobble/pause", auth, """{"show": {"ids": {"imdb": "tt9100001"}}, "episode": {"season": 2, "number": 1}, "progress": 30}""")
        startHome()
        assertTrue("home in ${screen.texts()}", shows("Continue watching"))
        // Down the rows, as the remote's down key goes, to the series catalog.
        assertTrue("home in ${screen.texts()}", screen.idleUntil {
            screen.nodes().filter { SemanticsActions.ScrollBy in it.config }.forEach { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 300f) }
            shows("Local Series")
        })
        // The catalog's poster, not the continue watching card of the same title.
        val nodes = screen.nodes()
        val row = nodes.indexOfFirst { screen.textsOf(it).any { text -> text.startsWith("Local Series") } }
        var poster = nodes.drop(row).first { "Lantern Street" in screen.textsOf(it) }
        while (SemanticsActions.OnClick !in poster.config) poster = poster.parent!!
        poster.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue("details in ${screen.texts()}", shows("Moving Day"))
        screen.click("S2")
        screen.click("Mark watched")
        assertTrue("marked in ${screen.texts()}", shows("Marked 2 episodes as watched"))

        val history = trakt("GET", "sync/history/episodes", auth)
        assertTrue(history, "\"season\":2" in history.replace(" ", "") && "Return" in history)
        assertEquals("[]", trakt("GET", "sync/playback/episodes", auth).replace(" ", ""))
    }
}
