/*
 * Global layout listener that estimates after each layout pass whether a soft keyboard covers the
 * window. It then publishes a KeyboardVisibilityState with the keyboard's bottom extent into a
 * Compose MutableState. It prefers the window's type-8 insets and falls back to comparing the
 * visible display frame with the root view height.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.compose.runtime.MutableState;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

import androidx.core.graphics.Insets;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    /**
     * Reused buffer refilled on every pass, so no Rect is allocated per layout.
     */
    public final Rect visibleFrame;
    public final MutableState visibilityState;

    public KeyboardVisibilityListener(View view, Rect visibleFrame, MutableState visibilityState) {
        this.view = view;
        this.visibleFrame = visibleFrame;
        this.visibilityState = visibilityState;
    }

    @Override
    public final void onGlobalLayout() {
        View view = this.view;
        Rect visibleFrame = this.visibleFrame;
        view.getWindowVisibleDisplayFrame(visibleFrame);
        int height = view.getRootView().getHeight();
        int hiddenHeight = height - visibleFrame.height();
        int bottomPx = 0;
        // A visible frame taller than the root view would give a negative gap, so the gap is
        // clamped to 0.
        if (hiddenHeight < 0) {
            hiddenHeight = 0;
        }
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(view);
        Insets imeInsets;
        if (insets != null) {
            imeInsets = insets.getInsets(8);
        } else {
            imeInsets = null;
        }
        // Example: a 2000 px root with a 1400 px visible frame hides 600 px against a limit of 240
        // px, so the keyboard counts as shown even without the inset.
        boolean visible = true;
        boolean imeVisible = insets != null && insets.isVisible(8);
        // Without a visible IME inset, more than 12% of the root height hidden counts as an open keyboard.
        if (!imeVisible && hiddenHeight <= (int) (height * 0.12F)) {
            visible = false;
        }
        // The inset's bottom is used when it is available. Otherwise the hidden height is used
        // only when the keyboard counts as visible, which leaves 0 for a closed keyboard.
        if (imeVisible && imeInsets != null) {
            bottomPx = imeInsets.bottom;
        } else if (visible) {
            bottomPx = hiddenHeight;
        }
        KeyboardVisibilityState keyboardVisibilityState = new KeyboardVisibilityState(visible, bottomPx);
        // A new state object is written on every pass, even when nothing changed.
        this.visibilityState.setValue(keyboardVisibilityState);
    }
}
