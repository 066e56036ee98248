/*
 * Checks that a language chosen in the Appearance settings takes effect on the next launch. The
 * test starts the main activity, picks German and destroys that activity. It then starts a fresh
 * one and reads the locale from its resources and from the JVM default. The appearance helper
 * reaches the language row from any start, passing the first-run layout choice when it shows and
 * scrolling the Appearance list until the row is laid out. A row's value is read as the text right
 * after its title.
 */
package app.settings2

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import app.ScreenDriver
import app.StubServers
import app.standIns
import app.startMain
import com.sysalin.tv.BehindTheCheckApplication
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Locale

/**
 * The app language: picked in Settings, Appearance, and applied when the app next starts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BehindTheCheckApplication::class, qualifiers = "w960dp-h540dp-land-television-xhdpi")
class AppLanguageTest {
    companion object {
        private lateinit var server: StubServers

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = standIns("supabase")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    private lateinit var screen: ScreenDriver

    /**
     * Lays out first so that nodes changed by the last action exist before the click.
     */
    private fun open(text: String) {
        screen.layOut()
        screen.click(text)
    }

    /** Settings, Appearance, scrolled down to the language row. */
    private fun appearance(activity: Activity) {
        screen = ScreenDriver(activity)
        screen.idle()
        // The layout choice is handled only when CLASSIC is shown, so a start that skips it passes
        // straight on.
        if ("CLASSIC" in screen.texts()) {
            open("CLASSIC")
            open("Continue")
        }
        open("Expand sidebar")
        open("Settings")
        open("Appearance")
        assertTrue(screen.idleUntil {
            screen.layOut()
            // Climbs from the node holding Ocean to the nearest ancestor that can scroll, then
            // scrolls it 2000 px down; if none is found nothing scrolls and the wait keeps
            // polling.
            var list = screen.nodes().firstOrNull { "Ocean" in screen.textsOf(it) }
            while (list != null && SemanticsActions.ScrollBy !in list.config) list = list.parent
            list?.config?.get(SemanticsActions.ScrollBy)?.action?.invoke(0f, 2000f)
            screen.layOut()
            "App display language" in screen.texts()
        })
    }

    /**
     * Throws if the title is missing or is the last text shown.
     */
    private fun languageRow() = screen.texts().dropWhile { it != "App display language" }[1]

    @Test
    fun aPickedLanguageAppliesAtTheNextStart() {
        val first = startMain()
        appearance(first.get())
        assertEquals("System", languageRow())
        open("Language")
        open("German")
        assertTrue(screen.idleUntil { screen.layOut(); languageRow() == "German" })
        // The first activity is fully torn down, and pending main-thread work drained, before the
        // second start.
        first.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()

        val next = startMain()
        // Both the new activity's configuration and Locale.getDefault must now carry de.
        assertEquals("de", next.get().resources.configuration.locales[0].language)
        assertEquals("de", Locale.getDefault().language)
        appearance(next.get())
        assertEquals("German", languageRow())
    }
}
