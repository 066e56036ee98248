package ui.auth

import app.ScreenDriver
import app.StubServers
import app.addKidsProfile
import app.settle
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
 * Account sync from the shell: a profile added to the account on another device appears on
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
            server = standIns("supabase")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    @Test
    fun theAccountsProfilesArePulledWhenTheAppResumes() {
        val controller = startMain()
        val screen = ScreenDriver(controller.get())
        signInWithCode(screen, controller.get(), server)
        addKidsProfile(server)

        controller.pause().resume()
        screen.idleUntil { screen.settle(controller.get()); "Kids" in screen.texts() }
        assertTrue("picker in ${screen.texts()}", screen.texts().containsAll(listOf("Main", "Kids")))
    }
}
