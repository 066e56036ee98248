package app.prompts

import androidx.compose.runtime.Composer
import app.compose.invokeComposable
import app.ui.compose.UpdateDialog
import app.update2.UpdateUiState

/**
 * Prompts shown over every screen of the main activity: the app update dialog, which shows
 * itself only while [UpdateUiState.showDialog] is set.
 */
object OverlayPrompts {

    /** Compiled-form entry ContentLambda calls; the callbacks follow UpdateDialog's order. */
    @JvmStatic
    fun Overlay(
        state: UpdateUiState,
        onDismiss: Function0<*>,
        onDownload: Function0<*>,
        onInstall: Function0<*>,
        onIgnore: Function0<*>,
        onOpenUnknownSources: Function0<*>,
        composer: Composer,
        changed: Int,
    ) = invokeComposable(composer) {
        UpdateDialog(
            state,
            { onDismiss.invoke() },
            { onDownload.invoke() },
            { onInstall.invoke() },
            { onIgnore.invoke() },
            { onOpenUnknownSources.invoke() },
        )
    }
}
