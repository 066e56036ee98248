package app.compose;

import static app.compose.LoweredCalls.method;
import static app.compose.LoweredCalls.invokeOn;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.ShaderBrush;

import java.lang.reflect.Method;

/**
 * Library functions called in their compiled form, for the player set's files (see LoweredCalls):
 * members whose names the Kotlin compiler mangles, reached by reflection.
 */
public final class LoweredCallsPlayer {
    private static final Method SHADER_BRUSH_CREATE_SHADER = method(ShaderBrush.class, "createShader-uvyYCjk", long.class);

    private LoweredCallsPlayer() {
    }

    /** ((ShaderBrush) brush).createShader(size), the size packed as a long. */
    public static Object createShader(Brush brush, long size) {
        return invokeOn(SHADER_BRUSH_CREATE_SHADER, brush, size);
    }
}
