/*
 * Builds the TV app's left navigation sidebar around the navigation host, in two variants.
 * SidebarContent puts the host inside a ModalNavigationDrawer. SidebarDrawer draws its own
 * animated panel and a collapsed pill over the host. Both show the sidebar only on routes listed
 * in `items`, open it on Back, focus the selected route's entry through one FocusRequester per
 * route, and send focus back to the content when it closes. In SidebarDrawer, key handlers and
 * Back handlers set state flags, and LaunchedEffects act on those flags and then clear them.
 * SidebarItem, SidebarSection and BadgeContent draw single entries.
 */
package app.di

import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.tv.material3.DrawerValue
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.ModalNavigationDrawer
import androidx.tv.material3.Text
import androidx.tv.material3.rememberDrawerState
import app.navigation.AppNavHost
import app.sidebar.SidebarScrollState
import app.theme.AccentColor
import app.theme.ContentColor
import app.theme.FocusedBackgroundColor
import app.theme.FocusedContentColor
import app.theme.MutedContentColor
import app.theme.OnAccentColor
import app.theme.SidebarBorderColor
import app.theme.SidebarGradientEnd
import app.theme.SidebarGradientStart
import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.skrcatelog.app.R

// Whether the sidebar is currently expanded, provided to the screen content.
val defaultSaverValue = staticCompositionLocalOf { false }

// Focus requester of the screen content, provided so screens can take focus back from the sidebar.
val defaultSaverValueB = staticCompositionLocalOf { FocusRequester() }

/**
 * Draws the collapsed pill. When not selected it shows a chevron, the badge and the label; when
 * selected it shows only the badge. The row can't take focus, so only a click reaches onClick, and
 * animateContentSize animates the width change when the label appears or disappears.
 */
@Composable
fun SidebarItem(label: String, iconRes: Int?, icon: ImageVector?, selected: Boolean, expanded: Boolean, modifier: Modifier, onClick: () -> Unit) {
    // A 999dp corner radius is larger than half the 44dp height, so it is clamped and gives fully
    // rounded ends.
    val pillShape = RoundedCornerShape(999.dp)
    val gradientStart = SidebarGradientStart
    val gradientEnd = SidebarGradientEnd
    // Keyed on expanded and both theme colors, so the gradient is rebuilt only when one of them
    // changes; expanded uses fixed colors instead of the theme pair.
    val brush = remember(expanded, gradientStart, gradientEnd) {
        if (expanded) {
            Brush.horizontalGradient(listOf(Color(0xD1424851), Color(0xC73B4149)))
        } else {
            Brush.horizontalGradient(listOf(gradientStart, gradientEnd))
        }
    }
    // Keyed only on expanded; the collapsed border takes the theme border color at 90% alpha.
    val borderColor = remember(expanded) {
        if (expanded) Color.White.copy(alpha = 0.14f) else SidebarBorderColor.copy(alpha = 0.9f)
    }
    Row(
        modifier = modifier
            .focusProperties { canFocus = false }
            .animateContentSize()
            .clickable(onClick = onClick)
            .padding(horizontal = 1.dp),
        horizontalArrangement = Arrangement.spacedBy(0.25.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (!selected) {
            Image(
                painter = painterResource(R.drawable.ic_chevron_compact_left),
                contentDescription = stringResource(R.string.cd_expand_sidebar),
                modifier = Modifier.width(8.5.dp).height(16.dp).offset(y = (-0.5).dp)
            )
        }
        // Both the layer clip and the clip modifier use the pill shape, so the gradient, border
        // and children stay inside the rounded ends.
        Box(
            Modifier
                .height(44.dp)
                .graphicsLayer {
                    shape = pillShape
                    clip = true
                }
                .clip(pillShape)
                .background(brush, pillShape)
                .border(1.dp, borderColor, pillShape)
        ) {
            Row(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .fillMaxHeight()
                    .padding(start = 5.dp, end = if (selected) 5.dp else 12.dp),
                horizontalArrangement = Arrangement.spacedBy(if (selected) 0.dp else 9.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A 34dp circle behind a 22dp icon leaves 6dp of ring on each side.
                Box(
                    Modifier.size(34.dp).clip(CircleShape).background(Color(0xFF4F555E)),
                    contentAlignment = Alignment.Center
                ) {
                    BadgeContent(iconRes, icon, Modifier.size(22.dp).offset(y = (-0.5).dp), Color.White)
                }
                if (!selected) {
                    Text(
                        text = label,
                        modifier = Modifier.offset(y = (-0.5).dp),
                        color = Color.White,
                        maxLines = 1,
                        style = MaterialTheme.typography.titleLarge.copy(lineHeight = 30.sp)
                    )
                }
            }
        }
    }
}

/**
 * A vector icon wins over a resource id. If both are null, nothing is drawn and the caller's
 * modifier is not applied.
 */
@Composable
fun BadgeContent(iconRes: Int?, icon: ImageVector?, modifier: Modifier, tint: Color) {
    if (icon != null) {
        Icon(icon, contentDescription = null, modifier = modifier, tint = tint)
    } else if (iconRes != null) {
        // The drawable id is passed as Coil request data with an SVG decoder, so the resource is
        // decoded as SVG and then tinted like any icon.
        val request = ImageRequest.Builder(LocalContext.current)
            .data(iconRes)
            .decoderFactory(SvgDecoder.Factory())
            .build()
        Icon(rememberAsyncImagePainter(request), contentDescription = null, modifier = modifier, tint = tint)
    }
}

/**
 * Draws one rail entry. Focus takes priority over selection in every color rule. For example,
 * collapsed, selected and unfocused gives a transparent background, an AccentColor icon and no
 * label. Expanded, selected and unfocused gives an AccentColor background with OnAccentColor icon
 * and text.
 */
@Composable
fun SidebarSection(label: String, iconRes: Int?, icon: ImageVector?, selected: Boolean, expanded: Boolean, modifier: Modifier, onClick: () -> Unit) {
    var isFocused by remember { mutableStateOf(false) }
    // The Int argument is a percentage of the shorter side, so corners round at 32% of the 52dp
    // height.
    val shape = RoundedCornerShape(32)
    val backgroundColor by animateColorAsState(
        targetValue = when {
            isFocused -> FocusedBackgroundColor
            expanded && selected -> AccentColor
            else -> Color.Transparent
        },
        label = "legacySidebarItemBackground"
    )
    val contentColor by animateColorAsState(
        targetValue = when {
            isFocused -> FocusedContentColor
            expanded && selected -> OnAccentColor
            else -> ContentColor
        },
        label = "legacySidebarItemContent"
    )
    // Icon tint has two more cases than the content color: selected but collapsed uses the accent
    // color, and unselected while collapsed is muted.
    val iconTint by animateColorAsState(
        targetValue = when {
            isFocused -> FocusedContentColor
            expanded && selected -> OnAccentColor
            selected -> AccentColor
            !expanded -> MutedContentColor
            else -> ContentColor
        },
        label = "legacySidebarItemIconTint"
    )
    Box(
        modifier
            .height(52.dp)
            .focusProperties { canFocus = expanded }
            .background(backgroundColor, shape)
            .onFocusChanged { isFocused = it.isFocused }
            .clickable(onClick = onClick)
    ) {
        BadgeContent(
            iconRes,
            icon,
            if (expanded) {
                Modifier.size(22.dp).align(Alignment.CenterStart).offset(x = 18.dp)
            } else {
                Modifier.size(22.dp).align(Alignment.Center)
            },
            iconTint
        )
        if (expanded) {
            Text(
                text = label,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .fillMaxWidth()
                    .padding(start = 54.dp, end = 14.dp),
                color = contentColor,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/**
 * Drawer-based variant. Back opens the drawer and focuses the selected route's entry, Back again
 * calls onSettings, and Right moves focus back into the content.
 */
@Composable
fun SidebarContent(navigator: NavHostController, title: String, subtitle: String, items: Set<String>, list: List<DrawerItem>, selectedId: String, expanded: Boolean, label: String, caption: String, footer: String, extra: String, useModalDrawer: Boolean, onDismiss: () -> Unit, onSettings: () -> Unit) {
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    // One requester per route, rebuilt when the list instance changes; a repeated route keeps only
    // the last requester.
    val focusRequesters = remember(list) { list.associateBy({ it.route }, { FocusRequester() }) }
    // The current route name (`subtitle`) must be in `items` for any sidebar behavior to be
    // enabled.
    val showSidebar = items.contains(subtitle)
    // Each route change closes the drawer, so navigating never leaves it open over the new screen.
    LaunchedEffect(subtitle) {
        drawerState.setValue(DrawerValue.Closed)
    }
    // When `expanded` is true no rail width is reserved; otherwise 72dp is reserved as content
    // padding.
    val collapsedWidth = if (expanded) 0.dp else 72.dp
    val expandedWidth = 196.dp
    val focusManager = LocalFocusManager.current
    val contentFocusRequester = remember { FocusRequester() }
    var drawerFocused by remember { mutableStateOf(false) }
    var openedByBack by remember { mutableStateOf(false) }
    // Back while closed opens the drawer and records that Back opened it, so the effect below
    // moves focus to the selected entry.
    BackHandler(enabled = showSidebar && drawerState.currentValue == DrawerValue.Closed) {
        openedByBack = true
        drawerState.setValue(DrawerValue.Open)
    }
    BackHandler(enabled = showSidebar && drawerState.currentValue == DrawerValue.Open) {
        onSettings()
    }
    // If the drawer closes while focus is still inside it, focus is pulled to the content so it is
    // not left on hidden items.
    LaunchedEffect(drawerState.currentValue, drawerFocused) {
        if (drawerState.currentValue == DrawerValue.Closed && drawerFocused) {
            contentFocusRequester.requestFocus()
        }
    }
    // Runs once the drawer is actually open after a Back press. If selectedId has no requester,
    // nothing is focused, but the flag is still cleared.
    LaunchedEffect(drawerState.currentValue, selectedId, showSidebar, openedByBack) {
        if (showSidebar && openedByBack && drawerState.currentValue == DrawerValue.Open) {
            focusRequesters[selectedId]?.requestFocus()
            openedByBack = false
        }
    }
    ModalNavigationDrawer(
        drawerContent = { drawerValue ->
            val drawer = this
            Box(Modifier.onFocusChanged { drawerFocused = it.hasFocus }) {
                // NavigationDrawerContent returns a function that is called right away with the
                // drawer scope and current value; an empty footer is passed as null.
                NavigationDrawerContent(
                    showSidebar, expandedWidth.value, collapsedWidth.value, drawerState, remember { mutableStateOf(false) },
                    useModalDrawer, extra, footer.ifEmpty { null }, onDismiss, label, caption, list, selectedId,
                    focusRequesters, navigator, subtitle
                )(drawer, drawerValue)
            }
        },
        drawerState = drawerState,
        content = {
            Box(
                Modifier
                    .fillMaxSize()
                    .padding(start = if (showSidebar) collapsedWidth else 0.dp)
                    .focusRequester(contentFocusRequester)
                    .onPreviewKeyEvent { event ->
                        if (drawerState.currentValue == DrawerValue.Open && event.type == KeyEventType.KeyDown && event.key == Key.DirectionRight) {
                            openedByBack = false
                            focusManager.moveFocus(FocusDirection.Right)
                        } else {
                            false
                        }
                    }
            ) {
                AppNavHost(navigator, title)
            }
        }
    )
}

/**
 * Overlay variant. The content fills the screen, and the sidebar panel and pill are drawn on top.
 * Widths, offsets, scale and alpha animate from the expand flag.
 */
@Composable
fun SidebarDrawer(navigator: NavHostController, title: String, subtitle: String, items: Set<String>, list: List<DrawerItem>, selectedId: String, pillItem: DrawerItem, useModalDrawer: Boolean, expanded: Boolean, contentFlag: Boolean, label: String, caption: String, footer: String, extra: String, showCaption: Boolean, onDismiss: () -> Unit, onSettings: () -> Unit) {
    val showSidebar = items.contains(subtitle)
    val expandedWidth = 262.dp
    // Starting width: 0 in modal mode (hidden until expanded), or a 184dp rail otherwise. It is
    // overwritten below when the sidebar is hidden or expanded.
    var targetWidth = if (useModalDrawer) 0.dp else 184.dp
    val focusManager = LocalFocusManager.current
    val contentFocusRequester = remember { FocusRequester() }
    val focusRequesters = remember(list) { list.associate { it.route to FocusRequester() } }
    var sidebarExpanded by remember { mutableStateOf(false) }
    var sidebarCollapsing by remember { mutableStateOf(false) }
    var restoreContentFocus by remember { mutableStateOf(false) }
    var focusSelectedItem by remember { mutableStateOf(false) }
    // Index of the focused panel entry, reported by the panel; -1 means none yet.
    var focusedIndex by remember { mutableStateOf(-1) }
    var pillHighlighted by remember { mutableStateOf(false) }
    val isSettings = selectedId == "settings"
    // Stays true from expansion until focus has been returned to the content after collapse.
    val panelActive = sidebarExpanded || sidebarCollapsing || restoreContentFocus
    // Nonzero only when a non-empty caption is shown. It is used only to decide whether Down on
    // the last entry is consumed.
    val extraItemCount = if (showCaption && caption.isNotEmpty()) list.size else 0
    // Leaving a sidebar route clears every flag, so returning to one starts collapsed with no
    // pending focus request.
    LaunchedEffect(showSidebar) {
        if (!showSidebar) {
            sidebarExpanded = false
            sidebarCollapsing = false
            restoreContentFocus = false
            focusSelectedItem = false
            pillHighlighted = false
        }
    }
    LaunchedEffect(isSettings, showSidebar) {
        if (!showSidebar || isSettings) pillHighlighted = false
    }
    // Both Back handlers are disabled while collapsing, so a Back press during the collapse is not
    // caught here.
    BackHandler(enabled = showSidebar && !sidebarExpanded && !sidebarCollapsing) {
        sidebarExpanded = true
        focusSelectedItem = true
    }
    BackHandler(enabled = showSidebar && sidebarExpanded && !sidebarCollapsing) {
        onSettings()
    }
    // Keyed on the flags as well, so an expand or collapse set while the sidebar is hidden is
    // undone.
    LaunchedEffect(sidebarCollapsing, sidebarExpanded, showSidebar) {
        if (!showSidebar && (sidebarCollapsing || sidebarExpanded)) {
            sidebarCollapsing = false
            sidebarExpanded = false
        }
    }
    // A non-modal sidebar is visible on every sidebar route; a modal one only while expanded.
    val sidebarVisible = showSidebar && (sidebarExpanded || !useModalDrawer)
    val sidebarScrollState = remember { SidebarScrollState() }
    // Example: non-modal and collapsed keeps 184dp, expanded gives 262dp, and off a sidebar route
    // gives 0dp.
    if (!sidebarVisible) {
        targetWidth = 0.dp
    } else if (sidebarExpanded) {
        targetWidth = expandedWidth
    }
    // Expanding uses keyframes with only the end value at 385ms, so width grows linearly.
    // Collapsing uses a 385ms FastOutSlowIn tween.
    val widthSpec: FiniteAnimationSpec<Dp> = if (sidebarExpanded) {
        keyframes {
            durationMillis = 385
            expandedWidth at 385
        }
    } else {
        tween(385, easing = FastOutSlowInEasing)
    }
    val sidebarWidth by animateDpAsState(targetWidth, widthSpec, label = "sidebarWidth")
    // A hidden sidebar slides 24dp left over 205ms and fades out over 135ms.
    val sidebarSlideX by animateDpAsState(
        if (sidebarVisible) 0.dp else (-24).dp,
        tween(205, easing = FastOutSlowInEasing),
        label = "sidebarSlideX"
    )
    val sidebarSurfaceAlpha by animateFloatAsState(
        if (sidebarVisible) 1f else 0f,
        tween(135, easing = FastOutSlowInEasing),
        label = "sidebarSurfaceAlpha"
    )
    if (showSidebar && expanded && !sidebarExpanded) {
        sidebarCollapsing
    }
    // One transition on sidebarExpanded drives all panel values, so they change state together.
    val transition = updateTransition(sidebarExpanded, label = "sidebarTransition")
    val panelContentAlpha by transition.animateFloat(
        transitionSpec = {
            if (targetState) tween(125, easing = FastOutSlowInEasing) else tween(145, easing = LinearOutSlowInEasing)
        }
    ) { if (it) 1f else 0f }
    val expandProgress by transition.animateFloat(
        transitionSpec = {
            if (targetState) tween(345, easing = FastOutSlowInEasing) else tween(385, easing = LinearOutSlowInEasing)
        }
    ) { if (it) 1f else 0f }
    // Example: halfway through a collapse, progress 0.5 makes all three true. Panel and pill are
    // both drawn, and the pill's alpha is 1 - 0.5 = 0.5.
    val panelAnimating by remember { derivedStateOf { expandProgress > 0f && expandProgress < 1f } }
    val panelShown by remember { derivedStateOf { expandProgress > 0f } }
    val pillShown by remember { derivedStateOf { expandProgress < 1f } }
    val itemScale by transition.animateFloat(
        transitionSpec = { tween(145, easing = FastOutSlowInEasing) }
    ) { if (it) 1f else 0.92f }
    val panelScale by transition.animateFloat(
        transitionSpec = {
            if (targetState) tween(345, easing = FastOutSlowInEasing) else tween(395, easing = LinearOutSlowInEasing)
        }
    ) { if (it) 1f else 0.9f }
    val panelOffsetX by transition.animateDp(
        transitionSpec = {
            if (targetState) tween(345, easing = FastOutSlowInEasing) else tween(395, easing = LinearOutSlowInEasing)
        }
    ) { if (it) 0.dp else (-10).dp }
    val panelOffsetY by transition.animateDp(
        transitionSpec = {
            if (targetState) tween(345, easing = FastOutSlowInEasing) else tween(395, easing = LinearOutSlowInEasing)
        }
    ) { if (it) 0.dp else (-8).dp }
    // Fires once a collapse has cleared sidebarExpanded. It focuses the content and clears both
    // flags, so panelActive turns false.
    LaunchedEffect(sidebarExpanded, sidebarCollapsing, restoreContentFocus, showSidebar) {
        if (showSidebar && restoreContentFocus && !sidebarExpanded) {
            contentFocusRequester.requestFocus()
            restoreContentFocus = false
            sidebarCollapsing = false
        }
    }
    // Focus moves to the selected entry only after expansion is composed, because its requester is
    // attached only while the panel is shown.
    LaunchedEffect(sidebarExpanded, focusSelectedItem, showSidebar, selectedId) {
        if (showSidebar && sidebarExpanded && focusSelectedItem) {
            focusRequesters[selectedId]?.requestFocus()
            focusSelectedItem = false
        }
    }
    Box(Modifier.fillMaxSize()) {
        Box(
            Modifier
                .fillMaxSize()
                .onPreviewKeyEvent { (sidebarExpanded || sidebarCollapsing) && panelAnimating }
                .onKeyEvent { event ->
                    if (showSidebar && !sidebarExpanded && !sidebarCollapsing &&
                        event.type == KeyEventType.KeyDown && event.key == Key.DirectionLeft &&
                        !focusManager.moveFocus(FocusDirection.Left)
                    ) {
                        pillHighlighted = !isSettings
                        sidebarExpanded = true
                        focusSelectedItem = true
                        true
                    } else {
                        false
                    }
                }
        ) {
            // Screens read the expanded flag and the content requester from these locals.
            CompositionLocalProvider(
                defaultSaverValue provides sidebarExpanded,
                defaultSaverValueB provides contentFocusRequester
            ) {
                AppNavHost(navigator, title, contentFlag)
            }
        }
        // Stays composed while the width animates down to 0, so the collapse can be seen.
        if (showSidebar && (sidebarVisible || sidebarWidth > 0.dp)) {
            // The Int is a percentage, so corners round at 30% of the shorter side.
            val panelShape = RoundedCornerShape(30)
            val showPanel = sidebarExpanded || panelShown
            Box(
                Modifier
                    .align(Alignment.TopStart)
                    .width(sidebarWidth)
                    .padding(start = 14.dp, top = 16.dp, end = 8.dp, bottom = 12.dp)
                    .offset { IntOffset((sidebarSlideX + panelOffsetX).roundToPx(), panelOffsetY.roundToPx()) }
                    .graphicsLayer {
                        alpha = sidebarSurfaceAlpha
                        scaleX = panelScale
                        scaleY = panelScale
                    }
                    .semantics(mergeDescendants = false) { isTraversalGroup = true }
                    .onPreviewKeyEvent { event ->
                        if (event.type != KeyEventType.KeyDown || !sidebarExpanded) {
                            false
                        } else if (event.key == Key.DirectionRight) {
                            sidebarExpanded = false
                            sidebarCollapsing = true
                            restoreContentFocus = true
                            true
                        } else {
                            event.key == Key.DirectionDown && extraItemCount == 0 && focusedIndex == list.lastIndex
                        }
                    }
            ) {
                // Stays drawn while progress is above 0, so the collapse animation plays before
                // the panel is removed.
                if (showPanel) {
                    SidebarPanel(
                        list,
                        selectedId,
                        panelActive,
                        panelContentAlpha,
                        itemScale,
                        expandProgress,
                        sidebarExpanded,
                        sidebarCollapsing,
                        expanded,
                        sidebarScrollState,
                        panelShape,
                        focusRequesters,
                        { focusedIndex = it },
                        { route ->
                            focusSelectedItem = false
                            sidebarExpanded = false
                            sidebarCollapsing = true
                            restoreContentFocus = true
                            if (route != subtitle) navigator.navigate(route)
                        },
                        label,
                        caption,
                        footer,
                        extra,
                        showCaption,
                        onDismiss
                    )
                }
            }
            // The pill appears only in non-modal mode, while the panel is not fully open, and
            // never on the search route.
            if (!useModalDrawer && pillShown && selectedId != "search") {
                SidebarItem(
                    pillItem.label,
                    pillItem.iconRes,
                    pillItem.icon,
                    pillHighlighted && !isSettings,
                    expanded,
                    Modifier
                        .align(Alignment.TopStart)
                        .offset { IntOffset(0, panelOffsetY.roundToPx()) }
                        .graphicsLayer { alpha = 1f - expandProgress },
                    onClick = {
                        sidebarExpanded = true
                        focusSelectedItem = true
                    }
                )
            }
        }
    }
}
