package app.profiles

import app.ScreenDriver
import app.StubServers
import com.sysalin.tv.BehindTheCheckApplication
import com.sysalin.tv.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * Profile pick at start (J25): the account holds a second profile, "Kids"; once signed in (J27)
 * and its profiles pulled, the next start asks which profile to use.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BehindTheCheckApplication::class, qualifiers = "w960dp-h540dp-land-television-xhdpi")
class ProfilePickTest {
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
    fun severalProfilesArePickedAtStart() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        signInWithCode(ScreenDriver(first.get()), first.get(), server)
        first.pause().stop().destroy()

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = ScreenDriver(activity)
        screen.idleUntil { screen.settle(activity); "Kids" in screen.texts() }
        assertTrue("picker in ${screen.texts()}", screen.texts().containsAll(listOf("Main", "Kids")))

        screen.click("Kids")
        screen.settle(activity)
        // Kids keeps its own settings: it has chosen no layout yet.
        assertFalse("Kids" in screen.texts())
        assertTrue("Welcome" in screen.texts())
        assertEquals(2, activity.profileManager.activeProfileId.value)
    }
}
