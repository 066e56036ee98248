/*
 * Composable building blocks for a focus-driven, D-pad controlled UI: clickable and selectable
 * surfaces, a drawer that opens and closes as focus enters and leaves it, a theme provider and
 * default switch colors. The button and card wrappers repack their own style holders positionally
 * into ClickableSurface* holders and hand them to ElevatedSurface. ElevatedSurface, like its
 * selectable counterpart SwitchTrack, reads focus and press from one MutableInteractionSource to
 * pick each per-state value, then passes the results to SurfaceImpl. ExposedMenuField overlays
 * MenuContainer on its content, and MenuContainer keeps the DrawerState in step with focus.
 * syncColorState provides the color, shape, typography and selection locals that other helpers
 * read back.
 */
package app.player

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.tokens.ElevationTokens

/**
 * Fixes the scale at 1.1 when focused and 1.0 when pressed, uses no glow in any state, and
 * forwards everything else unchanged to SurfaceContent.
 */
@Composable
fun Surface(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: ButtonShape = ButtonDefaults.shape(),
    colors: ButtonColors = ButtonDefaults.colors(),
    border: ButtonBorder = ButtonDefaults.border(),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    content: @Composable RowScope.() -> Unit
) {
    SurfaceContent(
        onClick,
        modifier,
        enabled,
        ButtonScale(1.1f, 1.0f),
        ButtonGlow(Glow.None, Glow.None, Glow.None),
        shape,
        colors,
        border,
        contentPadding,
        content
    )
}

/**
 * Adds the Button role and the default tonal elevation, then unpacks each Button* holder into the
 * matching ClickableSurface* holder.
 */
@Composable
fun SurfaceContent(
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    scale: ButtonScale,
    glow: ButtonGlow,
    shape: ButtonShape,
    colors: ButtonColors,
    border: ButtonBorder,
    contentPadding: PaddingValues,
    content: @Composable RowScope.() -> Unit
) {
    // The arguments are positional, so their order must match ElevatedSurface's parameters and
    // each holder's constructor; swapping two neighbours would silently exchange, for example, the
    // pressed and disabled shapes.
    ElevatedSurface(
        onClick,
        modifier.semantics { role = Role.Button },
        enabled,
        ElevationTokens.Default,
        ClickableSurfaceShape(
            shape.shape,
            shape.focusedShape,
            shape.pressedShape,
            shape.disabledShape,
            shape.focusedDisabledShape
        ),
        ClickableSurfaceColors(
            colors.containerColor,
            colors.contentColor,
            colors.focusedContainerColor,
            colors.focusedContentColor,
            colors.pressedContainerColor,
            colors.pressedContentColor,
            colors.disabledContainerColor,
            colors.disabledContentColor
        ),
        ClickableSurfaceScale(scale.focusedScale, scale.pressedScale),
        ClickableSurfaceBorder(
            border.border,
            border.focusedBorder,
            border.pressedBorder,
            border.disabledBorder,
            border.focusedDisabledBorder
        ),
        ClickableSurfaceGlow(glow.glow, glow.focusedGlow, glow.pressedGlow)
    ) {
        // Padding is applied inside the surface, so the container color and border also cover the
        // padded area.
        Row(Modifier.padding(contentPadding), content = content)
    }
}

/**
 * Passes no enabled flag, so ElevatedSurface's default of true applies and the surface is always
 * enabled; no semantics role is added here.
 */
@Composable
fun ButtonRow(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    shape: CardShape = CardDefaults.shape(),
    colors: CardColors,
    scale: CardScale = CardDefaults.scale(),
    border: CardBorder = CardDefaults.border(),
    glow: CardGlow = CardDefaults.glow(),
    content: @Composable ColumnScope.() -> Unit
) {
    ElevatedSurface(
        onClick = onClick,
        modifier = modifier,
        // unfocused, disabled and focused-disabled states reuse the resting shape
        shape = ClickableSurfaceShape(shape.shape, shape.focusedShape, shape.pressedShape, shape.shape, shape.shape),
        colors = ClickableSurfaceColors(
            colors.containerColor,
            colors.contentColor,
            colors.focusedContainerColor,
            colors.focusedContentColor,
            colors.pressedContainerColor,
            colors.pressedContentColor,
            colors.containerColor,
            colors.contentColor
        ),
        scale = ClickableSurfaceScale(scale.focusedScale, scale.pressedScale),
        border = ClickableSurfaceBorder(
            border.border,
            border.focusedBorder,
            border.pressedBorder,
            border.border,
            border.border
        ),
        glow = ClickableSurfaceGlow(glow.glow, glow.focusedGlow, glow.pressedGlow)
    ) {
        // Content is laid out vertically inside the surface's box.
        Column { content() }
    }
}

@Composable
fun MenuContainer(
    modifier: Modifier,
    drawerState: DrawerState,
    sizeAnimationFinished: (IntSize, IntSize) -> Unit,
    content: @Composable DrawerScope.(DrawerValue) -> Unit
) {
    // Stays false until the first effect run, so focus callbacks that arrive while the drawer is
    // first attached are only recorded and do not toggle the drawer.
    val initializationComplete = remember { mutableStateOf(false) }
    // Last focus state seen; null before any callback, which the checks below treat as not
    // focused.
    val focusState = remember { mutableStateOf<FocusState?>(null) }
    val focusRequester = remember { FocusRequester() }
    // Reading currentValue here keys the effect below, so it reruns each time the drawer value
    // changes.
    val drawerValue = drawerState.currentValue
    LaunchedEffect(drawerValue) {
        // pulls focus into the drawer when it opens without holding focus
        if (drawerState.currentValue == DrawerValue.Open && focusState.value?.hasFocus != true) {
            focusRequester.requestFocus()
        }
        // Set after the optional focus request, so a focus change caused by that request counts as
        // a real change only once this flag is already true.
        initializationComplete.value = true
    }
    // The requester and focus observer come before focusGroup, so both attach to the group's focus
    // node; hasFocus is then true while any child inside the drawer holds focus.
    // animateContentSize animates width changes between the open and closed layouts and reports
    // the start and target sizes when an animation ends.
    val internalModifier = Modifier
        .focusRequester(focusRequester)
        .animateContentSize(finishedListener = sizeAnimationFinished)
        .fillMaxHeight()
        .then(modifier)
        .onFocusChanged {
            // Acts only on a change of hasFocus compared with the recorded state: for example,
            // recorded false and now true sets Open; recorded true and now false sets Closed; a
            // repeated true does nothing.
            if (initializationComplete.value && it.hasFocus != (focusState.value?.hasFocus == true)) {
                drawerState.setValue(if (it.hasFocus) DrawerValue.Open else DrawerValue.Closed)
            }
            // Recorded on every callback, including those before initialization, so the next
            // comparison uses the latest state.
            focusState.value = it
        }
        .focusGroup()
    Box(internalModifier) {
        // Content receives the current value so it can lay itself out differently when open and
        // when closed.
        DrawerScope().content(drawerState.currentValue)
    }
}

/**
 * Fixed-size, square clickable frame with content centered and no glow in any state; the other
 * style holders are unpacked the same way as in SurfaceContent.
 */
@Composable
fun CardFrame(
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    scale: ButtonScale = IconButtonDefaults.scale(),
    shape: ButtonShape,
    colors: ButtonColors,
    border: ButtonBorder = IconButtonDefaults.border(),
    content: @Composable BoxScope.() -> Unit
) {
    // The Button role is added before the fixed size, and both are appended after the caller's
    // modifier.
    ElevatedSurface(
        onClick = onClick,
        modifier = modifier
            .semantics { role = Role.Button }
            .size(IconButtonDefaults.DefaultSize),
        enabled = enabled,
        shape = ClickableSurfaceShape(
            shape.shape,
            shape.focusedShape,
            shape.pressedShape,
            shape.disabledShape,
            shape.focusedDisabledShape
        ),
        colors = ClickableSurfaceColors(
            colors.containerColor,
            colors.contentColor,
            colors.focusedContainerColor,
            colors.focusedContentColor,
            colors.pressedContainerColor,
            colors.pressedContentColor,
            colors.disabledContainerColor,
            colors.disabledContentColor
        ),
        scale = ClickableSurfaceScale(scale.focusedScale, scale.pressedScale),
        border = ClickableSurfaceBorder(
            border.border,
            border.focusedBorder,
            border.pressedBorder,
            border.disabledBorder,
            border.focusedDisabledBorder
        ),
        glow = ClickableSurfaceGlow(Glow.None, Glow.None, Glow.None)
    ) {
        Box(contentAlignment = Alignment.Center, content = content)
    }
}

/**
 * Wraps content in the app theme locals; the remembered scheme keeps one object identity across
 * recompositions while its fields are overwritten below.
 */
@Composable
fun syncColorState(
    colorScheme: ColorScheme,
    shapes: Shapes = LocalShapes.current,
    typography: Typography,
    content: @Composable () -> Unit
) {
    // remember has no key, so this copy is made only on first composition; later schemes reach it
    // only through the field writes that follow.
    val rememberedColorScheme = remember {
        ColorScheme(
            colorScheme.primary,
            colorScheme.onPrimary,
            colorScheme.primaryContainer,
            colorScheme.onPrimaryContainer,
            colorScheme.inversePrimary,
            colorScheme.secondary,
            colorScheme.onSecondary,
            colorScheme.secondaryContainer,
            colorScheme.onSecondaryContainer,
            colorScheme.tertiary,
            colorScheme.onTertiary,
            colorScheme.tertiaryContainer,
            colorScheme.onTertiaryContainer,
            colorScheme.background,
            colorScheme.onBackground,
            colorScheme.surface,
            colorScheme.onSurface,
            colorScheme.surfaceVariant,
            colorScheme.onSurfaceVariant,
            colorScheme.surfaceTint,
            colorScheme.inverseSurface,
            colorScheme.inverseOnSurface,
            colorScheme.error,
            colorScheme.onError,
            colorScheme.errorContainer,
            colorScheme.onErrorContainer,
            colorScheme.border,
            colorScheme.borderVariant,
            colorScheme.scrim
        )
    }
    // keeps the remembered instance in step with the scheme passed in
    rememberedColorScheme.primary = colorScheme.primary
    rememberedColorScheme.onPrimary = colorScheme.onPrimary
    rememberedColorScheme.primaryContainer = colorScheme.primaryContainer
    rememberedColorScheme.onPrimaryContainer = colorScheme.onPrimaryContainer
    rememberedColorScheme.inversePrimary = colorScheme.inversePrimary
    rememberedColorScheme.secondary = colorScheme.secondary
    rememberedColorScheme.onSecondary = colorScheme.onSecondary
    rememberedColorScheme.secondaryContainer = colorScheme.secondaryContainer
    rememberedColorScheme.onSecondaryContainer = colorScheme.onSecondaryContainer
    rememberedColorScheme.tertiary = colorScheme.tertiary
    rememberedColorScheme.onTertiary = colorScheme.onTertiary
    rememberedColorScheme.tertiaryContainer = colorScheme.tertiaryContainer
    rememberedColorScheme.onTertiaryContainer = colorScheme.onTertiaryContainer
    rememberedColorScheme.background = colorScheme.background
    rememberedColorScheme.onBackground = colorScheme.onBackground
    rememberedColorScheme.surface = colorScheme.surface
    rememberedColorScheme.onSurface = colorScheme.onSurface
    rememberedColorScheme.surfaceVariant = colorScheme.surfaceVariant
    rememberedColorScheme.onSurfaceVariant = colorScheme.onSurfaceVariant
    rememberedColorScheme.surfaceTint = colorScheme.surfaceTint
    rememberedColorScheme.inverseSurface = colorScheme.inverseSurface
    rememberedColorScheme.inverseOnSurface = colorScheme.inverseOnSurface
    rememberedColorScheme.error = colorScheme.error
    rememberedColorScheme.onError = colorScheme.onError
    rememberedColorScheme.errorContainer = colorScheme.errorContainer
    rememberedColorScheme.onErrorContainer = colorScheme.onErrorContainer
    rememberedColorScheme.border = colorScheme.border
    rememberedColorScheme.borderVariant = colorScheme.borderVariant
    rememberedColorScheme.scrim = colorScheme.scrim
    // Selection colors are rebuilt only when primary changes; the handle uses primary and the
    // highlight uses primary at alpha 0.4, for example an opaque primary gives a highlight with
    // alpha 0.4.
    val primaryColor = rememberedColorScheme.primary
    val selectionColors = remember(primaryColor) {
        TextSelectionColors(handleColor = primaryColor, backgroundColor = primaryColor.copy(alpha = 0.4f))
    }
    // Provides the stable scheme instance along with shapes, selection colors and typography to
    // everything beneath.
    CompositionLocalProvider(
        LocalColorScheme provides rememberedColorScheme,
        LocalShapes provides shapes,
        LocalTextSelectionColors provides selectionColors,
        LocalTypography provides typography
    ) {
        // bodyLarge becomes the default text style for content that does not set its own.
        ProvideTextStyle(value = typography.bodyLarge, content = content)
    }
}

/**
 * Places the drawer at the start edge over the content and draws a scrim over the content while
 * the drawer is open.
 */
@Composable
fun ExposedMenuField(
    drawerContent: @Composable DrawerScope.(DrawerValue) -> Unit,
    modifier: Modifier = Modifier,
    drawerState: DrawerState,
    scrimBrush: Brush = SolidColor(LocalColorScheme.current.scrim.copy(alpha = 0.5f)),
    content: @Composable () -> Unit
) {
    // Captured so the size callbacks below can convert pixels to dp outside composition.
    val localDensity = LocalDensity.current
    // Closed width in dp; null until the drawer is first measured while not open.
    val closedDrawerWidth = remember { mutableStateOf<Dp?>(null) }
    val drawerModifier = Modifier
        .zIndex(Float.MAX_VALUE)
        .onSizeChanged {
            // Records only the first measurement, and only when the drawer is not open, so an open
            // width is never stored here.
            if (closedDrawerWidth.value == null && drawerState.currentValue != DrawerValue.Open) {
                with(localDensity) { closedDrawerWidth.value = it.width.toDp() }
            }
        }
    Box(modifier) {
        MenuContainer(
            modifier = drawerModifier.align(Alignment.CenterStart),
            drawerState = drawerState,
            sizeAnimationFinished = { _, targetSize ->
                if (drawerState.currentValue != DrawerValue.Open) {
                    // After a size animation ends in a non-open state, the closed width is
                    // refreshed from the animation's target size, replacing the first measurement.
                    with(localDensity) { closedDrawerWidth.value = targetSize.width.toDp() }
                }
            },
            content = drawerContent
        )
        // Composed after the drawer but drawn beneath it because of the drawer's zIndex.
        content()
        // The scrim exists only while open; the default brush is the scheme's scrim color at alpha
        // 0.5.
        if (drawerState.currentValue == DrawerValue.Open) {
            // Fills the whole box, covering the content while the drawer stays on top.
            Canvas(Modifier.fillMaxSize()) { drawRect(scrimBrush) }
        }
    }
}

/**
 * Core clickable surface: derives focus and press from one interaction source, chooses each visual
 * value for the current state and hands them to SurfaceImpl.
 */
@Composable
fun ElevatedSurface(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    tonalElevation: Dp = 0.dp,
    shape: ClickableSurfaceShape,
    colors: ClickableSurfaceColors,
    scale: ClickableSurfaceScale = ClickableSurfaceDefaults.scale(),
    border: ClickableSurfaceBorder = ClickableSurfaceDefaults.border(),
    glow: ClickableSurfaceGlow = ClickableSurfaceGlow(Glow.None, Glow.None, Glow.None),
    content: @Composable BoxScope.() -> Unit
) {
    // Shared by focusable and SurfaceImpl; focus and press are read back from the interactions
    // that are emitted into it.
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    val pressed by interactionSource.collectIsPressedAsState()
    // The key handler sits before focusable, so it receives key events while this surface holds
    // focus. It fires on key up and returns true to consume the event; when disabled it returns
    // false so the event keeps propagating.
    val surfaceModifier = modifier
        .onKeyEvent { keyEvent ->
            // DPad centre and Enter act as a click
            if (enabled && keyEvent.type == KeyEventType.KeyUp &&
                (keyEvent.key == Key.DirectionCenter || keyEvent.key == Key.Enter)
            ) {
                onClick()
                true
            } else {
                false
            }
        }
        .focusable(interactionSource = interactionSource)
        .semantics(mergeDescendants = true) {
            this.onClick {
                onClick()
                true
            }
            if (!enabled) disabled()
        }
    // Pressed wins over focused, and focused over resting; for example, enabled, focused and
    // pressed together give pressedShape, while disabled and focused give focusedDisabledShape.
    val surfaceShape = when {
        pressed && enabled -> shape.pressedShape
        focused && enabled -> shape.focusedShape
        focused && !enabled -> shape.focusedDisabledShape
        enabled -> shape.shape
        else -> shape.disabledShape
    }
    // Colors have no focused-disabled variant, so a disabled surface uses the disabled colors
    // whether or not it is focused.
    val containerColor = when {
        pressed && enabled -> colors.pressedContainerColor
        focused && enabled -> colors.focusedContainerColor
        enabled -> colors.containerColor
        else -> colors.disabledContainerColor
    }
    val contentColor = when {
        pressed && enabled -> colors.pressedContentColor
        focused && enabled -> colors.focusedContentColor
        enabled -> colors.contentColor
        else -> colors.disabledContentColor
    }
    // Any disabled or idle surface keeps scale 1.0; only an enabled surface that is focused or
    // pressed uses the given scale values.
    val surfaceScale = when {
        pressed && enabled -> scale.pressedScale
        focused && enabled -> scale.focusedScale
        else -> 1.0f
    }
    val surfaceBorder = when {
        pressed && enabled -> border.pressedBorder
        focused && enabled -> border.focusedBorder
        focused && !enabled -> border.focusedDisabledBorder
        enabled -> border.border
        else -> border.disabledBorder
    }
    // A disabled surface never glows, whatever its focus or press state.
    val surfaceGlow = if (enabled) {
        when {
            pressed -> glow.pressedGlow
            focused -> glow.focusedGlow
            else -> glow.glow
        }
    } else {
        Glow.None
    }
    // Passes false for selected, because clickable surfaces have no selected state.
    SurfaceImpl(
        surfaceModifier,
        false,
        enabled,
        surfaceShape,
        containerColor,
        contentColor,
        surfaceScale,
        surfaceBorder,
        surfaceGlow,
        tonalElevation,
        interactionSource,
        content
    )
}

/**
 * Selectable surface that is always enabled: the key handler has no enabled check, and SurfaceImpl
 * receives true for enabled.
 */
@Composable
fun SwitchTrack(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
    tonalElevation: Dp = ElevationTokens.Default,
    shape: SelectableSurfaceShape,
    colors: SelectableSurfaceColors,
    scale: SelectableSurfaceScale,
    border: SelectableSurfaceBorder,
    glow: SelectableSurfaceGlow,
    content: @Composable BoxScope.() -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    val pressed by interactionSource.collectIsPressedAsState()
    val surfaceModifier = modifier
        .onKeyEvent { keyEvent ->
            // DPad centre and Enter act as a click
            if (keyEvent.type == KeyEventType.KeyUp &&
                (keyEvent.key == Key.DirectionCenter || keyEvent.key == Key.Enter)
            ) {
                onClick()
                true
            } else {
                false
            }
        }
        .focusable(interactionSource = interactionSource)
        .semantics(mergeDescendants = true) {
            this.onClick {
                onClick()
                true
            }
            // Exposes the selection to accessibility alongside the click action.
            this.selected = selected
        }
    // Selection decides the group first, then pressed wins over focused within it; for example,
    // selected, focused and pressed together give pressedSelectedShape, and unselected focused
    // gives focusedShape.
    val surfaceShape = when {
        selected && pressed -> shape.pressedSelectedShape
        selected && focused -> shape.focusedSelectedShape
        selected -> shape.selectedShape
        pressed -> shape.pressedShape
        focused -> shape.focusedShape
        else -> shape.shape
    }
    val containerColor = when {
        selected && pressed -> colors.pressedSelectedContainerColor
        selected && focused -> colors.focusedSelectedContainerColor
        selected -> colors.selectedContainerColor
        pressed -> colors.pressedContainerColor
        focused -> colors.focusedContainerColor
        else -> colors.containerColor
    }
    val contentColor = when {
        selected && pressed -> colors.pressedSelectedContentColor
        selected && focused -> colors.focusedSelectedContentColor
        selected -> colors.selectedContentColor
        pressed -> colors.pressedContentColor
        focused -> colors.focusedContentColor
        else -> colors.contentColor
    }
    // Scale depends only on focus and press: 1.1 when focused and not pressed, 1.0 otherwise,
    // whether selected or not.
    val surfaceScale = when {
        selected && pressed -> 1.0f
        selected && focused -> 1.1f
        selected -> 1.0f
        pressed -> 1.0f
        focused -> 1.1f
        else -> 1.0f
    }
    val surfaceBorder = when {
        selected && pressed -> border.pressedSelectedBorder
        selected && focused -> border.focusedSelectedBorder
        selected -> border.selectedBorder
        pressed -> border.pressedBorder
        focused -> border.focusedBorder
        else -> border.border
    }
    val surfaceGlow = when {
        selected && pressed -> glow.pressedSelectedGlow
        selected && focused -> glow.focusedSelectedGlow
        selected -> glow.selectedGlow
        pressed -> glow.pressedGlow
        focused -> glow.focusedGlow
        else -> glow.glow
    }
    // Passes the selection through and true for enabled.
    SurfaceImpl(
        surfaceModifier,
        selected,
        true,
        surfaceShape,
        containerColor,
        contentColor,
        surfaceScale,
        surfaceBorder,
        surfaceGlow,
        tonalElevation,
        interactionSource,
        content
    )
}

/**
 * Returns SwitchColors where any argument left as Color.Unspecified falls back to the scheme
 * default. backgroundColor replaces checkedThumbColor, disabledBackgroundColor checkedTrackColor,
 * textColor uncheckedThumbColor and disabledTextColor uncheckedTrackColor; every other slot always
 * comes from the defaults.
 */
@Composable
fun defaultButtonColors(
    backgroundColor: Color,
    disabledBackgroundColor: Color,
    textColor: Color = Color.Unspecified,
    disabledTextColor: Color = Color.Unspecified
): SwitchColors {
    // compositeOver flattens a translucent token color onto the surface to give an opaque color;
    // for example, alpha 0.12 yields 12 percent token color over 88 percent surface. The
    // positional order matches the slot order read back in the return below.
    val colorScheme = LocalColorScheme.current
    // the default set is built once per color scheme and cached on it
    val defaults = colorScheme.defaultSwitchColorsCached ?: SwitchColors(
        colorScheme.fromToken(10),
        colorScheme.fromToken(20),
        Color.Transparent,
        colorScheme.fromToken(11),
        colorScheme.fromToken(18),
        colorScheme.fromToken(27),
        colorScheme.fromToken(18),
        colorScheme.fromToken(27),
        colorScheme.fromToken(25).copy(alpha = 1.0f).compositeOver(colorScheme.surface),
        colorScheme.fromToken(14).copy(alpha = 0.12f).compositeOver(colorScheme.surface),
        Color.Transparent,
        colorScheme.fromToken(14).copy(alpha = 0.38f).compositeOver(colorScheme.surface),
        colorScheme.fromToken(14).copy(alpha = 0.38f).compositeOver(colorScheme.surface),
        colorScheme.fromToken(27).copy(alpha = 0.12f).compositeOver(colorScheme.surface),
        colorScheme.fromToken(14).copy(alpha = 0.12f).compositeOver(colorScheme.surface),
        colorScheme.fromToken(27).copy(alpha = 0.38f).compositeOver(colorScheme.surface)
    ).also { colorScheme.defaultSwitchColorsCached = it }
    return SwitchColors(
        if (backgroundColor != Color.Unspecified) backgroundColor else defaults.checkedThumbColor,
        if (disabledBackgroundColor != Color.Unspecified) disabledBackgroundColor else defaults.checkedTrackColor,
        defaults.checkedBorderColor,
        defaults.checkedIconColor,
        if (textColor != Color.Unspecified) textColor else defaults.uncheckedThumbColor,
        if (disabledTextColor != Color.Unspecified) disabledTextColor else defaults.uncheckedTrackColor,
        defaults.uncheckedBorderColor,
        defaults.uncheckedIconColor,
        defaults.disabledCheckedThumbColor,
        defaults.disabledCheckedTrackColor,
        defaults.disabledCheckedBorderColor,
        defaults.disabledCheckedIconColor,
        defaults.disabledUncheckedThumbColor,
        defaults.disabledUncheckedTrackColor,
        defaults.disabledUncheckedBorderColor,
        defaults.disabledUncheckedIconColor
    )
}

/**
 * Reads the Typography provided through LocalTypography, for example by syncColorState; the getter
 * is composable, so it works only during composition.
 */
val currentDensity: Typography
    @Composable
    get() = LocalTypography.current

/**
 * Appends other only when condition is true; otherwise it appends the empty Modifier, which leaves
 * the modifier chain unchanged.
 */
fun modifierIf(modifier: Modifier, condition: Boolean, other: Modifier): Modifier =
    modifier.then(if (!condition) Modifier else other)

/**
 * Builds a glow modifier in the given shape: the color is the glow's elevation color adjusted by
 * surfaceColorAtElevation for its elevation, and the elevation is converted to pixels with the
 * current density, for example 4.dp at density 2.0 gives 8f.
 */
@Composable
fun gradientBorder(shape: Shape, glow: Glow): Modifier {
    val elevation = glow.elevation
    val glowColor = surfaceColorAtElevation(glow.elevationColor, elevation)
    val elevationPx = with(LocalDensity.current) { elevation.toPx() }
    return GlowElement(shape, elevationPx, glowColor)
}
