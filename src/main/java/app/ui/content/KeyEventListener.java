package app.ui.content;

import android.view.KeyEvent;
import android.view.View;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function3;

// bridges Android View key events to the Compose handler stored in a MutableState
public final class KeyEventListener implements View.OnKeyListener {
    public final MutableState handler;

    public KeyEventListener(MutableState mutableState) {
        this.handler = mutableState;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // The handler is read on every event, so replacing it in the state needs no new listener;
        // returning true consumes the key.
        return ((Boolean) ((Function3) this.handler.getValue()).invoke(keyCode, event.getAction(), event.getRepeatCount())).booleanValue();
    }
}
