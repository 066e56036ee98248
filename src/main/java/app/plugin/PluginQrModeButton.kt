package app.plugin

import androidx.compose.runtime.Composer
import app.compose.invokeComposable
import app.ui.compose4.QrModeButton

/**
 * The plugins screen's button that starts QR mode, in compiled form (ComposeLambdaDispatcher kind
 * 16 passes ValueThunk kind 0, the import event); the same button as the addons screen's.
 */
fun PluginScreensKt.PluginToggleRow(onClick: () -> Unit, composer: Composer, changed: Int) =
    invokeComposable(composer) { QrModeButton(onClick) }
