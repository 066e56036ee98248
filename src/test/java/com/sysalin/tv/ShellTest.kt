package com.sysalin.tv

import app.ScreenDriver
import app.StubServers
import app.standIns
import app.startMain
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The shell (J48, J1): MainActivity behind the licence check shows the sidebar and, on a first
 * run, the layout choice; the account backend is its stand-in.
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
}
