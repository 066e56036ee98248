package app.profiles

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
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
 * The profile editor (J26) from Settings, "Profiles", on an account with "Main" and "Kids": a new profile with a name and an avatar of
 * one category, then edited: its PIN set and removed, and the profile deleted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BehindTheCheckApplication::class, qualifiers = "w960dp-h540dp-land-television-xhdpi")
class ProfileEditorTest {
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

    /** Types [text] into the field described by [description], as the remote's keyboard does. */
    private fun ScreenDriver.type(description: String, text: String) {
        val field = nodes().first { description in textsOf(it) && SemanticsActions.SetText in it.config }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle()
    }

    @Test
    fun createEditSetPinAndDeleteAProfile() {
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

        screen.click("Add profile")
        screen.idleUntil { screen.settle(activity); "Animation" in screen.texts() }
        screen.type("Name", "Guest")
        screen.click("Animation")
        screen.settle(activity)
        assertFalse("robot" in screen.texts())
        screen.click("fox")
        screen.click("Save")
        screen.idleUntil { screen.settle(activity); "Guest" in screen.texts() }
        val guest = activity.profileManager.profiles.value.first { it.name == "Guest" }
        assertEquals("fox" to "#E65100", guest.avatarId to guest.avatarColorHex)

        screen.click("Edit Guest")
        screen.settle(activity)
        assertTrue("Edit profile" in screen.texts())
        screen.type("PIN", "4321")
        screen.click("Set PIN")
        screen.idleUntil { screen.settle(activity); "PIN saved for Guest." in screen.texts() }
        screen.click("Remove PIN")
        screen.idleUntil { screen.settle(activity); "PIN lock removed for Guest." in screen.texts() }

        screen.click("Delete profile")
        screen.click("Delete")
        screen.idleUntil { screen.settle(activity); "Add profile" in screen.texts() }
        assertFalse("Guest" in screen.texts())
        assertEquals(listOf("Main", "Kids"), activity.profileManager.profiles.value.map { it.name })
    }
}
