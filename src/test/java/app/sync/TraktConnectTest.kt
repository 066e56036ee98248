/*
 * Walks the Trakt device-code flow and then a watchlist round trip through the app's own
 * dependency component, against a local Trakt server started once for the class. The steps must
 * come in order. There is no session at first. The code is requested, and a poll before approval
 * stays Pending. An HTTP call to the server's activate page simulates the user's approval, and the
 * next poll is Approved. Only with that session does LibraryRepository write the title and read it
 * back.
 */
package app.sync

import android.app.Application
import app.StubServers
import app.di.SingletonComponent
import app.standIns
import com.sysalin.tv.data.remote.api.TraktApi
import com.sysalin.tv.domain.model.LibraryEntryInput
import com.sysalin.tv.domain.model.PosterShape
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.HttpURLConnection
import java.net.URL

/**
 * Connecting Trakt with the device code, then the Trakt library: a title added to
 * the watchlist is in the library read back. Through the app's own component, against the Trakt
 * stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class TraktConnectTest {
    companion object {
        private lateinit var server: StubServers

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = standIns("trakt", traktSecret = true)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    @Test
    fun theDeviceCodeConnectsOnceEnteredAndTheWatchlistKeepsAnAddedTitle() = runBlocking {
        // Built over the Robolectric application. searchRepository is cast to TraktClient, so the
        // component must bind that type there.
        val component = SingletonComponent(ApplicationContextModule(RuntimeEnvironment.getApplication() as Application))
        val client = component.searchRepository.get() as TraktClient
        // A fresh app has no stored session yet.
        assertNull(client.loadSession())

        val code = client.startDeviceAuth()!!
        // Before the user approves, polling reports Pending rather than failing.
        assertEquals(Pending, client.pollDeviceToken())
        // What the user does on the verification page.
        val activate = URL("http://127.0.0.1:${server.portBase + 2}/activate?user_code=${code.userCode}").openConnection() as HttpURLConnection
        // portBase + 2 addresses the verification page's port, and a 200 there stands for the user
        // entering the code.
        assertEquals(200, activate.responseCode)
        assertEquals(Approved, client.pollDeviceToken())
        // The stored session is an authorization header value, hence the Bearer prefix.
        assertTrue(client.loadSession()!!.startsWith("Bearer "))

        // The library gets the same client, so it writes with the session that was just approved.
        val library = LibraryRepository(component.traktApi.get() as TraktApi, client, component.watchProgressRepository.get() as MetaRepository)
        library.addEntry(LibraryEntryInput("tt9000001", "movie", "Harbor Lights", null, PosterShape.POSTER, null, null, null, null, null, emptyList(), null))
        // The watchlist is read back under WATCHLIST_KEY and must hold the added title by name.
        val watchlist = library.readLibrary().itemsByKey[LibraryRepository.WATCHLIST_KEY].orEmpty()
        assertEquals(listOf("Harbor Lights"), watchlist.map { it.name })
    }
}
