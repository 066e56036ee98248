package app.layout

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable

/**
 * Padding modifiers and a Spacer in the compiled form the decompiled lambdas call (sizes in dp;
 * the mask of the "WithDefaults" forms names the sides left at their default, which is 0).
 */
object LayoutHelpers {
    @Suppress("UNUSED_PARAMETER")
    fun paddingWithDefaults(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    fun symmetricPadding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal.dp, vertical.dp)

    @Suppress("UNUSED_PARAMETER")
    fun symmetricPaddingWithDefaults(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(horizontal.dp, vertical.dp)

    fun allPadding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** Spacer(modifier). */
    fun spacer(composer: Composer, modifier: Modifier) = invokeComposable(composer) { Spacer(modifier) }
}
