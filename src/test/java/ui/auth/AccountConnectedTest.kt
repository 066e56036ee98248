package ui.auth

import app.ScreenDriver
import app.StubServers
import app.settle
import app.signInWithCode
import app.standIns
import app.startMain
import com.sysalin.tv.BehindTheCheckApplication
import com.sysalin.tv.domain.model.AuthState
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The signed-in account: after the sign-in by code, "Account" shows the account and what it
 * holds; "Sign out" signs it out and the screen offers a new code.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BehindTheCheckApplication::class, qualifiers = "w960dp-h540dp-land-television-xhdpi")
class AccountConnectedTest {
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
    fun theAccountShowsWhatItHoldsAndSignsOut() {
        val activity = startMain().get()
        val screen = ScreenDriver(activity)
        signInWithCode(screen, activity, server)
        screen.idleUntil { screen.settle(activity); "Signed in as viewer@local.test" in screen.texts() }
        val shown = screen.texts()
        assertTrue("account in $shown", shown.containsAll(listOf("Account", "Addons", "Plugins", "Library", "Watch progress")))
        // The account's one seeded addon of the primary profile.
        assertEquals("1", shown[shown.indexOf("Addons") + 1])

        screen.click("Sign out")
        screen.idleUntil { screen.settle(activity); "Enter this code on your other device" in screen.texts() }
        assertEquals(AuthState.SignedOut, activity.authManager.authState.value)
        assertTrue("Signed in as viewer@local.test" !in screen.texts())
    }
}
