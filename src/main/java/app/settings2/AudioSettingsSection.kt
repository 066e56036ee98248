/*
 * Builds the trailer and audio part of a lazy settings list. Calling the object on a LazyListScope
 * appends keyed items in screen order: static headers and notes from AudioSectionContent, then
 * interactive rows. The section changes no setting itself. It hands each row one of the callbacks
 * it was given, plus one shared focus updater and one enabled flag computed per call. Whether the
 * trailer delay row exists is read from trailerSettings.enabled at call time, so the row only
 * appears or disappears when the list content is built again.
 */
package app.settings2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.settings3.PlayerSettings
import app.settings3.TrailerSettings2

/** Adds the trailer and audio rows to the playback settings list. */
class AudioSettingsSection(
    val playerSettings: PlayerSettings,
    val trailerSettings: TrailerSettings2,
    val onShowAudioLanguageDialog: () -> Unit,
    val onShowSecondaryAudioLanguageDialog: () -> Unit,
    val onShowDecoderPriorityDialog: () -> Unit,
    val onSetTrailerEnabled: (Boolean) -> Unit,
    val onSetTrailerDelaySeconds: (Int) -> Unit,
    val onSetSkipSilence: (Boolean) -> Unit,
    val onSetTunnelingEnabled: (Boolean) -> Unit,
    val onSetMapDV7ToHevc: (Boolean) -> Unit,
    val state: SettingsScope,
    val expanded: MutableState<*>,
) : (LazyListScope) -> Unit {
    override fun invoke(playbackCollapsibleSection: LazyListScope) {
        // Built once per call and handed to every interactive row, so all rows write focus into
        // the same expanded state.
        val onFocused = StateUpdater(expanded, 27)
        // Rows are enabled when state.isEnabled is false, and disabled when it is true.
        val enabled = !state.isEnabled
        // Keys must stay unique within the whole lazy list, since Compose rejects duplicate keys.
        playbackCollapsibleSection.item(key = "audio_trailer_section_header", content = AudioSectionContent.trailerSectionHeader)
        playbackCollapsibleSection.item(key = "audio_trailer_enabled") {
            // The final number picks the row variant within a shared composable: 0 and 1 for the
            // two trailer rows, and 0 to 2 for each of the dialog and switch rows.
            TrailerSettingRow(trailerSettings, onSetTrailerEnabled, onFocused, enabled, 0)
        }
        // The delay row is only shown while trailers are enabled.
        if (trailerSettings.enabled) {
            playbackCollapsibleSection.item(key = "audio_trailer_delay") {
                TrailerSettingRow(trailerSettings, onSetTrailerDelaySeconds, onFocused, enabled, 1)
            }
        }
        playbackCollapsibleSection.item(key = "audio_header", content = AudioSectionContent.audioHeader)
        playbackCollapsibleSection.item(key = "audio_passthrough_info", content = AudioSectionContent.passthroughInfo)
        playbackCollapsibleSection.item(key = "audio_preferred_language") {
            PlayerSettingDialogRow(playerSettings, onShowAudioLanguageDialog, onFocused, enabled, 0)
        }
        playbackCollapsibleSection.item(key = "audio_secondary_preferred_language") {
            PlayerSettingDialogRow(playerSettings, onShowSecondaryAudioLanguageDialog, onFocused, enabled, 1)
        }
        playbackCollapsibleSection.item(key = "audio_skip_silence") {
            PlayerSettingSwitchRow(playerSettings, onSetSkipSilence, onFocused, enabled, 0)
        }
        playbackCollapsibleSection.item(key = "audio_advanced_header", content = AudioSectionContent.advancedHeader)
        playbackCollapsibleSection.item(key = "audio_advanced_warning", content = AudioSectionContent.advancedWarning)
        playbackCollapsibleSection.item(key = "audio_decoder_priority") {
            PlayerSettingDialogRow(playerSettings, onShowDecoderPriorityDialog, onFocused, enabled, 2)
        }
        playbackCollapsibleSection.item(key = "audio_tunneled_playback") {
            PlayerSettingSwitchRow(playerSettings, onSetTunnelingEnabled, onFocused, enabled, 1)
        }
        playbackCollapsibleSection.item(key = "audio_dv7_hevc_fallback") {
            PlayerSettingSwitchRow(playerSettings, onSetMapDV7ToHevc, onFocused, enabled, 2)
        }
    }
}
