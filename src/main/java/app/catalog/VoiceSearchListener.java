/*
 * Handles SpeechRecognizer callbacks for voice search. Only onError and onResults do anything, and
 * each first sets listeningState to false. onError toasts errorMessage except for client errors,
 * and onResults hands the trimmed first recognition result to the Function1 currently stored in
 * onResult.
 */
package app.catalog;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import android.content.Context;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.widget.Toast;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;

public final class VoiceSearchListener implements RecognitionListener {
    public final Context context;
    public final String errorMessage;
    public final MutableState listeningState;
    public final MutableState onResult;

    public VoiceSearchListener(Context context, String errorMessage, MutableState listeningState, MutableState onResult) {
        this.context = context;
        this.errorMessage = errorMessage;
        this.listeningState = listeningState;
        this.onResult = onResult;
    }

    @Override
    public void onBeginningOfSpeech() {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
    }

    @Override
    public void onEvent(int eventType, Bundle bundle) {
    }

    @Override
    public void onPartialResults(Bundle bundle) {
    }

    @Override
    public void onReadyForSpeech(Bundle bundle) {
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }

    @Override
    public void onError(int error) {
        this.listeningState.setValue(false);
        // 5 is SpeechRecognizer.ERROR_CLIENT
        if (error != 5) {
            Toast.makeText(this.context, this.errorMessage, 0).show();
        }
    }

    @Override
    public void onResults(Bundle bundle) {
        String str;
        ArrayList<String> stringArrayList;
        this.listeningState.setValue(false);
        // Falls back to an empty string when the bundle is null, has no results_recognition list,
        // or has no first entry, so the callback still runs.
        if (bundle == null || (stringArrayList = bundle.getStringArrayList("results_recognition")) == null || (str = (String) CollectionsKt.firstOrNull(stringArrayList)) == null) {
            str = "";
        }
        // The callback is read from onResult at delivery time, so replacing the state value
        // redirects later results. Trimming turns "  star wars " into "star wars".
        Function1 function1 = (Function1) this.onResult.getValue();
        Object query = StringsKt.trim(str).toString();
        function1.invoke(query);
    }
}
