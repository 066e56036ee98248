package app.player2

import android.graphics.SurfaceTexture
import android.media.MediaFormat
import android.os.Looper
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.SavedStateHandle
import androidx.media3.common.Player
import app.ScreenDriver
import app.shows
import app.StubServers
import app.appComponent
import app.installAddon
import app.navController
import app.navigation2.RouteUrls
import app.pickClassic
import app.player.playStream
import app.di.ActivityRetainedComponent
import app.di.ServiceProvider
import app.di.ServiceProviders
import app.sync.ContentRepository
import app.settings3.PrefsHolder
import app.standIns
import app.startMain
import com.sysalin.tv.BehindTheCheckApplication
import com.sysalin.tv.MainActivity
import com.sysalin.tv.domain.model.Stream
import com.sysalin.tv.domain.model.Video
import com.sysalin.tv.domain.model.WatchProgress
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import kotlinx.coroutines.runBlocking
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import org.robolectric.shadows.ShadowSurfaceView
import java.lang.reflect.Proxy
import java.time.Duration

/**
 * The player's overlays while an episode of the addon stand-in plays: the skip card (segments
 * from the IntroDB stand-in), the parental-guide warnings (from the parental-guide stand-in),
 * and the next-episode card and in-player episode and source lists. The host is given what a
 * device has for the stand-in's VP9 video: a decoder (one that passes frames through) and the
 * picture's surface. The clock moves only as the test moves it, and playback with it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BehindTheCheckApplication::class, qualifiers = "w960dp-h540dp-land-television-xhdpi")
class PlayerOverlaysTest {
    companion object {
        private lateinit var server: StubServers

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = standIns("addon,introdb,supabase,parentalguide")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    private lateinit var activity: ComponentActivity
    private lateinit var screen: ScreenDriver
    private lateinit var controller: ActivityController<MainActivity>

    /** Leaves the app, which ends the player and its media session. */
    @After
    fun leave() {
        if (::controller.isInitialized) controller.pause().stop().destroy().let { screen.idle() }
    }

    @Before
    fun giveTheHostAVp9Decoder() {
        val vp9 = MediaFormat.MIMETYPE_VIDEO_VP9
        ShadowMediaCodec.addDecoder(vp9, ShadowMediaCodec.CodecConfig(4096, 4096) { input, output -> output.put(input) })
        val capabilities = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
            .setMediaFormat(MediaFormat.createVideoFormat(vp9, 1920, 1080)).setIsEncoder(false).setColorFormats(intArrayOf(0x7f420888)).build()
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(vp9).setIsEncoder(false).setCapabilities(capabilities).build())
    }

    /**
     * Lantern Street's S1E2 (a recap, then an intro), opened with the route its stream in the
     * stream list opens (the details page and stream list are other sets' screens).
     */
    private fun playTheLockedRoom() {
        installAddon(server)
        controller = startMain()
        activity = controller.get()
        screen = ScreenDriver(activity)
        screen.pickClassic()
        screen.click("Expand sidebar")
        screen.navController().navigate(
            RouteUrls.playerRoute(
                "http://127.0.0.1:${server.portBase}/media/lantern-street.mkv?s1e2", "Lantern Street", "Local\n1080p", "2020", null,
                "tt9100001", "series", "Lantern Street", null, null, null, "tt9100001:1:2", 1, 2, "The Locked Room",
                "local-lantern-street-1080p", false, false, false, null, null, null, false, "Local Stand-in Addon", null, "Lantern Street S01E02",
            )
        )
        assertTrue("player in ${screen.texts()}", shows("S1E2 · The Locked Room"))
        // The device creates the player view's surface once the view is shown.
        val surface = Surface(SurfaceTexture(0))
        val holder = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SurfaceHolder::class.java)) { _, method, _ ->
            if (method.name == "getSurface") surface else null
        } as SurfaceHolder
        fun callbacks(view: View): List<SurfaceHolder.Callback> = when (view) {
            is SurfaceView -> (Shadow.extract(view) as ShadowSurfaceView).fakeSurfaceHolder.callbacks.toList()
            is ViewGroup -> (0 until view.childCount).flatMap { callbacks(view.getChildAt(it)) }
            else -> emptyList()
        }
        // The player listens to the surface once it is built.
        assertTrue(screen.idleUntil { callbacks(activity.window.decorView).isNotEmpty() })
        callbacks(activity.window.decorView).forEach { it.surfaceCreated(holder) }
    }

    /** Moves the app's clock on in steps of 200 ms (playback runs with it) until [text] shows. */
    private fun shows(text: String, timeoutMs: Long = 20_000): Boolean = screen.shows(text, timeoutMs, 200)


    @Test
    fun theSkipCardSkipsTheRecapThenTheIntroAndCanBeDismissed() {
        playTheLockedRoom()
        assertTrue("skip card in ${screen.texts()}", shows("Skip recap"))
        screen.click("Skip recap")
        // Past the recap, the intro's card shows at once.
        assertTrue("intro card in ${screen.texts()}", shows("Skip intro"))
        activity.onBackPressedDispatcher.onBackPressed()
        screen.idle()
        assertFalse("dismissed in ${screen.texts()}", "Skip intro" in screen.texts())
        assertTrue(screen.texts().contains("S1E2 · The Locked Room · Local\n1080p"))
    }

    @Test
    fun theParentalGuideShowsAsTheEpisodeStarts() {
        playTheLockedRoom()
        assertTrue("warnings in ${screen.texts()}", shows("Frightening scenes"))
        val texts = screen.texts()
        assertTrue(texts.containsAll(listOf("Violence", "Severe", "Profanity", "Moderate", "Nudity", "Mild")))
        // Alcohol is rated none, so it is not listed; the panel hides after a while.
        assertFalse("Alcohol" in texts)
        assertTrue(screen.idleUntil(20_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_000))
            "Violence" !in screen.texts()
        })
    }

    @Test
    fun theNextEpisodeCardPlaysTheNextEpisodeAndTheListsSwitchInThePlayer() {
        playTheLockedRoom()
        // Skipping recap and intro leaves 30 s to the end; the card shows in the last 1 %.
        assertTrue(shows("Skip recap"))
        screen.click("Skip recap")
        assertTrue(shows("Skip intro"))
        screen.click("Skip intro")
        assertTrue("next episode in ${screen.texts()}", shows("S1E3 • Night Market", 60_000))
        assertTrue("countdown in ${screen.texts()}", shows("Playing via Local\n1080p in"))
        assertTrue("next playing in ${screen.texts()}", shows("S1E3 · Night Market · Local\n1080p"))

        // The episode list switches back to episode 1, the source list shows its stream playing.
        screen.click("Episodes")
        assertTrue(shows("E1 · Moving Day"))
        assertTrue(screen.texts().containsAll(listOf("Season 1", "E2 · The Locked Room", "E3 · Night Market")))
        screen.click("E1 · Moving Day")
        assertTrue("episode 1 in ${screen.texts()}", shows("S1E1 · Moving Day · Local\n1080p"))
        screen.click("Sources")
        assertTrue("sources in ${screen.texts()}", shows("Lantern Street S01E01"))
        assertTrue("playing in ${screen.texts()}", screen.texts().contains("via Local Stand-in Addon · Playing"))
    }

    /**
     * Resuming: the route's title, saved at 55 s, begins there once its stream is ready
     * (the player's start lookup, SyncCoroutine kind 0, has answered by then); the next episode,
     * played in the player, begins at its own start.
     */
    @Test
    fun aSavedEpisodeResumesWhereItWasLeftAndTheNextOneBeginsAtItsStart() {
        runBlocking {
            (appComponent.watchStateRepository.get() as ContentRepository).saveProgress(
                WatchProgress("tt9100001", "series", "Lantern Street", null, null, null, "tt9100001:1:2", 1, 2, "The Locked Room", 55_000L, 120_000L, System.currentTimeMillis())
            )
        }
        val route = SavedStateHandle(mapOf("streamUrl" to "http://127.0.0.1:${server.portBase}/media/lantern-street.mkv?s1e2",
            "contentId" to "tt9100001", "contentType" to "series", "season" to "1", "episode" to "2"))
        val viewModel = ServiceProvider(appComponent, ServiceProviders(appComponent, ActivityRetainedComponent(appComponent), route), 12).get() as PlayerViewModel
        fun idleUntil(done: () -> Boolean): Boolean {
            val end = System.currentTimeMillis() + 20_000
            while (!done() && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)).also { Thread.sleep(20) }
            return done()
        }
        /** The player's position once it is ready: it waits for the picture's surface, which is given here. */
        fun readyAt(): Long {
            assertTrue(idleUntil { viewModel.player?.playbackState == Player.STATE_BUFFERING })
            viewModel.player!!.setVideoSurface(Surface(SurfaceTexture(0)))
            assertTrue(idleUntil { viewModel.player!!.playbackState == Player.STATE_READY })
            return viewModel.player!!.currentPosition
        }
        assertTrue(idleUntil { viewModel.resumeProgress != null })
        val resumed = readyAt()
        assertTrue("resumed at $resumed", resumed >= 55_000L)

        val next = Stream("Local", null, null, "http://127.0.0.1:${server.portBase}/media/lantern-street.mkv?s1e3", null, null, null, null, null, "Local Stand-in Addon", null)
        viewModel.playStream(next, Video("tt9100001:1:3", "Night Market", null, null, 1, 3, null))
        val nextAt = readyAt()
        assertTrue("next episode at $nextAt", nextAt < 10_000L)
        viewModel.player!!.release()
    }

    /** With "Autoplay next episode" off (Manual mode), the next-episode card opens its source list. */
    @Test
    fun withoutAutoPlayTheNextEpisodeCardOpensItsSources() {
        runBlocking {
            val store = appComponent.playerSettingsStore.get() as PrefsHolder
            PrefsHolder.getSettings(store).edit { it[store.streamAutoPlayNextEpisodeEnabled] = false }
        }
        playTheLockedRoom()
        assertTrue(shows("Skip recap"))
        screen.click("Skip recap")
        assertTrue(shows("Skip intro"))
        screen.click("Skip intro")
        assertTrue("next episode in ${screen.texts()}", shows("S1E3 • Night Market", 60_000))
        screen.click("S1E3 • Night Market")
        assertTrue("sources in ${screen.texts()}", shows("Lantern Street S01E03"))
        screen.click("Lantern Street S01E03")
        assertTrue("next playing in ${screen.texts()}", shows("S1E3 · Night Market · Local\n1080p"))
    }
}
