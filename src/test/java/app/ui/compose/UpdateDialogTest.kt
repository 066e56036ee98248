package app.ui.compose

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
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
import org.robolectric.shadows.ShadowDialog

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
        val shown = screen.idleUntil { dialogTexts().any { "0.5.5" in it } }
        assertTrue("update dialog in ${dialogTexts()}", shown)
    }

    /** The texts of the latest dialog's window (a Compose dialog is a window of its own). */
    private fun dialogTexts(): List<String> {
        val view = ShadowDialog.getLatestDialog()?.window?.decorView ?: return emptyList()
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v is ViewRootForTest) v.semanticsOwner.getAllSemanticsNodes(true).forEach {
                out += it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text }
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return out
    }
}
