package display

import android.os.Handler
import android.os.Looper
import android.view.FrameMetrics
import android.view.Window

/**
 * Follows the frames the window draws: while [isEnabled], each frame's timing goes to [listener].
 * MainActivity turns it on in onResume and off in onPause, by posting a [FrameTrackingToggle] to
 * the decor view, and flips [isEnabled] itself.
 */
class EdgeToEdgeController(window: Window, listener: (FrameMetrics) -> Unit) {

    /** Whether frames are followed; MainActivity checks it so that it posts each change once. */
    var isEnabled: Boolean = false

    /** The part that registers with the window. */
    val impl: FrameTracker = FrameTracker(window, listener)

    /**
     * Adds or removes the window's frame-metrics listener. The listener's callbacks arrive on a
     * handler of the main looper.
     */
    class FrameTracker(val window: Window, private val listener: (FrameMetrics) -> Unit) {
        private val frameListener = Window.OnFrameMetricsAvailableListener { _, frameMetrics, _ ->
            listener(frameMetrics)
        }
        private var registered = false

        fun setTracking(enabled: Boolean) {
            if (enabled && !registered) {
                window.addOnFrameMetricsAvailableListener(frameListener, Handler(Looper.getMainLooper()))
                registered = true
            } else if (!enabled && registered) {
                window.removeOnFrameMetricsAvailableListener(frameListener)
                registered = false
            }
        }
    }
}

/**
 * Posted to the decor view by MainActivity: turns frame tracking of [tracker] on or off once the
 * view's queue reaches it.
 */
class FrameTrackingToggle(private val enabled: Boolean, private val tracker: EdgeToEdgeController.FrameTracker) : Runnable {
    override fun run() {
        tracker.setTracking(enabled)
    }
}
