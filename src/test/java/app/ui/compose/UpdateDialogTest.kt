/*
 * Checks the update flow from start. MainActivity runs against the local releases and account
 * servers, the classic layout is picked, and then an update dialog must name 0.5.5. Download must
 * reach an Install button with its status line drawn in white. Install must then start an activity
 * for an Android package archive. Installs are allowed on the package manager shadow before
 * Download, because the download hands the file to the installer.
 */
package app.ui.compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.TextLayoutResult
import app.ScreenDriver
import app.StubServers
import app.pickClassic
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

/** The update dialog: shown at start when the release feed stand-in has a newer version. */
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
    fun aNewerReleaseShowsTheUpdateDialogAtStartAndInstallsItsDownload() {
        val activity = startMain().get()
        val screen = ScreenDriver(activity)
        // The layout choice comes first; the dialog is looked for only after it.
        screen.pickClassic()
        // idleUntil runs the app until the dialog shows the version or it gives up, and its result
        // is asserted next.
        val shown = screen.idleUntil { screen.dialogTexts().any { "0.5.5" in it } }
        assertTrue("update dialog in ${screen.dialogTexts()}", shown)

        // With installs allowed, the downloaded file goes to the installer, and again from "Install".
        shadowOf(activity.packageManager).setCanRequestPackageInstalls(true)
        // Starts the download; idleUntil then waits for the Install button that follows it.
        screen.clickInDialog("Download")
        assertTrue("install in ${screen.dialogTexts()}", screen.idleUntil { "Install" in screen.dialogTexts() })
        // The status line is drawn in white, readable on the dialog's dark card.
        val layout = mutableListOf<TextLayoutResult>()
        // The status node is found by its text, and its layout result gives the colour actually
        // used to draw it.
        val status = screen.dialogNodes().first { "Download complete" in screen.textsOf(it) }
        // GetTextLayoutResult fills the list with the node's text layout.
        status.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layout)
        assertEquals(Color.White, layout.single().layoutInput.style.color)
        // The application shadow records the activities started from it.
        val host = shadowOf(activity.application)
        // Drains what was started earlier, such as the install after the download, so the next
        // read sees only what Install starts.
        while (host.nextStartedActivity != null) continue
        screen.clickInDialog("Install")
        // The started intent's type is the APK MIME type, which routes it to the package
        // installer.
        assertEquals("application/vnd.android.package-archive", host.nextStartedActivity?.type)
    }

}
