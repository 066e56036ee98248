package app.profiles

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import app.ScreenDriver
import app.StubServers
import app.addKidsProfile
import app.profilesSettings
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
 * The profile editor from Settings, "Profiles", on an account with "Main" and "Kids": a new profile with a name and an avatar of
 * one category (not without a name), then edited: its PIN set (not without one) and removed, and the profile deleted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BehindTheCheckApplication::class, qualifiers = "w960dp-h540dp-land-television-xhdpi")
class ProfileEditorTest {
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

    /** Types [text] into the field described by [description], as the remote's keyboard does. */
    private fun ScreenDriver.type(description: String, text: String) {
        // Takes the first node whose texts include the description and that accepts SetText; first
        // throws NoSuchElementException when nothing matches.
        val field = nodes().first { description in textsOf(it) && SemanticsActions.SetText in it.config }
        // Calls the action directly, setting the whole field to the text; the !! fails the test if
        // the action carries no lambda.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle()
    }

    @Test
    fun createEditSetPinAndDeleteAProfile() {
        val (activity, screen) = profilesSettings(server)

        screen.click("Add profile")
        screen.idleUntil { screen.settle(activity); "Animation" in screen.texts() }
        // Saving with no name typed must keep the editor open and leave the account at its two
        // profiles.
        screen.click("Save")
        screen.settle(activity, 2)
        assertTrue("New profile" in screen.texts())
        assertEquals(2, activity.profileManager.profiles.value.size)
        screen.type("Name", "Guest")
        screen.click("Animation")
        screen.settle(activity)
        // Once the Animation category is chosen, robot is no longer offered.
        assertFalse("robot" in screen.texts())
        screen.click("fox")
        screen.click("Save")
        screen.idleUntil { screen.settle(activity); "Guest" in screen.texts() }
        val guest = activity.profileManager.profiles.value.first { it.name == "Guest" }
        // The stored profile carries the chosen avatar and the colour hex paired with it.
        assertEquals("fox" to "#E65100", guest.avatarId to guest.avatarColorHex)

        screen.click("Edit Guest")
        screen.settle(activity)
        assertTrue("Edit profile" in screen.texts())
        screen.click("Set PIN")
        screen.settle(activity, 2)
        // Pressing Set PIN on an empty field must show no PIN message at all.
        assertTrue(screen.texts().none { "PIN." in it })
        screen.type("PIN", "4321")
        screen.click("Set PIN")
        screen.idleUntil { screen.settle(activity); "PIN saved for Guest." in screen.texts() }
        screen.click("Remove PIN")
        screen.idleUntil { screen.settle(activity); "PIN lock removed for Guest." in screen.texts() }

        screen.click("Delete profile")
        // Delete profile only asks for confirmation; Delete carries it out.
        screen.click("Delete")
        screen.idleUntil { screen.settle(activity); "Add profile" in screen.texts() }
        assertFalse("Guest" in screen.texts())
        // Only the original two profiles remain, in their original order.
        assertEquals(listOf("Main", "Kids"), activity.profileManager.profiles.value.map { it.name })
    }
}
