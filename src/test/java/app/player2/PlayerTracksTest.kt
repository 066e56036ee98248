package app.player2

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.navigation.NavController
import app.ScreenDriver
import app.StubServers
import app.di.SingletonComponent
import app.navigation2.RouteUrls
import app.settings3.ProviderKeys
import com.sysalin.tv.BehindTheCheckApplication
import com.sysalin.tv.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The player's tracks (J17, J18) on a stream of the addon stand-in that plays: a Matroska file
 * with a 23.976 fps video track, English and German audio and an English subtitle track; the
 * addon stand-in also offers English and German subtitles for the title. The player route is
 * opened with the app's own nav controller, as PlayerTest does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BehindTheCheckApplication::class, qualifiers = "w960dp-h540dp-land-television-xhdpi")
class PlayerTracksTest {
    companion object {
        private lateinit var server: StubServers

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServers("addon,supabase")
            System.setProperty("sysalin.services.portBase", "${server.portBase}")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    @Test
    fun subtitlesPanelPicksAnAddonSubtitleShiftsItAndStylesIt() {
        val screen = startPlayer()
        screen.click("Subtitles")
        screen.click("English")
        assertTrue("panel in ${screen.texts()}", screen.texts().containsAll(listOf("None", "English", "German", "English (embedded)", "Local Stand-in Addon")))
        assertEquals("2", countOf(screen, "English"))

        screen.click("Local Stand-in Addon")
        assertTrue("addon subtitle picked", waitFor(screen) { "Selected" in rowOf(screen, "Local Stand-in Addon") })
        screen.click("English (embedded)")
        assertTrue("embedded subtitle picked", waitFor(screen) { "Selected" in rowOf(screen, "English (embedded)") })
        assertTrue("Selected" !in rowOf(screen, "Local Stand-in Addon"))
        screen.click("None")
        assertTrue("subtitles off", waitFor(screen) { "Selected" in rowOf(screen, "None") && "Selected" !in rowOf(screen, "English (embedded)") })

        clickNextTo(screen, "Delay", +1)
        assertTrue("delay in ${screen.texts()}", "+250ms" in screen.texts())

        screen.click("Subtitle style")
        clickNextTo(screen, "100", +1)
        assertTrue("larger font in ${screen.texts()}", "101" in screen.texts())
        clickNextTo(screen, "Defaults", +1)
        assertTrue("reset in ${screen.texts()}", "100" in screen.texts())
    }

    @Test
    fun audioTrackChoiceIsRememberedForTheTitle() {
        val screen = startPlayer()
        screen.click("Audio")
        assertTrue("audio in ${screen.texts()}", "Selected" in rowOf(screen, "English Stereo"))
        assertTrue("German \u2022 1ch \u2022 8000 Hz" in rowOf(screen, "Deutsch Mono"))
        screen.click("Deutsch Mono")
        assertTrue("German picked", waitFor(screen) { "Selected" in rowOf(screen, "Deutsch Mono") })

        // Played again, the title starts with the track picked last time.
        val again = startPlayer(screen)
        again.click("Audio")
        assertTrue("German restored", waitFor(again) { "Selected" in rowOf(again, "Deutsch Mono") })
    }

    /**
     * Opens the player on the stand-in's playable file, with the stand-in addon installed as the
     * addon manager installs it, and waits until its tracks are known.
     */
    private fun startPlayer(running: ScreenDriver? = null): ScreenDriver {
        if (running == null) {
            val component = (RuntimeEnvironment.getApplication() as BehindTheCheckApplication).generatedComponent() as SingletonComponent
            runBlocking {
                (component.addonPreferences.get() as ProviderKeys).updateAddonUrls { listOf("http://127.0.0.1:${server.portBase}/manifest.json") }
            }
        }
        val screen = running ?: ScreenDriver(Robolectric.buildActivity(MainActivity::class.java).setup().get()).also { screen ->
            screen.idleUntil { "CLASSIC" in screen.texts() }
            screen.click("CLASSIC")
            screen.click("Continue")
            screen.click("Expand sidebar")
            nav = navController(screen)
        }
        nav.navigate(
            RouteUrls.playerRoute(
                "http://127.0.0.1:${server.portBase}/media/harbor-lights-2019-2160p.mkv", "Harbor Lights", "Local 2160p", "2019",
                null, "tt9000001", "movie", "Harbor Lights", null, null, null, "tt9000001", null, null, null, null,
                false, true, false, "harbor-lights-2019-2160p.mkv", null, null, false, "Local Stand-in Addon", null, "Harbor Lights 2160p",
            )
        )
        waitFor(screen) { "Subtitles" in screen.texts() && !("…" in screen.texts()) }
        return screen
    }

    private lateinit var nav: NavController

    /** Runs the app and moves the host's clock on (media3's threads wait on it) until [done]. */
    private fun waitFor(screen: ScreenDriver, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end && !done()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            screen.idle(1)
        }
        return done()
    }

    /** The texts of the clickable row showing [label], its own and its children's. */
    private fun rowOf(screen: ScreenDriver, label: String): List<String> {
        var node: SemanticsNode? = screen.nodes().first { label in screen.textsOf(it) }
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        fun texts(node: SemanticsNode): List<String> = screen.textsOf(node) + node.children.flatMap(::texts)
        return texts(node!!)
    }

    /** The count a language row shows beside its name. */
    private fun countOf(screen: ScreenDriver, language: String): String = rowOf(screen, language).first { it.all(Char::isDigit) }

    /** Clicks the [offset]-th clickable (an icon-only button) after the node showing [text]. */
    private fun clickNextTo(screen: ScreenDriver, text: String, offset: Int) {
        val nodes = screen.nodes()
        val at = nodes.indexOfFirst { text in screen.textsOf(it) }
        val clickable = nodes.drop(at + 1).filter { SemanticsActions.OnClick in it.config }
        clickable[offset - 1].config[SemanticsActions.OnClick].action!!.invoke()
        screen.idle()
    }

    /** The nav host's controller, reached from the sidebar's Home item, whose click navigates with it. */
    private fun navController(screen: ScreenDriver): NavController {
        val node = screen.nodes().first { "Home" in screen.textsOf(it) && SemanticsActions.OnClick in it.config }
        val seen = mutableSetOf<Any>()
        var level = listOf<Any>(node.config[SemanticsActions.OnClick].action!!)
        repeat(5) {
            level.firstOrNull { it is NavController }?.let { return it as NavController }
            level = level.filter { seen.add(it) && !it.javaClass.name.startsWith("java.") }.flatMap { value ->
                generateSequence<Class<*>>(value.javaClass) { it.superclass }.flatMap { it.declaredFields.asSequence() }
                    .filter { !it.type.isPrimitive && !java.lang.reflect.Modifier.isStatic(it.modifiers) }
                    .mapNotNull { runCatching { it.isAccessible = true; it.get(value) }.getOrNull() }.toList()
            }
        }
        error("no NavController")
    }
}
