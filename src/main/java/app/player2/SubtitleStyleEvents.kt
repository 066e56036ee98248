package app.player2

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import app.settings3.PrefsHolder
import app.settings3.SubtitleStyleSettings
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Subtitle style panel: new font size. */
data class SubtitleFontSize(val size: Int) : PlayerEvent()

/** Subtitle style panel: bold on or off. */
data class SubtitleBold(val bold: Boolean) : PlayerEvent()

/** Subtitle style panel: new text colour as ARGB. */
data class SubtitleTextColor(val color: Int) : PlayerEvent()

/** Subtitle style panel: outline on or off. */
data class SubtitleOutlineEnabled(val enabled: Boolean) : PlayerEvent()

/** Subtitle style panel: new outline colour as ARGB. */
data class SubtitleOutlineColor(val color: Int) : PlayerEvent()

/** Subtitle style panel: new bottom offset. */
data class SubtitleBottomPadding(val offset: Int) : PlayerEvent()

/** Subtitle style panel: back to the default style. */
object SubtitleResetDefaults : PlayerEvent()

/**
 * Applies a subtitle style panel event: the player shows the new style at once, and the value is
 * stored in the active profile's player settings; [SubtitleResetDefaults] clears the stored style.
 */
internal fun PlayerViewModel.applySubtitleStyle(event: PlayerEvent) {
    val keys = playerSettingsDataStore
    _uiState.update { state ->
        val style = state.subtitleStyle ?: SubtitleStyleSettings()
        state.copy(
            subtitleStyle = when (event) {
                is SubtitleFontSize -> style.copy(size = event.size)
                is SubtitleBold -> style.copy(bold = event.bold)
                is SubtitleTextColor -> style.copy(textColor = event.color)
                is SubtitleOutlineEnabled -> style.copy(outlineEnabled = event.enabled)
                is SubtitleOutlineColor -> style.copy(outlineColor = event.color)
                is SubtitleBottomPadding -> style.copy(verticalOffset = event.offset)
                else -> SubtitleStyleSettings(style.preferredLanguage, style.secondaryPreferredLanguage)
            }
        )
    }
    viewModelScope.launch {
        PrefsHolder.getSettings(keys).edit { prefs ->
            when (event) {
                is SubtitleFontSize -> prefs[keys.size] = event.size
                is SubtitleBold -> prefs[keys.bold] = event.bold
                is SubtitleTextColor -> prefs[keys.textColor] = event.color
                is SubtitleOutlineEnabled -> prefs[keys.outlineEnabled] = event.enabled
                is SubtitleOutlineColor -> prefs[keys.outlineColor] = event.color
                is SubtitleBottomPadding -> prefs[keys.verticalOffset] = event.offset
                else -> listOf(keys.size, keys.verticalOffset, keys.bold, keys.textColor, keys.backgroundColor,
                    keys.outlineEnabled, keys.outlineColor, keys.outlineWidth).forEach { prefs.remove(it) }
            }
        }
    }
}
