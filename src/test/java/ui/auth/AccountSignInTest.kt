package ui.auth

import app.ScreenDriver
import app.StubServers
import com.sysalin.tv.BehindTheCheckApplication
import com.sysalin.tv.MainActivity
import com.sysalin.tv.domain.model.AuthState
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Account sign-in by code (J27) from the shell: Settings, "Account", the code shown and confirmed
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
            server = StubServers("supabase")
            System.setProperty("sysalin.services.portBase", "${server.portBase}")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    @Test
    fun signInWithACodeConfirmedOnAnotherDevice() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        signInWithCode(ScreenDriver(activity), activity, server)
        val state = activity.authManager.authState.value
        assertTrue("$state", state is AuthState.FullAccount && state.email == "viewer@local.test")
    }
}

/** Lays the screen out (ScreenDriver's idle does not) and lets the app's clock run [seconds]. */
internal fun ScreenDriver.settle(activity: MainActivity, seconds: Int = 1) = repeat(seconds * 2) {
    ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
    layOut()
    idle()
}

/**
 * A first run on CLASSIC, then Settings, "Account": the code shown is confirmed from the other
 * device and the app polls until it is signed in.
 */
internal fun signInWithCode(screen: ScreenDriver, activity: MainActivity, server: StubServers) {
    screen.idle()
    screen.click("CLASSIC")
    screen.click("Continue")
    screen.settle(activity)
    screen.click("Expand sidebar")
    screen.click("Settings")
    screen.settle(activity)
    screen.click("Account")
    screen.idleUntil { screen.settle(activity); "Enter this code on your other device" in screen.texts() }
    val code = screen.texts().first { it.length == 8 && it.all(Char::isLetterOrDigit) }
    accountCall(server, "rest/v1/rpc/claim_sync_code", """{"p_code":"$code"}""")
    screen.idleUntil { screen.settle(activity); activity.authManager.authState.value is AuthState.FullAccount }
}

/** A POST to the account stand-in as another device makes it, signed in as the account's user. */
internal fun accountCall(server: StubServers, path: String, body: String): String {
    fun post(path: String, body: String, token: String?): String {
        val connection = java.net.URL("http://127.0.0.1:${server.portBase + 8}/$path").openConnection() as java.net.HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("apikey", "local-supabase-anon-key")
        connection.setRequestProperty("Content-Type", "application/json")
        token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        connection.outputStream.use { it.write(body.toByteArray()) }
        return connection.inputStream.bufferedReader().readText()
    }
    val session = post("auth/v1/token?grant_type=password", """{"email":"viewer@local.test","password":"local-password"}""", null)
    return post(path, body, Regex("\"access_token\":\"([^\"]+)\"").find(session)!!.groupValues[1])
}
