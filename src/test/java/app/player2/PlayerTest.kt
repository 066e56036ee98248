package app.player2

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.navigation.NavController
import app.ScreenDriver
import app.StubServers
import app.navigation2.RouteUrls
import com.sysalin.tv.BehindTheCheckApplication
import com.sysalin.tv.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The player (J16): the route the stream list opens for a stream of the addon stand-in shows the
 * player, which builds its ExoPlayer and requests the stream. Home, details and the stream list
 * are other sets' screens, so the test opens the route with the app's own nav controller.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BehindTheCheckApplication::class, qualifiers = "w960dp-h540dp-land-television-xhdpi")
class PlayerTest {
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
    fun aStreamOfTheAddonOpensThePlayer() {
        val screen = ScreenDriver(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        screen.idleUntil { "CLASSIC" in screen.texts() }
        screen.click("CLASSIC")
        screen.click("Continue")
        screen.click("Expand sidebar")
        navController(screen).navigate(
            RouteUrls.playerRoute(
                "http://127.0.0.1:${server.portBase}/media/harbor-lights-2019-1080p.mp4", "Harbor Lights", "Local 1080p", "2019",
                null, "tt9000001", "movie", "Harbor Lights", null, null, null, "tt9000001", null, null, null, null,
                false, true, false, "harbor-lights-2019-1080p.mp4", null, null, false, "Local Stand-in Addon", null, "Harbor Lights 1080p",
            )
        )
        screen.idleUntil { "Harbor Lights" in screen.texts() }
        // media3's threads wait on the clock, which runs only as the test moves it.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end && "…" in screen.texts()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            screen.idle(1)
        }
        // The stand-in lists the stream but holds no video file: media3 asks for it and reports the 404.
        assertTrue("player in ${screen.texts()}", screen.texts().containsAll(listOf("Harbor Lights", "Local 1080p", "Source error")))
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
