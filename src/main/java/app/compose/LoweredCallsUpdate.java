package app.compose;

import static app.compose.LoweredCalls.method;
import static app.compose.LoweredCalls.invoke;
import static app.compose.LoweredCalls.invokeOn;

import androidx.compose.animation.SingleValueAnimationKt;
import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.FocusableKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.tv.material3.ButtonColors;
import androidx.tv.material3.ButtonDefaults;
import androidx.tv.material3.ButtonShape;
import kotlin.jvm.functions.Function1;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Library functions called in their compiled form, for the update dialog (see LoweredCalls): the
 * outlined tails of its inlined layout nodes, and calls whose JVM names Kotlin mangled, reached by
 * reflection on the exact name.
 */
public final class LoweredCallsUpdate {
    private static final Method TEXT_STYLE_COPY = textStyleCopy();

    private static final Method HORIZONTAL_GRADIENT = method(Brush.Companion.class, "horizontalGradient-8A-3gB4$default",
            Brush.Companion.class, List.class, float.class, float.class, int.class, int.class, Object.class);

    private static final Method BORDER = method(BorderKt.class, "border-xT4_qwU",
            Modifier.class, float.class, long.class, Shape.class);

    private static final Method HEIGHT_IN = method(SizeKt.class, "heightIn-VpY3zN4$default",
            Modifier.class, float.class, float.class, int.class, Object.class);

    private static final Method SPACED_BY = method(Arrangement.class, "spacedBy-D5KLDUw",
            float.class, Alignment.Horizontal.class);

    private static final Method ANIMATABLE = method(SingleValueAnimationKt.class, "Animatable-8_81llA", long.class);

    private LoweredCallsUpdate() {
    }

    /** Updater.init(compositeKeyHash, SetCompositeKeyHash) and reconcile, as in an inlined Layout. */
    public static void setCompositeKeyHash(Composer composer, int compositeKeyHash) {
        LoweredCalls.Updater_init(composer, compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
        LoweredCalls.Updater_reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
    }

    /** The outlined tail of an inlined layout node: its composite key hash, then its modifier. */
    public static void nodeTail(Composer composer, int compositeKeyHash, Composer composer2, Composer composer3,
            Modifier materialized) {
        setCompositeKeyHash(composer, compositeKeyHash);
        LoweredCalls.Updater_set(composer3, materialized, ComposeUiNode.Companion.getSetModifier());
    }

    /** foundation-layout's throwIllegalArgumentException(message). */
    public static void throwIllegalArgumentException(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * TextStyle.copy(color, fontSize, fontWeight, fontFamily, letterSpacing, lineHeight); a set bit
     * of the mask (copy's own mask) keeps the style's value. The slots after letterSpacing and
     * lineHeight are left at their defaults by every call.
     */
    public static TextStyle TextStyle_copy(TextStyle style, long color, long fontSize, FontWeight fontWeight,
            FontFamily fontFamily, long letterSpacing, long unused, long lineHeight, Object unused2, Object unused3,
            int mask) {
        Object[] args = new Object[27];
        args[0] = style;
        args[1] = color;
        args[2] = fontSize;
        args[3] = fontWeight;
        args[6] = fontFamily;
        args[8] = letterSpacing;
        args[12] = 0L;
        args[16] = 0;
        args[17] = 0;
        args[18] = lineHeight;
        args[22] = 0;
        args[23] = 0;
        args[25] = mask;
        return (TextStyle) invoke(TEXT_STYLE_COPY, args);
    }

    /** tv.material3 Text as the dialog calls it: fontFamily and textDecoration are never given. */
    public static void Text(String text, Modifier modifier, long color, long fontSize, FontStyle fontStyle,
            FontWeight fontWeight, long letterSpacing, Object textAlign, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, Function1 onTextLayout, TextStyle style, Composer composer,
            int changed, int changed1, int defaults) {
        LoweredCalls.Text(text, modifier, color, fontSize, fontStyle, fontWeight, null, letterSpacing, null, (TextAlign) textAlign,
                lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1,
                defaults);
    }

    /** Brush.horizontalGradient(colors). */
    public static Brush horizontalGradient(List colors) {
        return (Brush) invoke(HORIZONTAL_GRADIENT, Brush.Companion, colors, 0f, Float.POSITIVE_INFINITY, 0, 14, null);
    }

    /** Modifier.background(brush, shape); the mask leaves alpha at 1. */
    public static Modifier background(Modifier modifier, Brush brush, Shape shape, int defaults) {
        return BackgroundKt.background(modifier, brush, shape, 1.0F);
    }

    /** Modifier.border(width, color, shape). */
    public static Modifier border(Modifier modifier, float width, long color, Shape shape) {
        return (Modifier) invoke(BORDER, modifier, width, color, shape);
    }

    /** Modifier.heightIn(min, max); the mask's bits name the bounds left unspecified. */
    public static Modifier heightIn(Modifier modifier, float min, float max, int defaults) {
        return (Modifier) invoke(HEIGHT_IN, modifier, min, max, defaults, null);
    }

    /** Modifier.focusable(enabled, interactionSource); the mask's bits name the ones left at default. */
    public static Modifier focusable(Modifier modifier, boolean enabled, MutableInteractionSource interactionSource,
            int defaults) {
        return FocusableKt.focusable(modifier, (defaults & 1) != 0 || enabled, interactionSource);
    }

    /** Modifier.verticalScroll(state). */
    public static Modifier verticalScroll(Modifier modifier, ScrollState state) {
        return ScrollKt.verticalScroll(modifier, state, true, null, false);
    }

    /** Arrangement.spacedBy(space, alignment). */
    public static Arrangement.Horizontal spacedBy(float space, Alignment.Horizontal alignment) {
        return (Arrangement.Horizontal) invokeOn(SPACED_BY, Arrangement.INSTANCE, space, alignment);
    }

    /** Animatable(initialValue) of a colour. */
    public static Animatable Animatable(long color) {
        return (Animatable) invoke(ANIMATABLE, color);
    }

    /**
     * tv.material3 ButtonDefaults.colors: the four base colours, then the two the mask leaves given
     * (pressed ones when bits 4 and 5 are clear, else disabled ones when bits 6 and 7 are clear).
     */
    public static ButtonColors ButtonDefaults_colors(long containerColor, long contentColor, long focusedContainerColor,
            long focusedContentColor, long fifth, long sixth, Composer composer, int defaults) {
        if ((defaults & 0x30) == 0x30 && (defaults & 0xC0) == 0) {
            return ButtonDefaults.INSTANCE.colors(containerColor, contentColor, focusedContainerColor,
                    focusedContentColor, 0L, 0L, fifth, sixth, composer, 0, defaults);
        }
        return ButtonDefaults.INSTANCE.colors(containerColor, contentColor, focusedContainerColor, focusedContentColor,
                fifth, sixth, 0L, 0L, composer, 0, defaults);
    }

    /** tv.material3 ButtonDefaults.shape(shape); the other states follow it. */
    public static ButtonShape ButtonDefaults_shape(Shape shape, int defaults) {
        return ButtonDefaults.INSTANCE.shape(shape);
    }

    private static Method textStyleCopy() {
        for (Method candidate : TextStyle.class.getMethods()) {
            if (candidate.getName().equals("copy-p1EtxEg$default")) {
                return candidate;
            }
        }
        throw new NoSuchMethodError(TextStyle.class.getName() + ".copy-p1EtxEg$default");
    }
}
