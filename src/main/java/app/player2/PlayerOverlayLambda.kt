/*
 * Lays out a 760 dp column at the bottom start of the caller's box. It holds a title and a row of
 * two panels: a 460 dp list drawn by PlayerUtils.Overlay and a 286 dp options panel drawn by
 * PlayerUtils.OptionsPanel. invoke takes the BoxScope so it can align the column inside that box.
 * Focus changes reported by the list are written into visibleState. Both panels receive the same
 * FocusRequesters.
 */
package app.player2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.skrcatelog.app.R

class PlayerOverlayLambda(
    val episodes: List<NextEpisodeInfo>,
    val initialIndex: Int,
    val listState: LazyListState,
    val onDismiss: FocusRequester,
    val showNext: Boolean,
    val onPrevious: FocusRequester,
    val isLast: Boolean,
    val onNext: FocusRequester,
    val onSkip: FocusRequester,
    val visibleState: MutableState<Boolean>,
    val onSelect: (Int) -> Unit,
    val selectedIndex: Int,
    val autoPlay: Boolean,
    val hasSubtitles: Boolean,
    val onAudioSelect: (Int) -> Unit,
    val onSubtitleSelect: (Int) -> Unit
) {
    @Composable
    fun invoke(scope: BoxScope) {
        Column(
            modifier = with(scope) {
                Modifier.width(760.dp).align(Alignment.BottomStart)
            }.fillMaxHeight(),
            verticalArrangement = Arrangement.Bottom
        ) {
            Text(
                text = stringResource(R.string.audio_dialog_title),
                modifier = Modifier.padding(bottom = 12.dp),
                color = Color.White,
                style = MaterialTheme.typography.headlineMedium
            )
            Row(
                modifier = Modifier.padding(bottom = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(14.dp),
                verticalAlignment = Alignment.Top
            ) {
                Column(modifier = Modifier.width(460.dp)) {
                    // Focus target the list starts from
                    val onNext = if (showNext) {
                        // When showNext is true, the list starts from onPrevious. Otherwise,
                        // isLast picks the field onNext and any other case picks onSkip.
                        onPrevious
                    } else {
                        if (isLast) this@PlayerOverlayLambda.onNext else onSkip
                    }
                    // Keyed on visibleState, remember keeps one lambda across recompositions, so
                    // Overlay gets a stable callback. Passing a different state object builds a
                    // new lambda.
                    val onFocusChanged = remember(visibleState) {
                        { focused: Boolean -> visibleState.value = focused }
                    }

                    PlayerUtils.Overlay(
                        episodes,
                        initialIndex,
                        listState,
                        onDismiss,
                        onNext,
                        onFocusChanged,
                        onSelect
                    )
                }
                Column(modifier = Modifier.width(286.dp)) {
                    // The onNext passed here is the local focus target chosen above, which shadows
                    // the field of the same name.
                    PlayerUtils.OptionsPanel(
                        selectedIndex,
                        autoPlay,
                        hasSubtitles,
                        onPrevious,
                        onNext,
                        onSkip,
                        onDismiss,
                        onAudioSelect,
                        onSubtitleSelect
                    )
                }
            }
        }
    }
}
