package app.compose;

import static app.compose.LoweredCalls.method;
import static app.compose.LoweredCalls.invokeOn;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;

import java.lang.reflect.Method;

import kotlin.Pair;

/**
 * Library functions called in their compiled form, for the trailer set's files (see LoweredCalls):
 * Color constants and a gradient whose names the Kotlin compiler mangles, reached by reflection.
 */
public final class LoweredCallsTrailer {
    private static final Method COLOR_TRANSPARENT = method(Color.Companion.class, "getTransparent-0d7_KjU");

    private static final Method COLOR_BLACK = method(Color.Companion.class, "getBlack-0d7_KjU");

    private static final Method VERTICAL_GRADIENT = method(Brush.Companion.class, "verticalGradient-8A-3gB4$default",
            Brush.Companion.class, Pair[].class, float.class, float.class, int.class, int.class, Object.class);

    private LoweredCallsTrailer() {
    }

    /** Color.Transparent, unboxed. */
    public static long Color_Transparent() {
        return (Long) invokeOn(COLOR_TRANSPARENT, Color.Companion);
    }

    /** Color.Black, unboxed. */
    public static long Color_Black() {
        return (Long) invokeOn(COLOR_BLACK, Color.Companion);
    }

    /**
     * Brush.verticalGradient(colorStops, startY, endY, tileMode); a set bit in defaults (2 startY,
     * 4 endY, 8 tileMode) leaves that parameter to its default, as the compiled call passes it.
     */
    public static Brush Brush_verticalGradient(Pair[] colorStops, float startY, float endY, int defaults) {
        return (Brush) invokeOn(VERTICAL_GRADIENT, null, Brush.Companion, colorStops, startY, endY, 0, defaults, null);
    }
}
