/*
 * Builds a suspend block that reads the view model's `prefs` and runs a FlagSetLambda for
 * `position` in the context given by PrefsHolder.getSettings. The final argument is 2 when
 * `variant` is 0 and 0 for any other variant.
 */
package app.player2

import kotlinx.coroutines.CoroutineScope
import app.settings3.FlagSetLambda
import app.settings3.PrefsHolder
import app.ui.stream.CoroutineRunner

internal fun SubtitleLoadCoroutine(
    repository: PlayerViewModel,
    position: Int,
    variant: Int,
): suspend CoroutineScope.() -> Unit = {
    val prefs = repository.prefs
    when (variant) {
        0 -> CoroutineRunner.runInContext(PrefsHolder.getSettings(prefs), FlagSetLambda(prefs, position, null, 2))
        else -> CoroutineRunner.runInContext(PrefsHolder.getSettings(prefs), FlagSetLambda(prefs, position, null, 0))
    }
}
