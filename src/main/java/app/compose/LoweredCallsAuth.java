package app.compose;

import static app.compose.LoweredCalls.method;
import static app.compose.LoweredCalls.invokeOn;

import androidx.compose.ui.text.style.TextAlign;

import java.lang.reflect.Method;

/**
 * Library functions called in their compiled form, for the auth set's files (see LoweredCalls):
 * the boxing of a TextAlign value, which Kotlin marks synthetic, reached by reflection.
 */
public final class LoweredCallsAuth {
    private static final Method TEXT_ALIGN_BOX = method(TextAlign.class, "box-impl", int.class);

    private LoweredCallsAuth() {
    }

    /** Boxes a TextAlign value (1 Left, 2 Right, 3 Center, ...) as a TextAlign object. */
    public static TextAlign TextAlign_box(int value) {
        return (TextAlign) invokeOn(TEXT_ALIGN_BOX, null, value);
    }
}
