package app.settings2

import androidx.compose.ui.semantics.SemanticsActions
import app.ScreenDriver
import app.StubServers
import app.pickClassic
import app.settle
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
 * The network test from Settings, "Network", against the speed-test stand-in: without the
 * API's token the download phase stops with the error; with it the card shows the latency in ms
 * and the download speed in Mbps.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BehindTheCheckApplication::class, qualifiers = "w960dp-h540dp-land-television-xhdpi")
class NetworkTestTest {
    companion object {
        lateinit var server: StubServers

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = standIns("speedtest")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    @Test
    fun latencyAndDownloadSpeedAreShown() {
        val activity = startMain().get()
        val screen = ScreenDriver(activity)
        screen.pickClassic()
        screen.settle(activity)
        screen.click("Expand sidebar")
        screen.click("Settings")
        screen.settle(activity)
        // The settings list scrolled down to its lower sections, as the remote's Down does.
        val list = screen.nodes().first { SemanticsActions.ScrollToIndex in it.config }
        list.config[SemanticsActions.ScrollToIndex].action!!.invoke(11)
        screen.settle(activity)
        screen.click("Network")
        screen.settle(activity)

        screen.click("Run test")
        screen.idleUntil { screen.settle(activity); screen.texts().any { it.startsWith("Error:") } }
        assertTrue("${screen.texts()}", "Error: speed test refused (HTTP 403)" in screen.texts())

        System.setProperty("sysalin.fast.token", "local-speedtest-token")
        screen.click("Run test")
        screen.idleUntil { screen.settle(activity); screen.texts().any { it.endsWith(" Mbps") } }
        val shown = screen.texts()
        assertTrue("$shown", shown.containsAll(listOf("Results", "Latency", "Download", "Powered by Fast.com")))
        assertTrue("$shown", shown.any { Regex("\\d+ ms").matches(it) } && shown.any { Regex("[\\d.,]+ Mbps").matches(it) })
    }
}
