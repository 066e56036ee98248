package app.player2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.compose.invokeComposable

/**
 * A season chip's card content in its compiled form (ColumnScope, composer, changed flags): the
 * label of [seasonNumber], drawn by the composable EpisodeCardContent; [isSelected] makes it black,
 * else [isFocused] picks its colour.
 */
class EpisodeCardContent(
    val seasonNumber: Int,
    val isFocused: MutableState<Boolean>,
    val isSelected: Boolean,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = invokeComposable(composer) {
        scope.EpisodeCardContent(seasonNumber, isSelected, isFocused)
    }
}
