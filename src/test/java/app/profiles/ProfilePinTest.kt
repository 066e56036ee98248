package app.profiles

import app.StubServers
import app.accountCall
import app.addKidsProfile
import app.profilePicker
import app.settle
import app.standIns
import com.sysalin.tv.BehindTheCheckApplication
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A PIN-locked profile: the account's "Kids" has the PIN 1234; picking it at start asks for
 * the PIN ("Unlock" waits for one), a wrong one is refused as one wrong attempt, the right one
 * opens the profile.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BehindTheCheckApplication::class, qualifiers = "w960dp-h540dp-land-television-xhdpi")
class ProfilePinTest {
    companion object {
        lateinit var server: StubServers

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = standIns("supabase")
            addKidsProfile(server)
            accountCall(server, "rest/v1/rpc/set_profile_pin", """{"p_profile_id":2,"p_pin":"1234"}""")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    @Test
    fun aLockedProfileAsksForItsPin() {
        val (activity, screen) = profilePicker(server)
        screen.click("Kids")
        screen.idleUntil { screen.settle(activity); "Enter the PIN for Kids" in screen.texts() }
        val refused = { screen.texts().any { "Incorrect PIN." in it || "Too many attempts" in it } }
        screen.click("Unlock")
        screen.settle(activity, 2)
        assertTrue(!refused())

        // Each wrong PIN is one wrong attempt, none counted before: twice "Incorrect PIN.".
        repeat(2) {
            listOf("1", "2", "3", "5", "Unlock").forEach(screen::click)
            // The answer clears the typed PIN.
            screen.idleUntil { screen.settle(activity); refused() && screen.texts().none { "\u2022" in it } }
            assertTrue(screen.texts().toString(), "Incorrect PIN." in screen.texts())
        }
        assertEquals(1, activity.profileManager.activeProfileId.value)

        listOf("1", "2", "3", "4", "Unlock").forEach(screen::click)
        screen.idleUntil { screen.settle(activity); "Welcome" in screen.texts() }
        assertTrue("Welcome" in screen.texts())
        assertEquals(2, activity.profileManager.activeProfileId.value)
    }
}
