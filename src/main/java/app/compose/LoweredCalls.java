package app.compose;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.DividerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostControllerKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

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

    // wave 2 (UI)

    private static final Method COLOR_BOX = method(Color.class, "box-impl", long.class);

    private static final Method DP_BOX = method(Dp.class, "box-impl", float.class);

    /** Color of an unboxed colour (the boxing the compiled code does). */
    public static Color Color_box(long color) {
        return (Color) invoke(COLOR_BOX, color);
    }

    /** Dp of an unboxed Dp. */
    public static Dp Dp_box(float dp) {
        return (Dp) invoke(DP_BOX, dp);
    }

    private static final Method COLOR_WHITE = method(Color.Companion.class, "getWhite-0d7_KjU");

    /** Color.White, unboxed. */
    public static long Color_White() {
        return (Long) invokeOn(COLOR_WHITE, Color.Companion);
    }

    private static final Method REQUEST_FOCUS = method(FocusRequester.class, "requestFocus-3ESFkO8$default",
            FocusRequester.class, int.class, int.class, Object.class);

    /** FocusRequester.requestFocus() with its default direction. */
    public static boolean requestFocus(FocusRequester requester) {
        return (Boolean) invoke(REQUEST_FOCUS, requester, 0, 1, null);
    }

    private static final Method UPDATER_SET = method(Updater.class, "set-impl", Composer.class, Object.class, Function2.class);

    private static final Method UPDATER_INIT = method(Updater.class, "init-impl", Composer.class, Object.class, Function2.class);

    private static final Method UPDATER_RECONCILE = method(Updater.class, "reconcile-impl", Composer.class, Function1.class);

    private static final Method ANIMATE_DP_AS_STATE = method(AnimateAsStateKt.class, "animateDpAsState-AjpBEmI",
            float.class, AnimationSpec.class, String.class, Function1.class, Composer.class, int.class, int.class);

    private static final Method PADDING = method(PaddingKt.class, "padding-qDBjuR0",
            Modifier.class, float.class, float.class, float.class, float.class);

    /** Updater.set(value, block) on the node being composed. */
    public static void Updater_set(Composer composer, Object value, Function2 block) {
        invoke(UPDATER_SET, composer, value, block);
    }

    /** Updater.init(value, block) on the node being composed. */
    public static void Updater_init(Composer composer, Object value, Function2 block) {
        invoke(UPDATER_INIT, composer, value, block);
    }

    /** Updater.reconcile(block) on the node being composed. */
    public static void Updater_reconcile(Composer composer, Function1 block) {
        invoke(UPDATER_RECONCILE, composer, block);
    }

    /** animateDpAsState(targetValue, animationSpec, label, finishedListener). */
    public static State animateDpAsState(float targetValue, AnimationSpec animationSpec, String label, Function1 finishedListener,
            Composer composer, int changed, int defaults) {
        return (State) invoke(ANIMATE_DP_AS_STATE, targetValue, animationSpec, label, finishedListener, composer, changed, defaults);
    }

    /** Modifier.padding(start, top, end, bottom). */
    public static Modifier padding(Modifier modifier, float start, float top, float end, float bottom) {
        return (Modifier) invoke(PADDING, modifier, start, top, end, bottom);
    }

    /** collectAsState() of a StateFlow. */
    public static State collectAsState(StateFlow flow, CoroutineContext context, Composer composer, int changed, int defaults) {
        return SnapshotStateKt.collectAsState(flow, context, composer, changed, defaults);
    }

    /** collectAsState(initial) of a Flow. */
    public static State collectAsState(Flow flow, Object initial, CoroutineContext context, Composer composer, int changed, int defaults) {
        return SnapshotStateKt.collectAsState(flow, initial, context, composer, changed, defaults);
    }

    /** LaunchedEffect(key1, block). */
    public static void LaunchedEffect(Object key1, Function2 block, Composer composer, int changed) {
        EffectsKt.LaunchedEffect(key1, block, composer, changed);
    }

    /** LaunchedEffect(key1, key2, block). */
    public static void LaunchedEffect(Object key1, Object key2, Function2 block, Composer composer, int changed) {
        EffectsKt.LaunchedEffect(key1, key2, block, composer, changed);
    }

    /** The composable-lambda wrapper a composable body builds for its content lambda. */
    public static ComposableLambda rememberComposableLambda(int key, boolean tracked, Object block, Composer composer, int changed) {
        return ComposableLambdaKt.rememberComposableLambda(key, tracked, block, composer, changed);
    }

    private static final Method BACKGROUND = method(BackgroundKt.class, "background-bw27NRU", Modifier.class, long.class, Shape.class);

    /** Modifier.background(color, shape). */
    public static Modifier background(Modifier modifier, long color, Shape shape) {
        return (Modifier) invoke(BACKGROUND, modifier, color, shape);
    }

    /** Box(modifier) with no content. */
    public static void Box(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }

    /** hiltViewModel()'s factory for a view-model store owner. */
    public static ViewModelProvider.Factory createHiltViewModelFactory(ViewModelStoreOwner owner, Composer composer, int changed) {
        return HiltViewModelKt.createHiltViewModelFactory(owner, composer, changed);
    }

    /** viewModel(modelClass, viewModelStoreOwner, key, factory, extras). */
    public static ViewModel viewModel(Class modelClass, ViewModelStoreOwner owner, String key, ViewModelProvider.Factory factory,
            CreationExtras extras, Composer composer, int changed, int defaults) {
        return ViewModelKt.viewModel(modelClass, owner, key, factory, extras, composer, changed, defaults);
    }

    /** rememberNavController(navigators). */
    public static NavHostController rememberNavController(Navigator[] navigators, Composer composer, int changed) {
        return NavHostControllerKt.rememberNavController(navigators, composer, changed);
    }

    private static Object invokeOn(Method method, Object receiver, Object... args) {
        try {
            return method.invoke(receiver, args);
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
}
