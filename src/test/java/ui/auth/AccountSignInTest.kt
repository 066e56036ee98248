package ui.auth

import app.ScreenDriver
import app.StubServers
import app.signInWithCode
import app.standIns
import app.startMain
import com.sysalin.tv.BehindTheCheckApplication
import com.sysalin.tv.domain.model.AuthState
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Account sign-in by code from the shell: Settings, "Account", the code shown and confirmed
 * on another device (a call to the account stand-in), then the app signed in to that account.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BehindTheCheckApplication::class, qualifiers = "w960dp-h540dp-land-television-xhdpi")
class AccountSignInTest {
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
    fun signInWithACodeConfirmedOnAnotherDevice() {
        val activity = startMain().get()
        signInWithCode(ScreenDriver(activity), activity, server)
        val state = activity.authManager.authState.value
        assertTrue("$state", state is AuthState.FullAccount && state.email == "viewer@local.test")
    }
}
