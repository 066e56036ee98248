/*
 * Lets callers reach Compose, tv-material3, lifecycle and navigation functions with composer,
 * change flags and default masks passed explicitly. Calls with plain JVM names go straight to the
 * library; the rest use Method handles that the static field initializers resolve once through
 * method(), then run through invoke (static targets, null receiver) or invokeOn (object, companion
 * or boxed-value receivers). Value classes cross as their underlying values: a Color as a packed
 * long and a Dp as a float, with box-impl handles turning them back into objects. invokeOn unwraps
 * the target's exception, so a caller sees what a direct call would have thrown.
 */
package app.compose;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.BorderStrokeKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.DividerKt;
import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.unit.Dp;
import androidx.tv.material3.IconKt;
import androidx.tv.material3.TextKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.tv.material3.CardBorder;
import androidx.tv.material3.CardColors;
import androidx.tv.material3.CardKt;
import androidx.tv.material3.CardScale;
import androidx.tv.material3.CardShape;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kotlin.Result;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.ColorFilter;
import java.util.List;
import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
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
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Library functions called in their compiled form. Kotlin cannot call a composable with its
 * composer, changed and default arguments written out, and Java cannot name a method whose JVM
 * name Kotlin mangled for value-class parameters (HorizontalDivider-9IZ8Weo); the decompiled code
 * makes such calls, so each goes through here: directly where the JVM name is plain, otherwise by
 * reflection on the exact mangled name.
 */
public final class LoweredCalls {
    /**
     * Each handle must list the exact JVM parameter types, with value classes as their underlying
     * primitives: thickness is a Dp passed as float and color a Color passed as long, followed by
     * composer, changed and the defaults mask. A missing method makes method() throw while the
     * class initializes, so the whole class becomes unusable instead of one call failing later.
     */
    private static final Method HORIZONTAL_DIVIDER = method(DividerKt.class, "HorizontalDivider-9IZ8Weo",
            Modifier.class, float.class, long.class, Composer.class, int.class, int.class);

    /**
     * The static forms of a value class's members take the unboxed value as an explicit argument;
     * here that is the packed long of a Color.
     */
    private static final Method COLOR_TO_STRING = method(Color.class, "toString-impl", long.class);

    private static final Method DP_TO_STRING = method(Dp.class, "toString-impl", float.class);

    /**
     * Updater wraps a Composer, so its static -impl members take that composer first, then the
     * value and the block that applies the value to the node.
     */
    private static final Method UPDATER_SET = method(Updater.class, "set-impl",
            Composer.class, Object.class, Function2.class);

    private static final Method UPDATER_INIT = method(Updater.class, "init-impl",
            Composer.class, Object.class, Function2.class);

    private static final Method UPDATER_RECONCILE = method(Updater.class, "reconcile-impl",
            Composer.class, Function1.class);

    /**
     * The $default form of copy takes the colour, then alpha, red, green and blue, then a mask
     * whose set bits mean "keep the colour's own component", then a marker passed as null.
     */
    private static final Method COLOR_COPY = method(Color.class, "copy-wmQWz5c$default",
            long.class, float.class, float.class, float.class, float.class, int.class, Object.class);

    /**
     * unbox-impl is an instance member with no parameters, so it is called through invokeOn with a
     * boxed Color as receiver.
     */
    private static final Method COLOR_UNBOX = method(Color.class, "unbox-impl");

    private static final Method REQUEST_FOCUS = method(FocusRequester.class, "requestFocus");

    /**
     * Holds only static members; the private constructor keeps other classes from creating
     * instances.
     */
    private LoweredCalls() {
    }

    /** material3 HorizontalDivider(modifier, thickness, color). */
    public static void HorizontalDivider(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        // The float and the long are boxed into the varargs array, and Method.invoke unboxes them
        // to match the primitive parameters; the divider returns nothing, so the result is
        // dropped.
        invoke(HORIZONTAL_DIVIDER, modifier, thickness, color, composer, changed, defaults);
    }

    /** stringResource(id). */
    public static String stringResource(int id, Composer composer, int changed) {
        // The JVM name is plain, so this is a direct static call with no reflection.
        return StringResources_androidKt.stringResource(id, composer, changed);
    }

    /** Color.toString() of an unboxed colour. */
    public static String Color_toString(long color) {
        // The reflective result is an Object and is cast back to the String the library returns.
        return (String) invoke(COLOR_TO_STRING, color);
    }

    /** Dp.toString() of an unboxed Dp. */
    public static String Dp_toString(float dp) {
        return (String) invoke(DP_TO_STRING, dp);
    }

    /**
     * Runs during static field initialization, once for each handle. getMethod finds only public
     * methods and only with exactly these parameter classes, so float.class and Float.class are
     * different lookups.
     */
    static Method method(Class<?> owner, String name, Class<?>... parameterTypes) {
        try {
            return owner.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException e) {
            // The checked NoSuchMethodException becomes an Error so it can escape a field
            // initializer. The message is the owner and the name, for example
            // androidx.compose.ui.graphics.Color.toString-impl. An Error thrown during class
            // initialization propagates as it is, and later uses of the class then fail with
            // NoClassDefFoundError.
            throw new NoSuchMethodError(owner.getName() + "." + name);
        }
    }

    // wave 3 (settings2)

    /** tv.material3 Text(text, modifier, color, fontSize, ..., style). */
    public static void Text(String text, Modifier modifier, long color, long fontSize, FontStyle fontStyle,
            FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration,
            TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Function1 onTextLayout, TextStyle style, Composer composer, int changed,
            int changed1, int defaults) {
        // All three masks pass through untouched for the library to read. For example, the
        // defaults value 131070 that the add-on button label passes sets bits 1 to 16, so every
        // parameter after text, from modifier to style, takes its default, and the zeros and nulls
        // passed for them are ignored.
        TextKt.Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
                textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed,
                changed1, defaults);
    }

    /** tv.material3 Icon(imageVector, contentDescription, modifier, tint). */
    public static void Icon(ImageVector imageVector, String contentDescription, Modifier modifier, long tint,
            Composer composer, int changed, int defaults) {
        // Direct call; tint is the packed long of a Color, and the defaults mask decides which of
        // the arguments passed the library replaces with its own defaults.
        IconKt.Icon(imageVector, contentDescription, modifier, tint, composer, changed, defaults);
    }

    /** Updater.set(value, block) of an inlined layout node. */
    public static void Updater_set(Composer composer, Object value, Function2<?, ?, Unit> block) {
        invoke(UPDATER_SET, composer, value, block);
    }

    /** Updater.init(value, block) of an inlined layout node. */
    public static void Updater_init(Composer composer, Object value, Function2<?, ?, Unit> block) {
        invoke(UPDATER_INIT, composer, value, block);
    }

    /** Updater.reconcile(block) of an inlined layout node. */
    public static void Updater_reconcile(Composer composer, Function1<?, Unit> block) {
        invoke(UPDATER_RECONCILE, composer, block);
    }

    /** columnMeasurePolicy(verticalArrangement, horizontalAlignment). */
    public static MeasurePolicy columnMeasurePolicy(Arrangement.Vertical verticalArrangement,
            Alignment.Horizontal horizontalAlignment, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, changed);
    }

    /** rowMeasurePolicy(horizontalArrangement, verticalAlignment). */
    // wave 3 (player, layout, library)
    private static final Method COLOR_TO_ARGB = method(ColorKt.class, "toArgb-8_81llA", long.class);

    /**
     * box-impl turns a packed long back into a Color object for APIs that need the object.
     */
    private static final Method COLOR_BOX = method(Color.class, "box-impl", long.class);

    /**
     * Color.White belongs to the companion, so its getter is an instance method of Color.Companion
     * that takes no arguments, and callers pass Color.Companion as the receiver.
     */
    private static final Method COLOR_WHITE = method(Color.Companion.class, "getWhite-0d7_KjU");

    /**
     * Arrangement is a Kotlin object, so spacedBy is an instance method invoked on
     * Arrangement.INSTANCE, with the Dp passed as a float.
     */
    private static final Method SPACED_BY = method(Arrangement.class, "spacedBy-0680j_4", float.class);

    /**
     * Modifier extension functions are static methods whose first parameter is the receiver
     * Modifier, followed by the Dp as a float.
     */
    private static final Method PADDING = method(PaddingKt.class, "padding-3ABfNKs", Modifier.class, float.class);

    private static final Method WIDTH = method(SizeKt.class, "width-3ABfNKs", Modifier.class, float.class);

    private static final Method HEIGHT = method(SizeKt.class, "height-3ABfNKs", Modifier.class, float.class);

    /**
     * This is not a $default form, so the colour (a packed long) and the shape must both be
     * supplied.
     */
    private static final Method BACKGROUND = method(BackgroundKt.class, "background-bw27NRU",
            Modifier.class, long.class, Shape.class);

    private static final Method ROUNDED_CORNER_SHAPE = method(RoundedCornerShapeKt.class, "RoundedCornerShape-0680j_4",
            float.class);

    /**
     * The $default form of item takes the scope explicitly as its first argument, then key, span,
     * contentType, content, the mask and a null marker.
     */
    private static final Method GRID_ITEM = method(LazyGridScope.class, "item$default", LazyGridScope.class,
            Object.class, Function1.class, Object.class, Function3.class, int.class, Object.class);

    /** Color.toArgb() of an unboxed colour. */
    public static int toArgb(long color) {
        // The Object result is cast to Integer and unboxed to give the ARGB int.
        return (Integer) invoke(COLOR_TO_ARGB, color);
    }

    /** FocusRequester.requestFocus() with the default direction (Enter). */
    public static boolean requestFocus(FocusRequester requester) {
        // The $default form takes the requester, a focus direction as int, a mask and a null
        // marker; mask 1 marks the direction as defaulted, so the 0 passed is ignored.
        // REQUEST_FOCUS_DEFAULT is declared further down, but every static field is assigned
        // during class initialization, before outside callers can reach this method.
        return (Boolean) invoke(REQUEST_FOCUS_DEFAULT, requester, 0, 1, null);
    }

    /** The packed value of a boxed Color. */
    public static long Color_unbox(Object color) {
        // The boxed Color is the receiver, and the Long that reflection returns is unboxed to the
        // packed value.
        return (Long) invokeOn(COLOR_UNBOX, color);
    }

    /** color.copy(alpha = alpha). */
    public static long Color_copy(long color, float alpha) {
        // Mask 14 is binary 1110: bits 1 to 3 mark red, green and blue as defaulted, so they come
        // from color itself, while bit 0 is clear and alpha takes the argument; the 0f values
        // passed for them are ignored. For example, a copy of white with 0.2f keeps white's RGB at
        // 20% alpha.
        return (Long) invoke(COLOR_COPY, color, alpha, 0f, 0f, 0f, 14, null);
    }

    /** Color.White. */
    public static long getWhite() {
        // The getter returns the packed long, which reflection boxes as a Long.
        return (Long) invokeOn(COLOR_WHITE, Color.Companion);
    }

    /** Arrangement.spacedBy(space). */
    public static Arrangement.HorizontalOrVertical spacedBy(float space) {
        return (Arrangement.HorizontalOrVertical) invokeOn(SPACED_BY, Arrangement.INSTANCE, space);
    }

    /** Modifier.padding(all). */
    public static Modifier padding(Modifier modifier, float all) {
        // The single value pads all four sides.
        return (Modifier) invoke(PADDING, modifier, all);
    }

    /** Modifier.width(width). */
    public static Modifier width(Modifier modifier, float width) {
        return (Modifier) invoke(WIDTH, modifier, width);
    }

    /** Modifier.height(height). */
    public static Modifier height(Modifier modifier, float height) {
        return (Modifier) invoke(HEIGHT, modifier, height);
    }

    /** Modifier.background(color, shape). */
    public static Modifier background(Modifier modifier, long color, Shape shape) {
        return (Modifier) invoke(BACKGROUND, modifier, color, shape);
    }

    /** RoundedCornerShape(size). */
    public static RoundedCornerShape RoundedCornerShape(float size) {
        return (RoundedCornerShape) invoke(ROUNDED_CORNER_SHAPE, size);
    }

    /** foundation rowMeasurePolicy(horizontalArrangement, verticalAlignment). */
    public static MeasurePolicy rowMeasurePolicy(Arrangement.Horizontal horizontalArrangement,
            Alignment.Vertical verticalAlignment, Composer composer, int changed) {
        // Direct call; the row counterpart of columnMeasurePolicy.
        return RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, changed);
    }

    /** The ColumnScope an inlined Column hands its content. */
    public static ColumnScope ColumnScopeInstance() {
        // Every Column shares this one scope object, and its content receives the singleton
        // instead of a per-layout instance; the same holds for Row below.
        return ColumnScopeInstance.INSTANCE;
    }

    /** The RowScope an inlined Row hands its content. */
    public static RowScope RowScopeInstance() {
        return RowScopeInstance.INSTANCE;
    }

    /** materializeModifier(modifier) of an inlined layout node. */
    /** The materializeModifier(composer, modifier) that inlined layouts call. */
    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        // Turns any composed modifier elements into concrete ones using the given composer, before
        // the result is handed to the node through SetModifier.
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** ComposeUiNode.Constructor, the node factory of an inlined layout. */
    @SuppressWarnings("unchecked")
    public static Function0<Object> ComposeUiNode_Constructor() {
        // The library returns a Function0 of the node type, and Java will not cast that directly
        // to Function0<Object>, so the value passes through the wildcard type first; the cast is
        // unchecked and does nothing at run time.
        return (Function0<Object>) (Function0<?>) ComposeUiNode.Companion.getConstructor();
    }

    /** ComposeUiNode.SetMeasurePolicy. */
    public static Function2<?, ?, Unit> ComposeUiNode_SetMeasurePolicy() {
        // These setters are the blocks that an inlined layout passes to Updater_set, each applying
        // one value to the node.
        return ComposeUiNode.Companion.getSetMeasurePolicy();
    }

    /** ComposeUiNode.SetResolvedCompositionLocals. */
    public static Function2<?, ?, Unit> ComposeUiNode_SetResolvedCompositionLocals() {
        return ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    }

    /** ComposeUiNode.SetCompositeKeyHash. */
    public static Function2<?, ?, Unit> ComposeUiNode_SetCompositeKeyHash() {
        return ComposeUiNode.Companion.getSetCompositeKeyHash();
    }

    /** ComposeUiNode.ApplyOnDeactivatedNodeAssertion. */
    public static Function1<?, Unit> ComposeUiNode_ApplyOnDeactivatedNodeAssertion() {
        return ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
    }

    /** ComposeUiNode.SetModifier. */
    public static Function2<?, ?, Unit> ComposeUiNode_SetModifier() {
        return ComposeUiNode.Companion.getSetModifier();
    }

    /** maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints) of an inlined Box. */
    public static MeasurePolicy maybeCachedBoxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    /** LazyColumn(modifier, state, contentPadding, reverseLayout, ..., content). */
    public static void LazyColumn(Modifier modifier, LazyListState state, PaddingValues contentPadding,
            boolean reverseLayout, Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment,
            FlingBehavior flingBehavior, boolean userScrollEnabled, OverscrollEffect overscrollEffect,
            Function1 content, Composer composer, int changed, int defaults) {
        // content is the LazyListScope builder as a raw Function1; changed and defaults pass
        // through for the library to read.
        LazyDslKt.LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment,
                flingBehavior, userScrollEnabled, overscrollEffect, content, composer, changed, defaults);
    }

    /** LazyGridScope.items(count, key, span, contentType, itemContent). */
    public static void items(LazyGridScope scope, int count, Function1 key, Function2 span, Function1 contentType,
            Function4 itemContent) {
        // Turns a static call into the interface method on the given scope; the raw function types
        // are accepted unchecked.
        scope.items(count, key, span, contentType, itemContent);
    }

    /** foundation Box(modifier) with no content. */
    public static void Box(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }

    /** foundation Spacer(modifier). */
    public static void Spacer(Modifier modifier, Composer composer, int changed) {
        SpacerKt.Spacer(modifier, composer, changed);
    }

    /** The tv.material3 stand-in's Card. */
    public static void Card(Function0 onClick, Modifier modifier, Void onLongClick, CardShape shape, CardColors colors,
            CardScale scale, CardBorder border, Void glow, Void interactionSource, Function3 content, Composer composer,
            int changed, int defaults) {
        // Void parameters accept only null, so onLongClick, glow and interactionSource always
        // arrive as null, and the defaults mask decides what the Card uses for them.
        CardKt.Card(onClick, modifier, onLongClick, shape, colors, scale, border, glow, interactionSource, content, composer,
                changed, defaults);
    }

    /** rememberComposableLambda(key, tracked, block). */
    public static ComposableLambda rememberComposableLambda(int key, boolean tracked, Object block, Composer composer,
            int changed) {
        // key identifies the lambda within the current group, and block is the compiled content
        // that the returned lambda wraps.
        return ComposableLambdaKt.rememberComposableLambda(key, tracked, block, composer, changed);
    }

    /** LazyListScope.items(count, key, contentType, itemContent). */
    public static void items(LazyListScope scope, int count, Function1 key, Function1 contentType, Function4 itemContent) {
        // The list counterpart of the grid items above, without a span parameter.
        scope.items(count, key, contentType, itemContent);
    }

    /** Boxes an unboxed colour as a Color object. */
    public static Color Color_box(long color) {
        return (Color) invoke(COLOR_BOX, color);
    }

    /**
     * For a static target Method.invoke ignores the receiver, so null is passed.
     */
    static Object invoke(Method method, Object... args) {
        return invokeOn(method, null, args);
    }

    /**
     * Primitive arguments arrive boxed and are unboxed by Method.invoke; a wrong argument count or
     * type makes it throw IllegalArgumentException, which passes through uncaught.
     */
    static Object invokeOn(Method method, Object receiver, Object... args) {
        try {
            return method.invoke(receiver, args);
        } catch (InvocationTargetException e) {
            // InvocationTargetException only wraps what the target threw, so the cause is rethrown
            // unwrapped and callers see the same exception a direct call would raise.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            // A checked cause cannot be rethrown without being declared, so it is wrapped in a
            // RuntimeException.
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            // Kept unchecked, like the lookup failure in method().
            throw new IllegalAccessError(e.getMessage());
        }
    }
    // wave 3 (compose, plugin, misc)

    private static final Method BORDER_STROKE = method(BorderStrokeKt.class, "BorderStroke-cXLIe8U", float.class, long.class);

    /**
     * Result is a value class over Object, so box-impl accepts any object and wraps it without
     * changing it, a failure marker included.
     */
    private static final Method RESULT_BOX = method(Result.class, "box-impl", Object.class);

    /** BorderStroke(width, color). */
    public static BorderStroke BorderStroke(float width, long color) {
        return (BorderStroke) invoke(BORDER_STROKE, width, color);
    }

    /** A Result boxed from its unboxed value. */
    public static Result Result_box(Object value) {
        return (Result) invoke(RESULT_BOX, value);
    }

    /** LazyListScope.item(key, contentType, content) with compiled content, for Kotlin callers. */
    public static void item(LazyListScope scope, Object key, Object contentType, Function3 content) {
        // content is the item's compiled body, taking scope, composer and change flags, and it is
        // passed raw to the interface method.
        scope.item(key, contentType, content);
    }

    // wave 2 (data layer)

    /** LazyListScope.item(key, content) with the defaults mask of its compiled call (contentType is left at null). */
    public static void LazyListScope_item(LazyListScope scope, Object key, Function3 content, int defaults) {
        // Bit 0 of the mask belongs to key: defaults 1 drops the key passed and uses null, while
        // defaults 0 keeps it.
        scope.item((defaults & 1) != 0 ? null : key, null, content);
    }

    /** LazyListScope.items(count, key, itemContent) with the defaults mask of its compiled call (contentType is left at its default). */
    public static void LazyListScope_items(LazyListScope scope, int count, Function1 key, Function4 itemContent, int defaults) {
        // count has bit 0, so bit 1 (value 2) belongs to key: defaults 2 or 3 replace key with
        // null. contentType is a lambda that returns null for every index.
        scope.items(count, (defaults & 2) != 0 ? null : key, index -> null, itemContent);
    }

    // wave 3 (ui/content, ui/detail)
    private static final Method REQUEST_FOCUS_DEFAULT = method(FocusRequester.class, "requestFocus-3ESFkO8$default",
            FocusRequester.class, int.class, int.class, Object.class);

    /**
     * The same lookup as PADDING, and it resolves to the same method.
     */
    private static final Method PADDING_ALL = method(PaddingKt.class, "padding-3ABfNKs", Modifier.class, float.class);

    /**
     * Horizontal, then vertical, both as Dp floats.
     */
    private static final Method PADDING_HORIZONTAL_VERTICAL = method(PaddingKt.class, "padding-VpY3zN4",
            Modifier.class, float.class, float.class);

    /**
     * Mask bits 0 to 3 stand for start, top, end and bottom. Mask 5 sets bits 0 and 2, so start
     * and end take their default while top and bottom come from the arguments.
     */
    private static final Method PADDING_SIDES_DEFAULT = method(PaddingKt.class, "padding-qDBjuR0$default",
            Modifier.class, float.class, float.class, float.class, float.class, int.class, Object.class);

    /**
     * The same four sides and mask bits as the modifier form, with no receiver.
     */
    private static final Method PADDING_VALUES_DEFAULT = method(PaddingKt.class, "PaddingValues-a9UjIt4$default",
            float.class, float.class, float.class, float.class, int.class, Object.class);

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

    /**
     * The same handle as COLOR_COPY.
     */
    private static final Method COLOR_COPY_DEFAULT = method(Color.class, "copy-wmQWz5c$default",
            long.class, float.class, float.class, float.class, float.class, int.class, Object.class);

    /**
     * tint is an instance method of the companion; the colour is passed as a packed long and the
     * blend mode as its int.
     */
    private static final Method COLOR_FILTER_TINT = method(ColorFilter.Companion.class, "tint-xETnrds", long.class, int.class);

    /** ColorFilter.tint(color, blendMode). */
    public static ColorFilter ColorFilter_tint(long color, int blendMode) {
        return (ColorFilter) invokeOn(COLOR_FILTER_TINT, ColorFilter.Companion, color, blendMode);
    }

    /**
     * A list of colours, then start and end as Offsets packed into longs, then the tile mode as an
     * int.
     */
    private static final Method LINEAR_GRADIENT = method(Brush.Companion.class, "linearGradient-mHitzGk",
            List.class, long.class, long.class, int.class);

    /** Brush.linearGradient(colors, start, end, tileMode): the LinearGradient with no stops. */
    public static Brush Brush_linearGradient(List colors, long start, long end, int tileMode) {
        return (Brush) invokeOn(LINEAR_GRADIENT, Brush.Companion, colors, start, end, tileMode);
    }

    /** ComposeUiNode.Constructor (the interface is published only for inlining). */
    public static Function0 ComposeUiNode_getConstructor() {
        // Raw-typed copies of the accessors above, so callers can assign them without generic
        // casts.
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

    private static final Method DP_BOX = method(Dp.class, "box-impl", float.class);

    /** Dp of an unboxed Dp. */
    public static Dp Dp_box(float dp) {
        return (Dp) invoke(DP_BOX, dp);
    }

    /** Color.White, unboxed. */
    public static long Color_White() {
        // The same handle and receiver as getWhite.
        return (Long) invokeOn(COLOR_WHITE, Color.Companion);
    }

    /**
     * The target is a Dp as float, followed by spec, label, finishedListener, composer and the two
     * masks; the State it returns holds boxed Dp values.
     */
    private static final Method ANIMATE_DP_AS_STATE = method(AnimateAsStateKt.class, "animateDpAsState-AjpBEmI",
            float.class, AnimationSpec.class, String.class, Function1.class, Composer.class, int.class, int.class);

    /** animateDpAsState(targetValue, animationSpec, label, finishedListener). */
    public static State animateDpAsState(float targetValue, AnimationSpec animationSpec, String label, Function1 finishedListener,
            Composer composer, int changed, int defaults) {
        return (State) invoke(ANIMATE_DP_AS_STATE, targetValue, animationSpec, label, finishedListener, composer, changed, defaults);
    }

    /** Modifier.padding(start, top, end, bottom). */
    public static Modifier padding(Modifier modifier, float start, float top, float end, float bottom) {
        // Mask 0 sets no default bit, so all four sides come from the arguments.
        return (Modifier) invoke(PADDING_SIDES_DEFAULT, modifier, start, top, end, bottom, 0, null);
    }

    /** collectAsState() of a StateFlow. */
    public static State collectAsState(StateFlow flow, CoroutineContext context, Composer composer, int changed, int defaults) {
        // Direct calls; the defaults mask lets the library substitute its default context.
        return SnapshotStateKt.collectAsState(flow, context, composer, changed, defaults);
    }

    /** collectAsState(initial) of a Flow. */
    public static State collectAsState(Flow flow, Object initial, CoroutineContext context, Composer composer, int changed, int defaults) {
        return SnapshotStateKt.collectAsState(flow, initial, context, composer, changed, defaults);
    }

    /** LaunchedEffect(key1, block). */
    public static void LaunchedEffect(Object key1, Function2 block, Composer composer, int changed) {
        // The block is cancelled and launched again when key1 changes between compositions.
        EffectsKt.LaunchedEffect(key1, block, composer, changed);
    }

    /** LaunchedEffect(key1, key2, block). */
    public static void LaunchedEffect(Object key1, Object key2, Function2 block, Composer composer, int changed) {
        EffectsKt.LaunchedEffect(key1, key2, block, composer, changed);
    }

    /** hiltViewModel()'s factory for a view-model store owner. */
    public static ViewModelProvider.Factory createHiltViewModelFactory(ViewModelStoreOwner owner, Composer composer, int changed) {
        // Builds the Hilt factory for owner, to be passed as the factory argument of viewModel
        // below.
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

    // wave 3 (start path)
    /** updateChangedFlags(flags): the change flags a restart lambda passes on. */
    public static int updateChangedFlags(int flags) {
        // Direct call into the runtime helper, written with its full name because no import names
        // it.
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
