/*
 * Builds the playback-overlay section of a settings lazy list. invoke receives the list scope as
 * Any? and adds keyed items in a fixed order. First come four overlay rows built by
 * PlaybackOverlayItems with kinds 0 to 3, each with its own content callback. Then it adds the AFR
 * header, and the AFR options row only while afrEnabled holds true. Every row shares layout and
 * overlayState.
 */
package app.settings2

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyListScope
import app.platform.ConnectionGuard
import app.settings3.PlayerSettings
import app.ui.compose4.DialogContentLambda
import app.ui.content.ComposeLambda

/**
 * Adds the list items for the loading overlay, pause overlay, OSD clock, skip intro and AFR header,
 * and the AFR options while AFR is enabled.
 */
internal class PlaybackOverlays(
    private val playback: PlayerSettings,
    private val loadingContent: (Any?) -> Unit,
    private val layout: SettingsScope,
    private val overlayState: MutableState<*>,
    private val pauseContent: (Any?) -> Unit,
    private val clockContent: (Any?) -> Unit,
    private val skipIntroContent: (Any?) -> Unit,
    private val afrEnabled: MutableState<Boolean>,
    private val afrConfig: ConnectionGuard,
    private val afrPrimary: (Any?) -> Unit,
    private val afrSecondary: (Any?) -> Unit,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The cast throws ClassCastException if anything other than a LazyListScope is passed in.
        val lazyListScope = p1 as LazyListScope
        // Stable string keys let the list keep each row's state across rebuilds, so every key must
        // stay unique within the whole list.
        lazyListScope.item(key = "general_loading_overlay", content = PlaybackOverlayItems(playback, loadingContent, layout, overlayState, 0))

        lazyListScope.item(key = "general_pause_overlay", content = PlaybackOverlayItems(playback, pauseContent, layout, overlayState, 1))

        lazyListScope.item(key = "general_osd_clock", content = PlaybackOverlayItems(playback, clockContent, layout, overlayState, 2))

        lazyListScope.item(key = "general_skip_intro", content = PlaybackOverlayItems(playback, skipIntroContent, layout, overlayState, 3))

        lazyListScope.item(key = "general_afr_header", content = ComposeLambda(layout, afrEnabled, afrConfig, overlayState))

        // afrEnabled.value is read while this builder runs. The options row therefore appears or
        // disappears only when the list content is built again after the flag changes.
        if (afrEnabled.value) {
            lazyListScope.item(key = "general_afr_options", content = DialogContentLambda(playback, afrPrimary, afrSecondary, layout, overlayState, 5))
        }
    }
}
