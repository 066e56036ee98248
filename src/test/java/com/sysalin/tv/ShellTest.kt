package com.sysalin.tv

import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import app.ScreenDriver
import app.StubServers
import app.pickClassic
import app.settle
import app.shows
import app.standIns
import app.startMain
import com.taldenor.sysalin.DataStoreBridge
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The shell: MainActivity behind the licence check shows the sidebar, with the
 * licence's expiry label, and, on a first run, the layout choice; the account backend is its
 * stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BehindTheCheckApplication::class, qualifiers = "w960dp-h540dp-land-television-xhdpi")
class ShellTest {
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

    @Test
    fun firstRunChoosesALayoutThenShowsHomeWithTheSidebar() {
        val screen = ScreenDriver(startMain().get())
        screen.idle()
        val choice = screen.texts()
        assertTrue("layout choice in $choice", choice.containsAll(listOf("Welcome", "CLASSIC", "GRID", "MODERN")))

        screen.click("CLASSIC")
        screen.click("Continue")
        assertFalse("Welcome" in screen.texts())
        screen.click("Expand sidebar")
        val home = screen.texts()
        for (label in listOf("Home", "Search", "Library", "Settings")) {
            assertTrue("$label in $home", home.any { it.contains(label) })
        }
    }

    /**
     * The expiry label the stored `user-expiry` gives shows in the open sidebar, the modern one
     * and, with "Modern sidebar" off, the classic drawer; neither prints the avatar's colour.
     */
    @Test
    fun bothSidebarsShowTheExpiryLabel() {
        DataStoreBridge.putLong("user-expiry", System.currentTimeMillis() / 1000 + 3 * 86_400 + 3_600)
        val activity = startMain().get()
        val screen = ScreenDriver(activity)
        screen.pickClassic()
        screen.click("Expand sidebar")
        assertTrue("label in ${screen.texts()}", screen.shows("Expires in 3 days"))
        assertFalse(screen.texts().any { it.startsWith("#") })

        screen.click("Settings")
        screen.reveal("Layout")
        screen.click("Layout")
        screen.reveal("Modern sidebar")
        screen.click("Modern sidebar")
        // The classic sidebar takes over; Back goes home, where Back opens its drawer.
        assertTrue(screen.idleUntil { screen.layOut(); "Expand sidebar" !in screen.texts() })
        val back = (activity as ComponentActivity).onBackPressedDispatcher
        back.onBackPressed()
        screen.settle(activity)
        back.onBackPressed()
        assertTrue("drawer in ${screen.texts()}", screen.shows("Expires in 3 days"))
        assertFalse(screen.texts().any { it.startsWith("#") })
    }

    /** Scrolls the page's list (the last one shown) until [text] shows. */
    private fun ScreenDriver.reveal(text: String) = repeat(20) {
        layOut()
        if (text in texts()) return
        nodes().last { SemanticsActions.ScrollBy in it.config }.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 300f)
        idle(1)
    }
}
