/*
 * Renders two unrelated Compose screens through one Function3, chosen by id. Id 0 builds the main
 * TV surface: a profile picker, a placeholder while the layout preference loads, or a modern or
 * classic sidebar scaffold with navigation and an update overlay. Id 1 builds a padded card
 * holding a title and a row with a text-field surface and an add button. Each secondary
 * constructor fixes id and stores its arguments in untyped fields, and invoke casts them back, so
 * each branch's casts must match the constructor that set that id. Invoke takes the Composer as p2
 * and the change mask as p3, and caches callbacks in remembered slots that are rebuilt only when
 * their keys change.
 */
package app.di

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import android.content.Context
import android.os.Build
import android.view.View
import androidx.lifecycle.ViewModel
import app.actions.RepositoryActionLambda
import app.components.BooleanContentLambda
import app.components.TextFieldContentLambda
import app.update2.UpdateUiState as OverlayState
import app.update2.UpdateViewModel as OverlayViewModel
import app.profiles.ProfileScreens
import app.di.MainUiPrefs as MainUiState
import app.di.FinishActivityAction as ActivityActionLambda
import app.prompts.OverlayPrompts
import androidx.compose.ui.Modifier
import app.theme.AppColors
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.text.TextStyle
import androidx.tv.material3.Typography
import com.sysalin.tv.MainActivity
import com.sysalin.tv.domain.model.UserProfile
import com.skrcatelog.app.R
import app.dispatch2.e1_2
import androidx.navigation.NavBackStackEntry
import androidx.navigation.Navigator
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.platform.LocalView
import app.compose.LoweredCalls
import kotlin.coroutines.EmptyCoroutineContext
import java.util.Arrays
import androidx.tv.material3.LocalTypography
import app.compose.LoweredCallsContent
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Border
import androidx.compose.ui.platform.SoftwareKeyboardController as k2_2
import androidx.tv.material3.ClickableSurfaceShape

/**
 * Composable content shared by two call sites: the main activity surface (id 0)
 * and the "add repository" card (id 1).
 */
@OptIn(InternalComposeApi::class)
class ContentLambda private constructor(
    @JvmField val id: Int,
    @JvmField val owner: Any?,
    @JvmField val subject: Any?,
    @JvmField val detail: Any?,
    @JvmField val flag: Boolean,
    @JvmField val text: String,
    @JvmField val state: MutableState<Any?>,
    @JvmField val second: Any?,
    @JvmField val callback: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds the add-repository card (id 1). Arguments land in owner, subject, detail, flag, text,
     * state, second and callback in that order. The id-1 branch casts them back as a Function0, a
     * keyboard controller, a FocusManager, a FocusRequester and a Function1.
     */
    constructor(
        owner: Function0<*>,
        subject: k2_2,
        detail: androidx.compose.ui.focus.FocusManager,
        flag: Boolean,
        text: String,
        state: MutableState<Any?>,
        second: androidx.compose.ui.focus.FocusRequester,
        callback: Function1<*, *>,
    ) : this(1, owner, subject, detail, flag, text, state, second, callback)

    /**
     * Builds the main surface (id 0). The parameter order differs from the field order: detail
     * receives the profile key string, second the profiles list state and callback the main UI
     * state, which is how the id-0 branch reads them back.
     */
    constructor(
        flag: Boolean,
        owner: MainActivity,
        subject: UserProfile?,
        text: String,
        detail: String?,
        state: MutableState<Any?>,
        second: MutableState<Any?>,
        callback: MutableState<Any?>,
    ) : this(0, owner, subject, detail, flag, text, state, second, callback)

    /**
     * Runs the branch for this instance's id, with p2 as the Composer and p3 as the change mask.
     * Any id other than 0 falls to the add-repository branch, and both branches return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Composer.Empty is what rememberedValue returns for a slot that has never been written.
        // Comparing against it by identity therefore tells a first composition apart from a cached
        // value.
        val emptyMarker: Any = Composer.Empty
        when (id) {
            0 -> {
                val activity = owner as MainActivity
                val profile = subject as UserProfile?
                val profileKey = detail as String?
                val profilesState: State<Any?> = second as MutableState<Any?>
                val uiState: State<Any?> = callback as MutableState<Any?>
                val composer = p2 as Composer
                val changed = p3 as Int
                // Worked mask: changed 16 gives 16 and 0x11 = 16, so notSkippable is false and the
                // composer may skip. Changed 17 gives 17, and changed 0 gives 0, so in both cases
                // the body runs.
                val notSkippable = (changed and 0x11) != 16
                // shouldExecute decides whether to run the body. When it says no, the else branch
                // calls skipToGroupEnd, so the previously emitted output stays in place.
                if (composer.shouldExecute(notSkippable, changed and 1)) {
                    // state holds, as a Boolean, whether a profile has been chosen. The test below
                    // also needs more than one profile or flag set, so with one profile and flag
                    // false the picker is skipped even while state is false.
                    val state = this.state
                    // Profile picker is shown until a profile has been chosen
                    if (!(state.value as Boolean) && ((profilesState.value as List<*>).size > 1 || flag)) {
                        composer.startReplaceGroup(914739709)
                        val activityChanged = composer.changedInstance(activity)
                        var onSelected = composer.rememberedValue()
                        // The selection callback is rebuilt only when the activity instance has
                        // changed or the slot is still empty. ProfileSelectionScreen therefore
                        // gets the same lambda across recompositions.
                        if (activityChanged || onSelected === emptyMarker) {
                            onSelected = e1_2(activity, state, 27)
                            composer.updateRememberedValue(onSelected)
                        }
                        // Only the selection callback is supplied; the three other parameters are
                        // passed as null.
                        ProfileScreens.ProfileSelectionScreen(onSelected as Function0<*>, null, null, null, composer, 0, 14)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(915203872)
                        composer.endReplaceGroup()
                        // hasChosenLayout is a nullable Boolean. Null sends control to the
                        // full-screen placeholder below, true starts navigation at home and false
                        // starts it at layout_selection.
                        val hasChosenLayout = (uiState.value as MainUiState).hasChosenLayout
                        if (hasChosenLayout != null) {
                            composer.startReplaceGroup(915595712)
                            composer.endReplaceGroup()
                            val sidebarCollapsed = (uiState.value as MainUiState).sidebarCollapsed
                            val modernSidebar = (uiState.value as MainUiState).modernSidebarEnabled
                            // Blur needs RenderEffect, available from Android 12
                            val blurEnabled = (uiState.value as MainUiState).modernSidebarBlurPref && Build.VERSION.SDK_INT >= 31
                            // The sidebar is expandable only for the modern style while it is not
                            // collapsed; for example, modern true with collapsed true gives false.
                            val expandable = modernSidebar && !sidebarCollapsed
                            // Two nested groups wrap the view-model lookup and are closed in
                            // reverse order right after it, so the group stack is balanced before
                            // the scaffold is emitted.
                            composer.startReplaceableGroup(1890788296)
                            // The view-model factory and store come from the activity, along with
                            // its default creation extras. The OverlayViewModel below is therefore
                            // scoped to the activity rather than to a navigation entry.
                            val scope = LoweredCalls.createHiltViewModelFactory(activity, composer, 0)
                            composer.startReplaceableGroup(1729797275)
                            val viewModel: ViewModel = LoweredCalls.viewModel(
                                OverlayViewModel::class.java, activity, null, scope,
                                activity.defaultViewModelCreationExtras, composer, 0, 0
                            )
                            composer.endReplaceGroup()
                            composer.endReplaceGroup()
                            val overlayViewModel = viewModel as OverlayViewModel
                            // Collecting uiState as State means that reading overlayState.value
                            // further down subscribes this composition, so each new overlay state
                            // recomposes this block.
                            val overlayState: State<Any?> = LoweredCalls.collectAsState(overlayViewModel.uiState, EmptyCoroutineContext, composer, 0, 0)
                            val startRoute: String
                            if (hasChosenLayout) {
                                startRoute = "home"
                            } else {
                                startRoute = "layout_selection"
                            }
                            // No extra navigators are passed, so rememberNavController gets only
                            // what it sets up by itself.
                            val navigators = arrayOf<Navigator<*>>()
                            val navController = LoweredCalls.rememberNavController(navigators, composer, 0)
                            // The back-stack entry state starts as null, so currentRoute is null
                            // until the first destination is on the stack. The selection logic
                            // below has to handle that case.
                            val entry = LoweredCalls.collectAsState(navController.currentBackStackEntryFlow, null, null, composer, 48, 2).value as NavBackStackEntry?
                            val currentRoute: String? = entry?.destination?.route
                            val view = composer.consume(LocalView) as View
                            // Boolean or is used rather than ||, so both changedInstance and
                            // changed run every time. Each call records its argument in the
                            // composer, and short-circuiting would leave one comparison slot
                            // unvisited.
                            val routeChanged = composer.changedInstance(view) or composer.changed(currentRoute)
                            var routeEffect = composer.rememberedValue()
                            // The route effect is rebuilt when the view or the route changes.
                            // LaunchedEffect is also keyed on currentRoute, so it restarts on each
                            // navigation with the fresh effect body.
                            if (routeChanged || routeEffect === emptyMarker) {
                                routeEffect = androidx.lifecycle.r_2(9, null, view, currentRoute)
                                composer.updateRememberedValue(routeEffect)
                            }
                            LoweredCalls.LaunchedEffect(currentRoute, routeEffect as Function2<*, *, *>, composer, 0)
                            var topLevel = composer.rememberedValue()
                            // The top-level route set has no key, so it is created on first
                            // composition and kept for as long as this group lives.
                            if (topLevel === emptyMarker) {
                                topLevel = setOf("home", "search", "library", "settings", "addon_manager")
                                composer.updateRememberedValue(topLevel)
                            }
                            val topLevelRoutes = topLevel as Set<*>
                            val homeLabel = LoweredCalls.stringResource(R.string.nav_home, composer, 0)
                            val searchLabel = LoweredCalls.stringResource(R.string.nav_search, composer, 0)
                            val libraryLabel = LoweredCalls.stringResource(R.string.nav_library, composer, 0)
                            val addonsLabel = LoweredCalls.stringResource(R.string.nav_addons, composer, 0)
                            val settingsLabel = LoweredCalls.stringResource(R.string.nav_settings, composer, 0)
                            // A change in any of the five label strings rebuilds the item list.
                            // The non-short-circuit or again makes sure every changed call visits
                            // its slot.
                            val labelsChanged = composer.changed(homeLabel) or composer.changed(searchLabel) or
                                composer.changed(libraryLabel) or composer.changed(addonsLabel) or composer.changed(settingsLabel)
                            var items = composer.rememberedValue()
                            if (labelsChanged || items === emptyMarker) {
                                val homeIcon = Icons.Filled.Home
                                // Home uses a vector icon and the other three use raw resources.
                                // The list always has four entries, which is what lets first()
                                // below find an element.
                                items = listOf(
                                    NavItem("home", homeLabel, icon = homeIcon),
                                    NavItem("search", searchLabel, R.raw.sidebar_search),
                                    NavItem("library", libraryLabel, R.raw.sidebar_library),
                                    NavItem("settings", settingsLabel, R.raw.sidebar_settings),
                                )
                                composer.updateRememberedValue(items)
                            }
                            @Suppress("UNCHECKED_CAST")
                            val navItems = items as List<NavItem>
                            // Nested routes ("route/...") select their top-level item
                            val selectedItem = navItems.firstOrNull {
                                currentRoute == it.route ||
                                    (currentRoute != null && currentRoute.startsWith(it.route + "/"))
                            }
                            val selectedRoute: String? = selectedItem?.route
                            val exactItem = navItems.firstOrNull { it.route == selectedRoute }
                            // activeItem falls back to the first item, home, when nothing matches,
                            // for example on layout_selection. selectedRoute stays null in that
                            // case, so the two values passed to the scaffold can differ.
                            val activeItem = exactItem ?: navItems.first()
                            val text = this.text
                            // Both sidebar styles compute the same profile values and callbacks.
                            // They differ in which scaffold is called and in the id passed to the
                            // activity action, and only the modern layout receives activeItem,
                            // blurEnabled and expandable.
                            if (modernSidebar) {
                                composer.startReplaceGroup(919434969)
                                // Without a profile, the name is empty and the avatar colour falls
                                // back to #1E88E5.
                                val name = profile?.name ?: ""
                                val avatarColorHex = profile?.avatarColorHex ?: "#1E88E5"
                                // hasMultipleProfiles is true only for two or more profiles, which
                                // matches the list-size test in the picker condition.
                                val hasMultipleProfiles = (profilesState.value as List<*>).size > 1
                                var switchAction = composer.rememberedValue()
                                // The switch callback is remembered with no key, so it is made
                                // once and keeps capturing this.state.
                                if (switchAction === emptyMarker) {
                                    switchAction = e0.k(state, 21)
                                    composer.updateRememberedValue(switchAction)
                                }
                                val onSwitchProfile = switchAction as Function0<*>
                                val activityChanged = composer.changedInstance(activity)
                                var activityAction = composer.rememberedValue()
                                // The activity action is rebuilt when the activity instance
                                // changes. It uses id 0 here, while the classic branch uses 1.
                                if (activityChanged || activityAction === emptyMarker) {
                                    activityAction = ActivityActionLambda(activity, 0)
                                    composer.updateRememberedValue(activityAction)
                                }
                                MainScaffold.ModernSidebarLayout(
                                    navController, startRoute, currentRoute, topLevelRoutes, navItems, selectedRoute,
                                    activeItem, sidebarCollapsed, blurEnabled, expandable, text, name, avatarColorHex,
                                    profileKey, hasMultipleProfiles, onSwitchProfile, activityAction as Function0<*>,
                                    composer, 3072
                                )
                                composer.endReplaceGroup()
                            } else {
                                composer.startReplaceGroup(920798907)
                                val name = profile?.name ?: ""
                                val avatarColorHex = profile?.avatarColorHex ?: "#1E88E5"
                                val hasMultipleProfiles = (profilesState.value as List<*>).size > 1
                                var switchAction = composer.rememberedValue()
                                if (switchAction === emptyMarker) {
                                    switchAction = e0.k(state, 22)
                                    composer.updateRememberedValue(switchAction)
                                }
                                val onSwitchProfile = switchAction as Function0<*>
                                val activityChanged = composer.changedInstance(activity)
                                var activityAction = composer.rememberedValue()
                                // Same caching as the modern branch, but with id 1 so the action
                                // matches the classic layout.
                                if (activityChanged || activityAction === emptyMarker) {
                                    activityAction = ActivityActionLambda(activity, 1)
                                    composer.updateRememberedValue(activityAction)
                                }
                                MainScaffold.ClassicSidebarLayout(
                                    navController, startRoute, currentRoute, topLevelRoutes, navItems, selectedRoute,
                                    sidebarCollapsed, text, name, avatarColorHex, profileKey, hasMultipleProfiles,
                                    onSwitchProfile, activityAction as Function0<*>, composer, 12585984
                                )
                                composer.endReplaceGroup()
                            }
                            // Reading the collected value here makes this composition depend on
                            // the update view model's state.
                            val overlay = overlayState.value as OverlayState
                            // Five callbacks are built the same way, each an OverlayActionLambda
                            // over the same view model with ids 0 to 4, and each is rebuilt only
                            // when the view-model instance changes. Every changedInstance call is
                            // made separately because each one pairs with its own remembered slot.
                            val changed0 = composer.changedInstance(overlayViewModel)
                            var action0 = composer.rememberedValue()
                            if (changed0 || action0 === emptyMarker) {
                                action0 = OverlayActionLambda(overlayViewModel, 0)
                                composer.updateRememberedValue(action0)
                            }
                            val onAction0 = action0 as Function0<*>
                            val changed1 = composer.changedInstance(overlayViewModel)
                            var action1 = composer.rememberedValue()
                            if (changed1 || action1 === emptyMarker) {
                                action1 = OverlayActionLambda(overlayViewModel, 1)
                                composer.updateRememberedValue(action1)
                            }
                            val onAction1 = action1 as Function0<*>
                            val changed2 = composer.changedInstance(overlayViewModel)
                            var action2 = composer.rememberedValue()
                            if (changed2 || action2 === emptyMarker) {
                                action2 = OverlayActionLambda(overlayViewModel, 2)
                                composer.updateRememberedValue(action2)
                            }
                            val onAction2 = action2 as Function0<*>
                            val changed3 = composer.changedInstance(overlayViewModel)
                            var action3 = composer.rememberedValue()
                            if (changed3 || action3 === emptyMarker) {
                                action3 = OverlayActionLambda(overlayViewModel, 3)
                                composer.updateRememberedValue(action3)
                            }
                            val onAction3 = action3 as Function0<*>
                            val changed4 = composer.changedInstance(overlayViewModel)
                            var action4 = composer.rememberedValue()
                            if (changed4 || action4 === emptyMarker) {
                                action4 = OverlayActionLambda(overlayViewModel, 4)
                                composer.updateRememberedValue(action4)
                            }
                            // The overlay receives the state and the five callbacks in id order 0
                            // to 4, so reordering the arguments would change which action each
                            // prompt triggers.
                            OverlayPrompts.Overlay(
                                overlay, onAction0, onAction1, onAction2, onAction3, action4 as Function0<*>,
                                composer, 0
                            )
                            // Returning here skips the placeholder below, which only runs while
                            // hasChosenLayout is null.
                            return Unit
                        }
                        // Layout preference still loading
                        composer.startReplaceGroup(915326632)
                        // A full-size box painted with the app background colour and a rectangle
                        // shape fills the screen while the layout preference is unknown.
                        LoweredCalls.Box(LoweredCalls.background(androidx.compose.ui.Modifier.fillMaxSize(), AppColors.background(composer), RectangleShape), composer, 0)
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // These casts follow the first secondary constructor. owner is the back callback,
                // subject the keyboard controller, detail the FocusManager, second the
                // FocusRequester and callback the value-change function; rely on the cast types
                // rather than the local names.
                val onBack = owner as Function0<*>
                val fieldValue = subject as k2_2
                val focusRequester = detail as androidx.compose.ui.focus.FocusManager
                val focusManager = second as androidx.compose.ui.focus.FocusRequester
                val onValueChange = callback as Function1<*, *>
                val composer = p2 as Composer
                val changed = p3 as Int
                // This is the same mask test as the main branch: a result of 16 after masking with
                // 0x11 lets the composer skip.
                val notSkippable = (changed and 0x11) != 16
                val skipBit = changed and 1
                if (composer.shouldExecute(notSkippable, skipBit)) {
                    val modifier: Modifier = Modifier
                    // The card content is a column padded by 20 on every side.
                    val padded: Modifier = LoweredCalls.padding(modifier, 20.0f)
                    // Column children stack from the top and align to the start edge.
                    val columnPolicy: MeasurePolicy = LoweredCalls.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val compositeKey = composer.compositeKeyHashCode.hashCode()
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val columnModifier: Modifier = LoweredCalls.materializeModifier(composer, padded)
                    val constructor = LoweredCalls.ComposeUiNode_Constructor()
                    // A reusable layout node is created when inserting and reused otherwise. The
                    // updaters then push the measure policy, composition locals, composite key and
                    // modifier into it, and this column node stays open until the last endNode.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = LoweredCalls.ComposeUiNode_SetMeasurePolicy()
                    LoweredCalls.Updater_set(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = LoweredCalls.ComposeUiNode_SetResolvedCompositionLocals()
                    LoweredCalls.Updater_set(composer, localMap, setLocals)
                    val setKey = LoweredCalls.ComposeUiNode_SetCompositeKeyHash()
                    LoweredCalls.Updater_init(composer, compositeKey, setKey)
                    val applyKey = LoweredCalls.ComposeUiNode_ApplyOnDeactivatedNodeAssertion()
                    LoweredCalls.Updater_reconcile(composer, applyKey)
                    val setModifier = LoweredCalls.ComposeUiNode_SetModifier()
                    LoweredCalls.Updater_set(composer, columnModifier, setModifier)
                    val title = LoweredCalls.stringResource(R.string.plugin_add_repository, composer, 0)
                    val titleStyle: TextStyle = (composer.consume(LocalTypography) as Typography).titleMedium
                    LoweredCalls.Text(
                        title, null, AppColors.textPrimary.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        titleStyle, composer, 384, 0, 65530
                    )
                    // 12 is reused as the gap under the title, the horizontal gap between field
                    // and button, and the corner radius of the field and its borders.
                    val spacing = 12f
                    LoweredCalls.Spacer(LoweredCalls.height(modifier, spacing), composer, 0)
                    val rowModifier: Modifier = modifier.fillMaxWidth(1.0f)
                    // The row places children 12 apart and centres them vertically.
                    val rowPolicy: MeasurePolicy = LoweredCalls.rowMeasurePolicy(LoweredCalls.spacedBy(spacing), Alignment.CenterVertically, composer, 54)
                    val rowKey = composer.compositeKeyHashCode.hashCode()
                    val rowLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                    val rowMaterialized: Modifier = LoweredCalls.materializeModifier(composer, rowModifier)
                    // The row is a second node opened inside the column. It reuses the same node
                    // constructor and updater functions, fed with its own policy, locals, key and
                    // modifier.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    LoweredCalls.Updater_set(composer, rowPolicy, setMeasurePolicy)
                    LoweredCalls.Updater_set(composer, rowLocals, setLocals)
                    LoweredCalls.Updater_set(composer, rowKey, setKey); LoweredCalls.Updater_reconcile(composer, applyKey)
                    LoweredCalls.Updater_set(composer, rowMaterialized, setModifier)
                    // This mirrors the weight requirement that the value be positive; with the
                    // constant 1.0 the check passes.
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // Weight 1 with fill true gives the field all the row width left after the
                    // button and the 12 gap.
                    val weight = with(LoweredCalls.RowScopeInstance()) { Modifier.weight(1.0f, true) }
                    val fieldColors = LoweredCallsContent.ClickableSurfaceDefaults_colors(AppColors.surface(composer), AppColors.surface(composer), composer, 0, 250)
                    // The resting border is 1 wide in the border colour. The second border, 2 wide
                    // in the focus ring colour, is the focused one, and both use 12-radius rounded
                    // corners.
                    val border = Border(LoweredCalls.BorderStroke(1f, AppColors.border.value.toLong()), LoweredCalls.RoundedCornerShape(spacing))
                    val focusedWidth = 2f
                    val borders = LoweredCallsContent.ClickableSurfaceDefaults_border(
                        border,
                        Border(LoweredCalls.BorderStroke(focusedWidth, AppColors.focusRing(composer)), LoweredCalls.RoundedCornerShape(spacing)),
                        composer, 28
                    )
                    val shape = LoweredCalls.RoundedCornerShape(spacing)
                    // The same rounded shape is given for every state slot, so the outline keeps
                    // its shape whatever the surface state.
                    val shapes = ClickableSurfaceShape(shape, shape, shape, shape, shape)
                    // A focusedScale of 1.0 keeps the field from growing when it takes focus.
                    val scale = ClickableSurfaceDefaults.scale(focusedScale = 1.0f)
                    var focusAction = composer.rememberedValue()
                    val state = this.state
                    // This click callback has no key, so it is created once and keeps the state
                    // reference from first composition.
                    if (focusAction === emptyMarker) {
                        focusAction = e0.k(state, 28)
                        composer.updateRememberedValue(focusAction)
                    }
                    val onFieldClick = focusAction as Function0<*>
                    val repositoryUrl = text
                    // The surface content is a remembered composable lambda built from the focus
                    // objects, back callback, current text, change callback and state. The text
                    // comes from this.text, so the field shows the value this instance was built
                    // with.
                    LoweredCallsContent.Surface(
                        onFieldClick, weight, false, 0.0f, shapes, fieldColors, scale, borders, null,
                        LoweredCalls.rememberComposableLambda(
                            -1402690950, true,
                            TextFieldContentLambda(focusManager, fieldValue, onBack, focusRequester, repositoryUrl, onValueChange, state),
                            composer, 0
                        ),
                        composer, 6, 48, 1564
                    )
                    // The add action is rebuilt when the back callback, keyboard controller or
                    // focus manager changes, and it captures state as it stands at that moment.
                    val addChanged = composer.changed(onBack) or composer.changed(fieldValue) or composer.changedInstance(focusRequester)
                    var addAction = composer.rememberedValue()
                    if (addChanged || addAction === emptyMarker) {
                        val action = RepositoryActionLambda(onBack, fieldValue, focusRequester, state, 5)
                        composer.updateRememberedValue(action)
                        addAction = action
                    }
                    val onAdd = addAction as Function0<*>
                    // Example: flag false with text abc enables the button. Text of only spaces is
                    // blank and disables it, and so does flag true regardless of text.
                    val enabled = !flag && !repositoryUrl.isBlank()
                    val container = AppColors.buttonContainer(composer)
                    val focusedContainer = AppColors.buttonFocusedContainer(composer)
                    // The button gets custom container, content and focus colours, plus a circular
                    // focused border 2 wide in the focus ring colour. Its label is a
                    // BooleanContentLambda over flag, so what it shows depends on flag.
                    LoweredCallsContent.Button(
                        onAdd, null, enabled, null,
                        LoweredCallsContent.ButtonDefaults_colors(
                            container, AppColors.buttonContent(composer), focusedContainer,
                            AppColors.accent(composer),
                            0L, 0L, composer, 240
                        ),
                        LoweredCallsContent.ButtonDefaults_border(Border(LoweredCalls.BorderStroke(focusedWidth, AppColors.focusRing(composer)), androidx.compose.foundation.shape.CircleShape), composer, 29),
                        null,
                        LoweredCalls.rememberComposableLambda(1805609129, true, BooleanContentLambda(flag, 14), composer, 0),
                        composer, 0, 384, 3446
                    )
                    // The first endNode closes the row and the second closes the column, matching
                    // the two startReusableNode calls in reverse order.
                    composer.endNode()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
