package app.ui.compose4

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import app.ScreenDriver
import app.StubServers
import com.sysalin.tv.BehindTheCheckApplication
import com.sysalin.tv.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The addon manager (J40) and the catalog order (J42), from Settings, with the addon stand-in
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
            server = StubServers("addon,supabase")
            System.setProperty("sysalin.services.portBase", "${server.portBase}")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    private lateinit var activity: Activity
    private lateinit var screen: ScreenDriver

    /**
     * Lays out every Compose root, as a drawn frame does (the host draws none; lazy lists compose
     * their items only when laid out), and lets the app run.
     */
    private fun settle() {
        fun walk(view: View) {
            if (view is ViewRootForTest) view.measureAndLayoutForTest()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        repeat(3) {
            walk(activity.window.decorView)
            screen.idle()
        }
    }

    /** Clicks [text], first scrolling the lists down to it as the remote's down key does. */
    private fun click(text: String) {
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

    /** The addon manager in Settings, on a first run with the classic layout chosen. */
    private fun openAddons() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        screen = ScreenDriver(activity)
        for (text in listOf("CLASSIC", "Continue", "Expand sidebar", "Settings", "Add-ons")) click(text)
    }

    /** Types the stand-in's manifest URL into the install field and installs it. */
    private fun install() {
        val field = screen.nodes().first { SemanticsActions.SetText in it.config }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("http://127.0.0.1:${server.portBase}/manifest.json"))
        click("Install")
        assertTrue(screen.idleUntil { settle(); "Remove" in screen.texts() })
    }

    @Test
    fun installsByUrlListsAndRemoves() {
        openAddons()
        assertTrue("No add-ons installed" in screen.texts())
        install()
        val texts = screen.texts()
        assertTrue("installed in $texts", "Local Stand-in Addon" in texts && "http://127.0.0.1:${server.portBase}" in texts)
        click("Remove")
        assertTrue(screen.idleUntil { settle(); "No add-ons installed" in screen.texts() })
    }

    @Test
    fun catalogOrderMovesAndDisablesCatalogs() {
        openAddons()
        install()
        click("Catalog order")
        assertTrue(screen.idleUntil { settle(); "Local Movies" in screen.texts() })
        val before = screen.texts()
        assertTrue(before.indexOf("Local Movies") < before.indexOf("Local Series"))

        click("Move down")
        assertTrue(screen.idleUntil { settle(); screen.texts().let { it.indexOf("Local Series") < it.indexOf("Local Movies") } })
        click("Disable")
        assertTrue(screen.idleUntil { settle(); "Disabled on home" in screen.texts() && "Enable" in screen.texts() })
    }
}
