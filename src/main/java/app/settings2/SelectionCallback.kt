/*
 * Wraps the selected value in a HomeSettingsViewModel event picked by [kind] and passes it to
 * [sink].onEvent.
 */
package app.settings2

import com.sysalin.tv.domain.model.FocusedPosterTrailerPlaybackTarget

class SelectionCallback(val sink: HomeSettingsViewModel, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        // Kinds 0 to 2 cast the value to Int; every other kind expects a playback target.
        when (kind) {
            0 -> sink.onEvent(ClearPinRequest(p as Int))
            1 -> sink.onEvent(LayoutNode(p as Int))
            2 -> sink.onEvent(SetFocusedPosterBackdropExpandDelaySeconds(p as Int))
            else -> sink.onEvent(SetFocusedPosterBackdropTrailerPlaybackTarget(p as FocusedPosterTrailerPlaybackTarget))
        }
    }
}
