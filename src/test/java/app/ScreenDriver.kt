package app

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Drives the app's screens as a TV user does, through what they show: the texts (and the
 * descriptions of icon-only controls) of every Compose root of [activity]'s window, and clicks on
 * the control that shows a text, after which the app runs until it is idle.
 */
class ScreenDriver(private val activity: Activity) {
    private val root: View get() = activity.window.decorView

    /** Runs the main thread a few times over, letting network answers and animations land. */
    fun idle(rounds: Int = 5) {
        repeat(rounds) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /** Runs the app until [done] holds, for at most [timeoutMs]. */
    fun idleUntil(timeoutMs: Long = 30_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < end) idle(1)
        return done()
    }

    /**
     * Measures and places every Compose root, as the frame drawn after a change does: the host
     * draws no frames, and lazy lists compose their items only when laid out.
     */
    fun layOut() {
        fun walk(view: View) {
            if (view is ViewRootForTest) view.measureAndLayoutForTest()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
    }

    /** The semantics nodes of every Compose root, descendants merged into clickables. */
    fun nodes(): List<SemanticsNode> = nodesUnder(root)

    /** The semantics nodes of the latest dialog's window (a Compose dialog is a window of its own). */
    fun dialogNodes(): List<SemanticsNode> = nodesUnder(ShadowDialog.getLatestDialog()?.window?.decorView)

    fun dialogTexts(): List<String> = dialogNodes().flatMap(::textsOf)

    private fun nodesUnder(top: View?): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(view: View) {
            if (view is ViewRootForTest) out += view.semanticsOwner.getAllSemanticsNodes(true)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        top?.let(::walk)
        return out
    }

    /** The texts shown, and the descriptions of what shows only an icon. */
    fun texts(): List<String> = nodes().flatMap(::textsOf)

    fun textsOf(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /** Clicks the control showing [text], as the remote's centre button does, and lets the app run. */
    fun click(text: String) = clickIn(nodes(), text)

    /** Clicks the latest dialog's control showing [text]. */
    fun clickInDialog(text: String) = clickIn(dialogNodes(), text)

    private fun clickIn(nodes: List<SemanticsNode>, text: String) {
        var node: SemanticsNode? = nodes.first { text in textsOf(it) }
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }
}
