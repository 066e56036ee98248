package app.player2

import android.media.MediaFormat
import android.net.Uri
import android.os.Looper
import android.view.Display
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.navigation.NavController
import app.ScreenDriver
import app.StubServers
import app.appComponent
import app.harborLightsRoute
import app.installAddon
import app.navController
import app.pickClassic
import app.settings3.PrefsHolder
import app.standIns
import app.startMain
import com.sysalin.tv.BehindTheCheckApplication
import com.sysalin.tv.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDisplay
import org.robolectric.shadows.ShadowDisplayManager
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.time.Duration

/**
 * The player's tracks and auto frame rate on a stream of the addon stand-in that
 * plays: a Matroska file with a 23.976 fps video track, English and German audio and an English
 * subtitle track; the addon stand-in also offers English and German subtitles for the title, and
 * one matched to the file's hash. The player route is opened with the app's own nav controller,
 * as PlayerTest does; settings are set in the playback settings' store, as their screen does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BehindTheCheckApplication::class, qualifiers = "w960dp-h540dp-land-television-xhdpi")
class PlayerTracksTest {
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

        private const val MEDIA = "http://127.0.0.1:%d/media/harbor-lights-2019-2160p.mkv"
    }

    @Test
    fun subtitlesPanelPicksAnAddonSubtitleShiftsItAndStylesIt() {
        val screen = startPlayer()
        screen.click("Subtitles")
        screen.click("English")
        assertTrue("panel in ${screen.texts()}", screen.texts().containsAll(listOf("None", "English", "German", "English (embedded)", "hl-en")))
        // Besides the title's subtitles, the addon gives one matched to this file by its hash and size.
        assertTrue("hash-matched in ${screen.texts()}", waitFor(screen) { "hl-en-2160p-hash" in screen.texts() })
        assertEquals("3", countOf(screen, "English"))
        // English is the preferred subtitle language: the addon's English subtitle was picked at the start.
        assertTrue("Selected" in rowOf(screen, "hl-en"))

        screen.click("hl-en-2160p-hash")
        assertTrue("addon subtitle picked", waitFor(screen) { "Selected" in rowOf(screen, "hl-en-2160p-hash") })
        screen.click("English (embedded)")
        assertTrue("embedded subtitle picked", waitFor(screen) { "Selected" in rowOf(screen, "English (embedded)") })
        assertTrue("Selected" !in rowOf(screen, "hl-en-2160p-hash"))
        screen.click("None")
        assertTrue("subtitles off", waitFor(screen) { "Selected" in rowOf(screen, "None") && "Selected" !in rowOf(screen, "English (embedded)") })

        clickNextTo(screen, "Delay", +1)
        assertTrue("delay in ${screen.texts()}", "+250ms" in screen.texts())

        screen.click("Subtitle style")
        clickNextTo(screen, "100", +1)
        assertTrue("larger font in ${screen.texts()}", "101" in screen.texts())
        clickNextTo(screen, "Defaults", +1)
        assertTrue("reset in ${screen.texts()}", "100" in screen.texts())
    }

    @Test
    fun audioStartsInThePreferredLanguageAndTheTrackChoiceIsRememberedForTheTitle() {
        playbackSettings { prefs, keys -> prefs[keys.preferredAudioLanguage] = "de" }

        val screen = startPlayer()
        screen.click("Audio")
        assertTrue("German at the start", "Selected" in rowOf(screen, "Deutsch Mono"))
        assertTrue("English \u2022 2ch \u2022 8000 Hz" in rowOf(screen, "English Stereo"))
        screen.click("English Stereo")
        assertTrue("English picked", waitFor(screen) { "Selected" in rowOf(screen, "English Stereo") })
        back(screen)
        screen.click("Subtitles")
        screen.click("English")
        waitFor(screen) { "hl-en-2160p-hash" in screen.texts() }
        screen.click("hl-en-2160p-hash")
        assertTrue("subtitle picked", waitFor(screen) { "Selected" in rowOf(screen, "hl-en-2160p-hash") })
        back(screen)

        // Played again, the title starts with the tracks picked last time.
        val again = startPlayer(screen)
        again.click("Audio")
        assertTrue("English restored", waitFor(again) { "Selected" in rowOf(again, "English Stereo") })
        back(again)
        again.click("Subtitles")
        again.click("English")
        assertTrue("subtitle restored", waitFor(again) { "hl-en-2160p-hash" in again.texts() && "Selected" in rowOf(again, "hl-en-2160p-hash") })
    }

    @Test
    fun autoFrameRateSwitchesTheDisplayToTheVideosRateAndBack() {
        // The host's part: the TV's display modes, and what the platform's extractor reads from the file.
        val display = ShadowDisplay.getDefaultDisplay()
        val original = display.mode
        fun mode(id: Int, rate: Float) = ReflectionHelpers.callConstructor(
            Display.Mode::class.java, ClassParameter.from(Int::class.javaPrimitiveType, id),
            ClassParameter.from(Int::class.javaPrimitiveType, original.physicalWidth),
            ClassParameter.from(Int::class.javaPrimitiveType, original.physicalHeight), ClassParameter.from(Float::class.javaPrimitiveType, rate)
        )
        ShadowDisplayManager.setSupportedModes(Display.DEFAULT_DISPLAY, original, mode(original.modeId + 1, 50f), mode(original.modeId + 2, 23.976f))
        ShadowMediaExtractor.addTrack(
            DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(MEDIA.format(server.portBase)), emptyMap()),
            MediaFormat.createVideoFormat("video/x-vnd.on2.vp9", 3840, 2160).apply { setFloat(MediaFormat.KEY_FRAME_RATE, 23.976f) },
            ByteArray(0)
        )
        // Matching "on start and stop".
        playbackSettings { prefs, keys -> prefs[keys.frameRateMatchingMode] = "START_STOP" }

        val screen = startPlayer()
        assertTrue("notice in ${screen.texts()}", waitFor(screen) { screen.texts().any { it.startsWith("Auto frame rate: 23.976 fps") && "23.976 Hz" in it } })
        assertEquals(original.modeId + 2, activity.window.attributes.preferredDisplayModeId)

        back(screen)
        assertEquals(original.modeId, activity.window.attributes.preferredDisplayModeId)
    }

    /** Sets playback settings of the active profile. */
    private fun playbackSettings(edit: (MutablePreferences, PrefsHolder) -> Unit) {
        val keys = appComponent.playerSettingsStore.get() as PrefsHolder
        runBlocking { PrefsHolder.getSettings(keys).edit { edit(it, keys) } }
    }

    /**
     * Opens the player on the stand-in's playable file, with the stand-in addon installed as the
     * addon manager installs it, and waits until its tracks are known.
     */
    private fun startPlayer(running: ScreenDriver? = null): ScreenDriver {
        if (running == null) installAddon(server)
        val screen = running ?: ScreenDriver(startMain().get().also { activity = it }).also { screen ->
            screen.pickClassic()
            screen.click("Expand sidebar")
            nav = screen.navController()
        }
        nav.navigate(harborLightsRoute(server, "harbor-lights-2019-2160p.mkv", "2160p"))
        screen.idle()
        // Until the one player shown (the one before stays on the back stack) has its controls.
        waitFor(screen) { screen.texts().let { shown -> shown.count { it == "Harbor Lights" } == 1 && "Audio" in shown && "…" !in shown } }
        return screen
    }

    private lateinit var nav: NavController
    private lateinit var activity: MainActivity

    /** Runs the app and moves the host's clock on (media3's threads wait on it) until [done]. */
    private fun waitFor(screen: ScreenDriver, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end && !done()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            screen.idle(1)
        }
        return done()
    }

    /** Presses the remote's back button. */
    private fun back(screen: ScreenDriver) {
        activity.onBackPressedDispatcher.onBackPressed()
        screen.idle()
    }

    /** The texts of the clickable row showing [label], its own and its children's. */
    private fun rowOf(screen: ScreenDriver, label: String): List<String> {
        var node: SemanticsNode? = screen.nodes().first { label in screen.textsOf(it) }
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        fun texts(node: SemanticsNode): List<String> = screen.textsOf(node) + node.children.flatMap(::texts)
        return texts(node!!)
    }

    /** The count a language row shows beside its name. */
    private fun countOf(screen: ScreenDriver, language: String): String = rowOf(screen, language).first { it.all(Char::isDigit) }

    /** Clicks the [offset]-th clickable (an icon-only button) after the node showing [text]. */
    private fun clickNextTo(screen: ScreenDriver, text: String, offset: Int) {
        val nodes = screen.nodes()
        val at = nodes.indexOfFirst { text in screen.textsOf(it) }
        val clickable = nodes.drop(at + 1).filter { SemanticsActions.OnClick in it.config }
        clickable[offset - 1].config[SemanticsActions.OnClick].action!!.invoke()
        screen.idle()
    }
}
