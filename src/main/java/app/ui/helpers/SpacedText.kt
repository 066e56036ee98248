package app.ui.helpers

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.LoweredCalls
import app.compose.invokeComposable

/** A Spacer of [height] dp under [modifier], then the string [id] (an R8 outline of the two calls). */
object SpacedText {
    fun spacerThenString(modifier: Modifier, height: Float, composer: Composer, id: Int, stringComposer: Composer): String {
        invokeComposable(composer) { Spacer(modifier.height(height.dp)) }
        return LoweredCalls.stringResource(id, stringComposer, 0)
    }
}
