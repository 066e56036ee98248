package app.display

import android.app.Activity
import android.util.Log
import android.view.Display
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/** The display-mode switches of auto frame-rate matching. */
object AppComponent {

    /**
     * Asks [activity]'s window for the display mode that best fits [fps] (ModeSwitchCoroutine;
     * with [snap] also the video's resolution) and waits up to 3 s for the display to report it.
     * Gives the mode asked for, the current one when no switch is needed, or null without a
     * window or display.
     */
    suspend fun switchDisplayMode(activity: Activity?, fps: Float, width: Int?, height: Int?, snap: Boolean): Display.Mode? {
        if (activity == null) return null
        val (preferred, unchanged) = withContext(Dispatchers.Main) {
            ModeSwitchCoroutine(activity, snap, width, height, fps).switchMode()
        } ?: return null
        if (preferred == null) return unchanged?.appliedMode
        var count = 0
        while (count < 30) {
            val current = withContext(Dispatchers.Main) { activity.window?.decorView?.display?.mode }
            if (current?.modeId == preferred.modeId) break
            delay(100)
            count++
        }
        if (count == 30) Log.d("FrameRateUtils", "Display did not report mode ${preferred.modeId} within 3 s")
        return preferred
    }

    /** Asks the window for the mode recorded before the first switch again (matching "on start and stop"). */
    fun restoreDisplayMode(activity: Activity?) {
        val original = FrameRateUtils.originalModeId ?: return
        val window = activity?.window ?: return
        val params = window.attributes
        params.preferredDisplayModeId = original
        window.attributes = params
        FrameRateUtils.originalModeId = null
    }
}
