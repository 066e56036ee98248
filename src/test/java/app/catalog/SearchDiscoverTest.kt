package app.catalog

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import androidx.datastore.preferences.core.edit
import app.ScreenDriver
import app.StubServers
import app.appComponent
import app.installAddon
import app.settings3.LayoutPreferenceStore
import app.settings3.ProviderKeys
import app.standIns
import app.startMain
import com.sysalin.tv.BehindTheCheckApplication
import com.sysalin.tv.MainActivity
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Duration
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

/** Search and Discover from the shell's sidebar, on the stand-in addon's catalogs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BehindTheCheckApplication::class, qualifiers = "w960dp-h540dp-land-television-xhdpi")
class SearchDiscoverTest {
    /**
     * The server is shared by every test in the class and closed after the last one.
     */
    companion object {
        private lateinit var server: StubServers

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // No TMDB or Trakt name is passed, so standIns sets only the port base. It also drops
            // any saved account session for the account port.
            server = standIns("addon,supabase")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    /**
     * Both fields are set by open(), which every test must call before settle or click.
     */
    private lateinit var activity: MainActivity
    private lateinit var screen: ScreenDriver

    /**
     * Lets the app's clock run [ms] in frames, each measured and laid out as a drawn frame would
     * be (the host draws none), so that route transitions end and lazy rows compose their items.
     */
    private fun settle(ms: Long = 1_000) {
        // 1,000 ms gives 20 frames and 100 ms gives 2. Integer division means a value under 50 ms
        // runs no frames.
        repeat((ms / 50).toInt()) {
            // idleFor advances the looper's clock and runs the delayed tasks that fall due.
            // ScreenDriver.idle runs only the tasks already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            ScreenDriver(activity).layOut()
            screen.idle(1)
        }
    }

    /** Runs the app until it shows [text]. */
    private fun settleUntil(text: String): List<String> {
        // idleUntil's 30 s default bounds the wait. The texts are returned whether or not the text
        // appeared, so a later assertion message shows what was on screen.
        screen.idleUntil { settle(100); screen.texts().any { text in it } }
        return screen.texts()
    }

    private fun click(text: String) {
        screen.click(text)
        settle()
    }

    /**
     * Starts the shell with the stand-in addon installed (and "Show Discover in search" on when
     * [showDiscover]) and opens [item] from the sidebar.
     */
    private fun open(item: String, showDiscover: Boolean = false) {
        // The addon is stored before the activity starts, so the first catalog load already sees
        // it.
        installAddon(server)
        val layout = appComponent.layoutPreferenceStore.get() as LayoutPreferenceStore
        // The switch is written straight into the layout store's DataStore before the app reads
        // it.
        runBlocking { layout.dataStore.edit { it[layout.overrideEnabledKey] = showDiscover } }
        activity = startMain().get()
        screen = ScreenDriver(activity)
        settle()
        // This is the same first-run choice as pickClassic, but with a full settle after each
        // click.
        click("CLASSIC")
        click("Continue")
        click("Expand sidebar")
        click(item)
    }

    @Test
    fun searchTypesAQueryAndShowsARowPerCatalogThatFindsIt() {
        open("Search")
        assertFalse("Discover" in screen.texts())
        // The search field is the first node that accepts SetText.
        val field = screen.nodes().first { SemanticsActions.SetText in it.config }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("harbor"))
        // Suggestions appear while typing, before the query is submitted.
        val suggested = settleUntil("Harbor Lights II")
        assertTrue("suggestions in $suggested", suggested.containsAll(listOf("Harbor Lights", "Harbor Lights II")))

        // OnImeAction submits the query, as the keyboard's action key does.
        field.config[SemanticsActions.OnImeAction].action!!.invoke()
        val results = settleUntil("Local Movies (Local Stand-in Addon)")
        assertTrue("results in $results", results.containsAll(listOf("Local Movies (Local Stand-in Addon)", "Harbor Lights", "Harbor Lights II", "See all")))
        // Iron Valley and any "Local Series" row are absent, so only catalogs that find "harbor"
        // get rows.
        assertFalse("Iron Valley" in results || results.any { it.startsWith("Local Series") })
    }

    /** An addon whose search answers with the same title twice still gets its row. */
    @Test
    fun aSearchThatRepeatsATitleStillShowsItsRow() {
        // The manifest declares one movie catalog with a search extra. Every request other than
        // the manifest is answered with the repeated title.
        val manifest = """{"id":"repeat.addon","name":"Repeating Addon","version":"1.0.0","description":"Repeats","resources":["catalog"],"types":["movie"],"idPrefixes":["tt"],"catalogs":[{"type":"movie","id":"repeats","name":"Repeats","extra":[{"name":"search"}]}]}"""
        val twice = """{"metas":[{"id":"tt9000001","type":"movie","name":"Harbor Lights"},{"id":"tt9000001","type":"movie","name":"Harbor Lights"}]}"""
        // Port 0 takes a free port, and a backlog of 0 takes the system default.
        val addon = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        addon.createContext("/") { exchange ->
            val body = (if (exchange.requestURI.path.endsWith("manifest.json")) manifest else twice).toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        addon.start()
        try {
            open("Search")
            val url = "http://127.0.0.1:${addon.address.port}/manifest.json"
            // The second addon is appended once the shell is up. The settle that follows lets the
            // app load its manifest.
            runBlocking { (appComponent.addonPreferences.get() as ProviderKeys).updateAddonUrls { it + url } }
            settle()
            val field = screen.nodes().first { SemanticsActions.SetText in it.config }
            field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("harbor"))
            field.config[SemanticsActions.OnImeAction].action!!.invoke()
            val results = settleUntil("Repeats (Repeating Addon)")
            assertTrue("results in $results", results.count { it == "Harbor Lights" } >= 3)
        } finally {
            // The server is stopped in finally at once, so a failed assertion does not leave it
            // listening.
            addon.stop(0)
        }
    }

    @Test
    fun discoverBrowsesByTypeCatalogAndGenrePageByPage() {
        open("Search", showDiscover = true)
        click("Discover")
        val first = settleUntil("Harbor Lights II")
        // The check mark shows the selected chips: the movie type and the Local Movies catalog,
        // not series.
        assertTrue("discover in $first", first.containsAll(listOf("\u2713 movie", "series", "\u2713 Local Movies (Local Stand-in Addon)", "Harbor Lights")))

        // The last poster taking focus asks the addon for the next page.
        var last: SemanticsNode? = screen.nodes().first { "Harbor Lights II" in screen.textsOf(it) }
        // The text node sits inside the poster, so the loop climbs to the nearest ancestor that
        // can take focus.
        while (last != null && SemanticsActions.RequestFocus !in last.config) last = last.parent
        last!!.config[SemanticsActions.RequestFocus].action!!.invoke()
        assertTrue("second page in ${screen.texts()}", "Iron Valley" in settleUntil("Iron Valley"))

        // The Thriller genre keeps Iron Valley and Night Signal and drops Harbor Lights.
        click("Thriller")
        val thrillers = settleUntil("Night Signal")
        assertTrue("thrillers in $thrillers", "Iron Valley" in thrillers && "Harbor Lights" !in thrillers)

        click("series")
        assertTrue("series in ${screen.texts()}", "Lantern Street" in settleUntil("Lantern Street"))
    }
}
