package app.settings2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.settings3.SubtitleMode
import com.skrcatelog.app.R

/**
 * Rows of the subtitle startup-mode choice: one button per mode of [modes], the [current] one
 * marked; a click sends the row's mode to [onSelect]. [kind] is the list's number in the merged
 * item lambdas.
 */
@Suppress("UNCHECKED_CAST")
fun SubtitleModeItems(
    modes: List<*>,
    current: SubtitleMode,
    onSelect: Function1<*, *>,
    kind: Int,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val mode = modes[index] as SubtitleMode
    LabelButton(
        label = stringResource(
            when (mode) {
                SubtitleMode.FAST_STARTUP -> R.string.sub_startup_mode_fast
                SubtitleMode.PREFERRED_ONLY -> R.string.sub_startup_mode_preferred
                SubtitleMode.ALL_SUBTITLES -> R.string.sub_startup_mode_all
            }
        ),
        enabled = mode == current,
        onClick = { (onSelect as (Any?) -> Any?).invoke(mode) },
    )
}
