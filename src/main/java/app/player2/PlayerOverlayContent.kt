/*
 * Drives a subtitle dialog that moves through three steps: pick a language, then a track, then a
 * style. The shared MutableState flags showTracks and showStyle decide which panels are shown. All
 * state is passed in by the caller. This class writes those flags when a language is picked, and
 * the track panel receives showStyle and styleFocusIndex. Three LaunchedEffects react to the flags
 * and indices by moving focus into the panel that is open.
 */
package app.player2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.settings3.SubtitleStyleSettings
import com.skrcatelog.app.R

// Subtitle dialog content: languages on the left, then the track panel and the style panel.
internal class PlayerOverlayContent(
    private val isVisible: Boolean,
    private val selectedLanguage: MutableState<String?>,
    private val currentLanguage: String?,
    private val showTracks: MutableState<Boolean>,
    private val showStyle: MutableState<Boolean>,
    private val languageFocusRequester: FocusRequester,
    private val trackFocusIndex: MutableState<Int>,
    private val trackFocusRequester: FocusRequester,
    private val styleFocusIndex: MutableState<Int>,
    private val styleFocusRequester: FocusRequester,
    private val languages: List<String>,
    private val languageLabels: Map<String, String>,
    private val defaultLanguage: String?,
    private val tracks: List<TrackInfo>,
    private val onLanguageChanged: () -> Unit,
    private val focusedLanguage: MutableState<String?>,
    private val isCompact: Boolean,
    private val trackLabels: Map<Int, String>,
    private val selectedTrackId: String?,
    private val focusedTrack: MutableState<Int>,
    private val onTrackSelect: (TrackInfo) -> Unit,
    private val onTrackFocus: (TrackInfo) -> Unit,
    private val styleSettings: SubtitleStyleSettings,
    private val selectedStyleIndex: Int,
    private val styleOptions: Map<String, String>,
    private val selectedStyle: String?,
    private val focusedStyle: MutableState<String?>,
    private val onStyleChange: (SubtitleStyleSettings) -> Unit
) {
    @Composable
    fun Content() {
        // Restarts only when isVisible changes. On opening, it resets the dialog to the language
        // step with the current language preselected and focus in the language column. On closing
        // it does nothing, so the flags keep their values until the next opening.
        LaunchedEffect(isVisible) {
            if (isVisible) {
                selectedLanguage.value = currentLanguage
                showTracks.value = false
                showStyle.value = false
                languageFocusRequester.requestFocus()
            }
        }
        // trackFocusIndex is a key so that writing a new index re-requests focus even while
        // showTracks is already true. Rewriting the same value does not restart the effect.
        LaunchedEffect(isVisible, showTracks.value, trackFocusIndex.value) {
            if (isVisible && showTracks.value) {
                trackFocusRequester.requestFocus()
            }
        }
        // Works like the track effect but for the style panel, keyed on styleFocusIndex.
        LaunchedEffect(isVisible, showStyle.value, styleFocusIndex.value) {
            if (isVisible && showStyle.value) {
                styleFocusRequester.requestFocus()
            }
        }
        Column {
            // The dialog title in white sits above the row of panels.
            androidx.compose.material3.Text(
                text = stringResource(R.string.subtitle_dialog_title),
                modifier = Modifier.padding(bottom = 12.dp),
                color = Color.White,
                style = MaterialTheme.typography.headlineSmall,
            )
            Row(horizontalArrangement = Arrangement.spacedBy(14.dp)) {
                val value2 = selectedLanguage.value
                // trackFocusRequester is handed to the language column only while the track panel
                // is open and there are tracks. Otherwise FocusRequester.Default is passed.
                val visible3 = showTracks.value && tracks.isNotEmpty()
                SubtitleLanguageColumn(
                    languages,
                    value2,
                    languageFocusRequester,
                    languageLabels,
                    defaultLanguage,
                    if (visible3) trackFocusRequester else FocusRequester.Default,
                    { language ->
                        selectedLanguage.value = language
                        // Picking a language opens the track step, closes the style step and
                        // resets the track focus index to 0. These writes happen before
                        // onLanguageChanged, so the callback already sees the new selection.
                        showTracks.value = true
                        showStyle.value = false
                        trackFocusIndex.value = 0
                        onLanguageChanged()
                    },
                    { focusedLanguage.value = it },
                )
                // The track panel is composed inside AnimatedPanel, which is keyed on showTracks.
                AnimatedPanel(showTracks.value) {
                    // The panel receives both neighbouring focus requesters, plus showStyle and
                    // styleFocusIndex, which are exactly the values the style focus effect is
                    // keyed on.
                    SubtitleTrackPanel(
                        tracks,
                        isCompact,
                        trackFocusRequester,
                        languageFocusRequester,
                        styleFocusRequester,
                        trackLabels,
                        selectedTrackId,
                        focusedTrack,
                        onTrackSelect,
                        showStyle,
                        styleFocusIndex,
                        onTrackFocus,
                        selectedLanguage,
                    )
                }
                // The style panel follows showStyle and receives tracks together with the track
                // and language requesters.
                AnimatedPanel(showStyle.value) {
                    SubtitleStylePanel(
                        styleSettings,
                        selectedStyleIndex,
                        styleFocusRequester,
                        tracks,
                        trackFocusRequester,
                        languageFocusRequester,
                        styleOptions,
                        selectedStyle,
                        focusedStyle,
                        onStyleChange,
                    )
                }
            }
        }
    }
}
