package app.settings2

import android.app.Application
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.StubServers
import app.di.SingletonComponent
import app.settings3.AnimeSkipSettingsStore
import app.standIns
import com.sysalin.tv.data.remote.api.AnimeSkipApi
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.launch
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The AnimeSkip settings: a client id is kept only once AnimeSkip accepts it, the view model
 * built as ServiceProvider case 2 builds it, against the AnimeSkip stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class AnimeSkipSettingsTest {
    companion object {
        private lateinit var server: StubServers

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = standIns("animeskip")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    private fun runUntil(done: () -> Boolean) {
        // Polls for up to ten seconds, draining queued main-looper tasks and sleeping 20 ms
        // between checks so work on other threads can finish; on timeout it returns silently and
        // leaves the failure to the assertions.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun anAcceptedClientIdIsSavedAndARefusedOneIsReported() {
        // The component is built directly on the Robolectric application; the casts narrow the
        // provided values to the concrete types the view model's constructor takes.
        val component = SingletonComponent(ApplicationContextModule(RuntimeEnvironment.getApplication() as Application))
        val viewModel = AnimeSkipSettingsViewModel(component.animeSkipPreferenceStore.get() as AnimeSkipSettingsStore, component.animeSkipApi.get() as AnimeSkipApi)
        var rejected = 0
        // Counts every emitted message; the collector runs in the view model's own scope.
        viewModel.viewModelScope.launch { viewModel.messages.collect { rejected++ } }

        viewModel.saveValue("unknown-client") { }
        runUntil { rejected == 1 }
        assertEquals(1, rejected)

        var saved = false
        viewModel.saveValue("local-animeskip-client") { saved = true }
        // Waits for both the callback and clientIdState, since they can update at different
        // moments.
        runUntil { saved && viewModel.clientIdState.value == "local-animeskip-client" }
        assertTrue(saved)
        assertEquals("local-animeskip-client", viewModel.clientIdState.value)
    }
}
