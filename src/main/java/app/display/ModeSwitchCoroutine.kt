/*
 * Picks a display mode for the activity's window from the video frame rate and requests it through
 * the window's preferred mode id. The candidates are the modes at the current physical resolution.
 * When snapping with known video dimensions, they are instead the modes closest to the video
 * resolution. It returns null without a window or display, Pair(target, null) after requesting a
 * switch, and otherwise Pair(null, result) carrying the current mode. The first call records the
 * starting mode id in shared FrameRateUtils state.
 */
package app.display

import android.app.Activity
import android.util.Log
import android.view.Display

// Switches the activity's window to the display mode whose refresh rate best fits the video frame rate
class ModeSwitchCoroutine(
    private val activity: Activity,
    private val snap: Boolean,
    private val videoWidth: Int?,
    private val videoHeight: Int?,
    private val videoFps: Float,
) {
    fun switchMode(): Pair<Display.Mode?, DisplayModeSwitchResult?>? {
        val window = activity.window ?: return null
        val display = window.decorView.display ?: return null
        val current = display.mode
        // These are the modes with the same physical size as the current one, used whenever
        // resolution matching does not run.
        val supported = display.supportedModes
            .filter { it.physicalWidth == current.physicalWidth && it.physicalHeight == current.physicalHeight }

        val candidates = if (snap) {

            val assumedWidth = videoWidth
            val assumedHeight = videoHeight

            // Null or non-positive dimensions count as unknown, so resolution matching runs only
            // when both are above zero.
            if ((assumedWidth ?: 0) > 0 && (assumedHeight ?: 0) > 0) {
                val all = display.supportedModes.toList()
                val w = assumedWidth ?: current.physicalWidth
                val h = assumedHeight ?: current.physicalHeight
                // Compare resolutions with the longer side first
                val (longSide, shortSide) = if (w >= h) Pair(w, h) else Pair(h, w)

                // Keep only the modes whose resolution is closest to the video
                val best = all
                    .minByOrNull { FrameRateUtils.resolutionDistance(it, longSide, shortSide) }
                    ?.let { FrameRateUtils.resolutionDistance(it, longSide, shortSide) }

                if (best != null) {
                    // Every mode tied at the best distance is kept for the refresh-rate choice
                    // below.
                    all.filter { FrameRateUtils.resolutionDistance(it, longSide, shortSide) == best }
                } else {
                    all
                }
            } else {

                // Keep the modes at the current resolution
                val physCurrent = supported
                physCurrent
            }
        } else {

            val physCurrent = supported
            physCurrent
        }

        val target: Display.Mode = if (candidates.isEmpty()) {
            return Pair(null, DisplayModeSwitchResult(current))
        } else if (!snap && candidates.size <= 1) {

            // Without snapping, a single mode at this resolution leaves nothing to choose between,
            // so the current mode is reported.
            return Pair(null, DisplayModeSwitchResult(current))
        } else {
            val fps = videoFps
            val m60 = FrameRateUtils.findModeForRate(candidates, fps)
            val m120 = FrameRateUtils.findModeForRate(candidates, fps * 2f)
            val m150 = FrameRateUtils.findModeForRate(candidates, fps * 2.5f)
            val m90 = candidates.minByOrNull { candidate -> FrameRateUtils.rateDistance(candidate.refreshRate, fps) }
            // The first match wins: for 24 fps this tries a 24 Hz mode, then 48 Hz, then 60 Hz (24
            // × 2.5), then the candidate nearest 24 Hz by rateDistance.
            m60 ?: m120 ?: m150 ?: m90 ?: current
        }

        // Save the original mode only once
        if (FrameRateUtils.originalModeId == null) {
            FrameRateUtils.originalModeId = display.mode.modeId
        }

        return if (target.modeId == current.modeId) {
            Log.d(
                "FrameRateUtils",
                "Display already at optimal rate ${current.refreshRate}Hz for ${videoFps}fps"
            )
            Pair(null, DisplayModeSwitchResult(current))
        } else {
            Log.d(
                "FrameRateUtils",
                "Switching display mode: ${current.refreshRate}Hz -> ${target.refreshRate}Hz (video ${videoFps}fps)"
            )
            val params = window.attributes
            params.preferredDisplayModeId = target.modeId
            // Assigning the attributes back is what makes the window apply the changed preferred
            // mode id.
            window.attributes = params
            Pair(target, null)
        }
    }
}
