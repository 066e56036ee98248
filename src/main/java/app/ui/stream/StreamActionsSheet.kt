@file:JvmName("StreamActionSheets")

package app.ui.stream

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.window.Dialog
import app.compose.invokeComposable
import app.ui.content.ScreenContentLambda

/**
 * The player picker a stream opens, in the compiled form its restart (ScreenInvoker kind 1) calls:
 * a dialog holding the "Choose player" panel (ScreenContentLambda kind 13), whose two choices run
 * [onFirst] and [onSecond]; the first choice takes the focus when the dialog opens, and back runs
 * [onDismiss].
 */
fun StreamActionsSheet(onDismiss: () -> Unit, onFirst: () -> Unit, onSecond: () -> Unit, composer: Composer, changed: Int) =
    invokeComposable(composer) {
        val focusRequester = remember { FocusRequester() }
        val panel = remember(onFirst, onSecond) { ScreenContentLambda(focusRequester, onFirst, onSecond, 13) }
        Dialog(onDismissRequest = onDismiss) {
            panel(currentComposer, 0)
            LaunchedEffect(focusRequester) { focusRequester.requestFocus() }
        }
    }
