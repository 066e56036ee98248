/*
 * Runs a voice-search start request. With useSpeech on and a recognizer present, it asks for the
 * audio permission through an activity-result launcher when permissionGranted is false. Once
 * permission is granted, it sets listeningState and starts the recognizer with a recognize-speech
 * intent; if starting fails, listening is cleared and message is toasted. With useSpeech off or no
 * recognizer, it only shows message as a short toast.
 */
package app.catalog;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import android.content.Context;
import android.content.Intent;
import android.speech.SpeechRecognizer;
import android.widget.Toast;

import app.playback.j_2;
import ea.o_2;
import f.h_2;
import f.i_2;
import g.b_2;
import kf.d_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class StartListeningAction implements Function0 {
    public final boolean useSpeech;
    public final SpeechRecognizer recognizer;
    public final Context context;
    public final String message;
    public final j_2 launcherHolder;
    public final MutableState permissionGranted;
    public final MutableState listeningState;

    public StartListeningAction(boolean useSpeech, SpeechRecognizer recognizer, Context context, String message, j_2 launcherHolder, MutableState permissionGranted, MutableState listeningState) {
        this.useSpeech = useSpeech;
        this.recognizer = recognizer;
        this.context = context;
        this.message = message;
        this.launcherHolder = launcherHolder;
        this.permissionGranted = permissionGranted;
        this.listeningState = listeningState;
    }

    @Override
    public final Object invoke() {
        Object result;
        if (this.useSpeech) {
            SpeechRecognizer speechRecognizer = this.recognizer;
            Context context = this.context;
            if (speechRecognizer != null) {
                if (!((Boolean) this.permissionGranted.getValue()).booleanValue()) {
                    // Request the microphone permission through the registered launcher.
                    h_2 launcher = this.launcherHolder.a.a;
                    // A missing launcher throws IllegalStateException out of invoke instead of
                    // falling back to the toast.
                    if (launcher == null) {
                        throw new IllegalStateException("Launcher has not been initialized");
                    }
                    i_2 registry = launcher.a;
                    LinkedHashMap keyToRequestCode = registry.b;
                    ArrayList launchedKeys = registry.d;
                    String key = launcher.b;
                    Object requestCode = keyToRequestCode.get(key);
                    b_2 contract = launcher.c;
                    // A key with no stored request code means the launcher was never registered,
                    // which also throws, with the contract named in the message.
                    if (requestCode == null) {
                        String s = "Attempting to launch an unregistered ActivityResultLauncher with contract " + contract
                                + " and input android.permission.RECORD_AUDIO. You must ensure the ActivityResultLauncher is registered before calling launch().";
                        throw new IllegalStateException(s.toString());
                    }
                    int code = ((Number) requestCode).intValue();
                    // The key is recorded before the launch call and removed again if that call
                    // throws, so a failed launch leaves launchedKeys as it was before the
                    // exception is rethrown.
                    launchedKeys.add(key);
                    try {
                        registry.b(code, contract);
                        // The permission path returns here without starting the recognizer or
                        // touching listeningState.
                        return Unit.INSTANCE;
                    } catch (Exception e) {
                        launchedKeys.remove(key);
                        throw e;
                    }
                }
                this.listeningState.setValue(true);
                try {
                    Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                    intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                    intent.putExtra("android.speech.extra.PARTIAL_RESULTS", false);
                    // Partial results are off and one result is requested, matching
                    // VoiceSearchListener, which reads only the first entry of its result list.
                    intent.putExtra("android.speech.extra.MAX_RESULTS", 1);
                    intent.putExtra("android.speech.extra.PROMPT", "Speak to search");
                    speechRecognizer.startListening(intent);
                    result = Unit.INSTANCE;
                } catch (Throwable th) {
                    // Any Throwable from building the intent or from startListening is caught here
                    // rather than escaping invoke.
                    result = d_2.n(th);
                }
                // When o_2.a returns non-null for result, listening is cleared and message is
                // shown; either way invoke returns Unit.
                if (o_2.a(result) != null) {
                    this.listeningState.setValue(false);
                    Toast.makeText(context, this.message, 0).show();
                }
                return Unit.INSTANCE;
            }
        }
        Toast.makeText(this.context, this.message, 0).show();
        return Unit.INSTANCE;
    }
}
