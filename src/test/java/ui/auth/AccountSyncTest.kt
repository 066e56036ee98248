package ui.auth

import app.ScreenDriver
import app.StubServers
import com.sysalin.tv.BehindTheCheckApplication
import com.sysalin.tv.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Account sync (J44) from the shell: a profile added to the account on another device appears on
 * this one, pulled when the signed-in app resumes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BehindTheCheckApplication::class, qualifiers = "w960dp-h540dp-land-television-xhdpi")
class AccountSyncTest {
    companion object {
        lateinit var server: StubServers

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServers("supabase")
            System.setProperty("sysalin.services.portBase", "${server.portBase}")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    @Test
    fun theAccountsProfilesArePulledWhenTheAppResumes() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val screen = ScreenDriver(controller.get())
        signInWithCode(screen, controller.get(), server)
        accountCall(server, "rest/v1/profiles", """{"id":2,"name":"Kids","avatar_color_hex":"#43A047"}""")

        controller.pause().resume()
        screen.idleUntil { screen.settle(controller.get()); "Kids" in screen.texts() }
        assertTrue("picker in ${screen.texts()}", screen.texts().containsAll(listOf("Main", "Kids")))
    }
}
