package app.library

import android.view.KeyEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import app.ScreenDriver
import app.StubServers
import app.connectTrakt
import app.pickClassic
import app.standIns
import app.startMain
import com.sysalin.tv.BehindTheCheckApplication
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Trakt library's lists (J24): create, edit and delete a list against the Trakt stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BehindTheCheckApplication::class, qualifiers = "w960dp-h540dp-land-television-xhdpi")
class TraktListsTest {
    companion object {
        private lateinit var server: StubServers

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = standIns("trakt,supabase", traktSecret = true)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    private val activity by lazy { startMain().get() }
    private val screen by lazy { ScreenDriver(activity) }

    private fun waitFor(shown: (List<String>) -> Boolean) = screen.idleUntil { screen.layOut(); shown(screen.texts()) }

    /** Types [text] into the editor's [index]-th field: the centre key starts editing, as on the remote. */
    private fun type(index: Int, text: String) {
        val field = { screen.nodes().filter { SemanticsProperties.EditableText in it.config }[index] }
        field().config[SemanticsActions.RequestFocus].action!!.invoke()
        screen.idle()
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER))
        screen.idle()
        field().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        screen.idle()
    }

    @Test
    fun aListIsCreatedEditedAndDeleted() {
        connectTrakt(server)
        screen.pickClassic()
        screen.click("Expand sidebar")
        screen.click("Library")
        assertTrue("library shows ${screen.texts()}", waitFor { "Manage Trakt lists" in it })

        screen.click("Manage Trakt lists")
        assertTrue("managing in ${screen.texts()}", waitFor { "Create list" in it })
        screen.click("Create list")
        assertTrue(waitFor { "Save" in it })
        type(0, "Road Trips")
        screen.click("Public")
        assertTrue(waitFor { "\u2713 Public" in it })
        screen.click("Save")
        assertTrue("created in ${screen.texts()}", waitFor { "List created" in it && "Road Trips" in it && "Save" !in it })

        screen.click("Road Trips")
        screen.click("Edit list")
        assertTrue(waitFor { "Save" in it && "\u2713 Public" in it })
        type(0, "Road Trip Picks")
        screen.click("Save")
        assertTrue("updated in ${screen.texts()}", waitFor { "List updated" in it && "\u2713 Road Trip Picks" in it })

        screen.click("Delete list")
        assertTrue("deleted in ${screen.texts()}", waitFor { "List deleted" in it && it.none { text -> "Road Trip" in text } })
    }
}
