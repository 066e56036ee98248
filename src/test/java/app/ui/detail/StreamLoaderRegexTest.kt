package app.ui.detail

import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.SavedStateHandle
import app.StubServers
import app.appComponent
import app.installAddon
import app.settings3.FetchService
import app.settings3.PrefsHolder
import app.standIns
import app.stream.StreamScreenViewModel
import app.sync.AddonRepository
import app.sync.AddonRepository2
import app.sync.MetaRepository
import com.sysalin.tv.BehindTheCheckApplication
import com.sysalin.tv.core.plugin.PluginManager
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The regex auto-play rule of the stream list: a pattern with no letter or digit, or one
 * that does not compile, switches auto-play off instead of matching every stream.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BehindTheCheckApplication::class)
class StreamLoaderRegexTest {
    companion object {
        private lateinit var server: StubServers

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = standIns("addon")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    /** The stream list of Harbor Lights loaded with auto-play by [regex], no wait for the addons. */
    private fun streamsWithRegex(regex: String): StreamScreenViewModel {
        installAddon(server)
        runBlocking {
            val store = appComponent.playerSettingsStore.get() as PrefsHolder
            // The edit runs inside runBlocking, so the settings are stored before the view model
            // below is built.
            PrefsHolder.getSettings(store).edit {
                it[store.streamAutoPlayMode] = "REGEX_MATCH"
                it[store.streamAutoPlayRegex] = regex
                it[store.streamAutoPlayTimeoutSeconds] = 0
            }
        }
        // Each provider's get() is cast to the concrete type the constructor takes, and the
        // SavedStateHandle carries the title's id, type and name as navigation arguments would.
        val viewModel = with(appComponent) {
            StreamScreenViewModel(
                RuntimeEnvironment.getApplication(), playbackRepository.get() as AddonRepository,
                addonRepository.get() as AddonRepository2, pluginManager.get() as PluginManager,
                watchProgressRepository.get() as MetaRepository, playerSettingsStore.get() as PrefsHolder,
                downloadSettingsStore.get() as FetchService,
                SavedStateHandle(mapOf("videoId" to "tt9000001", "contentType" to "movie", "title" to "Harbor Lights")),
            )
        }
        // Polls for at most 10 s of wall time: each round runs 100 ms of main looper time so that
        // posted work completes, then sleeps 20 ms so that network threads can answer. The loop
        // ends as soon as any stream is listed.
        val end = System.currentTimeMillis() + 10_000
        while (viewModel.uiState.value.allStreams.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // Fewer than two streams after the wait fails here rather than in the pattern checks.
        assertEquals(2, viewModel.uiState.value.allStreams.size)
        return viewModel
    }

    @Test
    fun unusablePatternTurnsAutoPlayOffAndAUsableOneMatches() {
        // " .* " has no letter or digit; "720p(" does not compile.
        for (regex in listOf(" .* ", "720p(")) {
            // Each pattern builds its own view model, so state from an earlier pattern cannot
            // carry over.
            val state = streamsWithRegex(regex).uiState.value
            assertNull(regex, state.autoPlayStream)
            assertFalse(regex, state.showDirectAutoPlayOverlay)
        }
        // Surrounding spaces and an upper-case P still match "Harbor Lights 720p", as the
        // assertion below requires.
        val matched = streamsWithRegex(" 720P ").uiState.value
        assertEquals("Harbor Lights 720p", matched.autoPlayStream?.title)
        assertTrue(matched.showDirectAutoPlayOverlay)
    }
}
