package app.ui.compose

import app.ScreenDriver
import app.StubServers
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

/** The update dialog (J47): shown at start when the release feed stand-in has a newer version. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BehindTheCheckApplication::class, qualifiers = "w960dp-h540dp-land-television-xhdpi")
class UpdateDialogTest {
    companion object {
        private lateinit var server: StubServers

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = standIns("releases,supabase")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    @Test
    fun aNewerReleaseShowsTheUpdateDialogAtStart() {
        val screen = ScreenDriver(startMain().get())
        screen.pickClassic()
        val shown = screen.idleUntil { screen.dialogTexts().any { "0.5.5" in it } }
        assertTrue("update dialog in ${screen.dialogTexts()}", shown)
    }

}
