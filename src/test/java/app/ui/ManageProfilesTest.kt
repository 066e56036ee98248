package app.ui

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
 * Manage profiles (J26) from the shell: Settings, "Profiles" lists the account's profiles, and
 * choosing one makes it the active profile.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BehindTheCheckApplication::class, qualifiers = "w960dp-h540dp-land-television-xhdpi")
class ManageProfilesTest {
    companion object {
        lateinit var server: StubServers

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServers("supabase")
            System.setProperty("sysalin.services.portBase", "${server.portBase}")
            accountCall(server, "rest/v1/profiles", """{"id":2,"name":"Kids","avatar_color_hex":"#43A047"}""")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    @Test
    fun profilesScreenListsTheProfilesAndSwitches() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val screen = ScreenDriver(activity)
        signInWithCode(screen, activity, server)
        controller.pause().resume()
        screen.idleUntil { screen.settle(activity); "Kids" in screen.texts() }
        screen.click("Main")
        screen.settle(activity)

        screen.click("Expand sidebar")
        screen.click("Settings")
        screen.settle(activity)
        screen.click("Profiles")
        screen.settle(activity)
        assertTrue("profiles in ${screen.texts()}", screen.texts().containsAll(listOf("Profiles", "Main", "Kids")))

        screen.click("Kids")
        screen.settle(activity)
        assertTrue("Welcome" in screen.texts())
        assertEquals(2, activity.profileManager.activeProfileId.value)
    }
}
