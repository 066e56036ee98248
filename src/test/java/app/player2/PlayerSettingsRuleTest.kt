package app.player2

import androidx.lifecycle.SavedStateHandle
import app.appComponent
import app.di.ActivityRetainedComponent
import app.di.ServiceProvider
import app.di.ServiceProviders
import app.settings3.AutoStartMode
import app.settings3.PrefsHolder
import com.sysalin.tv.BehindTheCheckApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * How a player-settings value reaches the player's state (StreamCollector kind 6, with the
 * playback settings): which resize mode applies, and when the loading overlay and the frame-rate
 * notice are forced.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BehindTheCheckApplication::class)
class PlayerSettingsRuleTest {
    private val viewModel by lazy {
        val providers = ServiceProviders(appComponent, ActivityRetainedComponent(appComponent), SavedStateHandle())
        ServiceProvider(appComponent, providers, 12).get() as PlayerViewModel
    }

    private val stored by lazy { runBlocking { (appComponent.playerSettingsStore.get() as PrefsHolder).playerSettings.first() } }

    private fun apply(resizeMode: Int = 3, persist: Boolean = false, overlay: Boolean = true, frameRate: AutoStartMode = AutoStartMode.START) =
        runBlocking {
            viewModel.applyPlayerSettings(
                stored.copy(resizeMode = resizeMode, persistResizeMode = persist, loadingOverlayEnabled = overlay, frameRateMatchingMode = frameRate),
            )
            viewModel.uiState.value
        }

    @Test
    fun resizeModeIsTheSavedOneOnlyWhenItPersists() {
        // The first value starts the player at mode 0 unless the mode persists.
        assertEquals(0, apply().resizeMode)
        // Later values keep the mode the user picked in the player...
        viewModel.uiState.value = viewModel.uiState.value.copy(resizeMode = 2)
        assertEquals(2, apply().resizeMode)
        // ...unless the mode persists, and then the saved one applies.
        assertEquals(3, apply(persist = true).resizeMode)
    }

    @Test
    fun overlayIsForcedUntilTheFirstFrameAndFrameRateOffClearsItsNotice() {
        viewModel.uiState.value = viewModel.uiState.value.copy(showLoadingOverlay = false)
        assertTrue(apply().showLoadingOverlay)
        // Once a frame has rendered, an enabled overlay keeps what it shows.
        viewModel.hasRenderedFirstFrame = true
        viewModel.uiState.value = viewModel.uiState.value.copy(showLoadingOverlay = false)
        assertFalse(apply().showLoadingOverlay)
        viewModel.uiState.value = viewModel.uiState.value.copy(showLoadingOverlay = true, showFrameRateNotice = true, frameRateNotice = "23.976 fps")
        // With matching on, a notice shown stays; turning matching off clears it, and a disabled overlay is off.
        assertTrue(apply().showFrameRateNotice)
        val off = apply(overlay = false, frameRate = AutoStartMode.OFF)
        assertFalse(off.showLoadingOverlay || off.showFrameRateNotice)
        assertNull(off.frameRateNotice)
    }
}
