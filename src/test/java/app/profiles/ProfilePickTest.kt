package app.profiles

import app.StubServers
import app.addKidsProfile
import app.profilePicker
import app.settle
import app.standIns
import com.sysalin.tv.BehindTheCheckApplication
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Profile pick at start: the account holds a second profile, "Kids"; once signed in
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
            server = standIns("supabase")
            addKidsProfile(server)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    @Test
    fun severalProfilesArePickedAtStart() {
        val (activity, screen) = profilePicker(server)
        assertTrue("picker in ${screen.texts()}", screen.texts().containsAll(listOf("Main", "Kids")))

        screen.click("Kids")
        screen.settle(activity)
        // Kids keeps its own settings: it has chosen no layout yet.
        assertFalse("Kids" in screen.texts())
        assertTrue("Welcome" in screen.texts())
        assertEquals(2, activity.profileManager.activeProfileId.value)
    }
}
