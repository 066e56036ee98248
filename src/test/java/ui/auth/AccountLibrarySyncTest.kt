package ui.auth

import app.ScreenDriver
import app.StubServers
import app.accountCall
import app.installAddon
import app.settle
import app.shows
import app.signInWithCode
import app.standIns
import app.startMain
import com.sysalin.tv.BehindTheCheckApplication
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The library's account sync from the shell: a library row the account holds from another
 * device shows in the library once the app signs in, and a title added from its details reaches
 * the account. (A class of its own: a sign-in lasts the process, as AccountSyncTest's.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BehindTheCheckApplication::class, qualifiers = "w960dp-h540dp-land-television-xhdpi")
class AccountLibrarySyncTest {
    companion object {
        lateinit var server: StubServers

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
    fun theLibraryIsPulledFromAndPushedToTheAccount() {
        accountCall(server, "rest/v1/rpc/sync_push_library", """{"p_profile_id":1,"p_items":[{"content_id":"tt9000003","content_type":"movie","name":"Iron Valley","added_at":1}]}""")
        installAddon(server)
        val controller = startMain()
        val screen = ScreenDriver(controller.get())
        signInWithCode(screen, controller.get(), server)

        controller.get().onBackPressedDispatcher.onBackPressed()
        screen.settle(controller.get())
        screen.click("Expand sidebar")
        screen.click("Library")
        assertTrue("library in ${screen.texts()}", screen.shows("Iron Valley"))

        screen.click("Expand sidebar")
        screen.click("Home")
        assertTrue(screen.shows("Harbor Lights"))
        screen.click("Harbor Lights")
        assertTrue(screen.shows("+"))
        screen.click("+")
        assertTrue(screen.shows("Added to library"))
        controller.pause().resume()
        val pulled = { accountCall(server, "rest/v1/rpc/sync_pull_library", """{"p_profile_id":1}""") }
        screen.idleUntil { screen.settle(controller.get()); "tt9000001" in pulled() }
        assertTrue(pulled(), "tt9000001" in pulled() && "tt9000003" in pulled())
    }
}
