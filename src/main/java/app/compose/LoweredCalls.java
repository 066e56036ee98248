package app.compose;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.DividerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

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

    // wave 3 (ui/content, ui/detail)
    private static final Method REQUEST_FOCUS_DEFAULT = method(FocusRequester.class, "requestFocus-3ESFkO8$default",
            FocusRequester.class, int.class, int.class, Object.class);

    /** FocusRequester.requestFocus() (focus direction Enter); its plain JVM form is hidden from Java. */
    public static boolean requestFocus(FocusRequester requester) {
        return (Boolean) invoke(REQUEST_FOCUS_DEFAULT, requester, 0, 1, null);
    }

    private static final Method UPDATER_SET = method(Updater.class, "set-impl", Composer.class, Object.class, Function2.class);

    private static final Method UPDATER_INIT = method(Updater.class, "init-impl", Composer.class, Object.class, Function2.class);

    private static final Method UPDATER_RECONCILE = method(Updater.class, "reconcile-impl", Composer.class, Function1.class);

    private static final Method WIDTH = method(SizeKt.class, "width-3ABfNKs", Modifier.class, float.class);

    private static final Method PADDING_ALL = method(PaddingKt.class, "padding-3ABfNKs", Modifier.class, float.class);

    private static final Method PADDING_HORIZONTAL_VERTICAL = method(PaddingKt.class, "padding-VpY3zN4",
            Modifier.class, float.class, float.class);

    private static final Method PADDING_SIDES_DEFAULT = method(PaddingKt.class, "padding-qDBjuR0$default",
            Modifier.class, float.class, float.class, float.class, float.class, int.class, Object.class);

    private static final Method PADDING_VALUES_DEFAULT = method(PaddingKt.class, "PaddingValues-a9UjIt4$default",
            float.class, float.class, float.class, float.class, int.class, Object.class);

    private static final Method SPACED_BY = method(Arrangement.class, "spacedBy-0680j_4", float.class);

    private static final Method BACKGROUND = method(BackgroundKt.class, "background-bw27NRU", Modifier.class, long.class, Shape.class);

    private static final Method ROUNDED_CORNER_SHAPE = method(RoundedCornerShapeKt.class, "RoundedCornerShape-0680j_4", float.class);

    /** Updater.set(value, block) of an emitted layout node. */
    public static void Updater_set(Composer composer, Object value, Function2 block) {
        invoke(UPDATER_SET, composer, value, block);
    }

    /** Updater.init(value, block) of an emitted layout node. */
    public static void Updater_init(Composer composer, Object value, Function2 block) {
        invoke(UPDATER_INIT, composer, value, block);
    }

    /** Updater.reconcile(block) of an emitted layout node. */
    public static void Updater_reconcile(Composer composer, Function1 block) {
        invoke(UPDATER_RECONCILE, composer, block);
    }

    /** Modifier.width(width). */
    public static Modifier width(Modifier modifier, float width) {
        return (Modifier) invoke(WIDTH, modifier, width);
    }

    /** Modifier.padding(all). */
    public static Modifier padding(Modifier modifier, float all) {
        return (Modifier) invoke(PADDING_ALL, modifier, all);
    }

    /** Modifier.padding(horizontal, vertical). */
    public static Modifier padding(Modifier modifier, float horizontal, float vertical) {
        return (Modifier) invoke(PADDING_HORIZONTAL_VERTICAL, modifier, horizontal, vertical);
    }

    /** Modifier.padding(start, top, end, bottom) with the sides the mask names left at 0.dp. */
    public static Modifier padding(Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return (Modifier) invoke(PADDING_SIDES_DEFAULT, modifier, start, top, end, bottom, defaults, null);
    }

    /** PaddingValues(start, top, end, bottom) with the sides the mask names left at 0.dp. */
    public static PaddingValues PaddingValues(float start, float top, float end, float bottom, int defaults) {
        return (PaddingValues) invoke(PADDING_VALUES_DEFAULT, start, top, end, bottom, defaults, null);
    }

    /** Arrangement.spacedBy(space). */
    public static Arrangement.HorizontalOrVertical spacedBy(float space) {
        try {
            return (Arrangement.HorizontalOrVertical) SPACED_BY.invoke(Arrangement.INSTANCE, space);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalAccessError(e.getMessage());
        }
    }

    /** Modifier.background(color, shape). */
    public static Modifier background(Modifier modifier, long color, Shape shape) {
        return (Modifier) invoke(BACKGROUND, modifier, color, shape);
    }

    /** RoundedCornerShape(size). */
    public static RoundedCornerShape RoundedCornerShape(float size) {
        return (RoundedCornerShape) invoke(ROUNDED_CORNER_SHAPE, size);
    }

    private static final Method COLOR_BOX = method(Color.class, "box-impl", long.class);

    private static final Method COLOR_COPY_DEFAULT = method(Color.class, "copy-wmQWz5c$default",
            long.class, float.class, float.class, float.class, float.class, int.class, Object.class);

    private static final Method COLOR_FILTER_TINT = method(ColorFilter.Companion.class, "tint-xETnrds", long.class, int.class);

    /** The boxed Color of an unboxed colour. */
    public static Color Color_box(long color) {
        return (Color) invoke(COLOR_BOX, color);
    }

    /** color.copy(alpha = alpha). */
    public static long Color_copy(long color, float alpha) {
        return (Long) invoke(COLOR_COPY_DEFAULT, color, alpha, 0.0f, 0.0f, 0.0f, 14, null);
    }

    /** ColorFilter.tint(color, blendMode). */
    public static ColorFilter ColorFilter_tint(long color, int blendMode) {
        try {
            return (ColorFilter) COLOR_FILTER_TINT.invoke(ColorFilter.Companion, color, blendMode);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalAccessError(e.getMessage());
        }
    }

    private static final Method LINEAR_GRADIENT = method(Brush.Companion.class, "linearGradient-mHitzGk",
            List.class, long.class, long.class, int.class);

    /** Brush.linearGradient(colors, start, end, tileMode): the LinearGradient with no stops. */
    public static Brush Brush_linearGradient(List colors, long start, long end, int tileMode) {
        try {
            return (Brush) LINEAR_GRADIENT.invoke(Brush.Companion, colors, start, end, tileMode);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalAccessError(e.getMessage());
        }
    }

    /** The Box measure policy for an alignment (internal to foundation-layout, so Kotlin cannot call it). */
    public static MeasurePolicy maybeCachedBoxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    /** Composer.materializeModifier(modifier) (published only for inlining, so Kotlin cannot call it). */
    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** ComposeUiNode.Constructor (the interface is published only for inlining). */
    public static Function0 ComposeUiNode_getConstructor() {
        return ComposeUiNode.Companion.getConstructor();
    }

    /** ComposeUiNode.SetMeasurePolicy. */
    public static Function2 ComposeUiNode_getSetMeasurePolicy() {
        return ComposeUiNode.Companion.getSetMeasurePolicy();
    }

    /** ComposeUiNode.SetResolvedCompositionLocals. */
    public static Function2 ComposeUiNode_getSetResolvedCompositionLocals() {
        return ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    }

    /** ComposeUiNode.SetCompositeKeyHash. */
    public static Function2 ComposeUiNode_getSetCompositeKeyHash() {
        return ComposeUiNode.Companion.getSetCompositeKeyHash();
    }

    /** ComposeUiNode.ApplyOnDeactivatedNodeAssertion. */
    public static Function1 ComposeUiNode_getApplyOnDeactivatedNodeAssertion() {
        return ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
    }

    /** ComposeUiNode.SetModifier. */
    public static Function2 ComposeUiNode_getSetModifier() {
        return ComposeUiNode.Companion.getSetModifier();
    }
}
