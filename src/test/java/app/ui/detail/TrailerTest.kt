package app.ui.detail

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.media3.ui.PlayerView
import app.ScreenDriver
import app.shows
import app.StubServers
import app.addAddon
import app.standIns
import app.startMain
import com.sysalin.tv.BehindTheCheckApplication
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * Trailers: a focused poster plays its trailer when the layout and playback settings say so, and the
 * details page's Trailer button plays it until Back; the trailer resolver's stand-in finds it (the
 * in-app extraction reaches no YouTube here).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BehindTheCheckApplication::class, qualifiers = "w960dp-h540dp-land-television-xhdpi")
class TrailerTest {
    companion object {
        private lateinit var server: StubServers

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = standIns("addon,tmdb,supabase,trailer")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    private lateinit var activity: Activity
    private lateinit var screen: ScreenDriver

    private fun shows(text: String): Boolean = screen.shows(text)

    private fun shown(): List<String> {
        screen.layOut()
        return screen.texts()
    }

    /** Clicks [text], scrolling the page's list (the last one shown) until it shows. */
    private fun open(text: String) {
        repeat(20) {
            if (text in shown()) return screen.click(text)
            val list = screen.nodes().last { SemanticsActions.ScrollBy in it.config }
            list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 300f)
            screen.idle(1)
        }
        screen.click(text)
    }

    private fun back() {
        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        screen.idle()
    }

    private fun playerView(view: View): PlayerView? = view as? PlayerView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { playerView(group.getChildAt(it)) } }

    /** The trailer player's media, once one is shown. */
    private fun trailerPlayed(): String? = playerView(activity.window.decorView)?.player?.currentMediaItem?.localConfiguration?.uri?.toString()

    @Test
    fun trailersPlayOnAFocusedPosterAndFromTheDetailsButton() {
        addAddon(server)
        activity = startMain().get()
        screen = ScreenDriver(activity)
        shows("CLASSIC")
        screen.click("CLASSIC")
        screen.click("Continue")
        // Playback's "Autoplay trailers" (Audio) switched on; Layout's "Autoplay trailer" is on from the start.
        screen.click("Expand sidebar")
        screen.click("Settings")
        open("Playback")
        open("Audio")
        open("Autoplay trailers")
        assertTrue(screen.idleUntil { shown().dropWhile { it != "Autoplay trailers" }.getOrNull(1) == "On" })
        back()
        screen.click("Expand sidebar")
        screen.click("Home")
        assertTrue(shows("Harbor Lights"))
        // Focus counts once home's start has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        var poster = screen.nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Harbor Lights") }
        while (SemanticsActions.RequestFocus !in poster.config) poster = poster.parent!!
        poster.config[SemanticsActions.RequestFocus].action!!.invoke()
        // The players play what the resolver's stand-in (port base + 10) answered.
        val trailer = "http://127.0.0.1:${server.portBase + 10}/media/harbor-lights-trailer.mp4"
        assertTrue(screen.idleUntil { screen.layOut(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); trailerPlayed() == trailer })

        screen.click("Harbor Lights")
        assertTrue(shows("lighthouse keeper"))
        screen.click("Trailer")
        assertTrue("trailer in ${screen.texts()}", shows("Press back to stop the trailer"))
        assertEquals(trailer, trailerPlayed())
        back()
        screen.layOut()
        val after = screen.texts()
        assertTrue("details again in $after", "Press back to stop the trailer" !in after && after.any { "lighthouse keeper" in it })
    }
}
