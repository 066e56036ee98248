package app.update2

import android.app.Application
import app.StubServers
import app.network.ServiceEndpoints
import app.player2.SyncCoroutine
import app.standIns
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * The update check and download against the local release feed stand-in, through the
 * update view model's own checker and downloader.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {
    companion object {
        private lateinit var server: StubServers

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = standIns("releases")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    @Test
    fun aNewerReleaseOffersItsDialogAndItsApkDownloads() = runBlocking {
        val context: Application = RuntimeEnvironment.getApplication()
        val viewModel = UpdateViewModel(context, UpdateRepository(), ApiKeys(context), UpdateApiClient(ServiceEndpoints.okHttpClient))

        // The check's outcome is read from uiState afterwards, not from what invoke returns.
        SyncCoroutine(25, null, null, viewModel).invoke(null)
        val state = viewModel.uiState.value
        assertEquals("v0.5.5", state.update?.tag)
        assertTrue(state.isUpdateAvailable && state.showDialog)

        val target = File(context.cacheDir, "update.apk")
        // invoke returns an untyped value, so the cast names it Result<File> for getOrThrow.
        @Suppress("UNCHECKED_CAST")
        val downloaded = SyncCoroutine(26, viewModel, state.update, target).invoke(null) as Result<File>
        assertEquals(target, downloaded.getOrThrow())
        // Besides the bytes on disk, the state still reports downloading once the download has
        // returned.
        assertTrue(target.length() > 0 && viewModel.uiState.value.isDownloading)
    }
}
