package app.profiles

import app.ScreenDriver
import app.StubServers
import com.sysalin.tv.BehindTheCheckApplication
import com.sysalin.tv.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ui.auth.accountCall
import ui.auth.settle
import ui.auth.signInWithCode

/**
 * A PIN-locked profile (J25): the account's "Kids" has the PIN 1234; picking it at start asks for
 * the PIN, a wrong one is refused, the right one opens the profile.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BehindTheCheckApplication::class, qualifiers = "w960dp-h540dp-land-television-xhdpi")
class ProfilePinTest {
    companion object {
        lateinit var server: StubServers

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServers("supabase")
            System.setProperty("sysalin.services.portBase", "${server.portBase}")
            accountCall(server, "rest/v1/profiles", """{"id":2,"name":"Kids","avatar_color_hex":"#43A047"}""")
            accountCall(server, "rest/v1/rpc/set_profile_pin", """{"p_profile_id":2,"p_pin":"1234"}""")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    @Test
    fun aLockedProfileAsksForItsPin() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        signInWithCode(ScreenDriver(first.get()), first.get(), server)
        first.pause().stop().destroy()

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = ScreenDriver(activity)
        screen.idleUntil { screen.settle(activity); "Kids" in screen.texts() }
        screen.click("Kids")
        screen.idleUntil { screen.settle(activity); "Enter the PIN for Kids" in screen.texts() }

        listOf("1", "2", "3", "5", "Unlock").forEach(screen::click)
        screen.idleUntil { screen.settle(activity); "Incorrect PIN." in screen.texts() }
        assertEquals(1, activity.profileManager.activeProfileId.value)

        listOf("1", "2", "3", "4", "Unlock").forEach(screen::click)
        screen.idleUntil { screen.settle(activity); "Welcome" in screen.texts() }
        assertTrue("Welcome" in screen.texts())
        assertEquals(2, activity.profileManager.activeProfileId.value)
    }
}
