/*
 * Fills the whole screen with the container colour and provides contentColorFor that colour as
 * LocalContentColor. It then runs a compiled-form content lambda inside the Box. Surface unpacks
 * the colour and enters composition through invokeComposable.
 */
package app.di

import app.compose.composableAs
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.tv.material3.LocalContentColor
import androidx.tv.material3.contentColorFor
import app.compose.invokeComposable

/**
 * The full-screen surface under the main screen (MainScreenContent): the theme's background, with
 * the content color derived from it provided to [content], a compiled-form (BoxScope, Composer,
 * Int) lambda.
 */
object MainSurface {

    @JvmStatic
    fun Surface(containerColor: Long, content: Function3<*, *, *, *>, composer: Composer, changed: Int) =
        invokeComposable(composer) {
            // The long holds Color's packed bits, and toULong reinterprets them unchanged.
            MainSurfaceContent(Color(containerColor.toULong()), content)
        }
}

@Suppress("UNCHECKED_CAST")
@Composable
private fun MainSurfaceContent(containerColor: Color, content: Function3<*, *, *, *>) {
    CompositionLocalProvider(LocalContentColor provides contentColorFor(containerColor)) {
        Box(Modifier.fillMaxSize().background(containerColor)) {
            // The lambda gets the Box's own scope, the current composer and a changed mask of 0.
            composableAs<(BoxScope, Composer, Int) -> Unit>(content).invoke(this, currentComposer, 0)
        }
    }
}
