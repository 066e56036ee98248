package app.ui.compose4

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import app.ScreenDriver
import app.StubServers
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

/**
 * A settings section opened as a user opens it: MainActivity on a first run, the classic layout,
 * then Settings from the sidebar and [section] from its list.
 */
internal class SettingsSection(section: String) {
    private val activity = startMain().get()
    val screen = ScreenDriver(activity)

    init {
        for (text in listOf("CLASSIC", "Continue", "Expand sidebar", "Settings", section)) click(text)
    }

    /**
     * Lays out every Compose root, as a drawn frame does (the host draws none; lazy lists compose
     * their items only when laid out), and lets the app run.
     */
    fun settle() {
        repeat(3) {
            screen.layOut()
            screen.idle()
        }
    }

    /** Clicks [text], first scrolling the lists down to it as the remote's down key does. */
    fun click(text: String) {
        settle()
        repeat(10) {
            if (text in screen.texts()) return@repeat
            screen.nodes().filter { SemanticsActions.ScrollBy in it.config }
                .forEach { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 300f) }
            settle()
        }
        screen.click(text)
        settle()
    }

    /** Types [text] into the screen's text field. */
    fun type(text: String) {
        val field = screen.nodes().first { SemanticsActions.SetText in it.config }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        settle()
    }

    /** Waits until the screen shows what [shown] asks for. */
    fun waitFor(shown: (List<String>) -> Boolean): Boolean = screen.idleUntil { settle(); shown(screen.texts()) }

}

/**
 * The addon manager and the catalog order, from Settings, with the addon stand-in
 * (stubs/servers) as the addon installed by its URL.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BehindTheCheckApplication::class, qualifiers = "w960dp-h540dp-land-television-xhdpi")
class AddonManagerTest {
    companion object {
        private lateinit var server: StubServers

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = standIns("addon,supabase")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    /** The addon manager with the stand-in installed by its manifest URL. */
    private fun installed(): SettingsSection {
        val addons = SettingsSection("Add-ons")
        assertTrue("No add-ons installed" in addons.screen.texts())
        addons.type("http://127.0.0.1:${server.portBase}/manifest.json")
        addons.click("Install")
        assertTrue(addons.waitFor { "Remove" in it })
        return addons
    }

    @Test
    fun installsByUrlListsAndRemoves() {
        val addons = installed()
        val texts = addons.screen.texts()
        assertTrue("installed in $texts", "Local Stand-in Addon" in texts && "http://127.0.0.1:${server.portBase}" in texts)
        addons.click("Remove")
        assertTrue(addons.waitFor { "No add-ons installed" in it })
    }

    @Test
    fun catalogOrderMovesAndDisablesCatalogs() {
        val addons = installed()
        addons.click("Catalog order")
        assertTrue(addons.waitFor { "Local Movies" in it })
        val before = addons.screen.texts()
        assertTrue(before.indexOf("Local Movies") < before.indexOf("Local Series"))

        addons.click("Move down")
        assertTrue(addons.waitFor { it.indexOf("Local Series") < it.indexOf("Local Movies") })
        addons.click("Disable")
        assertTrue(addons.waitFor { "Disabled on home" in it && "Enable" in it })
    }
}
