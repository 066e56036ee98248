/*
 * Draws one of five subtitle render mode rows by index. Each row is a SettingsSwitch shown as
 * selected when modeSettings.libassRenderType equals that row's RenderBackend. Because each row
 * tests a different backend, at most one of the five is marked selected for any stored value.
 * Every row passes the same onSelect, wrapped in a SettingsSelectionCallback with its own number,
 * together with the shared modifier.
 */
package app.settings2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.compose.LoweredCalls
import app.settings.SettingsSelectionCallback
import app.settings3.PlayerSettings
import app.settings3.RenderBackend
import com.skrcatelog.app.R

class SubModeItem(
    val modeSettings: PlayerSettings,
    val onSelect: (Any?) -> Unit,
    val modifier: ProfileRemote,
    val index: Int
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Indexes 0 to 3 are matched directly; 4 and any other value, negative included, give the
        // standard CUES row.
        when (index) {
            0 -> {
                val label = LoweredCalls.stringResource(R.string.sub_mode_overlay_gl, composer, 0)
                val sub = LoweredCalls.stringResource(R.string.sub_mode_overlay_gl_sub, composer, 0)
                val selected = modeSettings.libassRenderType == RenderBackend.OVERLAY_OPEN_GL
                // Each row wraps onSelect with a different number (17, 14, 13, 16, 15), so keep a
                // row's number with its backend when reordering rows.
                val callback = SettingsSelectionCallback(17, onSelect)
                SettingsSwitch(label, sub, selected, callback, modifier, false, composer, 0, 32)
            }
            1 -> {
                val label = LoweredCalls.stringResource(R.string.sub_mode_overlay_canvas, composer, 0)
                val selected = modeSettings.libassRenderType == RenderBackend.OVERLAY_CANVAS
                val callback = SettingsSelectionCallback(14, onSelect)
                // This row's subtitle is a fixed string rather than a resource, so it is not
                // localized like the others. Its call also passes 48 in the changed flags where
                // the other rows pass 0.
                SettingsSwitch(
                    label, "HDR support with canvas rendering. May block UI thread.",
                    selected, callback, modifier, false, composer, 48, 32
                )
            }
            2 -> {
                val label = LoweredCalls.stringResource(R.string.sub_mode_effects_gl, composer, 0)
                val sub = LoweredCalls.stringResource(R.string.sub_mode_effects_gl_sub, composer, 0)
                val selected = modeSettings.libassRenderType == RenderBackend.EFFECTS_OPEN_GL
                val callback = SettingsSelectionCallback(13, onSelect)
                SettingsSwitch(label, sub, selected, callback, modifier, false, composer, 0, 32)
            }
            3 -> {
                val label = LoweredCalls.stringResource(R.string.sub_mode_effects_canvas, composer, 0)
                val sub = LoweredCalls.stringResource(R.string.sub_mode_effects_canvas_sub, composer, 0)
                val selected = modeSettings.libassRenderType == RenderBackend.EFFECTS_CANVAS
                val callback = SettingsSelectionCallback(16, onSelect)
                SettingsSwitch(label, sub, selected, callback, modifier, false, composer, 0, 32)
            }
            else -> {
                val label = LoweredCalls.stringResource(R.string.sub_mode_standard, composer, 0)
                val sub = LoweredCalls.stringResource(R.string.sub_mode_standard_sub, composer, 0)
                val selected = modeSettings.libassRenderType == RenderBackend.CUES
                val callback = SettingsSelectionCallback(15, onSelect)
                SettingsSwitch(label, sub, selected, callback, modifier, false, composer, 0, 32)
            }
        }
    }
}
