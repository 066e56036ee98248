package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.tv.material3.Border;
import androidx.tv.material3.ButtonBorder;
import androidx.tv.material3.ButtonColors;
import androidx.tv.material3.ButtonDefaults;
import androidx.tv.material3.ButtonKt;
import androidx.tv.material3.ButtonShape;
import androidx.tv.material3.ClickableSurfaceBorder;
import androidx.tv.material3.ClickableSurfaceColors;
import androidx.tv.material3.ClickableSurfaceDefaults;
import androidx.tv.material3.ClickableSurfaceScale;
import androidx.tv.material3.ClickableSurfaceShape;
import androidx.tv.material3.SurfaceKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Library functions called in their compiled form from the main surface's "add repository" card
 * (app/di/ContentLambda.kt id 1), with the argument lists of its calls; each passes the call on to
 * the tv.material3 stand-in. The default masks count the library's full parameter order, which the
 * stand-in keeps for Button and the Defaults objects.
 */
public final class LoweredCallsContent {
    private LoweredCallsContent() {
    }

    /** ClickableSurfaceDefaults.colors(containerColor, focusedContainerColor); the mask names the other six. */
    public static ClickableSurfaceColors ClickableSurfaceDefaults_colors(long containerColor, long focusedContainerColor,
            Composer composer, int changed, int defaults) {
        return ClickableSurfaceDefaults.INSTANCE.colors(containerColor, 0L, focusedContainerColor, 0L, 0L, 0L, 0L, 0L,
                composer, changed, defaults);
    }

    /** ClickableSurfaceDefaults.border(border, focusedBorder); the mask names the other three. */
    public static ClickableSurfaceBorder ClickableSurfaceDefaults_border(Border border, Border focusedBorder, Composer composer,
            int defaults) {
        return ClickableSurfaceDefaults.INSTANCE.border(border, focusedBorder, null, null, null, composer, 0, defaults);
    }

    /**
     * The clickable Surface. Of the library's order (onClick, modifier, onLongClick, enabled,
     * tonalElevation, shape, colors, scale, border, glow, interactionSource, content) the call keeps
     * all but onLongClick and interactionSource. The stand-in has no onLongClick, tonalElevation,
     * glow or interactionSource, so the mask's bits move down to its order; the change flags, which
     * count the library's order too, are left at 0 (nothing is known to be unchanged).
     */
    public static void Surface(Function0 onClick, Modifier modifier, boolean enabled, float tonalElevation,
            ClickableSurfaceShape shape, ClickableSurfaceColors colors, ClickableSurfaceScale scale,
            ClickableSurfaceBorder border, Void glow, Function3 content, Composer composer, int changed, int changed1,
            int defaults) {
        int standInDefaults = (defaults & 2) | ((defaults >> 1) & 4) | ((defaults >> 2) & 0x78);
        SurfaceKt.Surface(onClick, modifier, enabled, shape, colors, scale, border, content, composer, 0, standInDefaults);
    }

    /** ButtonDefaults.colors(container, content, focusedContainer, focusedContent, pressedContainer, pressedContent). */
    public static ButtonColors ButtonDefaults_colors(long containerColor, long contentColor, long focusedContainerColor,
            long focusedContentColor, long pressedContainerColor, long pressedContentColor, Composer composer, int defaults) {
        return ButtonDefaults.INSTANCE.colors(containerColor, contentColor, focusedContainerColor, focusedContentColor,
                pressedContainerColor, pressedContentColor, 0L, 0L, composer, 0, defaults);
    }

    /** ButtonDefaults.border(focusedBorder = ...); the mask names the other four. */
    public static ButtonBorder ButtonDefaults_border(Border focusedBorder, Composer composer, int defaults) {
        return ButtonDefaults.INSTANCE.border(null, focusedBorder, null, null, null, composer, 0, defaults);
    }

    /** Button(onClick, modifier, enabled, shape, colors, border, content) in the stand-in's full order. */
    public static void Button(Function0 onClick, Modifier modifier, boolean enabled, ButtonShape shape, ButtonColors colors,
            ButtonBorder border, Void contentPadding, Function3 content, Composer composer, int changed, int changed1,
            int defaults) {
        ButtonKt.Button(onClick, modifier, null, enabled, null, null, shape, colors, null, border, null, null, content, composer,
                changed, changed1, defaults);
    }
}
