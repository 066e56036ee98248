/*
 * Acts as one callable whose behaviour depends on mode, driving voice search through the given
 * SpeechRecognizer and two Compose state flags. Mode 0 takes a Boolean and stores it in listening.
 * When it is true, micActive is set and a recognition request asking for one free-form result
 * without partial results is started; when it is false, the unavailable message is shown as a
 * toast. Any other mode installs a listener that sets micActive when speech begins and clears
 * listening when speech ends or fails, and it returns a DisposableResource holding the recognizer.
 */
package app.catalog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.playback.DisposableResource

class VoiceSearchEffect(
    val recognizer: SpeechRecognizer?,
    val context: Context,
    val unavailableMessage: String,
    val listening: MutableState<Boolean>,
    val micActive: MutableState<Boolean>,
    val mode: Int
) : Function1<Any?, Any?> {
    override fun invoke(todo: Any?): Any? =
        when (mode) {
            0 -> {
                // Mode 0 needs a Boolean argument; any other type throws ClassCastException here.
                val query = todo as Boolean
                listening.value = query
                if (query) {
                    micActive.value = true
                    // With a null recognizer, the flags are still set but no recognition is
                    // started.
                    recognizer?.let { engine: SpeechRecognizer ->
                        val intent = Intent("android.speech.action.RECOGNIZE_SPEECH")
                        intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form")
                        intent.putExtra("android.speech.extra.PARTIAL_RESULTS", false)
                        intent.putExtra("android.speech.extra.MAX_RESULTS", 1)
                        intent.putExtra("android.speech.extra.PROMPT", "Speak to search")
                        engine.startListening(intent)
                    }
                } else {
                    Toast.makeText(context, unavailableMessage, Toast.LENGTH_SHORT).show()
                }
                // Mode 0 always returns Unit; only the listener mode returns a resource.
                Unit
            }
            else -> {
                val listener = object : RecognitionListener {
                    override fun onReadyForSpeech(params: Bundle?) {
                    }

                    override fun onBeginningOfSpeech() {
                        micActive.value = true
                    }

                    override fun onRmsChanged(rms: Float) {
                    }

                    override fun onBufferReceived(buffer: ByteArray?) {
                    }

                    override fun onEndOfSpeech() {
                        listening.value = false
                    }

                    override fun onError(errorCode: Int) {
                        when (errorCode) {
                            // Each error code gets its own toast, and codes that are not listed
                            // show their number in a generic message.
                            9 -> Toast.makeText(context, "Microphone permission required", Toast.LENGTH_SHORT).show()
                            6, 7, 5 -> Toast.makeText(context, "No voice detected. Tap mic and try again.", Toast.LENGTH_SHORT).show()
                            1, 2 -> Toast.makeText(context, "Network problem with speech service. Please try again.", Toast.LENGTH_SHORT).show()
                            4 -> Toast.makeText(context, "Speech service error. Please restart app and retry.", Toast.LENGTH_SHORT).show()
                            3 -> Toast.makeText(context, "Audio recording error. Please try again.", Toast.LENGTH_SHORT).show()
                            else -> Toast.makeText(context, "Voice search failed ($errorCode)", Toast.LENGTH_SHORT).show()
                        }
                        // Clearing listening after every error lets the UI leave its listening
                        // state whatever the cause.
                        listening.value = false
                    }

                    override fun onResults(params: Bundle) {
                    }

                    override fun onPartialResults(result: Bundle?) {
                    }

                    override fun onEvent(eventType: Int, params: Bundle?) {
                    }
                }
                // With a null recognizer no listener is set, yet a resource wrapping null is still
                // returned.
                recognizer?.setRecognitionListener(listener)
                DisposableResource(16, recognizer)
            }
        }
}
