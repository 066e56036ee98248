package app.ui.content

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.invokeComposable
import app.settings2.LabelButton

/**
 * A labelled button ([label], [onClick]) under the name ScreenContentLambda kind 0 restarts it by,
 * in compiled form.
 */
fun Spacing(label: String, onClick: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) =
    invokeComposable(composer) {
        LabelButton(label, true, onClick, modifier)
    }
