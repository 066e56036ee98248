/*
 * Checks the addon manager's phone mode end to end. The addon from the local server is installed
 * by URL, and Manage from phone then shows an address. A plain HTTP client reads the page at that
 * address and posts a change. The TV must then ask for confirmation and list the removal, and
 * confirming leaves no addons. SettingsSection opens Settings and then Add-ons by clicks, and it
 * waits between steps.
 */
package app.ui.compose4

import app.StubServers
import app.standIns
import com.sysalin.tv.BehindTheCheckApplication
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL

/**
 * The addon manager's QR mode: the TV serves a page on the local network, the phone (here an
 * HTTP client) proposes a change, and the TV confirms it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BehindTheCheckApplication::class, qualifiers = "w960dp-h540dp-land-television-xhdpi")
class AddonQrModeTest {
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

    @Test
    fun thePhonePageProposesARemovalThatTheTvConfirms() {
        // Opens Add-ons as a user would, scrolling to each item before clicking it.
        val addons = SettingsSection("Add-ons")
        addons.type("http://127.0.0.1:${server.portBase}/manifest.json")
        addons.click("Install")
        assertTrue(addons.waitFor { "Remove" in it })

        addons.click("Manage from phone")
        assertTrue("QR shown in ${addons.screen.dialogTexts()}", addons.screen.idleUntil { addons.screen.dialogTexts().any { it.startsWith("http://") } })
        // The page is served on every interface: the phone's address stands here as 127.0.0.1.
        val port = addons.screen.dialogTexts().first { it.startsWith("http://") }.substringAfterLast(':')
        // The port is everything after the shown address's last colon, so the address must end
        // with its port and no path. The page must list the installed addon by name.
        val page = URL("http://127.0.0.1:$port/").readText()
        assertTrue(page, "Local Stand-in Addon" in page)

        val post = URL("http://127.0.0.1:$port/change").openConnection() as HttpURLConnection
        post.requestMethod = "POST"
        post.doOutput = true
        // Empty addons and catalogs lists propose removing the one installed addon, which the
        // confirm dialog then reports as Removed.
        post.outputStream.use { it.write("addons=&catalogs=".toByteArray()) }
        assertTrue(post.responseCode == 200)

        assertTrue("confirm shown in ${addons.screen.dialogTexts()}", addons.screen.idleUntil { "Confirm add-on changes" in addons.screen.dialogTexts() })
        assertTrue("Removed" in addons.screen.dialogTexts())
        // Confirming applies the proposal, which leaves the manager with no addons.
        addons.screen.clickInDialog("Confirm")
        assertTrue(addons.waitFor { "No add-ons installed" in it })
    }
}
