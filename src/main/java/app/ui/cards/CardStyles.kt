package app.ui.cards

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import app.compose.composableAs
import app.compose.invokeComposable

/** A card (material3 Card) in the compiled form the decompiled lambdas call. */
object CardStyles {
    /** The card's colours: [container] behind white content. */
    @Suppress("UNUSED_PARAMETER")
    fun containerColors(container: Color, composer: Composer, changed: Int): CardColors =
        CardColors(container, Color.White, container, Color.White)

    /** Card(modifier, shape, colors, border) with [content], a compiled-form (ColumnScope, Composer, Int) lambda. */
    fun card(modifier: Modifier, shape: Shape, colors: CardColors, border: BorderStroke?, content: Any?, composer: Composer, changed: Int) =
        invokeComposable(composer) {
            Card(modifier = modifier, shape = shape, colors = colors, border = border) {
                composableAs<(ColumnScope, Composer, Int) -> Unit>(content).invoke(this, composer, 0)
            }
        }
}
