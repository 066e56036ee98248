/*
 * Renders one subtitle style setting row for a lazy list, chosen by a section index. Each row
 * wraps a SubtitleStyleControls built from the same style, callbacks and focus requester, plus a
 * different trailing number.
 */
package app.player2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import com.skrcatelog.app.R
import app.settings3.SubtitleStyleSettings

/**
 * Holds the current style, the change and reset callbacks and the focus requester, and passes them
 * to whichever row section selects.
 */
internal class SubtitleStyleItems(
    private val settings: SubtitleStyleSettings,
    private val onChange: (SubtitleStyleSettings) -> Unit,
    private val connectionGuard: FocusRequester,
    private val headers: Map<*, *>,
    private val onReset: (SubtitleStyleSettings) -> Unit,
    private val section: Int
) {

    /**
     * Takes the same values with onChange moved after headers, and forwards them to the primary
     * constructor in its own order.
     */
    constructor(
        settings: SubtitleStyleSettings,
        connectionGuard: FocusRequester,
        headers: Map<*, *>,
        onChange: (SubtitleStyleSettings) -> Unit,
        onReset: (SubtitleStyleSettings) -> Unit,
        section: Int
    ) : this(settings, onChange, connectionGuard, headers, onReset, section)

    // One lazy-list item per style section, selected by the section index.
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Sections 0 to 3 give font size, bold, text color and outline. Any other value, negative
        // ones included, falls through to the bottom-offset row.
        when (section) {
            0 -> SettingsItem(stringResource(R.string.subtitle_style_font_size)) {
                SubtitleStyleControls(settings, onChange, connectionGuard, headers, onReset, 4)()
            }
            1 -> SettingsItem(stringResource(R.string.subtitle_style_bold)) {
                SubtitleStyleControls(settings, connectionGuard, headers, onChange, onReset, 1)()
            }
            2 -> SettingsItem(stringResource(R.string.subtitle_style_text_color)) {
                SubtitleStyleControls(settings, connectionGuard, headers, onChange, onReset, 0)()
            }
            3 -> SettingsItem(stringResource(R.string.subtitle_style_outline)) {
                SubtitleStyleControls(settings, connectionGuard, headers, onChange, onReset, 3)()
            }
            else -> SettingsItem(stringResource(R.string.subtitle_style_bottom_offset)) {
                SubtitleStyleControls(settings, onChange, connectionGuard, headers, onReset, 2)()
            }
        }
    }
}
