/*
 * Renders one trailer setting row inside a lazy list. Kind 0 gives a switch bound to
 * state.autoplayTrailers, and any other kind gives a slider bound to state.trailerDelay. The class
 * is itself the item content, so the list calls invoke with its item scope and composer. Both rows
 * share the same itemContent callback, config and enabled flag.
 */
package app.settings2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.material.icons.filled.Timer
import app.compose.invokeComposable
import androidx.compose.ui.res.stringResource
import app.settings3.TrailerSettings2
import app.layout.PluralFormatter
import com.skrcatelog.app.R

/**
 * List item for the trailer settings: the autoplay switch or the delay slider.
 */
internal class AutoplayTrailerItem(
    private val state: TrailerSettings2,
    private val itemContent: (Any?) -> Unit,
    private val config: ProfileRemote,
    private val enabled: Boolean,
    private val kind: Int, // 0: autoplay trailers switch, 1: trailer delay slider
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = invokeComposable(composer) {
        // Any kind other than 0, not only 1, falls through to the slider branch.
        if (kind == 0) {
            val playCircle = Icons.Filled.PlayCircle

            SettingsEvent.SwitchItem(
                playCircle,
                stringResource(R.string.audio_autoplay_trailers),
                stringResource(R.string.audio_autoplay_trailers_sub),
                state.autoplayTrailers,
                itemContent,
                config,
                enabled,
            )
        } else {
            val timerIcon = Icons.Filled.Timer
            val title = stringResource(R.string.audio_trailer_delay)
            // The delay is read once, so the slider position and its formatted label always show
            // the same value.
            val delaySeconds = state.trailerDelay
            // The label comes from PluralFormatter applied to delaySeconds with an "s" argument,
            // so it changes with each new delay value.
            SettingsEvent.SliderItem(
                timerIcon,
                title,
                delaySeconds,
                PluralFormatter.format(delaySeconds, "s"),
                3,
                15,
                1,
                itemContent,
                null,
                config,
                enabled,
            )
        }
    }
}
