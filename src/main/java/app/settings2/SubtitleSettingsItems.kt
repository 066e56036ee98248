/*
 * Draws one subtitle settings row in a lazy list, picked by index. Rows 0 and 1 are sliders for
 * size and vertical offset, and the rest are toggles, all sharing one onValueChange callback,
 * modifier and enabled flag. Invoke skips through the composer when nothing has changed; otherwise
 * it reads the current value from PlayerSettings and passes it to SettingsEvent.SettingsSliderRow
 * or SettingsToggleRow.
 */
package app.settings2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BorderStyle
import androidx.compose.material.icons.filled.FormatBold
import androidx.compose.material.icons.filled.FormatSize
import androidx.compose.material.icons.filled.Subtitles
import androidx.compose.material.icons.filled.VerticalAlignBottom
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import app.compose.LoweredCalls
import app.settings3.PlayerSettings
import com.skrcatelog.app.R

/**
 * onValueChange takes Any?, so the same callback gets an Int from the sliders and the value from
 * the toggle rows; any index outside 0 to 3 draws the libass row.
 */
@OptIn(InternalComposeApi::class)
class SubtitleSettingsItems(
    val settings: PlayerSettings,
    val onValueChange: Function1<Any?, Unit>,
    val modifier: ProfileRemote,
    val enabled: Boolean,
    val index: Int
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        item: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        val composerImpl = composer as Composer
        // Skip the item when none of its inputs changed
        if (!composerImpl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            composerImpl.skipToGroupEnd()
            return
        }
        when (index) {
            0 -> {
                val imageVector = Icons.Filled.FormatSize
                val s: String = LoweredCalls.stringResource(R.string.sub_size, composerImpl, 0)
                val size: Int = settings.subtitleStyle.size
                // The slider runs from 50 to 200 in steps of 10, and the label appends a percent
                // sign to the raw value, so 120 shows "120%".
                SettingsEvent.SettingsSliderRow(
                    imageVector,
                    s,
                    size,
                    size.toString() + "%",
                    50,
                    200,
                    10,
                    onValueChange,
                    null,
                    modifier,
                    enabled,
                    composerImpl,
                    1794048,
                    256
                )
            }

            1 -> {
                val offsetIcon = Icons.Filled.VerticalAlignBottom
                val s: String = LoweredCalls.stringResource(R.string.sub_vertical_offset, composerImpl, 0)
                val verticalOffset: Int = settings.subtitleStyle.verticalOffset
                // The range is -20 to 50 in steps of 1, so negative offsets are allowed; -5 shows
                // as "-5%".
                SettingsEvent.SettingsSliderRow(
                    offsetIcon,
                    s,
                    verticalOffset,
                    (
                        verticalOffset.toString() +
                        "%"
                    ),
                    -20,
                    50,
                    1,
                    onValueChange,
                    null,
                    modifier,
                    enabled,
                    composerImpl,
                    1794048,
                    256
                )
            }

            2 -> {
                val icon = Icons.Filled.FormatBold
                // Toggle rows take a title, a subtitle and the current Boolean; none of them uses
                // a replace group, because each has no conditional lookup.
                SettingsEvent.SettingsToggleRow(
                    icon,
                    LoweredCalls.stringResource(R.string.sub_bold, composerImpl, 0),
                    LoweredCalls.stringResource(R.string.sub_bold_sub, composerImpl, 0),
                    settings.subtitleStyle.bold,
                    onValueChange,
                    modifier,
                    enabled,
                    composerImpl,
                    0,
                    0
                )
            }

            3 -> {
                SettingsEvent.SettingsToggleRow(
                    Icons.Filled.BorderStyle,
                    LoweredCalls.stringResource(R.string.sub_outline, composerImpl, 0),
                    LoweredCalls.stringResource(R.string.sub_outline_sub, composerImpl, 0),
                    settings.subtitleStyle.outline,
                    onValueChange,
                    modifier,
                    enabled,
                    composerImpl,
                    0,
                    0
                )
            }

            else -> {
                // Unlike the other toggles, this one reads useLibass straight from PlayerSettings
                // rather than from subtitleStyle.
                SettingsEvent.SettingsToggleRow(
                    Icons.Filled.Subtitles,
                    LoweredCalls.stringResource(R.string.sub_libass, composerImpl, 0),
                    LoweredCalls.stringResource(R.string.sub_libass_sub, composerImpl, 0),
                    settings.useLibass,
                    onValueChange,
                    modifier,
                    enabled,
                    composerImpl,
                    0,
                    0
                )
            }
        }
    }
}
