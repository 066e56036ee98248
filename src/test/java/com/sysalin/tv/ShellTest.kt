package com.sysalin.tv

import android.os.Looper
import androidx.compose.ui.platform.ViewRootForTest
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.StubServers
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
            server = StubServers("supabase")
            System.setProperty("sysalin.services.portBase", "${server.portBase}")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    @Test
    fun firstRunChoosesALayoutThenShowsHomeWithTheSidebar() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val root = activity.window.decorView
        val choice = shownTexts(root)
        assertTrue("layout choice in $choice", choice.containsAll(listOf("Welcome", "CLASSIC", "GRID", "MODERN")))

        click(root, "CLASSIC")
        click(root, "Continue")
        assertFalse("Welcome" in shownTexts(root))
        click(root, "Expand sidebar")
        val home = shownTexts(root)
        for (label in listOf("Home", "Search", "Library", "Settings")) {
            assertTrue("$label in $home", home.any { it.contains(label) })
        }
    }

    private fun idle() {
        repeat(5) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /** The semantics nodes of every Compose root under [root], descendants merged into clickables. */
    private fun nodes(root: View): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(view: View) {
            if (view is ViewRootForTest) out += view.semanticsOwner.getAllSemanticsNodes(true)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** The texts shown, and the descriptions of what shows only an icon. */
    private fun shownTexts(root: View): List<String> = nodes(root).flatMap(::textsOf)

    private fun textsOf(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /** Clicks the node showing [text], as the remote's centre button does, and lets the app run. */
    private fun click(root: View, text: String) {
        var node: SemanticsNode? = nodes(root).first { text in textsOf(it) }
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }
}
