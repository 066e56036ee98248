package app.ui.detail

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.media3.ui.PlayerView
import app.ScreenDriver
import app.StubServers
import app.di.SingletonComponent
import app.sync.AddonRepository2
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
 * Trailers (J46): the details page's Trailer button plays the title's trailer, which the trailer
 * resolver's stand-in finds (the in-app extraction reaches no YouTube here), until Back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BehindTheCheckApplication::class, qualifiers = "w960dp-h540dp-land-television-xhdpi")
class TrailerTest {
    companion object {
        private lateinit var server: StubServers

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServers("addon,tmdb,supabase,trailer")
            System.setProperty("sysalin.services.portBase", "${server.portBase}")
            System.setProperty("sysalin.tmdb.apiKey", "local-tmdb-key")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    private lateinit var activity: Activity
    private lateinit var screen: ScreenDriver

    private fun shows(text: String): Boolean = screen.idleUntil(30_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        screen.layOut()
        screen.texts().any { text in it }
    }

    private fun playerView(view: View): PlayerView? = view as? PlayerView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { playerView(group.getChildAt(it)) } }

    @Test
    fun theTrailerButtonPlaysTheTrailerUntilBack() {
        val component = (RuntimeEnvironment.getApplication() as BehindTheCheckApplication).generatedComponent() as SingletonComponent
        runBlocking { (component.addonRepository.get() as AddonRepository2).addAddon("http://127.0.0.1:${server.portBase}/manifest.json") }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        screen = ScreenDriver(activity)
        shows("CLASSIC")
        screen.click("CLASSIC")
        screen.click("Continue")
        assertTrue(shows("Harbor Lights"))
        screen.click("Harbor Lights")
        assertTrue(shows("lighthouse keeper"))
        screen.click("Trailer")
        assertTrue("trailer in ${screen.texts()}", shows("Press back to stop the trailer"))
        // The trailer player plays what the resolver's stand-in (port base + 9) answered.
        val player = playerView(activity.window.decorView)!!.player!!
        assertEquals("http://127.0.0.1:${server.portBase + 9}/media/harbor-lights-trailer.mp4", player.currentMediaItem!!.localConfiguration!!.uri.toString())
        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        screen.idle()
        screen.layOut()
        val after = screen.texts()
        assertTrue("details again in $after", "Press back to stop the trailer" !in after && after.any { "lighthouse keeper" in it })
    }
}
