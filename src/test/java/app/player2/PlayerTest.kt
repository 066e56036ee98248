package app.player2

import android.os.Looper
import app.ScreenDriver
import app.StubServers
import app.harborLightsRoute
import app.navController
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The player: the route the stream list opens for a stream of the addon stand-in shows the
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
            server = standIns("addon,supabase")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    @Test
    fun aStreamOfTheAddonOpensThePlayer() {
        val screen = ScreenDriver(startMain().get())
        screen.pickClassic()
        screen.click("Expand sidebar")
        screen.navController().navigate(harborLightsRoute(server, "harbor-lights-2019-1080p.mp4", "1080p"))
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
}
