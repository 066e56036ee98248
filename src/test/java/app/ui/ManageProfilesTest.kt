/*
 * Checks the Profiles settings screen in the running app: it lists every profile and switches the
 * active one on click. Before any test, the server setup adds a Kids profile beside Main, and
 * profilesSettings opens the screen against that server.
 */
package app.ui

import app.StubServers
import app.addKidsProfile
import app.profilesSettings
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
 * Manage profiles from the shell: Settings, "Profiles" lists the account's profiles, and
 * choosing one makes it the active profile.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BehindTheCheckApplication::class, qualifiers = "w960dp-h540dp-land-television-xhdpi")
class ManageProfilesTest {
    companion object {
        /**
         * Unlike the other tests' servers it is not private, so code outside the companion can
         * read it.
         */
        lateinit var server: StubServers

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = standIns("supabase")
            // Must run after the server starts, so the account has two profiles by the time the
            // screen loads.
            addKidsProfile(server)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    @Test
    fun profilesScreenListsTheProfilesAndSwitches() {
        // The message lists the texts found, so a failing run shows what the screen had.
        val (activity, screen) = profilesSettings(server)
        assertTrue("profiles in ${screen.texts()}", screen.texts().containsAll(listOf("Profiles", "Main", "Kids")))

        screen.click("Kids")
        // Lets the switch finish before the screen is read again.
        screen.settle(activity)
        assertTrue("Welcome" in screen.texts())
        // Kids is expected to be profile 2.
        assertEquals(2, activity.profileManager.activeProfileId.value)
    }
}
