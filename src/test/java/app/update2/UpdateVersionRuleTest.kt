package app.update2

import android.app.Application
import androidx.datastore.preferences.core.edit
import app.network.ServiceEndpoints
import app.player2.SyncCoroutine
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetSocketAddress

/**
 * The rules of the update check (SyncCoroutine kind 25) against the installed 0.5.4.1-beta:
 * which release tag counts as newer, when its dialog is offered, and what a failed check leaves.
 * The release feed here answers with whatever tag (or HTTP status) the test sets.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateVersionRuleTest {
    @Volatile private var tag = ""
    @Volatile private var status = 200
    private val feed = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/repos/sysalin/sysalin-tv/releases/latest") { exchange ->
            val body = """{"tag_name":"$tag","body":"notes","assets":[{"name":"a.apk","browser_download_url":"http://127.0.0.1/a.apk"}]}"""
                .toByteArray()
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    private val viewModel by lazy {
        System.setProperty("sysalin.services.releases.url", "http://127.0.0.1:${feed.address.port}/")
        val context: Application = RuntimeEnvironment.getApplication()
        UpdateViewModel(context, UpdateRepository(), ApiKeys(context), UpdateApiClient(ServiceEndpoints.okHttpClient))
    }

    @After
    fun stop() {
        System.clearProperty("sysalin.services.releases.url")
        feed.stop(0)
    }

    /** The state after checking a feed whose newest release is [latest]. */
    private fun check(latest: String): UpdateUiState = runBlocking {
        tag = latest
        SyncCoroutine(25, null, null, viewModel).invoke(null)
        viewModel.uiState.value
    }

    @Test
    fun newerOnlyWhenTheFirstDifferingNumberIsGreater() {
        // Numbers compare as numbers, part by part; a missing part counts as 0.
        assertTrue(check("v0.5.10").isUpdateAvailable)
        assertFalse(check("v0.5.4.1").isUpdateAvailable)
        assertFalse(check("0.5.4").isUpdateAvailable)
        assertFalse(check("v0.4.9.9").isUpdateAvailable)
        assertTrue(check("v0.5.4.1.1").isUpdateAvailable)
        // A tag without numbers is compared as text: any other non-blank tag is newer.
        assertTrue(check("nightly").isUpdateAvailable)
        assertFalse(check("").isUpdateAvailable)
    }

    @Test
    fun aDismissedTagKeepsItsOfferWithoutTheDialogAndAFailedCheckClearsTheOffer() = runBlocking {
        viewModel.updatePreferences.dataStore.edit { it[viewModel.updatePreferences.dismissedVersionKey] = "v0.5.5" }
        check("v0.5.5").let {
            assertTrue(it.isUpdateAvailable)
            assertFalse(it.showDialog)
        }
        assertTrue(check("v0.5.6").showDialog)
        // A failed check drops the offer found before and says why.
        status = 500
        val failed = check("v0.5.7")
        assertNull(failed.update)
        assertFalse(failed.isUpdateAvailable || failed.showDialog || failed.isChecking)
        assertEquals("Update check failed: HTTP 500", failed.errorMessage)
    }
}
