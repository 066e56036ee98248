package app.compose;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.BorderStrokeKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.DividerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.unit.Dp;
import androidx.tv.material3.IconKt;
import androidx.tv.material3.TextKt;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kotlin.Result;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Library functions called in their compiled form. Kotlin cannot call a composable with its
 * composer, changed and default arguments written out, and Java cannot name a method whose JVM
 * name Kotlin mangled for value-class parameters (HorizontalDivider-9IZ8Weo); the decompiled code
 * makes such calls, so each goes through here: directly where the JVM name is plain, otherwise by
 * reflection on the exact mangled name.
 */
public final class LoweredCalls {
    private static final Method HORIZONTAL_DIVIDER = method(DividerKt.class, "HorizontalDivider-9IZ8Weo",
            Modifier.class, float.class, long.class, Composer.class, int.class, int.class);

    private static final Method COLOR_TO_STRING = method(Color.class, "toString-impl", long.class);

    private static final Method DP_TO_STRING = method(Dp.class, "toString-impl", float.class);

    private LoweredCalls() {
    }

    /** material3 HorizontalDivider(modifier, thickness, color). */
    public static void HorizontalDivider(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        invoke(HORIZONTAL_DIVIDER, modifier, thickness, color, composer, changed, defaults);
    }

    /** stringResource(id). */
    public static String stringResource(int id, Composer composer, int changed) {
        return StringResources_androidKt.stringResource(id, composer, changed);
    }

    /** Color.toString() of an unboxed colour. */
    public static String Color_toString(long color) {
        return (String) invoke(COLOR_TO_STRING, color);
    }

    /** Dp.toString() of an unboxed Dp. */
    public static String Dp_toString(float dp) {
        return (String) invoke(DP_TO_STRING, dp);
    }

    private static Method method(Class<?> owner, String name, Class<?>... parameterTypes) {
        try {
            return owner.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException e) {
            throw new NoSuchMethodError(owner.getName() + "." + name);
        }
    }

    private static Object invoke(Method method, Object... args) {
        try {
            return method.invoke(null, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalAccessError(e.getMessage());
        }
    }

    // wave 3 (compose, plugin, misc)

    private static final Method BORDER_STROKE = method(BorderStrokeKt.class, "BorderStroke-cXLIe8U", float.class, long.class);

    private static final Method ROUNDED_CORNER_SHAPE = method(RoundedCornerShapeKt.class, "RoundedCornerShape-0680j_4", float.class);

    private static final Method RESULT_BOX = method(Result.class, "box-impl", Object.class);

    private static final Method REQUEST_FOCUS = method(FocusRequester.class, "requestFocus-3ESFkO8$default",
            FocusRequester.class, int.class, int.class, Object.class);

    private static final Method UPDATER_SET = method(Updater.class, "set-impl", Composer.class, Object.class, Function2.class);

    private static final Method UPDATER_INIT = method(Updater.class, "init-impl", Composer.class, Object.class, Function2.class);

    private static final Method UPDATER_RECONCILE = method(Updater.class, "reconcile-impl", Composer.class, Function1.class);

    /** BorderStroke(width, color). */
    public static BorderStroke BorderStroke(float width, long color) {
        return (BorderStroke) invoke(BORDER_STROKE, width, color);
    }

    /** RoundedCornerShape(size) with a Dp size. */
    public static RoundedCornerShape RoundedCornerShape(float size) {
        return (RoundedCornerShape) invoke(ROUNDED_CORNER_SHAPE, size);
    }

    /** A Result boxed from its unboxed value. */
    public static Result Result_box(Object value) {
        return (Result) invoke(RESULT_BOX, value);
    }

    /** tv.material3 Text (stand-in), for Kotlin callers. */
    public static void Text(String text, Modifier modifier, long color, long fontSize, FontStyle fontStyle, FontWeight fontWeight,
            FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign, long lineHeight,
            int overflow, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout, TextStyle style,
            Composer composer, int changed, int changed1, int defaults) {
        TextKt.Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
                lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults);
    }

    /** tv.material3 Icon (stand-in) of an ImageVector, for Kotlin callers. */
    public static void Icon(ImageVector imageVector, String contentDescription, Modifier modifier, long tint, Composer composer,
            int changed, int defaults) {
        IconKt.Icon(imageVector, contentDescription, modifier, tint, composer, changed, defaults);
    }

    /** LazyListScope.item(key, contentType, content) with compiled content, for Kotlin callers. */
    public static void item(LazyListScope scope, Object key, Object contentType, Function3 content) {
        scope.item(key, contentType, content);
    }

    /** LazyListScope.items(count, key, contentType, itemContent) with compiled content, for Kotlin callers. */
    public static void items(LazyListScope scope, int count, Function1 key, Function1 contentType, Function4 itemContent) {
        scope.items(count, key, contentType, itemContent);
    }

    /** FocusRequester.requestFocus() with the default direction. */
    public static boolean requestFocus(FocusRequester requester) {
        return (Boolean) invoke(REQUEST_FOCUS, requester, 0, 1, null);
    }

    /** Updater(composer).set(value, block), as an inlined Layout applies a node property. */
    public static void Updater_set(Composer composer, Object value, Function2 block) {
        invoke(UPDATER_SET, composer, value, block);
    }

    /** Updater(composer).init(value, block). */
    public static void Updater_init(Composer composer, Object value, Function2 block) {
        invoke(UPDATER_INIT, composer, value, block);
    }

    /** Updater(composer).reconcile(block). */
    public static void Updater_reconcile(Composer composer, Function1 block) {
        invoke(UPDATER_RECONCILE, composer, block);
    }
}
