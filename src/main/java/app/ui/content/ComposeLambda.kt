/*
 * Implements one three-argument function object whose body is chosen by the integer kind. Each
 * constructor fills first, second, third and fourth, and some constructors also fix kind. invoke
 * switches on kind and casts those four fields back to the types that branch expects, then draws
 * avatar chips, catalog order rows, cast photos, library filters, settings dialogs, player
 * overlays or stream cards. Most branches treat the second argument as a composer and the third as
 * an Int of change bits. Callbacks are rebuilt only when a key changes or the stored slot is still
 * `empty`. Kind 5 is the exception: it reads all three arguments as Ints and returns a Boolean.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui.content

import actions.OptionSelectAction
import browse.BrowseCard
import browse.BrowseItem
import callbacks.CallbackAction
import app.ui.compose4.CatalogOrderItem
import catalogs.CatalogOrderSingletons
import com.sysalin.tv.domain.model.HomeLayout
import com.sysalin.tv.domain.model.LibrarySourceMode
import com.sysalin.tv.domain.model.MetaCastMember
import com.sysalin.tv.domain.model.Stream
import com.sysalin.tv.domain.model.UserProfile
import com.taldenor.sysalin.ListContent
import com.taldenor.sysalin.PlaceholderContent
import com.taldenor.sysalin.StateSetter
import com.skrcatelog.app.R
import components.ComposableContent
import app.dispatch2.g3_2
import app.dispatch2.h3_2
import forms.TextChangeAction
import java.util.Locale
import library.LibraryAction
import library.LibraryFilterBar
import app.library.LibraryOption
import app.library.LibraryUiState
import app.library.LibraryViewModel
import playback.PlaybackOptionsSection
import playback.PlaybackOptionsState
import playback.PlaybackScreenState
import playback.setOverlayVisible
import player.PlayerAction
import player.PlayerOverlay
import player.PlayerSidePanel
import app.player2.PlayerUiState
import player.PlayerValueAction
import app.player2.PlayerViewModel
import player.playerButtonColors
import player.resetButtonContent
import prefs.AudioOption
import prefs.AutoplayThresholdMode
import prefs.DisplayOption
import prefs.PlayerOption
import prefs.PlayerPreferences
import profiles.AvatarPicker
import profiles.ProfileSingletons
import profiles.ProfileStateAction
import app.profiles.ProfileSelectionViewModel as ProfileViewModel
import settings.AutoFrameRateState
import settings.FrameRateToggleRow
import settings.KeyboardAction
import settings.LayoutOptionCard
import settings.LayoutSelectAction
import settings.LayoutSettingsUiState
import app.settings2.HomeSettingsViewModel as LayoutSettingsViewModel
import settings.LayoutToggleAction
import settings.PlayerSettingsViewModel
import settings.SelectionLabel
import settings.SettingsGroupViewModel
import settings.SettingsLambdas
import app.settings2.SettingsStateAction
import settings.SliderSettingRow
import settings.ToggleSettingRow
import settings.ToggleStateAction
import settings.formatThreshold
import streams.StreamBadge
import theme.LocalNuvioColorScheme
import theme.NuvioColorScheme
import theme.NuvioColors

/**
 * Compose lambda whose body is chosen by [kind]; the values it captured are kept in
 * [first], [second], [third] and [fourth].
 */
class ComposeLambda : kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke. Kinds 0, 1 and 3 to 26 have their own bodies. Any other value,
     * including 2 and anything above 26, falls through to renderStreamCard.
     */
    val kind: Int
    /**
     * The concrete type held by first, second, third and fourth depends entirely on kind. Every
     * branch casts them without checking, so a value of the wrong type for its kind fails with
     * ClassCastException when invoke runs, not when the object is constructed.
     */
    val first: Any?
    val second: Any?
    val fourth: Any?
    val third: Any?

    constructor(kind: Int, first: Any?, second: Any?, fourth: Any?, third: Any?, marker: Boolean) {
        this.kind = kind
        this.first = first
        this.second = second
        this.fourth = fourth
        this.third = third
    }

    /**
     * Kind 12: one reset button. first is the focus-event callback and second a map of focus
     * requesters that must hold the key "reset". third is the requester handed to FocusAction, and
     * fourth is the reset handler that CallbackAction wraps as the click.
     */
    private fun renderResetButton(p1: Any?, p2: Any?, p3: Any?): Any? {
        val focusRequesters = second as Map<String, Any?>
        val focusRequester = third as w1.y_2
        val onFocusEvent = first as (Any?) -> Unit
        val onReset = fourth as (Any?) -> Unit
        val composer = p2 as d1.p_2
        val changed = p3 as Int
        // shouldRun is false only when bit 4 of changed is set and bit 0 is clear. So changed = 16
        // gives false, while 17 or 0 give true. It goes to c.T together with bit 0; when c.T
        // returns false the body is skipped and c.W runs instead. Most branches in this file open
        // with the same test.
        val shouldRun = (changed and 0x11) != 16
        val skipFlag = changed and 1
        val c = composer as d1.v_2
        if (c.T(skipFlag, shouldRun)) {
            val colors = playerButtonColors(false, c)
            val shape = n5.p_2.e(j0.f_2.b(12f), 6)
            // requireNotNull throws IllegalArgumentException when the map has no "reset" entry, so
            // the caller must register that key before invoking kind 12.
            val resetRequester = requireNotNull(focusRequesters["reset"]) as w1.y_2
            val resetModifier = w1.d_2.k(r1.o_2.a, resetRequester)
            val changedRequester = c.f(focusRequester)
            // This is the caching pattern used throughout the file. The stored value is read with
            // c.Q, and a new one is built and passed to c.n0 only when a key check reports true or
            // the stored value is `empty`. Here focusRequester is the key, so a different
            // requester yields a new FocusAction.
            var onFocusChanged = c.Q()
            val empty = d1.o_2.a
            if (changedRequester || onFocusChanged === empty) {
                onFocusChanged = FocusAction(focusRequester, 16)
                c.n0(onFocusChanged)
            }
            // The focus-changed handler is chained onto the modifier tied to the "reset"
            // requester. The focus-event handler is chained after it, so both act on the same
            // button.
            val focusModifier = w1.d_2.i(resetModifier, onFocusChanged as (Any?) -> Unit)
            val changedFocusEvent = c.f(onFocusEvent)
            var focusEventHandler = c.Q()
            if (changedFocusEvent || focusEventHandler === empty) {
                focusEventHandler = com.dokar.quickjs.binding.a_2(14, onFocusEvent)
                c.n0(focusEventHandler)
            }
            val buttonModifier = w1.d_2.v(focusModifier, focusEventHandler as (Any?) -> Unit)
            val scale = n5.p_2.d(1.0f, 1)
            // onReset is the key. Passing a different reset handler rebuilds the CallbackAction
            // wrapper, while the same handler reuses the stored one.
            val changedReset = c.f(onReset)
            var onClick = c.Q()
            if (changedReset || onClick === empty) {
                onClick = CallbackAction(4, onReset)
                c.n0(onClick)
            }
            n5.k1_2.c(onClick as () -> Unit, buttonModifier, shape, colors, scale, null, null, resetButtonContent, c,
                805306368, 452)
        } else {
            c.W()
        }
        return Unit
    }

    /**
     * Kind 13: shows AvatarPicker with the current avatar list and loading flag. There is no skip
     * test here, so the body runs on every invocation whatever p3 holds.
     */
    private fun renderAvatarPicker(p1: Any?, p2: Any?, p3: Any?): Any? {
        val viewModel = first as ProfileViewModel
        val avatars: g3_2 = fourth as d1.c1_2
        val loading: g3_2 = second as d1.c1_2
        val pickerVisible = third as d1.c1_2
        val composer = p2 as d1.p_2
        p3 as Int
        // avatars must hold a List and loading a Boolean. A null or differently typed value in
        // either holder fails at these casts.
        val value = avatars.getValue() as List<*>
        val isLoading = loading.getValue() as Boolean
        val c = composer as d1.v_2
        var onDismiss = c.Q()
        val empty = d1.o_2.a
        // No key is checked for the dismiss action, so ProfileStateAction index 4 is built only
        // while the stored value is `empty`.
        if (onDismiss === empty) {
            onDismiss = ProfileStateAction(pickerVisible, 4)
            c.n0(onDismiss)
        }
        val dismiss = onDismiss as () -> Unit
        // The avatar-selected handler is keyed on the view model through c.h. pickerVisible is
        // passed to k0.m1_2 but is not part of the key.
        val changedViewModel = c.h(viewModel)
        var onAvatarSelected = c.Q()
        if (changedViewModel || onAvatarSelected === empty) {
            onAvatarSelected = k0.m1_2(viewModel, pickerVisible, 12)
            c.n0(onAvatarSelected)
        }
        AvatarPicker(value, isLoading, dismiss, onAvatarSelected as (Any?, Any?, Any?) -> Any?, c, 384)
        return Unit
    }

    /**
     * Kind 14: a single full-width button tied to focusRequester. Its click is d1.q_2 built from
     * the view model, the nullable profile and the dialogVisible holder. The container color is a
     * constant passed through y1.b0_2.e, and the label is ProfileSingletons.deleteButtonContent.
     */
    private fun renderProfileDialogActions(p1: Any?, p2: Any?, p3: Any?): Any? {
        val viewModel = first as ProfileViewModel
        val profile = second as UserProfile?
        val focusRequester = third as w1.y_2
        val dialogVisible = fourth as d1.c1_2
        val composer = p2 as d1.p_2
        val changed = p3 as Int
        val shouldRun = (changed and 0x11) != 16
        val skipFlag = changed and 1
        val c = composer as d1.v_2
        if (c.T(skipFlag, shouldRun)) {
            // Kotlin's `or` on Booleans evaluates both sides, unlike ||, so both keys are checked
            // on every pass. dialogVisible is not a key.
            val changedKeys = c.h(viewModel) or c.f(profile)
            var onClick = c.Q()
            if (changedKeys || onClick === d1.o_2.a) {
                onClick = d1.q_2(viewModel, profile, dialogVisible, 12)
                c.n0(onClick)
            }
            val click = onClick as () -> Unit
            val buttonModifier = w1.d_2.k(c0.u1_2.e(r1.o_2.a, 1.0f), focusRequester)
            n5.k1_2.a(click, buttonModifier, false, null,
                n5.f_2.b(y1.b0_2.e(4283048739L), NuvioColors.TextPrimary, 0L, 0L, 0L, 0L, c, 252), null,
                null, ProfileSingletons.deleteButtonContent, c, 0, 384, 3964)
        } else {
            c.W()
        }
        return Unit
    }

    /**
     * Kind 15: a padded box holding one text field bound to the text state. The field is tied to
     * focusRequester and filters keys through SettingsLambdas.onPreviewKey. KeyboardAction, built
     * from the nullable keyboard controller, is its done action. PlaceholderContent is built from
     * the same text state.
     */
    private fun renderTextInputCard(p1: Any?, p2: Any?, p3: Any?): Any? {
        val focusRequester = third as w1.y_2
        val keyboardController = first as s2.k2_2?
        val text = fourth as d1.c1_2
        val focused: g3_2 = second as d1.c1_2
        val composer = p2 as d1.p_2
        val changed = p3 as Int
        val shouldRun = (changed and 0x11) != 16
        val skipFlag = changed and 1
        val c = composer as d1.v_2
        if (c.T(skipFlag, shouldRun)) {
            val modifier = r1.o_2.a
            val boxModifier = c0.b_2.y(modifier, 14f, 12f)
            val boxPolicy = c0.o_2.d(r1.c_2.g, false)
            // Opens a layout node with the sequence repeated for every node in this file. A hash
            // comes from c.T, a local map from c.l and a modifier from r1.a_2.c. Then c.g0 runs,
            // followed by c.k with the factory when c.S is true, else c.q0, and then five d1.w_2
            // calls with the r2.g_2 setters. Each c.g0 is matched by a later c.p(true), with the
            // node's content emitted between them. Adding or removing one side alone unbalances
            // the pairs.
            val keyHash = c.T.hashCode()
            val localMap = c.l()
            val materialized = r1.a_2.c(c, boxModifier)
            val nodeFactory = r2.g_2.b
            c.g0()
            if (c.S) {
                c.k(nodeFactory)
            } else {
                c.q0()
            }
            d1.w_2.G(c, boxPolicy, r2.g_2.f)
            d1.w_2.G(c, localMap, r2.g_2.e)
            d1.w_2.x(c, keyHash, r2.g_2.g)
            d1.w_2.C(c, r2.g_2.h)
            d1.w_2.G(c, materialized, r2.g_2.d)
            val value = text.getValue() as String
            val fieldModifier = w1.d_2.k(c0.u1_2.e(modifier, 1.0f), focusRequester)
            var keyHandler = c.Q()
            val empty = d1.o_2.a
            if (keyHandler === empty) {
                keyHandler = SettingsLambdas.onPreviewKey
                c.n0(keyHandler)
            }
            val keyModifier = j2.c_2.d(fieldModifier, keyHandler as (Any?) -> Boolean)
            val changedController = c.f(keyboardController)
            var onDone = c.Q()
            if (changedController || onDone === empty) {
                onDone = KeyboardAction(keyboardController, 0)
                c.n0(onDone)
            }
            val doneAction = onDone as (Any?) -> Unit
            // k0.w0 receives only the done action; its other slots are left null.
            val keyboardActions = k0.w0(doneAction, null, 62)
            val textStyle = c3.o0_2.a((c.j(n5.k2_2.a) as n5.j2_2).k_2, NuvioColors.TextPrimary, 0L, null, null,
                0L, 0L, 0L, null, null, 16777214)
            // The cursor brush uses NuvioColors.Primary while focused holds true and y1.u_2.k_2
            // otherwise. focused must hold a Boolean, not null.
            val cursorBrush = y1.r0_2(if (focused.getValue() as Boolean) NuvioColors.Primary else y1.u_2.k_2)
            // Keyed on the text holder object itself, so TextChangeAction index 6 is rebuilt only
            // when a different holder is passed in, not when the text it holds changes.
            val changedText = c.f(text)
            var onValueChange = c.Q()
            if (changedText || onValueChange === empty) {
                onValueChange = TextChangeAction(text, 6)
                c.n0(onValueChange)
            }
            k0.j_2.a(value, onValueChange as (Any?) -> Unit, keyModifier, false, false, textStyle, null,
                keyboardActions, true, 0, 0, null, null, null, cursorBrush,
                l1.f_2.d(910263860, PlaceholderContent(text, 16), c), c, 100663296, 196608, 15960)
            c.p(true)
        } else {
            c.W()
        }
        return Unit
    }

    /**
     * Kind 16: a row of three layout cards for MODERN, GRID and CLASSIC, then extra settings that
     * depend on the selected layout. LayoutSelectAction indices 1, 2 and 3 and LayoutFocusAction
     * indices 3, 4 and 5 belong to the three cards in that order. Each select action is keyed on
     * the view model, and each focus action on focusedLayout.
     */
    private fun renderHomeLayoutSection(p1: Any?, p2: Any?, p3: Any?): Any? {
        val viewModel = first as LayoutSettingsViewModel
        val uiState = fourth as d1.c1_2
        val focusedLayout = second as d1.c1_2
        val focusedSetting = third as d1.c1_2
        val composer = p2 as d1.p_2
        val changed = p3 as Int
        val shouldRun = (changed and 0x11) != 16
        val skipFlag = changed and 1
        val c = composer as d1.v_2
        if (c.T(skipFlag, shouldRun)) {
            val rowModifier = c0.u1_2.e(r1.o_2.a, 1.0f)
            val rowPolicy = c0.o1_2.a(c0.h_2.h(12f), r1.c_2.p, c, 6)
            val keyHash = c.T.hashCode()
            val localMap = c.l()
            val materialized = r1.a_2.c(c, rowModifier)
            val nodeFactory = r2.g_2.b
            c.g0()
            if (c.S) {
                c.k(nodeFactory)
            } else {
                c.q0()
            }
            d1.w_2.G(c, rowPolicy, r2.g_2.f)
            d1.w_2.G(c, localMap, r2.g_2.e)
            d1.w_2.x(c, keyHash, r2.g_2.g)
            d1.w_2.C(c, r2.g_2.h)
            d1.w_2.G(c, materialized, r2.g_2.d)
            // layout keeps MODERN for the rest of the method. Every later condition compares
            // against it, not against the last card drawn.
            val layout = HomeLayout.MODERN
            val modernSelected = (uiState.getValue() as LayoutSettingsUiState).selectedLayout == layout
            // A card is highlighted when it is focused or selected, so the selected card is always
            // highlighted. Example: with GRID selected and MODERN focused, MODERN is highlighted
            // but not selected, GRID is both, and CLASSIC is neither.
            val modernHighlighted = focusedLayout.getValue() as HomeLayout? == layout ||
                (uiState.getValue() as LayoutSettingsUiState).selectedLayout == layout
            val changedViewModel = c.h(viewModel)
            var onSelectModern = c.Q()
            val empty = d1.o_2.a
            if (changedViewModel || onSelectModern === empty) {
                onSelectModern = LayoutSelectAction(viewModel, 1)
                c.n0(onSelectModern)
            }
            val selectModern = onSelectModern as () -> Unit
            val changedFocusedLayout = c.f(focusedLayout)
            var onFocusModern = c.Q()
            if (changedFocusedLayout || onFocusModern === empty) {
                onFocusModern = LayoutFocusAction(focusedSetting, focusedLayout, 3)
                c.n0(onFocusModern)
            }
            LayoutOptionCard(layout, modernSelected, modernHighlighted, selectModern, onFocusModern as () -> Unit,
                c0.r1_2.a(1.0f), c, 6)
            val gridLayout = HomeLayout.GRID
            val gridSelected = (uiState.getValue() as LayoutSettingsUiState).selectedLayout == gridLayout
            val gridHighlighted = focusedLayout.getValue() as HomeLayout? == gridLayout ||
                (uiState.getValue() as LayoutSettingsUiState).selectedLayout == gridLayout
            val changedViewModelGrid = c.h(viewModel)
            var onSelectGrid = c.Q()
            if (changedViewModelGrid || onSelectGrid === empty) {
                onSelectGrid = LayoutSelectAction(viewModel, 2)
                c.n0(onSelectGrid)
            }
            val selectGrid = onSelectGrid as () -> Unit
            val changedFocusedGrid = c.f(focusedLayout)
            var onFocusGrid = c.Q()
            if (changedFocusedGrid || onFocusGrid === empty) {
                onFocusGrid = LayoutFocusAction(focusedSetting, focusedLayout, 4)
                c.n0(onFocusGrid)
            }
            LayoutOptionCard(gridLayout, gridSelected, gridHighlighted, selectGrid, onFocusGrid as () -> Unit,
                c0.r1_2.a(1.0f), c, 6)
            val classicLayout = HomeLayout.CLASSIC
            val classicSelected = (uiState.getValue() as LayoutSettingsUiState).selectedLayout == classicLayout
            val classicHighlighted = focusedLayout.getValue() as HomeLayout? == classicLayout ||
                (uiState.getValue() as LayoutSettingsUiState).selectedLayout == classicLayout
            val changedViewModelClassic = c.h(viewModel)
            var onSelectClassic = c.Q()
            if (changedViewModelClassic || onSelectClassic === empty) {
                onSelectClassic = LayoutSelectAction(viewModel, 3)
                c.n0(onSelectClassic)
            }
            val selectClassic = onSelectClassic as () -> Unit
            val changedFocusedClassic = c.f(focusedLayout)
            var onFocusClassic = c.Q()
            if (changedFocusedClassic || onFocusClassic === empty) {
                onFocusClassic = LayoutFocusAction(focusedSetting, focusedLayout, 5)
                c.n0(onFocusClassic)
            }
            LayoutOptionCard(classicLayout, classicSelected, classicHighlighted, selectClassic,
                onFocusClassic as () -> Unit, c0.r1_2.a(1.0f), c, 6)
            c.p(true)
            // The landscape-posters and fullscreen-backdrop toggles appear only while MODERN is
            // selected. Each branch calls c.c0 with its own constant and ends with c.p(false), and
            // the empty else branch does the same so both paths stay balanced.
            if ((uiState.getValue() as LayoutSettingsUiState).selectedLayout == layout) {
                c.c0(-600913119)
                val title = x0.g_2.i(c, R.string.layout_landscape_posters)
                val subtitle = x0.g_2.i(c, R.string.layout_landscape_posters_sub)
                val checked = (uiState.getValue() as LayoutSettingsUiState).landscapePosters
                // LayoutToggleAction is keyed on the view model and uiState. The
                // SettingsStateAction focus handler below has no key and is built only while its
                // slot is `empty`.
                val changedKeys = c.h(viewModel) or c.f(uiState)
                var onToggle = c.Q()
                if (changedKeys || onToggle === empty) {
                    onToggle = LayoutToggleAction(viewModel, uiState, 10)
                    c.n0(onToggle)
                }
                val toggle = onToggle as () -> Unit
                var onFocus = c.Q()
                if (onFocus === empty) {
                    onFocus = SettingsStateAction(focusedSetting, 5)
                    c.n0(onFocus)
                }
                ToggleSettingRow(title, subtitle, checked, toggle, onFocus as () -> Unit, c, 24576)
                c.p(false)
            } else {
                c.c0(-600136631)
                c.p(false)
            }
            if ((uiState.getValue() as LayoutSettingsUiState).selectedLayout == layout) {
                c.c0(-600042577)
                val title = x0.g_2.i(c, R.string.layout_fullscreen_hero_backdrop)
                val subtitle = x0.g_2.i(c, R.string.layout_fullscreen_hero_backdrop_sub)
                val checked = (uiState.getValue() as LayoutSettingsUiState).fullscreenHeroBackdrop
                val changedKeys = c.h(viewModel) or c.f(uiState)
                var onToggle = c.Q()
                if (changedKeys || onToggle === empty) {
                    onToggle = LayoutToggleAction(viewModel, uiState, 11)
                    c.n0(onToggle)
                }
                val toggle = onToggle as () -> Unit
                var onFocus = c.Q()
                if (onFocus === empty) {
                    onFocus = SettingsStateAction(focusedSetting, 6)
                    c.n0(onFocus)
                }
                ToggleSettingRow(title, subtitle, checked, toggle, onFocus as () -> Unit, c, 24576)
                c.p(false)
            } else {
                c.c0(-599310295)
                c.p(false)
            }
            // The hero catalogs block needs three things: the hero section enabled, at least one
            // available catalog, and a selected layout other than MODERN. Example: GRID selected,
            // hero on and two catalogs skips both toggles above and draws this block. With MODERN
            // selected the toggles show and this block does not.
            if ((uiState.getValue() as LayoutSettingsUiState).heroSectionEnabled &&
                !(uiState.getValue() as LayoutSettingsUiState).availableCatalogs.isEmpty() &&
                (uiState.getValue() as LayoutSettingsUiState).selectedLayout != layout
            ) {
                c.c0(-599120079)
                val title = x0.g_2.i(c, R.string.layout_hero_catalogs)
                val typographyLocal: h3_2 = n5.k2_2.a
                val titleStyle = (c.j(typographyLocal) as n5.j2_2).m
                n5.i2_2.b(title, null, NuvioColors.TextSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    titleStyle, c, 384, 0, 65530)
                val subtitle = x0.g_2.i(c, R.string.layout_hero_catalogs_sub)
                val subtitleStyle = (c.j(typographyLocal) as n5.j2_2).l
                n5.i2_2.b(subtitle, null, NuvioColors.TextTertiary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    null, subtitleStyle, c, 384, 0, 65530)
                val spacing = 8f
                // 8f goes into the third padding slot and also sets the spacing. The row content
                // is a1.o1_2 index 19, keyed on uiState and the view model.
                val contentPadding = c0.b_2.f(0.0f, 0.0f, spacing, 0.0f, 11)
                val arrangement = c0.h_2.h(spacing)
                val changedKeys = c.f(uiState) or c.h(viewModel)
                var rowContent = c.Q()
                if (changedKeys || rowContent === empty) {
                    rowContent = a1.o1_2(uiState, viewModel, focusedSetting, 19)
                    c.n0(rowContent)
                }
                q5.a_2.f(null, null, contentPadding, arrangement, null, null, false, null,
                    rowContent as (Any?) -> Unit, c, 24960, 491)
                c.p(false)
            } else {
                c.c0(-597620919)
                c.p(false)
            }
        } else {
            c.W()
        }
        return Unit
    }

    /**
     * Kind 17: a full-width box sized through c0.u1_2.g with 320f, holding a list. ListContent
     * index 12 receives the options, the nullable selected key, focusRequester and onSelect.
     */
    private fun renderListDialog(p1: Any?, p2: Any?, p3: Any?): Any? {
        val options = first as ArrayList<*>
        val selected = second as String?
        val onSelect = fourth as (Any?) -> Unit
        val focusRequester = third as w1.y_2
        val composer = p2 as d1.p_2
        val changed = p3 as Int
        val shouldRun = (changed and 0x11) != 16
        val skipFlag = changed and 1
        val c = composer as d1.v_2
        if (c.T(skipFlag, shouldRun)) {
            val boxModifier = c0.u1_2.g(c0.u1_2.e(r1.o_2.a, 1.0f), 320f)
            val boxPolicy = c0.o_2.d(r1.c_2.g, false)
            val keyHash = c.T.hashCode()
            val localMap = c.l()
            val materialized = r1.a_2.c(c, boxModifier)
            val nodeFactory = r2.g_2.b
            c.g0()
            if (c.S) {
                c.k(nodeFactory)
            } else {
                c.q0()
            }
            d1.w_2.G(c, boxPolicy, r2.g_2.f)
            d1.w_2.G(c, localMap, r2.g_2.e)
            d1.w_2.x(c, keyHash, r2.g_2.g)
            d1.w_2.C(c, r2.g_2.h)
            d1.w_2.G(c, materialized, r2.g_2.d)
            val fillMaxSize = c0.u1_2.c
            val arrangement = c0.h_2.h(8f)
            val contentPadding = c0.b_2.d(0.0f, 4f, 1)
            // options, selected and onSelect are keys, but focusRequester is not. Passing only a
            // new requester therefore keeps the stored ListContent.
            val changedKeys = c.f(options) or c.f(selected) or c.f(onSelect)
            var listContent = c.Q()
            if (changedKeys || listContent === d1.o_2.a) {
                listContent = ListContent(options, selected, focusRequester, onSelect, 12)
                c.n0(listContent)
            }
            q5.a_2.d(fillMaxSize, null, contentPadding, arrangement, null, null, false, null,
                listContent as (Any?) -> Unit, c, 24966, 490)
            c.p(true)
        } else {
            c.W()
        }
        return Unit
    }

    /**
     * Kind 18, repeated almost exactly by kinds 19, 20 and 24. A full-width box is bounded through
     * c0.u1_2.i with 320f and holds a list built by ListContent from the options, the current
     * value, focusRequester and onSelect. The four differ only in the enum type of current and the
     * ListContent index: 15 here, 13 for audio, 14 for threshold mode and 16 for display.
     */
    private fun renderPlayerOptionDialog(p1: Any?, p2: Any?, p3: Any?): Any? {
        val options = first as List<*>
        val current = second as PlayerOption
        val onSelect = fourth as (Any?) -> Unit
        val focusRequester = third as w1.y_2
        val composer = p2 as d1.p_2
        val changed = p3 as Int
        val shouldRun = (changed and 0x11) != 16
        val skipFlag = changed and 1
        val c = composer as d1.v_2
        if (c.T(skipFlag, shouldRun)) {
            val boxModifier = c0.u1_2.i(c0.u1_2.e(r1.o_2.a, 1.0f), 0.0f, 320f, 1)
            val boxPolicy = c0.o_2.d(r1.c_2.g, false)
            val keyHash = c.T.hashCode()
            val localMap = c.l()
            val materialized = r1.a_2.c(c, boxModifier)
            val nodeFactory = r2.g_2.b
            c.g0()
            if (c.S) {
                c.k(nodeFactory)
            } else {
                c.q0()
            }
            d1.w_2.G(c, boxPolicy, r2.g_2.f)
            d1.w_2.G(c, localMap, r2.g_2.e)
            d1.w_2.x(c, keyHash, r2.g_2.g)
            d1.w_2.C(c, r2.g_2.h)
            d1.w_2.G(c, materialized, r2.g_2.d)
            val arrangement = c0.h_2.h(8f)
            val contentPadding = c0.b_2.d(0.0f, 4f, 1)
            // current enters the key check as its ordinal Int through c.d, while options and
            // onSelect are checked as objects through c.f.
            val changedKeys = c.f(options) or c.d(current.ordinal) or c.f(onSelect)
            var listContent = c.Q()
            if (changedKeys || listContent === d1.o_2.a) {
                listContent = ListContent(options, current, focusRequester, onSelect, 15)
                c.n0(listContent)
            }
            q5.a_2.d(null, null, contentPadding, arrangement, null, null, false, null,
                listContent as (Any?) -> Unit, c, 24960, 491)
            c.p(true)
        } else {
            c.W()
        }
        return Unit
    }

    /**
     * Kind 19: the same list dialog with current cast to AudioOption and ListContent index 13.
     */
    private fun renderAudioOptionDialog(p1: Any?, p2: Any?, p3: Any?): Any? {
        val options = first as List<*>
        val current = second as AudioOption
        val onSelect = fourth as (Any?) -> Unit
        val focusRequester = third as w1.y_2
        val composer = p2 as d1.p_2
        val changed = p3 as Int
        val shouldRun = (changed and 0x11) != 16
        val skipFlag = changed and 1
        val c = composer as d1.v_2
        if (c.T(skipFlag, shouldRun)) {
            val boxModifier = c0.u1_2.i(c0.u1_2.e(r1.o_2.a, 1.0f), 0.0f, 320f, 1)
            val boxPolicy = c0.o_2.d(r1.c_2.g, false)
            val keyHash = c.T.hashCode()
            val localMap = c.l()
            val materialized = r1.a_2.c(c, boxModifier)
            val nodeFactory = r2.g_2.b
            c.g0()
            if (c.S) {
                c.k(nodeFactory)
            } else {
                c.q0()
            }
            d1.w_2.G(c, boxPolicy, r2.g_2.f)
            d1.w_2.G(c, localMap, r2.g_2.e)
            d1.w_2.x(c, keyHash, r2.g_2.g)
            d1.w_2.C(c, r2.g_2.h)
            d1.w_2.G(c, materialized, r2.g_2.d)
            val arrangement = c0.h_2.h(8f)
            val contentPadding = c0.b_2.d(0.0f, 4f, 1)
            val changedKeys = c.f(options) or c.d(current.ordinal) or c.f(onSelect)
            var listContent = c.Q()
            if (changedKeys || listContent === d1.o_2.a) {
                listContent = ListContent(options, current, focusRequester, onSelect, 13)
                c.n0(listContent)
            }
            q5.a_2.d(null, null, contentPadding, arrangement, null, null, false, null,
                listContent as (Any?) -> Unit, c, 24960, 491)
            c.p(true)
        } else {
            c.W()
        }
        return Unit
    }

    /**
     * Kind 20: the same list dialog with current cast to AutoplayThresholdMode and ListContent
     * index 14.
     */
    private fun renderThresholdModeDialog(p1: Any?, p2: Any?, p3: Any?): Any? {
        val options = first as List<*>
        val current = second as AutoplayThresholdMode
        val onSelect = fourth as (Any?) -> Unit
        val focusRequester = third as w1.y_2
        val composer = p2 as d1.p_2
        val changed = p3 as Int
        val shouldRun = (changed and 0x11) != 16
        val skipFlag = changed and 1
        val c = composer as d1.v_2
        if (c.T(skipFlag, shouldRun)) {
            val boxModifier = c0.u1_2.i(c0.u1_2.e(r1.o_2.a, 1.0f), 0.0f, 320f, 1)
            val boxPolicy = c0.o_2.d(r1.c_2.g, false)
            val keyHash = c.T.hashCode()
            val localMap = c.l()
            val materialized = r1.a_2.c(c, boxModifier)
            val nodeFactory = r2.g_2.b
            c.g0()
            if (c.S) {
                c.k(nodeFactory)
            } else {
                c.q0()
            }
            d1.w_2.G(c, boxPolicy, r2.g_2.f)
            d1.w_2.G(c, localMap, r2.g_2.e)
            d1.w_2.x(c, keyHash, r2.g_2.g)
            d1.w_2.C(c, r2.g_2.h)
            d1.w_2.G(c, materialized, r2.g_2.d)
            val arrangement = c0.h_2.h(8f)
            val contentPadding = c0.b_2.d(0.0f, 4f, 1)
            val changedKeys = c.f(options) or c.d(current.ordinal) or c.f(onSelect)
            var listContent = c.Q()
            if (changedKeys || listContent === d1.o_2.a) {
                listContent = ListContent(options, current, focusRequester, onSelect, 14)
                c.n0(listContent)
            }
            q5.a_2.d(null, null, contentPadding, arrangement, null, null, false, null,
                listContent as (Any?) -> Unit, c, 24960, 491)
            c.p(true)
        } else {
            c.W()
        }
        return Unit
    }

    /**
     * Kind 21: one slider row whose unit depends on preferences.autoplayThresholdMode. Ordinal 0
     * edits autoplayThresholdPercent and ordinal 1 edits autoplayThresholdMinutes. Any other
     * ordinal throws what eb.v_2.d returns. third is cast to SettingsStateAction itself rather
     * than a function type, so the caller must pass that class.
     */
    private fun renderAutoplayThreshold(p1: Any?, p2: Any?, p3: Any?): Any? {
        val preferences = first as PlayerPreferences
        val onPercentChange = second as (Any?) -> Unit
        val onFocus = third as SettingsStateAction
        val onMinutesChange = fourth as (Any?) -> Unit
        val composer = p2 as d1.p_2
        val changed = p3 as Int
        val shouldRun = (changed and 0x11) != 16
        val skipFlag = changed and 1
        val c = composer as d1.v_2
        if (c.T(skipFlag, shouldRun)) {
            val mode = preferences.autoplayThresholdMode
            val percent = preferences.autoplayThresholdPercent
            val minutes = preferences.autoplayThresholdMinutes
            val ordinal = mode.ordinal
            val empty = d1.o_2.a
            // The minutes branch is nested inside the first test, and ordinal 0 reaches the else
            // branch below.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw eb.v_2.d(c, 489327940, false)
                }
                c.c0(-2009851379)
                val icon = x0.g_2.d()
                val title = x0.g_2.i(c, R.string.autoplay_threshold_min_title)
                val subtitle = x0.g_2.i(c, R.string.autoplay_threshold_pct_sub)
                // The slider value is twice the stored minutes, passed through wa.a_2.O and
                // followed by the constants 2, 7 and 1. For example, 2.5 minutes gives 5.0 before
                // that call. The label is formatThreshold(minutes) joined with " min" by mc.i_2.m.
                val step = wa.a_2.O(2.0f * minutes)
                val valueText = mc.i_2.m(formatThreshold(minutes), " min")
                val changedCallback = c.f(onMinutesChange)
                var onValueChange = c.Q()
                // onMinutesChange is wrapped with index 18 and rebuilt only when a different
                // callback object arrives.
                if (changedCallback || onValueChange === empty) {
                    onValueChange = com.dokar.quickjs.binding.a_2(18, onMinutesChange)
                    c.n0(onValueChange)
                }
                SliderSettingRow(icon, title, step, valueText, 2, 7, 1, onValueChange as (Any?) -> Unit, subtitle,
                    onFocus, false, c, 1794048, 1024)
                c.p(false)
            } else {
                c.c0(-2010615033)
                val icon = x0.g_2.d()
                val title = x0.g_2.i(c, R.string.autoplay_threshold_pct_title)
                val subtitle = x0.g_2.i(c, R.string.autoplay_threshold_pct_sub)
                // The percent branch doubles too: 97.5 gives 195.0 before wa.a_2.O, followed by
                // 194, 199 and 1. The label joins formatThreshold(percent) with "%", and the
                // callback wrapper uses index 17.
                val step = wa.a_2.O(2.0f * percent)
                val valueText = mc.i_2.m(formatThreshold(percent), "%")
                val changedCallback = c.f(onPercentChange)
                var onValueChange = c.Q()
                if (changedCallback || onValueChange === empty) {
                    onValueChange = com.dokar.quickjs.binding.a_2(17, onPercentChange)
                    c.n0(onValueChange)
                }
                SliderSettingRow(icon, title, step, valueText, 194, 199, 1, onValueChange as (Any?) -> Unit, subtitle,
                    onFocus, false, c, 1794048, 1024)
                c.p(false)
            }
        } else {
            c.W()
        }
        return Unit
    }

    /**
     * Kind 22: a column with a full-width button, then either a message or a list. The button acts
     * on selectedItems through SettingsStateAction index 16 and shows SelectionLabel with the
     * nullable title. The column is bounded through c0.u1_2.i with 420f.
     */
    private fun renderAutoplayList(p1: Any?, p2: Any?, p3: Any?): Any? {
        val focusRequester = third as w1.y_2
        val selectedItems = fourth as d1.c1_2
        val items = first as List<*>
        val title = second as String?
        val composer = p2 as d1.p_2
        val changed = p3 as Int
        val shouldRun = (changed and 0x11) != 16
        val skipFlag = changed and 1
        val c = composer as d1.v_2
        if (c.T(skipFlag, shouldRun)) {
            val modifier = r1.o_2.a
            val columnModifier = c0.u1_2.i(c0.u1_2.e(modifier, 1.0f), 0.0f, 420f, 1)
            val columnPolicy = c0.w_2.a(c0.h_2.h(12f), r1.c_2.s, c, 6)
            val keyHash = c.T.hashCode()
            val localMap = c.l()
            val materialized = r1.a_2.c(c, columnModifier)
            val nodeFactory = r2.g_2.b
            c.g0()
            if (c.S) {
                c.k(nodeFactory)
            } else {
                c.q0()
            }
            d1.w_2.G(c, columnPolicy, r2.g_2.f)
            d1.w_2.G(c, localMap, r2.g_2.e)
            d1.w_2.x(c, keyHash, r2.g_2.g)
            d1.w_2.C(c, r2.g_2.h)
            d1.w_2.G(c, materialized, r2.g_2.d)
            val toggleModifier = w1.d_2.k(c0.u1_2.e(modifier, 1.0f), focusRequester)
            // selectedItems must hold a Set. An empty set takes the container color from mc.i_2.B
            // and a non-empty one from eb.v_2.b, and the focused container is focusBackground in
            // both cases.
            val colors = n5.p_2.b(
                if ((selectedItems.getValue() as Set<*>).isEmpty()) mc.i_2.B(c, 1371068294, c, false)
                else eb.v_2.b(c, 1371069349, c, false),
                NuvioColors.focusBackground(c), c, 0, 58
            )
            val shape = n5.p_2.e(j0.f_2.b(10f), 6)
            val scale = n5.p_2.d(1.0f, 5)
            val changedSelection = c.f(selectedItems)
            var onClick = c.Q()
            val empty = d1.o_2.a
            if (changedSelection || onClick === empty) {
                onClick = SettingsStateAction(selectedItems, 16)
                c.n0(onClick)
            }
            n5.k1_2.c(onClick as () -> Unit, toggleModifier, shape, colors, scale, null, null,
                l1.f_2.d(-97902495, SelectionLabel(title, selectedItems, 0), c), c, 805306368, 452)
            // An empty items list shows R.string.autoplay_no_items in secondary text instead of
            // the list. Each branch balances its own c.c0 constant with c.p(false).
            if (items.isEmpty()) {
                c.c0(-445206569)
                val message = x0.g_2.i(c, R.string.autoplay_no_items)
                val style = (c.j(n5.k2_2.a) as n5.j2_2).l
                n5.i2_2.b(message, null, NuvioColors.TextSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    null, style, c, 384, 0, 65530)
                c.p(false)
            } else {
                c.c0(-444883053)
                val listModifier = c0.u1_2.i(modifier, 0.0f, 300f, 1)
                val arrangement = c0.h_2.h(8f)
                val contentPadding = c0.b_2.d(0.0f, 4f, 1)
                // The list content k0.v1_2 index 15 is keyed on both items and selectedItems, so a
                // change to either holder object rebuilds it. The list is bounded through
                // c0.u1_2.i with 300f.
                val changedKeys = c.f(items) or c.f(selectedItems)
                var listContent = c.Q()
                if (changedKeys || listContent === empty) {
                    listContent = k0.v1_2(items, selectedItems, 15)
                    c.n0(listContent)
                }
                q5.a_2.d(listModifier, null, contentPadding, arrangement, null, null, false, null,
                    listContent as (Any?) -> Unit, c, 24966, 490)
                c.p(false)
            }
            c.p(true)
        } else {
            c.W()
        }
        return Unit
    }

    /**
     * Kind 23: one auto frame rate toggle row. checked is read from the enabled holder, which must
     * hold a Boolean, and ToggleStateAction index 3 built on that holder is the toggle action. The
     * row's enabled flag is the negation of frameRateState.disabled, and summary is passed as is.
     */
    private fun renderFrameRateItem(p1: Any?, p2: Any?, p3: Any?): Any? {
        val frameRateState = first as AutoFrameRateState
        val enabled = fourth as d1.c1_2
        val focusRequester = third as w1.y_2
        val infoVisible = second as d1.c1_2
        val composer = p2 as d1.p_2
        val changed = p3 as Int
        val shouldRun = (changed and 0x11) != 16
        val skipFlag = changed and 1
        val c = composer as d1.v_2
        if (c.T(skipFlag, shouldRun)) {
            val title = x0.g_2.i(c, R.string.playback_auto_frame_rate)
            val summary = frameRateState.summary
            val checked = enabled.getValue() as Boolean
            val changedEnabled = c.f(enabled)
            var onToggle = c.Q()
            val empty = d1.o_2.a
            if (changedEnabled || onToggle === empty) {
                onToggle = ToggleStateAction(enabled, 3)
                c.n0(onToggle)
            }
            val toggle = onToggle as () -> Unit
            // The info action, ToggleStateAction index 4 on infoVisible, has no key and is built
            // only while its slot is `empty`.
            var onInfo = c.Q()
            if (onInfo === empty) {
                onInfo = ToggleStateAction(infoVisible, 4)
                c.n0(onInfo)
            }
            FrameRateToggleRow(title, summary, checked, toggle, focusRequester, onInfo as () -> Unit,
                !frameRateState.disabled, c, 221184, 0)
        } else {
            c.W()
        }
        return Unit
    }

    /**
     * Kind 24: the same list dialog with current cast to DisplayOption and ListContent index 16.
     */
    private fun renderDisplayOptionDialog(p1: Any?, p2: Any?, p3: Any?): Any? {
        val options = first as List<*>
        val current = second as DisplayOption
        val onSelect = fourth as (Any?) -> Unit
        val focusRequester = third as w1.y_2
        val composer = p2 as d1.p_2
        val changed = p3 as Int
        val shouldRun = (changed and 0x11) != 16
        val skipFlag = changed and 1
        val c = composer as d1.v_2
        if (c.T(skipFlag, shouldRun)) {
            val boxModifier = c0.u1_2.i(c0.u1_2.e(r1.o_2.a, 1.0f), 0.0f, 320f, 1)
            val boxPolicy = c0.o_2.d(r1.c_2.g, false)
            val keyHash = c.T.hashCode()
            val localMap = c.l()
            val materialized = r1.a_2.c(c, boxModifier)
            val nodeFactory = r2.g_2.b
            c.g0()
            if (c.S) {
                c.k(nodeFactory)
            } else {
                c.q0()
            }
            d1.w_2.G(c, boxPolicy, r2.g_2.f)
            d1.w_2.G(c, localMap, r2.g_2.e)
            d1.w_2.x(c, keyHash, r2.g_2.g)
            d1.w_2.C(c, r2.g_2.h)
            d1.w_2.G(c, materialized, r2.g_2.d)
            val arrangement = c0.h_2.h(8f)
            val contentPadding = c0.b_2.d(0.0f, 4f, 1)
            val changedKeys = c.f(options) or c.d(current.ordinal) or c.f(onSelect)
            var listContent = c.Q()
            if (changedKeys || listContent === d1.o_2.a) {
                listContent = ListContent(options, current, focusRequester, onSelect, 16)
                c.n0(listContent)
            }
            q5.a_2.d(null, null, contentPadding, arrangement, null, null, false, null,
                listContent as (Any?) -> Unit, c, 24960, 491)
            c.p(true)
        } else {
            c.W()
        }
        return Unit
    }

    /**
     * Kind 25: a full-width box sized through c0.u1_2.g with 280f, holding a list built by
     * ListContent index 18 from the options holder, the view model, focusRequester and
     * dialogVisible. Spacing is 8, and the padding argument is 2f instead of the 4f used by kinds
     * 17 to 20 and 24.
     */
    private fun renderPlayerSettingsDialog(p1: Any?, p2: Any?, p3: Any?): Any? {
        val options = first as g3_2
        val viewModel = second as PlayerSettingsViewModel
        val focusRequester = third as w1.y_2
        val dialogVisible = fourth as d1.c1_2
        val composer = p2 as d1.p_2
        val changed = p3 as Int
        val shouldRun = (changed and 0x11) != 16
        val skipFlag = changed and 1
        val c = composer as d1.v_2
        if (c.T(skipFlag, shouldRun)) {
            val boxModifier = c0.u1_2.g(c0.u1_2.e(r1.o_2.a, 1.0f), 280f)
            val boxPolicy = c0.o_2.d(r1.c_2.g, false)
            val keyHash = c.T.hashCode()
            val localMap = c.l()
            val materialized = r1.a_2.c(c, boxModifier)
            val nodeFactory = r2.g_2.b
            c.g0()
            if (c.S) {
                c.k(nodeFactory)
            } else {
                c.q0()
            }
            d1.w_2.G(c, boxPolicy, r2.g_2.f)
            d1.w_2.G(c, localMap, r2.g_2.e)
            d1.w_2.x(c, keyHash, r2.g_2.g)
            d1.w_2.C(c, r2.g_2.h)
            d1.w_2.G(c, materialized, r2.g_2.d)
            val fillMaxSize = c0.u1_2.c
            val arrangement = c0.h_2.h(8f)
            val contentPadding = c0.b_2.d(0.0f, 2f, 1)
            // options is checked with c.f and the view model with c.h. focusRequester and
            // dialogVisible are captured but are not keys.
            val changedKeys = c.f(options) or c.h(viewModel)
            var listContent = c.Q()
            if (changedKeys || listContent === d1.o_2.a) {
                listContent = ListContent(options, viewModel, focusRequester, dialogVisible, 18)
                c.n0(listContent)
            }
            q5.a_2.d(fillMaxSize, null, contentPadding, arrangement, null, null, false, null,
                listContent as (Any?) -> Unit, c, 24966, 490)
            c.p(true)
        } else {
            c.W()
        }
        return Unit
    }

    /**
     * Kind 26: a list with no surrounding layout node, spacing 10 and 8f in the fourth padding
     * slot. ListContent index 19 takes the view model first and the options second, the reverse of
     * kind 25, and here focusRequester is part of the key.
     */
    private fun renderSettingsGroupCard(p1: Any?, p2: Any?, p3: Any?): Any? {
        val options = first as g3_2
        val viewModel = second as SettingsGroupViewModel
        val focusRequester = third as w1.y_2
        val expanded = fourth as d1.c1_2
        val composer = p2 as d1.p_2
        val changed = p3 as Int
        val shouldRun = (changed and 0x11) != 16
        val skipFlag = changed and 1
        val c = composer as d1.v_2
        if (c.T(skipFlag, shouldRun)) {
            val contentPadding = c0.b_2.f(0.0f, 0.0f, 0.0f, 8f, 7)
            val arrangement = c0.h_2.h(10f)
            // All three checks run every time because `or` does not short-circuit. The expanded
            // holder is captured but not checked.
            val changedKeys = c.f(options) or c.h(viewModel) or c.f(focusRequester)
            var listContent = c.Q()
            if (changedKeys || listContent === d1.o_2.a) {
                listContent = ListContent(viewModel, options, focusRequester, expanded, 19)
                c.n0(listContent)
            }
            q5.a_2.d(null, null, contentPadding, arrangement, null, null, false, null,
                listContent as (Any?) -> Unit, c, 24960, 491)
        } else {
            c.W()
        }
        return Unit
    }

    /**
     * Reached for every kind that invoke does not list. It draws a row padded by 16 with two
     * parts. On the left, a column takes the c0.z0_2 modifier and holds the title, an optional
     * subtitle and the type badges. On the right, a horizontally centred column holds the addon
     * logo and name.
     */
    private fun renderStreamCard(p1: Any?, p2: Any?, p3: Any?): Any? {
        val title = first as String
        val subtitle = second as String?
        val stream = third as Stream
        val logoRequest = fourth as d6.i_2?
        val composer = p2 as d1.p_2
        val changed = p3 as Int
        val shouldRun = (changed and 0x11) != 16
        val skipFlag = changed and 1
        val c = composer as d1.v_2
        if (c.T(skipFlag, shouldRun)) {
            val modifier = r1.o_2.a
            val fillWidth = c0.u1_2.e(modifier, 1.0f)
            val padding = 16f
            val rowModifier = c0.b_2.x(fillWidth, padding)
            val centerVertically = r1.c_2.q
            val rowPolicy = c0.o1_2.a(c0.h_2.h(padding), centerVertically, c, 54)
            val keyHash = c.T.hashCode()
            val localMap = c.l()
            val materialized = r1.a_2.c(c, rowModifier)
            val nodeFactory = r2.g_2.b
            c.g0()
            if (c.S) {
                c.k(nodeFactory)
            } else {
                c.q0()
            }
            val setMeasurePolicy = r2.g_2.f
            d1.w_2.G(c, rowPolicy, setMeasurePolicy)
            val setLocalMap = r2.g_2.e
            d1.w_2.G(c, localMap, setLocalMap)
            val boxedKeyHash: Int? = keyHash
            val setKeyHash = r2.g_2.g
            d1.w_2.x(c, boxedKeyHash, setKeyHash)
            val nodeInit = r2.g_2.h
            d1.w_2.C(c, nodeInit)
            val setModifier = r2.g_2.d
            d1.w_2.G(c, materialized, setModifier)
            if (!(1.0f > 0.0)) {
                d0.a_2.a("invalid weight; must be greater than zero")
            }
            // c0.z0_2, built from 1.0f and true, becomes the modifier of the text column opened
            // next.
            val weight = c0.z0_2(1.0f, true)
            val smallSpacing = 4f
            val columnPolicy = c0.w_2.a(c0.h_2.h(smallSpacing), r1.c_2.s, c, 6)
            val columnKeyHash = c.T.hashCode()
            val columnLocalMap = c.l()
            val columnMaterialized = r1.a_2.c(c, weight)
            c.g0()
            if (c.S) {
                c.k(nodeFactory)
            } else {
                c.q0()
            }
            d1.w_2.G(c, columnPolicy, setMeasurePolicy)
            d1.w_2.G(c, columnLocalMap, setLocalMap)
            // Nested nodes replace the separate d1.w_2.x and d1.w_2.C calls of the outer node with
            // one v1.n_2.i call. That call receives the same hash, key setter and init step.
            v1.n_2.i(columnKeyHash, c, setKeyHash, c, nodeInit)
            d1.w_2.G(c, columnMaterialized, setModifier)
            val typographyLocal: h3_2 = n5.k2_2.a
            val titleStyle = (c.j(typographyLocal) as n5.j2_2).h
            n5.i2_2.b(title, null, NuvioColors.TextPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                titleStyle, c, 0, 0, 65530)
            // A null subtitle draws nothing, and so does a subtitle equal to the title. Anything
            // else is drawn in the scheme's textSecondary color. Example: title "1080p" with
            // subtitle "1080p" shows one line, while subtitle "HDR" shows two.
            if (subtitle == null) {
                c.c0(-740718849)
                c.p(false)
            } else {
                c.c0(-740718848)
                if (subtitle != title) {
                    c.c0(-1558926936)
                    val subtitleStyle = (c.j(typographyLocal) as n5.j2_2).l
                    n5.i2_2.b(subtitle, null, (c.j(LocalNuvioColorScheme) as NuvioColorScheme).textSecondary, 0L,
                        null, null, 0L, null, 0L, 0, false, 0, 0, null, subtitleStyle, c, 0, 0, 65530)
                    c.p(false)
                } else {
                    c.c0(-1558686965)
                    c.p(false)
                }
                c.p(false)
            }
            val badgeRowPolicy = c0.o1_2.a(c0.h_2.h(8f), r1.c_2.p, c, 6)
            val badgeKeyHash = c.T.hashCode()
            val badgeLocalMap = c.l()
            val badgeMaterialized = r1.a_2.c(c, modifier)
            c.g0()
            if (c.S) {
                c.k(nodeFactory)
            } else {
                c.q0()
            }
            d1.w_2.G(c, badgeRowPolicy, setMeasurePolicy)
            d1.w_2.G(c, badgeLocalMap, setLocalMap)
            v1.n_2.i(badgeKeyHash, c, setKeyHash, c, nodeInit)
            d1.w_2.G(c, badgeMaterialized, setModifier)
            // The three badge checks are independent, so a stream for which several predicates
            // hold shows several badges. They appear in the order torrent, the second check, then
            // external, inside an 8-spaced row.
            if (stream.isTorrent()) {
                c.c0(-146926281)
                StreamBadge(x0.g_2.i(c, R.string.stream_type_torrent), NuvioColors.secondaryAccent(c), c, 0)
                c.p(false)
            } else {
                c.c0(-146785975)
                c.p(false)
            }
            if (stream.isYouTube()) {
                c.c0(-146736933)
                StreamBadge(x0.g_2.i(c, R.string.stream_type_youtube), y1.b0_2.e(4294901760L), c, 48)
                c.p(false)
            } else {
                c.c0(-146600471)
                c.p(false)
            }
            if (stream.isExternal()) {
                c.c0(-146550344)
                StreamBadge(x0.g_2.i(c, R.string.stream_type_external), NuvioColors.Primary, c, 0)
                c.p(false)
            } else {
                c.c0(-146410999)
                c.p(false)
            }
            // These two calls close the badge row and then the text column, so the addon column
            // that follows is a sibling of the text column inside the outer row.
            c.p(true)
            c.p(true)
            val centerHorizontally = r1.c_2.u
            val addonColumnPolicy = c0.w_2.a(c0.h_2.c, centerHorizontally, c, 48)
            val addonKeyHash = c.T.hashCode()
            val addonLocalMap = c.l()
            val addonMaterialized = r1.a_2.c(c, modifier)
            c.g0()
            if (c.S) {
                c.k(nodeFactory)
            } else {
                c.q0()
            }
            d1.w_2.G(c, addonColumnPolicy, setMeasurePolicy)
            d1.w_2.G(c, addonLocalMap, setLocalMap)
            v1.n_2.i(addonKeyHash, c, setKeyHash, c, nodeInit)
            d1.w_2.G(c, addonMaterialized, setModifier)
            // The logo is drawn only when logoRequest is not null, with stream.addonName passed
            // alongside the request. The spacer and the addon name text follow in either case.
            if (logoRequest != null) {
                c.c0(59592468)
                t5.n_2.c(logoRequest, stream.addonName, v1.g_2.b(c0.u1_2.n(modifier, 32f), j0.f_2.b(smallSpacing)),
                    null, p2.h_2.b, 0.0f, c, 1572864, 4024)
                c.p(false)
            } else {
                c.c0(59963414)
                c.p(false)
            }
            c0.b_2.g(c, c0.u1_2.g(modifier, smallSpacing))
            val addonName = stream.addonName
            val addonStyle = (c.j(typographyLocal) as n5.j2_2).o
            n5.i2_2.b(addonName, null, (c.j(LocalNuvioColorScheme) as NuvioColorScheme).textTertiary, 0L, null, null,
                0L, null, 0L, 0, false, 1, 0, null, addonStyle, c, 0, 3072, 57338)
            // Closes the addon column and then the outer row.
            c.p(true)
            c.p(true)
        } else {
            c.W()
        }
        return Unit
    }

    /**
     * Casts p2 and p3 according to kind; only kind 5 reads p1. Drawing kinds return Unit and kind
     * 5 returns a Boolean, so a caller must know which kind it built before using the result.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val selectedKind = kind
        // modifier starts as r1.o_2.a and is never reassigned, so every branch builds its
        // modifiers from that same starting value.
        var modifier: r1.r_2 = r1.o_2.a
        val empty = d1.o_2.a
        val capturedFourth = fourth
        val capturedThird = third
        val capturedSecond = second
        val capturedFirst = first
        return when (selectedKind) {
            // Kind 0: one AvatarCategoryChip per entry of categories, in list order, with a spacer
            // between chips.
            0 -> {
                val categories = capturedFirst as List<String>
                val focusRequesters = capturedSecond as Map<*, *>
                val selectedFocusRequester = capturedThird as w1.y_2
                val selectedCategory: g3_2 = capturedFourth as d1.c1_2
                val composer = p2 as d1.p_2
                val changed = p3 as Int
                val shouldRun = (changed and 0x11) != 16
                val c = composer as d1.v_2
                if (c.T(changed and 1, shouldRun)) {
                    for (category in categories) {
                        // Six known keys map to string resources through eb.v_2.l, each with its
                        // own constant. The else branch calls c.c0 and c.p(false) itself before
                        // building its label.
                        val label: String = when (category) {
                            "gaming" -> eb.v_2.l(c, 658938830, R.string.profile_avatar_category_gaming, c, false)
                            "tv" -> eb.v_2.l(c, 658936522, R.string.profile_avatar_category_tv, c, false)
                            "all" -> eb.v_2.l(c, 658926955, R.string.profile_avatar_category_all, c, false)
                            "anime" -> eb.v_2.l(c, 658929261, R.string.profile_avatar_category_anime, c, false)
                            "movie" -> eb.v_2.l(c, 658934253, R.string.profile_avatar_category_movie, c, false)
                            "animation" ->
                                eb.v_2.l(c, 658931761, R.string.profile_avatar_category_animation, c, false)
                            else -> {
                                c.c0(658941402)
                                c.p(false)
                                // Unknown categories are shown with their first letter capitalised
                                if (category.length > 0) {
                                    // Example: "documentary" becomes "Documentary". Locale.ROOT
                                    // makes the uppercase step ignore the device language. An
                                    // empty string is returned unchanged instead of indexing a
                                    // missing first character.
                                    val firstLetter = category[0].toString()
                                    val upperFirst = firstLetter.uppercase(Locale.ROOT)
                                    val rest = category.substring(1)
                                    upperFirst + rest
                                } else {
                                    category
                                }
                            }
                        }
                        val isSelected = selectedCategory.getValue() as String? == category
                        // The chip's requester is whatever fa.d0_2.p0 returns for the map and
                        // category, cast to w1.y_2 without a null check.
                        val focusRequester = fa.d0_2.p0(focusRequesters, category) as w1.y_2
                        // Only the selected chip receives selectedFocusRequester; every other chip
                        // gets null.
                        val selectedRequester =
                            if (selectedCategory.getValue() as String? == category) selectedFocusRequester else null
                        // Keyed on category only. selectedCategory is passed to d1.e1_2 index 4
                        // but is not checked.
                        val changedCategory = c.f(category)
                        var onClick = c.Q()
                        if (changedCategory || onClick === empty) {
                            onClick = d1.e1_2(category, selectedCategory, 4)
                            c.n0(onClick)
                        }
                        AvatarCategoryChip(label, isSelected, focusRequester, selectedRequester, onClick as () -> Unit,
                            c, 0)
                        // An 8-wide spacer follows each chip whose category is not equal to
                        // fa.q_2.W0(categories). The comparison is by string value, so any
                        // repeated entry equal to that value also gets no spacer.
                        if (category != fa.q_2.W0(categories)) {
                            c.c0(368821530)
                            c0.b_2.g(c, c0.u1_2.q(modifier, 8f))
                            c.p(false)
                            continue
                        }
                        c.c0(368897449)
                        c.p(false)
                    }
                } else {
                    c.W()
                }
                Unit
            }
            1 -> {
                // Kind 1: one clickable card. Its size comes from sizing.width and sizing.height
                // before itemModifier is applied, and backgroundCard is used in both color slots.
                // The card content is ContentSingletons.cardContent.
                val sizing = capturedFirst as CardSizing
                val itemModifier = capturedSecond as r1.r_2
                val shape = capturedThird as j0.e_2
                val onClick = capturedFourth as () -> Unit
                val composer = p2 as d1.p_2
                val changed = p3 as Int
                val shouldRun = (changed and 0x11) != 16
                val c = composer as d1.v_2
                if (c.T(changed and 1, shouldRun)) {
                    val cardModifier = c0.u1_2.g(c0.u1_2.q(modifier, sizing.width), sizing.height).c(itemModifier)
                    val surfaceShape = n5.p_2.e(shape, 6)
                    val colors = n5.p_2.b(NuvioColors.backgroundCard(c), NuvioColors.backgroundCard(c), c, 0, 58)
                    val borderWidth = sizing.focusedBorderWidth
                    // The border width and the focused scale both come from sizing, so one
                    // CardSizing value controls size, focus border and focused scale together. The
                    // border color is the focus ring.
                    val focusedBorder = w.m_2.a(NuvioColors.focusRing(c), borderWidth)
                    val border = n5.p_2.a(null, n5.c_2(focusedBorder, shape), c, 5)
                    n5.k1_2.c(onClick, cardModifier, surfaceShape, colors, n5.p_2.d(sizing.focusedScale, 5), border,
                        null, ContentSingletons.cardContent, c, 805306368, 388)
                } else {
                    c.W()
                }
                Unit
            }
            // Kind 3: one catalog order row, padded by 20 and spaced apart. On the left, a column
            // holds the title, subtitle and an optional disabled notice. On the right, a row holds
            // three buttons: up, down and the toggle.
            3 -> {
                val item = capturedFirst as CatalogOrderItem
                val onMoveUp = capturedSecond as () -> Unit
                val onMoveDown = capturedThird as () -> Unit
                val onToggle = capturedFourth as () -> Unit
                val composer = p2 as d1.p_2
                val changed = p3 as Int
                val shouldRun = (changed and 0x11) != 16
                val c = composer as d1.v_2
                if (c.T(changed and 1, shouldRun)) {
                    val rowModifier = c0.b_2.x(c0.u1_2.e(modifier, 1.0f), 20f)
                    val spaceBetween = c0.h_2.f
                    val centerVertically = r1.c_2.q
                    val rowPolicy = c0.o1_2.a(spaceBetween, centerVertically, c, 54)
                    val keyHash = c.T.hashCode()
                    val localMap = c.l()
                    val materialized = r1.a_2.c(c, rowModifier)
                    val nodeFactory = r2.g_2.b
                    c.g0()
                    if (c.S) {
                        c.k(nodeFactory)
                    } else {
                        c.q0()
                    }
                    val setMeasurePolicy = r2.g_2.f
                    d1.w_2.G(c, rowPolicy, setMeasurePolicy)
                    val setLocalMap = r2.g_2.e
                    d1.w_2.G(c, localMap, setLocalMap)
                    val boxedKeyHash: Int? = keyHash
                    val setKeyHash = r2.g_2.g
                    d1.w_2.x(c, boxedKeyHash, setKeyHash)
                    val nodeInit = r2.g_2.h
                    d1.w_2.C(c, nodeInit)
                    val setModifier = r2.g_2.d
                    d1.w_2.G(c, materialized, setModifier)
                    if (!(1.0f > 0.0)) {
                        d0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weight = c0.z0_2(1.0f, true)
                    val columnPolicy = c0.w_2.a(c0.h_2.c, r1.c_2.s, c, 0)
                    val columnKeyHash = c.T.hashCode()
                    val columnLocalMap = c.l()
                    val columnMaterialized = r1.a_2.c(c, weight)
                    c.g0()
                    if (c.S) {
                        c.k(nodeFactory)
                    } else {
                        c.q0()
                    }
                    d1.w_2.G(c, columnPolicy, setMeasurePolicy)
                    d1.w_2.G(c, columnLocalMap, setLocalMap)
                    v1.n_2.i(columnKeyHash, c, setKeyHash, c, nodeInit)
                    d1.w_2.G(c, columnMaterialized, setModifier)
                    val addonName = item.addonName
                    val disabled = item.disabled
                    // type is rewritten only when it is non-empty. A lowercase first character
                    // goes through l6.l_2.H, and any other first character is kept as a string;
                    // the rest is appended unchanged. For "movie", 'm' is lowercase, so it goes
                    // through that call and "ovie" follows. "Movie" is kept as is.
                    var type = item.type
                    if (type.length > 0) {
                        val builder = StringBuilder()
                        val firstChar = type[0]
                        val capitalized = builder.append(
                            if (Character.isLowerCase(firstChar)) l6.l_2.H(firstChar) else firstChar.toString()
                        )
                        val rest = type.substring(1)
                        type = capitalized.append(rest).toString()
                    }
                    // The title is mc.i_2.n applied to addonName, " - " and the rewritten type.
                    // Disabled items draw it in TextSecondary and others in TextPrimary.
                    val title = mc.i_2.n(addonName, " - ", type)
                    val typographyLocal: h3_2 = n5.k2_2.a
                    // The title style is the h style copied with g3.s_2.n in the fourth slot.
                    val titleStyle = c3.o0_2.a((c.j(typographyLocal) as n5.j2_2).h, 0L, 0L, g3.s_2.n, null, 0L, 0L,
                        0L, null, null, 16777211)
                    n5.i2_2.b(title, null, if (disabled) NuvioColors.TextSecondary else NuvioColors.TextPrimary, 0L,
                        null, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, c, 0, 0, 65530)
                    val spacing = 4f
                    c0.b_2.g(c, c0.u1_2.g(modifier, spacing))
                    val subtitle = item.subtitle
                    val subtitleStyle = (c.j(typographyLocal) as n5.j2_2).l
                    val secondaryText = NuvioColors.TextSecondary
                    n5.i2_2.b(subtitle, null, secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        subtitleStyle, c, 384, 0, 65530)
                    // A disabled item adds a 4-high spacer and
                    // R.string.catalog_order_disabled_on_home in the error color. An enabled item
                    // draws nothing here, and both branches are balanced with c.c0 and c.p(false).
                    if (disabled) {
                        c.c0(-1087225963)
                        c0.b_2.g(c, c0.u1_2.g(modifier, spacing))
                        val notice = x0.g_2.i(c, R.string.catalog_order_disabled_on_home)
                        val noticeStyle = (c.j(typographyLocal) as n5.j2_2).l
                        n5.i2_2.b(notice, null, NuvioColors.Error, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            noticeStyle, c, 384, 0, 65530)
                        c.p(false)
                    } else {
                        c.c0(-1086904989)
                        c.p(false)
                    }
                    // Closes the text column before the button row opens, so the buttons sit
                    // beside the column inside the outer row.
                    c.p(true)
                    val buttonRowPolicy = c0.o1_2.a(c0.h_2.h(8f), centerVertically, c, 54)
                    val buttonKeyHash = c.T.hashCode()
                    val buttonLocalMap = c.l()
                    val buttonMaterialized = r1.a_2.c(c, modifier)
                    c.g0()
                    if (c.S) {
                        c.k(nodeFactory)
                    } else {
                        c.q0()
                    }
                    d1.w_2.G(c, buttonRowPolicy, setMeasurePolicy)
                    d1.w_2.G(c, buttonLocalMap, setLocalMap)
                    v1.n_2.i(buttonKeyHash, c, setKeyHash, c, nodeInit)
                    d1.w_2.G(c, buttonMaterialized, setModifier)
                    // The up button's enabled slot takes item.canMoveUp and the down button's
                    // takes item.canMoveDown, while the toggle passes false in that slot. All
                    // three share a 12-radius shape and a 2-wide focus-ring border.
                    val canMoveUp = item.canMoveUp
                    val container = NuvioColors.backgroundCard(c)
                    val focusedContainer = NuvioColors.focusBackground(c)
                    val focusedContent = NuvioColors.Primary
                    val upColors = n5.f_2.b(container, secondaryText, focusedContainer, focusedContent, 0L, 0L, c, 240)
                    val borderWidth = 2f
                    val upBorderStroke = w.m_2.a(NuvioColors.focusRing(c), borderWidth)
                    val cornerRadius = 12f
                    val upShape = j0.f_2.b(cornerRadius)
                    val upBorder = n5.f_2.a(n5.c_2(upBorderStroke, upShape), c, 29)
                    n5.k1_2.a(onMoveUp, null, canMoveUp, n5.f_2.c(j0.f_2.b(cornerRadius), 30), upColors, upBorder,
                        null, CatalogOrderSingletons.moveUpIcon, c, 0, 384, 3382)
                    val canMoveDown = item.canMoveDown
                    val downColors = n5.f_2.b(NuvioColors.backgroundCard(c), secondaryText,
                        NuvioColors.focusBackground(c), focusedContent, 0L, 0L, c, 240)
                    val downBorderStroke = w.m_2.a(NuvioColors.focusRing(c), borderWidth)
                    val downShape = j0.f_2.b(cornerRadius)
                    val downBorder = n5.f_2.a(n5.c_2(downBorderStroke, downShape), c, 29)
                    n5.k1_2.a(onMoveDown, null, canMoveDown, n5.f_2.c(j0.f_2.b(cornerRadius), 30), downColors,
                        downBorder, null, CatalogOrderSingletons.moveDownIcon, c, 0, 384, 3382)
                    // The toggle's content colors are ErrorFocused in both states when the item is
                    // disabled. Otherwise they are secondary text unfocused and Error focused. Its
                    // content is ComposableContent index 8 built from item.
                    val toggleColors = n5.f_2.b(NuvioColors.backgroundCard(c),
                        if (disabled) NuvioColors.ErrorFocused else secondaryText, NuvioColors.focusBackground(c),
                        if (disabled) NuvioColors.ErrorFocused else NuvioColors.Error, 0L, 0L, c, 240)
                    val toggleBorderStroke = w.m_2.a(NuvioColors.focusRing(c), borderWidth)
                    val toggleShape = j0.f_2.b(cornerRadius)
                    val toggleBorder = n5.f_2.a(n5.c_2(toggleBorderStroke, toggleShape), c, 29)
                    n5.k1_2.a(onToggle, null, false, n5.f_2.c(j0.f_2.b(cornerRadius), 30), toggleColors,
                        toggleBorder, null, l1.f_2.d(596412597, ComposableContent(8, item), c), c, 0, 384, 3390)
                    // Closes the button row and then the outer row.
                    c.p(true)
                    c.p(true)
                } else {
                    c.W()
                }
                Unit
            }
            // Kind 4: a full-size centred box showing a cast member's photo. When no photo request
            // is given it shows the member's initial on a colored background instead. third is the
            // text style for that initial.
            4 -> {
                val photoRequest = capturedFirst as d6.i_2?
                val member = capturedSecond as MetaCastMember
                val focused: g3_2 = capturedFourth as d1.c1_2
                val initialStyle = capturedThird as c3.o0_2
                val composer = p2 as d1.p_2
                val changed = p3 as Int
                val shouldRun = (changed and 0x11) != 16
                val c = composer as d1.v_2
                if (c.T(changed and 1, shouldRun)) {
                    val fillMaxSize = c0.u1_2.c
                    val center = r1.c_2.k
                    val boxPolicy = c0.o_2.d(center, false)
                    val keyHash = c.T.hashCode()
                    val localMap = c.l()
                    val materialized = r1.a_2.c(c, fillMaxSize)
                    val nodeFactory = r2.g_2.b
                    c.g0()
                    if (c.S) {
                        c.k(nodeFactory)
                    } else {
                        c.q0()
                    }
                    val setMeasurePolicy = r2.g_2.f
                    d1.w_2.G(c, boxPolicy, setMeasurePolicy)
                    val setLocalMap = r2.g_2.e
                    d1.w_2.G(c, localMap, setLocalMap)
                    val boxedKeyHash: Int? = keyHash
                    val setKeyHash = r2.g_2.g
                    d1.w_2.x(c, boxedKeyHash, setKeyHash)
                    val nodeInit = r2.g_2.h
                    d1.w_2.C(c, nodeInit)
                    val setModifier = r2.g_2.d
                    d1.w_2.G(c, materialized, setModifier)
                    val color: Long
                    // focused must hold a Boolean. While it is true the color comes from mc.i_2.B;
                    // otherwise it is BackgroundElevated, and that branch balances its own c.c0
                    // with c.p(false).
                    if (focused.getValue() as Boolean) {
                        color = mc.i_2.B(c, 680346446, c, false)
                    } else {
                        c.c0(680347501)
                        c.p(false)
                        color = NuvioColors.BackgroundElevated
                    }
                    // The d2.b_2 painter is keyed on the color Long through c.e. It is rebuilt
                    // when focus switches the color and reused while the color stays the same.
                    val changedColor = c.e(color)
                    var placeholder = c.Q()
                    if (changedColor || placeholder === empty) {
                        placeholder = d2.b_2(color)
                        c.n0(placeholder)
                    }
                    val colorPainter = placeholder as d2.b_2
                    if (photoRequest != null) {
                        c.c0(-383848962)
                        // The same painter object fills all three painter slots of t5.n_2.b, with
                        // member.name alongside.
                        t5.n_2.b(photoRequest, member.name, fillMaxSize, colorPainter, colorPainter, colorPainter,
                            null, null, p2.h_2.a, c, 299392, 64448)
                        c.p(false)
                    } else {
                        c.c0(-383435205)
                        val backgroundModifier = w.m_2.g(fillMaxSize, color, y1.b0_2.b)
                        val initialPolicy = c0.o_2.d(center, false)
                        val initialKeyHash = c.T.hashCode()
                        val initialLocalMap = c.l()
                        val initialMaterialized = r1.a_2.c(c, backgroundModifier)
                        c.g0()
                        if (c.S) {
                            c.k(nodeFactory)
                        } else {
                            c.q0()
                        }
                        d1.w_2.G(c, initialPolicy, setMeasurePolicy)
                        d1.w_2.G(c, initialLocalMap, setLocalMap)
                        v1.n_2.i(initialKeyHash, c, setKeyHash, c, nodeInit)
                        d1.w_2.G(c, initialMaterialized, setModifier)
                        // When md.m_2.G0 returns null the initial is "?". Otherwise it is that
                        // character uppercased with Locale.ROOT, so 'j' gives "J".
                        val firstLetter: Char? = md.m_2.G0(member.name)
                        val initial: String = if (firstLetter != null) {
                            firstLetter.toString().uppercase(Locale.ROOT)
                        } else {
                            "?"
                        }
                        n5.i2_2.b(initial, null, NuvioColors.TextPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, initialStyle, c, 384, 0, 65530)
                        // c.p(true) closes the inner background box, and c.p(false) closes the
                        // else branch opened by c.c0.
                        c.p(true)
                        c.p(false)
                    }
                    c.p(true)
                } else {
                    c.W()
                }
                Unit
            }
            // Kind 5 handles keys rather than drawing. p1 is the key code, p2 the action and p3
            // the repeat count, all Ints, and the result is a Boolean. Nothing is handled unless
            // the PlaybackScreenState in uiState has seekEnabled and playerReady both true and
            // action is 0; otherwise the result is false.
            5 -> {
                val uiState: g3_2 = capturedFourth as d1.c1_2
                val overlayVisible = capturedFirst as d1.c1_2
                val seekDelta = capturedSecond as d1.l1_2
                val seekPresses = capturedThird as d1.k1_2
                val keyCode = p1 as Int
                val action = p2 as Int
                val repeatCount = p3 as Int
                if ((uiState.getValue() as PlaybackScreenState).seekEnabled &&
                    (uiState.getValue() as PlaybackScreenState).playerReady && action == 0
                ) {
                    // Holding a key longer seeks in bigger steps
                    val step: Long = if (repeatCount >= 12) {
                        // Repeat count 0 or 1 gives 3000, 2 to 5 gives 5000, 6 to 11 gives 8000,
                        // and 12 or more gives 12000. For example, a repeat count of 7 picks 8000.
                        12000L
                    } else if (repeatCount >= 6) {
                        8000L
                    } else if (repeatCount >= 2) {
                        5000L
                    } else {
                        3000L
                    }
                    // Codes 66 and 160 skip the when block, show the overlay and return true.
                    // Codes 19 and 23 enter an empty branch and reach the same end. Every code not
                    // listed returns false.
                    if (keyCode != 66 && keyCode != 160) {
                        when (keyCode) {
                            19, 23 -> {}
                            // Code 20 hides the overlay and returns true without touching the seek
                            // holders.
                            20 -> {
                                setOverlayVisible(overlayVisible, false)
                                return true
                            }
                            21 -> {
                                // Code 21 passes -step to seekDelta.h and seekPresses.g() + 1 to
                                // seekPresses.h, then shows the overlay and returns true. With a
                                // repeat count of 7 it passes -8000.
                                seekDelta.h(-step)
                                seekPresses.h(seekPresses.g() + 1)
                                setOverlayVisible(overlayVisible, true)
                                return true
                            }
                            22 -> {
                                // Code 22 does the same with a positive step, reading
                                // seekPresses.g() into presses before passing presses + 1 to
                                // seekPresses.h.
                                seekDelta.h(step)
                                val presses = seekPresses.g()
                                seekPresses.h(presses + 1)
                                setOverlayVisible(overlayVisible, true)
                                return true
                            }
                            else -> return false
                        }
                    }
                    setOverlayVisible(overlayVisible, true)
                    true
                } else {
                    false
                }
            }
            // Kind 6: PlaybackOptionsSection is fed the PlaybackOptionsState held by selection,
            // the options list and two focus requesters. Changes go through StateSetter index 20,
            // which is rebuilt only when a different selection holder is passed in.
            6 -> {
                val options = capturedFirst as List<*>
                val focusRequester = capturedThird as w1.y_2
                val secondFocusRequester = capturedSecond as w1.y_2
                val selection = capturedFourth as d1.c1_2
                val composer = p2 as d1.p_2
                val changed = p3 as Int
                val shouldRun = (changed and 0x11) != 16
                val c = composer as d1.v_2
                if (c.T(changed and 1, shouldRun)) {
                    val value = selection.getValue() as PlaybackOptionsState
                    val changedSelection = c.f(selection)
                    var onChange = c.Q()
                    if (changedSelection || onChange === empty) {
                        onChange = StateSetter(selection, 20)
                        c.n0(onChange)
                    }
                    PlaybackOptionsSection(value, options, focusRequester, secondFocusRequester,
                        onChange as (Any?) -> Unit, c, 3072)
                } else {
                    c.W()
                }
                Unit
            }
            // Kind 7: a BrowseCard whose click is d1.e1_2 index 22, built from onItemClick and
            // item. Both are keys, so a new item rebuilds the click.
            7 -> {
                val onItemClick = capturedFirst as (Any?, Any?, Any?) -> Any?
                val item = capturedSecond as BrowseItem
                val sizing = capturedFourth as CardSizing
                val focusRequester = capturedThird as w1.y_2
                val composer = p2 as d1.p_2
                val changed = p3 as Int
                val shouldRun = (changed and 0x11) != 16
                val c = composer as d1.v_2
                if (c.T(changed and 1, shouldRun)) {
                    val changedKeys = c.f(onItemClick) or c.f(item)
                    var onClick = c.Q()
                    if (changedKeys || onClick === empty) {
                        onClick = d1.e1_2(onItemClick, item, 22)
                        c.n0(onClick)
                    }
                    BrowseCard(onClick as () -> Unit, sizing, focusRequester, null, c, 0)
                } else {
                    c.W()
                }
                Unit
            }
            // Kind 8: LibraryFilterBar is fed eleven fields read from the LibraryUiState in
            // uiState, the nullable picker key held by expandedPicker, and five LibraryAction
            // callbacks. Those callbacks use indices 0 to 4 for type, list, genre, source and
            // sort, and all share expandedPicker.
            8 -> {
                val focusRequester = capturedThird as w1.y_2
                val viewModel = capturedFirst as LibraryViewModel
                val uiState: g3_2 = capturedFourth as d1.c1_2
                val expandedPicker = capturedSecond as d1.c1_2
                val composer = p2 as d1.p_2
                val changed = p3 as Int
                val shouldRun = (changed and 0x11) != 16
                val c = composer as d1.v_2
                if (c.T(changed and 1, shouldRun)) {
                    val sourceMode: LibrarySourceMode = (uiState.getValue() as LibraryUiState).sourceMode
                    val typeFilters = (uiState.getValue() as LibraryUiState).typeFilters
                    val listFilters = (uiState.getValue() as LibraryUiState).listFilters
                    val genreFilters = (uiState.getValue() as LibraryUiState).genreFilters
                    val sourceOptions = (uiState.getValue() as LibraryUiState).sourceOptions
                    val sortOptions = (uiState.getValue() as LibraryUiState).sortOptions
                    val selectedType = (uiState.getValue() as LibraryUiState).selectedType
                    val selectedSort = (uiState.getValue() as LibraryUiState).selectedSort
                    val selectedView = (uiState.getValue() as LibraryUiState).selectedView
                    val selectedList = (uiState.getValue() as LibraryUiState).selectedList
                    val selectedGenre = (uiState.getValue() as LibraryUiState).selectedGenre
                    val expanded = expandedPicker.getValue() as String?
                    var onExpandedChange = c.Q()
                    // The expanded-change handler a1.a_2 index 2 has no key and is built only
                    // while its slot is `empty`. Each of the five LibraryAction callbacks is
                    // rebuilt when c.h reports the view model changed.
                    if (onExpandedChange === empty) {
                        onExpandedChange = a1.a_2(expandedPicker, 2)
                        c.n0(onExpandedChange)
                    }
                    val expandedChange = onExpandedChange as (Any?, Any?) -> Any?
                    val changedViewModel = c.h(viewModel)
                    var onTypeSelected = c.Q()
                    if (changedViewModel || onTypeSelected === empty) {
                        onTypeSelected = LibraryAction(viewModel, expandedPicker, 0)
                        c.n0(onTypeSelected)
                    }
                    val typeSelected = onTypeSelected as (Any?) -> Unit
                    val changedViewModel2 = c.h(viewModel)
                    var onListSelected = c.Q()
                    if (changedViewModel2 || onListSelected === empty) {
                        onListSelected = LibraryAction(viewModel, expandedPicker, 1)
                        c.n0(onListSelected)
                    }
                    val listSelected = onListSelected as (Any?) -> Unit
                    val changedViewModel3 = c.h(viewModel)
                    var onGenreSelected = c.Q()
                    if (changedViewModel3 || onGenreSelected === empty) {
                        onGenreSelected = LibraryAction(viewModel, expandedPicker, 2)
                        c.n0(onGenreSelected)
                    }
                    val genreSelected = onGenreSelected as (Any?) -> Unit
                    val changedViewModel4 = c.h(viewModel)
                    var onSourceSelected = c.Q()
                    if (changedViewModel4 || onSourceSelected === empty) {
                        onSourceSelected = LibraryAction(viewModel, expandedPicker, 3)
                        c.n0(onSourceSelected)
                    }
                    val sourceSelected = onSourceSelected as (Any?) -> Unit
                    val changedViewModel5 = c.h(viewModel)
                    var onSortSelected = c.Q()
                    if (changedViewModel5 || onSortSelected === empty) {
                        onSortSelected = LibraryAction(viewModel, expandedPicker, 4)
                        c.n0(onSortSelected)
                    }
                    LibraryFilterBar(sourceMode, typeFilters, listFilters, genreFilters, sourceOptions, sortOptions,
                        selectedType, selectedSort, selectedView, selectedList, selectedGenre, focusRequester,
                        expanded, expandedChange, typeSelected, listSelected, genreSelected, sourceSelected,
                        onSortSelected as (Any?) -> Unit, c, 0)
                } else {
                    c.W()
                }
                Unit
            }
            // Kind 9: one menu item per LibraryOption. An option is current when its key equals
            // currentKey and focused when its key equals the value in focusedKey, and focus takes
            // precedence. The text color is from mc.i_2.i when focused and TextPrimary otherwise,
            // whether current or not.
            9 -> {
                val options = capturedFirst as ArrayList<LibraryOption>
                val currentKey = capturedSecond as String?
                val focusedKey: g3_2 = capturedFourth as d1.c1_2
                val onSelect = capturedThird as (Any?) -> Unit
                val composer = p2 as d1.p_2
                val changed = p3 as Int
                val shouldRun = (changed and 0x11) != 16
                val c = composer as d1.v_2
                if (c.T(changed and 1, shouldRun)) {
                    for (option in options) {
                        val isCurrent = option.key == currentKey
                        val isFocused = option.key == focusedKey.getValue() as String?
                        val textColor: Long
                        if (isFocused) {
                            textColor = mc.i_2.i(c, -2124927154, c, false)
                        } else if (isCurrent) {
                            c.c0(-2124925298)
                            c.p(false)
                            textColor = NuvioColors.TextPrimary
                        } else {
                            c.c0(-2124923634)
                            c.p(false)
                            textColor = NuvioColors.TextPrimary
                        }
                        val background: Long
                        // The background comes from mc.i_2.A when focused, from mc.i_2.B when
                        // current but not focused, and is y1.u_2.k_2 for every other option.
                        if (isFocused) {
                            background = mc.i_2.A(c, -2124919476, c, false)
                        } else if (isCurrent) {
                            background = mc.i_2.B(c, -2124917678, c, false)
                        } else {
                            c.c0(-2124916082)
                            c.p(false)
                            background = y1.u_2.k_2
                        }
                        // The background is applied over c0.b_2.y padding with 6f and 2f, using
                        // j0.f_2.b(10f) as its shape.
                        val itemModifier = w.m_2.g(c0.b_2.y(modifier, 6f, 2f), background, j0.f_2.b(10f))
                        val changedKeys = c.f(focusedKey) or c.f(option)
                        var onFocusChanged = c.Q()
                        if (changedKeys || onFocusChanged === empty) {
                            // k0.v1_2 index 6 ties this option to focusedKey. It is keyed on both,
                            // so each option in the loop keeps its own handler.
                            onFocusChanged = k0.v1_2(option, focusedKey, 6)
                            c.n0(onFocusChanged)
                        }
                        val focusModifier = w1.d_2.v(itemModifier, onFocusChanged as (Any?) -> Unit)
                        val colors = a1.w0.a(textColor, NuvioColors.Secondary, c)
                        val text = l1.f_2.d(1118865395, MenuItemText(option, textColor, 1), c)
                        val changedClick = c.f(onSelect) or c.f(option)
                        var onClick = c.Q()
                        if (changedClick || onClick === empty) {
                            // OptionSelectAction index 2 binds onSelect to this option and is
                            // rebuilt when either of them changes.
                            onClick = OptionSelectAction(onSelect, option, 2)
                            c.n0(onClick)
                        }
                        a1.e_2.b(text, onClick as () -> Unit, focusModifier, false, colors, null, c, 6)
                    }
                } else {
                    c.W()
                }
                Unit
            }
            // Kind 10: a full-size box holding PlayerOverlay, placed through bottomAlignment. No
            // skip test precedes the body, so it runs on every invocation. Three PlayerAction
            // callbacks (8, 9, 10) and four PlayerValueAction callbacks (8 to 11) are each rebuilt
            // when c.h reports the view model changed. uiState must hold a PlayerUiState.
            10 -> {
                val focusRequester = capturedThird as w1.y_2
                val secondFocusRequester = capturedFirst as w1.y_2
                val viewModel = capturedSecond as PlayerViewModel
                val uiState: g3_2 = capturedFourth as d1.c1_2
                val composer = p2 as d1.p_2
                p3 as Int
                val fillMaxSize = c0.u1_2.c
                val boxPolicy = c0.o_2.d(r1.c_2.g, false)
                val c = composer as d1.v_2
                val keyHash = c.T.hashCode()
                val localMap = c.l()
                // These calls pass composer rather than c, but both names refer to the same
                // object.
                val materialized = r1.a_2.c(composer, fillMaxSize)
                val nodeFactory = r2.g_2.b
                c.g0()
                if (c.S) {
                    c.k(nodeFactory)
                } else {
                    c.q0()
                }
                d1.w_2.G(composer, boxPolicy, r2.g_2.f)
                d1.w_2.G(composer, localMap, r2.g_2.e)
                d1.w_2.x(composer, keyHash, r2.g_2.g)
                d1.w_2.C(composer, r2.g_2.h)
                d1.w_2.G(composer, materialized, r2.g_2.d)
                val value = uiState.getValue() as PlayerUiState
                val changedViewModel = c.h(viewModel)
                var firstAction = c.Q()
                if (changedViewModel || firstAction === empty) {
                    firstAction = PlayerAction(viewModel, 8)
                    c.n0(firstAction)
                }
                val action8 = firstAction as () -> Unit
                val changedViewModel2 = c.h(viewModel)
                var secondAction = c.Q()
                if (changedViewModel2 || secondAction === empty) {
                    secondAction = PlayerAction(viewModel, 9)
                    c.n0(secondAction)
                }
                val action9 = secondAction as () -> Unit
                val changedViewModel3 = c.h(viewModel)
                var thirdAction = c.Q()
                if (changedViewModel3 || thirdAction === empty) {
                    thirdAction = PlayerAction(viewModel, 10)
                    c.n0(thirdAction)
                }
                val action10 = thirdAction as () -> Unit
                val changedViewModel4 = c.h(viewModel)
                var firstValueAction = c.Q()
                if (changedViewModel4 || firstValueAction === empty) {
                    firstValueAction = PlayerValueAction(viewModel, 8)
                    c.n0(firstValueAction)
                }
                val valueAction8 = firstValueAction as (Any?) -> Unit
                val changedViewModel5 = c.h(viewModel)
                var secondValueAction = c.Q()
                if (changedViewModel5 || secondValueAction === empty) {
                    secondValueAction = PlayerValueAction(viewModel, 9)
                    c.n0(secondValueAction)
                }
                val valueAction9 = secondValueAction as (Any?) -> Unit
                val changedViewModel6 = c.h(viewModel)
                var thirdValueAction = c.Q()
                if (changedViewModel6 || thirdValueAction === empty) {
                    thirdValueAction = PlayerValueAction(viewModel, 10)
                    c.n0(thirdValueAction)
                }
                val valueAction10 = thirdValueAction as (Any?) -> Unit
                val changedViewModel7 = c.h(viewModel)
                var fourthValueAction = c.Q()
                if (changedViewModel7 || fourthValueAction === empty) {
                    fourthValueAction = PlayerValueAction(viewModel, 11)
                    c.n0(fourthValueAction)
                }
                val valueAction11 = fourthValueAction as (Any?) -> Unit
                val bottomAlignment = r1.c_2.l
                PlayerOverlay(value, focusRequester, secondFocusRequester, action8, action9, action10, valueAction8,
                    valueAction9, valueAction10, valueAction11, c0.t_2.a.a(modifier, bottomAlignment), composer, 432)
                c.p(true)
                Unit
            }
            // Kind 11: PlayerSidePanel receives panelItems, panelSelection and panelFocus from
            // playerState, then onSelect and the two lists. There is no skip test and no callback
            // caching; the captured values go straight through.
            11 -> {
                val playerState = capturedSecond as PlayerUiState
                val onSelect = capturedThird as (Any?) -> Unit
                val items = capturedFirst as List<*>
                val otherItems = capturedFourth as List<*>
                val composer = p2 as d1.p_2
                p3 as Int
                PlayerSidePanel(playerState.panelItems, playerState.panelSelection, playerState.panelFocus, onSelect,
                    items, otherItems, composer, 0, 0)
                Unit
            }
            // Kinds 12 to 26 each call their own method, and every other value reaches
            // renderStreamCard.
            12 -> renderResetButton(p1, p2, p3)
            13 -> renderAvatarPicker(p1, p2, p3)
            14 -> renderProfileDialogActions(p1, p2, p3)
            15 -> renderTextInputCard(p1, p2, p3)
            16 -> renderHomeLayoutSection(p1, p2, p3)
            17 -> renderListDialog(p1, p2, p3)
            18 -> renderPlayerOptionDialog(p1, p2, p3)
            19 -> renderAudioOptionDialog(p1, p2, p3)
            20 -> renderThresholdModeDialog(p1, p2, p3)
            21 -> renderAutoplayThreshold(p1, p2, p3)
            22 -> renderAutoplayList(p1, p2, p3)
            23 -> renderFrameRateItem(p1, p2, p3)
            24 -> renderDisplayOptionDialog(p1, p2, p3)
            25 -> renderPlayerSettingsDialog(p1, p2, p3)
            26 -> renderSettingsGroupCard(p1, p2, p3)
            else -> renderStreamCard(p1, p2, p3)
        }
    }

    /**
     * Takes a view model and three state holders with an explicit kind. The view model becomes
     * first, and the holders fill fourth, second and third in that order.
     */
    constructor(viewModel: androidx.lifecycle.y0, fourth: d1.c1_2, second: d1.c1_2, third: d1.c1_2, kind: Int) {
        this.kind = kind
        this.first = viewModel
        this.fourth = fourth
        this.second = second
        this.third = third
    }

    /**
     * Fixes kind 5, the key handler. fourth is the screen state holder, first the overlay flag,
     * second the holder receiving seek deltas, and third the holder counting presses.
     */
    constructor(fourth: d1.c1_2, first: d1.c1_2, second: d1.l1_2, third: d1.k1_2) {
        this.kind = 5
        this.fourth = fourth
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * General constructor that takes the four values in field order along with kind.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Takes the same values as the general constructor in the order second, third, first, fourth.
     */
    constructor(second: Any?, third: Any?, first: Any?, fourth: Any?, kind: Int, marker: Byte) {
        this.kind = kind
        this.second = second
        this.third = third
        this.first = first
        this.fourth = fourth
    }

    /**
     * Fixes kind 6: the options list, two focus requesters and the selection holder.
     */
    constructor(first: List<*>, third: w1.y_2, second: w1.y_2, fourth: d1.c1_2) {
        this.kind = 6
        this.first = first
        this.third = third
        this.second = second
        this.fourth = fourth
    }

    /**
     * Fixes kind 23. The frame rate state goes to first, the enabled holder to fourth, the
     * requester to third and infoVisible to second.
     */
    constructor(first: AutoFrameRateState, fourth: d1.c1_2, third: w1.y_2, second: d1.c1_2) {
        this.kind = 23
        this.first = first
        this.fourth = fourth
        this.third = third
        this.second = second
    }

    /**
     * Fixes kind 22: the requester, the selectedItems holder, the items list and the nullable
     * title.
     */
    constructor(third: w1.y_2, fourth: d1.c1_2, first: List<*>, second: String?) {
        this.kind = 22
        this.third = third
        this.fourth = fourth
        this.first = first
        this.second = second
    }

    /**
     * Takes the requester first and stores it in third. first is untyped, so depending on kind it
     * can carry a list, a view model or another value.
     */
    constructor(third: w1.y_2, first: Any?, fourth: d1.c1_2, second: d1.c1_2, kind: Int) {
        this.kind = kind
        this.third = third
        this.first = first
        this.fourth = fourth
        this.second = second
    }

    /**
     * Fixes kind 10: two focus requesters, the player view model and the uiState holder.
     */
    constructor(third: w1.y_2, first: w1.y_2, second: PlayerViewModel, fourth: d1.c1_2) {
        this.kind = 10
        this.third = third
        this.first = first
        this.second = second
        this.fourth = fourth
    }
}
