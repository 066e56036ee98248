package app.playback

import android.speech.SpeechRecognizer
import androidx.compose.runtime.DisposableEffectResult
import app.plugin.PluginLoadingTask

/**
 * What a DisposableEffect of the app leaves behind, selected by kind: 11 stops the plugins
 * screen's QR-mode server when the screen goes, 16 destroys the voice search's speech recognizer.
 */
class DisposableResource(
    private val kind: Int,
    private val target: Any?
) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            11 -> (target as PluginLoadingTask).stopServer()
            else -> (target as SpeechRecognizer?)?.destroy()
        }
    }
}
