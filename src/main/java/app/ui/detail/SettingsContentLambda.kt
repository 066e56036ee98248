/*
 * Runs one of several bodies chosen by kind, each emitting one piece of settings or detail UI
 * through the composer passed as the second argument. The three captured values are cast to types
 * that differ per kind, so a caller must pair each kind with the matching captures or the casts
 * throw ClassCastException. Most bodies first test the flags in the third argument, and when
 * composer.T returns false they call composer.W and emit nothing else. Callbacks are read from
 * composer.Q and are rebuilt and handed to composer.n0 only when their key checks report a change
 * or the stored value is identical to d1.o_2.a.
 */
package app.ui.detail

import app.callback.CallbackLambda
import app.catalog2.CatalogFunction
import app.catalog2.CatalogResult
import app.catalog2.Error as ErrorState
import app.catalog2.Success as SuccessState
import app.catalog2.TmdbEntityLoader
import app.di.ActionHandler
import app.entity.TmdbEntityScreenKt
import app.layout.DispatchLambda
import app.player2.PlayerAction
import app.player2.PlayerUiState
import app.player2.PlayerUtils
import app.player2.PlayerValueAction
import app.player2.PlayerViewModel
import app.plugin.CatalogState
import app.plugin.PluginLoadingTask
import app.plugin.PluginScreensKt
import app.settings.SettingsSelectionCallback
import app.settings2.AnimeSkipSettingsViewModel
import app.settings2.ComponentsKt
import app.settings2.FlagToggleDispatcher
import app.settings2.PlaybackStreamSelectionUi
import app.settings2.SettingsRowKt
import app.settings2.SettingsStateAction
import app.settings2.SettingsViewModel
import app.settings2.ThemeSettingsViewModel
import app.settings2.TmdbSettingsUiState
import app.state.StateActionLambda
import app.status.StatusViewsKt
import app.text.TextChangeLambda
import com.sysalin.tv.domain.model.MetaCompany
import com.taldenor.sysalin.StateUpdateLambda
import com.skrcatelog.app.R
import ui.theme.SysalinExtendedColors
import ui.theme.SysalinTheme

/**
 * Composable lambda bodies merged into one class; [kind] selects which body runs.
 */
class SettingsContentLambda(
    val capturedFirst: Any?,
    val capturedSecond: Any?,
    val capturedThird: Any?,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * o1 is read only by the default branch, as an Int index. o2 must be a d1.v_2 in every branch.
     * o3 must be an Int wherever it is read, and kind 1 never reads it.
     */
    override fun invoke(o1: Any?, o2: Any?, o3: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 shows a company in one of two ways: as a logo image, or as its name in
                // text when logo is null or hidden holds true. hidden must hold a Boolean, or the
                // cast in the test below throws.
                val logo = capturedFirst as d6.i_2?
                val company = capturedSecond as MetaCompany
                val hidden = capturedThird as d1.c1_2<*>
                val composer = o2 as d1.v_2
                val flags = o3 as Int
                // Only the low bit and bit 4 are tested. Flags 16 gives 16 & 0x11 = 16, so skipBit
                // is false, while 0 or 17 give true. This pair goes to composer.T together with
                // changedBits, and its result picks between emitting and composer.W.
                val skipBit = (flags and 0x11) != 16
                val changedBits = flags and 1
                if (composer.T(changedBits, skipBit)) {
                    val rowModifier = r1.o_2.a
                    // cardModifier starts from the full row modifier, passed with 1.0 and 56, with
                    // 12 passed through j0.f_2.b. It becomes the modifier of the box node below.
                    val cardModifier = w.m_2.g(
                        v1.g_2.b(c0.u1_2.g(c0.u1_2.e(rowModifier, 1.0f), 56f), j0.f_2.b(12f)),
                        y1.u_2.d,
                        y1.b0_2.b,
                    )
                    val boxMeasureBlock = c0.o_2.d(r1.c_2.k, false)
                    val hash = composer.T.hashCode()
                    val currentComposition = composer.l()
                    val boxModifier = r1.a_2.c(composer, cardModifier)
                    val constructor = r2.g_2.b
                    // Emit the box layout node
                    composer.g0()
                    // composer.S chooses between composer.k with the constructor and composer.q0.
                    // Both paths then reach the same five d1.w_2 calls.
                    if (composer.S) composer.k(constructor)
                    else composer.q0()
                    // Each of the five values is passed with a fixed r2.g_2 member: measure block
                    // with f, the composer.l value with e, the hash with g, then h alone, and the
                    // box modifier with d. Any reordering must keep these pairs together.
                    d1.w_2.G(composer, boxMeasureBlock, r2.g_2.f)
                    d1.w_2.G(composer, currentComposition, r2.g_2.e)
                    d1.w_2.x(composer, hash, r2.g_2.g)
                    d1.w_2.C(composer, r2.g_2.h)
                    d1.w_2.G(composer, boxModifier, r2.g_2.d)
                    // The two branches pass different numbers to composer.c0, and each ends with
                    // composer.p(false).
                    if (logo != null && !(hidden.value as Boolean)) {
                        composer.c0(-740992210)
                        val description = company.name
                        val logoImageModifier = c0.b_2.y(c0.u1_2.e(rowModifier, 1.0f), 14f, 10f)
                        val hiddenChanged = composer.f(hidden)
                        // The StateUpdateLambda over hidden, with code 16, becomes the image's
                        // error callback. It is rebuilt when composer.f reports a change in
                        // hidden.
                        var onError = composer.Q()
                        if (hiddenChanged or (onError === d1.o_2.a)) {
                            onError = StateUpdateLambda(hidden, 16)
                            composer.n0(onError)
                        }
                        t5.n_2.b(
                            logo,
                            description,
                            logoImageModifier,
                            null,
                            null,
                            null,
                            onError as Function1<*, *>,
                            null,
                            p2.h_2.b,
                            composer,
                            384,
                            64248,
                        )
                        composer.p(false)
                    } else {
                        composer.c0(-740574516)
                        val text = company.name
                        // The text style is field m of the n5.j2_2 read through n5.k2_2.a. The
                        // colour is the theme's inputChipTextFocused.
                        val style = (composer.j(n5.k2_2.a) as n5.j2_2).m
                        val textColor = (composer.j(SysalinTheme.extendedColors) as SysalinExtendedColors).inputChipTextFocused
                        n5.i2_2.b(
                            text,
                            c0.b_2.z(rowModifier, 16f, 0.0f, 2),
                            textColor,
                            0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, style,
                            composer,
                            48, 3120, 55288,
                        )
                        composer.p(false)
                    }
                    // composer.p(true) pairs with the composer.g0 that opened the box, and it runs
                    // after either branch.
                    composer.p(true)
                } else {
                    composer.W()
                }
            }
            1 -> {
                // Kind 1 builds a box around the player controls overlay. Unlike the other kinds,
                // it reads no flags and emits on every call.
                val focusRequester = capturedFirst as w1.y_2?
                val playerViewModel = capturedSecond as PlayerViewModel
                val state = capturedThird as d1.c1_2<*>
                val composer = o2 as d1.v_2
                val cDefault = c0.u1_2.c
                val r0 = c0.o_2.d(r1.c_2.g, false)
                val hash = composer.T.hashCode()
                val s1 = composer.l()
                val r = r1.a_2.c(composer, cDefault)
                val constructor = r2.g_2.b
                // Emit the box layout node
                composer.g0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.q0()
                }
                d1.w_2.G(composer, r0, r2.g_2.f)
                d1.w_2.G(composer, s1, r2.g_2.e)
                d1.w_2.x(composer, hash, r2.g_2.g)
                d1.w_2.C(composer, r2.g_2.h)
                d1.w_2.G(composer, r, r2.g_2.d)
                // state may hold null, and the nullable PlayerUiState is passed to ControlsOverlay
                // unchanged.
                val value = state.value as PlayerUiState?
                val empty = d1.o_2.a
                // Four callbacks are built over the same playerViewModel with codes 11 to 14.
                // Codes 11 and 12 are PlayerAction, cast to Function0, and codes 13 and 14 are
                // PlayerValueAction, cast to Function1. Each is rebuilt when composer.h reports
                // that the view model changed.
                val h2 = composer.h(playerViewModel)
                var a1 = composer.Q()
                if (h2 or (a1 === empty)) {
                    a1 = PlayerAction(playerViewModel, 11)
                    composer.n0(a1)
                }
                val a2 = a1 as Function0<*>
                val h4 = composer.h(playerViewModel)
                var a3 = composer.Q()
                if (h4 or (a3 === empty)) {
                    a3 = PlayerAction(playerViewModel, 12)
                    composer.n0(a3)
                }
                val a4 = a3 as Function0<*>
                val h5 = composer.h(playerViewModel)
                var k1 = composer.Q()
                if (h5 or (k1 === empty)) {
                    k1 = PlayerValueAction(playerViewModel, 13)
                    composer.n0(k1)
                }
                val k1Fn = k1 as Function1<*, *>
                val h6 = composer.h(playerViewModel)
                var k2 = composer.Q()
                if (h6 or (k2 === empty)) {
                    k2 = PlayerValueAction(playerViewModel, 14)
                    composer.n0(k2)
                }
                val k2Fn = k2 as Function1<*, *>
                val l = r1.c_2.l
                // The overlay modifier comes from c0.t_2.a applied to r1.o_2.a and r1.c_2.l.
                PlayerUtils.ControlsOverlay(value, focusRequester, a2, a4, k1Fn, k2Fn, c0.t_2.a.a(r1.o_2.a, l), composer, 48)
                composer.p(true)
            }
            2 -> {
                // Kind 2 shows a text input row whose text comes from state, and that text may be
                // null.
                val pluginTask = capturedFirst as PluginLoadingTask
                val catalog = capturedSecond as CatalogState
                val state = capturedThird as d1.c1_2<*>
                val composer = o2 as d1.v_2
                val flags = o3 as Int
                val skipBit = (flags and 0x11) != 16
                val changedBits = flags and 1
                if (composer.T(changedBits, skipBit)) {
                    val value = state.value as String?
                    val empty = d1.o_2.a
                    // Only the identity test against d1.o_2.a guards this callback. The
                    // TextChangeLambda built on the first run therefore keeps the state captured
                    // then.
                    var onEvent = composer.Q()
                    if (onEvent === empty) {
                        onEvent = TextChangeLambda(state, 16)
                        composer.n0(onEvent)
                    }
                    val k1 = onEvent as Function1<*, *>
                    val h2 = composer.h(pluginTask)
                    var onSubmit = composer.Q()
                    // onSubmit captures both pluginTask and state with code 10, and it is rebuilt
                    // only when composer.h reports that pluginTask changed. catalog.fieldState is
                    // passed straight through.
                    if (h2 or (onSubmit === empty)) {
                        onSubmit = StateActionLambda(pluginTask, state, 10)
                        composer.n0(onSubmit)
                    }
                    PluginScreensKt.TextInputRow(value, k1, onSubmit as Function0<*>, catalog.fieldState, composer, 48)
                } else {
                    composer.W()
                }
            }
            3 -> {
                // Kind 3 is the AnimeSkip enable toggle, and enabled must hold a Boolean.
                val service = capturedFirst as AnimeSkipSettingsViewModel
                val enabled = capturedSecond as d1.g3_2<*>
                val focusRequester = capturedThird as w1.y_2?
                val composer = o2 as d1.v_2
                val flags = o3 as Int
                val skipBit = (flags and 0x11) != 16
                val changedBits = flags and 1
                if (composer.T(changedBits, skipBit)) {
                    val title = x0.g_2.i(composer, R.string.animeskip_enable_title)
                    val subtitle = x0.g_2.i(composer, R.string.animeskip_enable_subtitle)
                    val checked = enabled.value as Boolean
                    // Kotlin's or does not short-circuit, so composer.h and composer.f both run on
                    // every pass. A change in either rebuilds StateActionLambda with code 13.
                    // Switching to || would change which calls reach the composer.
                    val onCheckedChange = composer.h(service) or composer.f(enabled)
                    var handler = composer.Q()
                    if (onCheckedChange or (handler === d1.o_2.a)) {
                        handler = StateActionLambda(service, enabled, 13)
                        composer.n0(handler)
                    }
                    val handler2 = handler as Function0<*>
                    val baseModifier: r1.r_2 = r1.o_2.a
                    // With a null focusRequester the row gets the plain r1.o_2.a modifier.
                    // Otherwise that modifier goes through w1.d_2.k together with focusRequester.
                    val rowModifier = if (focusRequester != null) w1.d_2.k(baseModifier, focusRequester) else baseModifier
                    SettingsRowKt.ToggleRow(title, subtitle, checked, handler2, rowModifier, null, false, composer, 0, 96)
                } else {
                    composer.W()
                }
            }
            4 -> {
                // Kind 4 shows the AnimeSkip client id row. clientId must hold a String and
                // enabled a Boolean, and that Boolean is passed to ValueRow after the modifier.
                val clientId = capturedFirst as d1.g3_2<*>
                val enabled = capturedSecond as d1.g3_2<*>
                val state = capturedThird as d1.c1_2<*>
                val composer = o2 as d1.v_2
                val flags = o3 as Int
                val skipBit = (flags and 0x11) != 16
                val changedBits = flags and 1
                if (composer.T(changedBits, skipBit)) {
                    val headline = x0.g_2.i(composer, R.string.animeskip_client_id_title)
                    val supporting = x0.g_2.i(composer, R.string.animeskip_client_id_subtitle)
                    val clientIdText = clientId.value as String
                    val notSet = x0.g_2.i(composer, R.string.mdblist_not_set)
                    val trimmed = md.m_2.u1(clientIdText).toString()
                    // Mask the stored id, keeping only its last four characters visible
                    val caption = if (!md.m_2.N0(trimmed)) {
                        // A trimmed id of up to four characters shows exactly four bullets, so an
                        // id of three characters also gives four and its length is not shown. A
                        // ten-character id gets six bullets followed by the result of md.m_2.s1(4,
                        // trimmed).
                        if (trimmed.length <= 4) {
                            "\u2022\u2022\u2022\u2022"
                        } else {
                            "\u2022\u2022\u2022\u2022\u2022\u2022".plus(md.m_2.s1(4, trimmed))
                        }
                    } else {
                        notSet
                    }
                    val current = enabled.value as Boolean
                    // Only the identity test guards this callback, so SettingsSelectionCallback
                    // with code 11 is built once, over the state seen on the first run.
                    var clickHandler = composer.Q()
                    if (clickHandler === d1.o_2.a) {
                        clickHandler = SettingsSelectionCallback(state, 11)
                        composer.n0(clickHandler)
                    }
                    val onClick = clickHandler as Function0<*>
                    SettingsRowKt.ValueRow(headline, supporting, caption, onClick, r1.o_2.a, null, current, null, composer, 27648, 160)
                } else {
                    composer.W()
                }
            }
            5 -> {
                // Kind 5 is an option row labelled with the action_none string, and it is selected
                // exactly when query is null.
                val query = capturedFirst as String?
                val onSelect = capturedSecond as Function1<*, *>
                val focusRequester = capturedThird as w1.y_2?
                val composer = o2 as d1.v_2
                val flags = o3 as Int
                val skipBit = (flags and 0x11) != 16
                val changedBits = flags and 1
                if (composer.T(changedBits, skipBit)) {
                    val label = x0.g_2.i(composer, R.string.action_none)
                    val selected = query == null
                    val onSelectChanged = composer.f(onSelect)
                    var onClick = composer.Q()
                    // CallbackLambda wraps onSelect with code 9 and is rebuilt whenever composer.f
                    // reports that onSelect changed.
                    if (onSelectChanged or (onClick === d1.o_2.a)) {
                        onClick = CallbackLambda(9, onSelect)
                        composer.n0(onClick)
                    }
                    val onClickFn = onClick as Function0<*>
                    // focusRequester goes to w1.d_2.k even when it is null. Kinds 3 and 8 test it
                    // for null first.
                    ComponentsKt.OptionRow(label, null, selected, onClickFn, w1.d_2.k(r1.o_2.a, focusRequester), composer, 48)
                } else {
                    composer.W()
                }
            }
            6 -> {
                // Kind 6 is the player preference navigation row. Its caption is
                // settings.playerPreferenceLabel and its click action is the captured onClick.
                val settings = capturedFirst as PlaybackStreamSelectionUi
                val onClick = capturedSecond as Function0<*>
                val state = capturedThird as d1.c1_2<*>
                val composer = o2 as d1.v_2
                val flags = o3 as Int
                val skipBit = (flags and 0x11) != 16
                val changedBits = flags and 1
                if (composer.T(changedBits, skipBit)) {
                    val icon = la.b_2.v()
                    val headline = x0.g_2.i(composer, R.string.playback_player)
                    val caption = settings.playerPreferenceLabel
                    var trailingHandler = composer.Q()
                    // The trailing action SettingsStateAction(state, 5) is guarded only by the
                    // identity test, so the instance from the first run is reused.
                    if (trailingHandler === d1.o_2.a) {
                        trailingHandler = SettingsStateAction(state, 5)
                        composer.n0(trailingHandler)
                    }
                    val onTrailing = trailingHandler as Function0<*>
                    ComponentsKt.NavigationRow(icon, headline, caption, onClick, onTrailing, false, composer, 24576, 32)
                } else {
                    composer.W()
                }
            }
            7 -> {
                // Kind 7 hands theme content to ng.b_2.a. The value 6 goes four times into
                // c0.k1_2, and 12 goes twice into c0.h_2.h for the two spacings.
                val selection = capturedFirst as d1.g3_2<*>
                val group = capturedSecond as ThemeSettingsViewModel
                val focusRequester = capturedThird as w1.y_2?
                val composer = o2 as d1.v_2
                val flags = o3 as Int
                val skipBit = (flags and 0x11) != 16
                val changedBits = flags and 1
                if (composer.T(changedBits, skipBit)) {
                    val arrangement = f0.c_2()
                    val fillModifier = c0.u1_2.c
                    val padding = 6f
                    val contentPadding = c0.k1_2(padding, padding, padding, padding)
                    val spaceAfter = 12f
                    val horizontalSpacing = c0.h_2.h(spaceAfter)
                    val verticalSpacing = c0.h_2.h(spaceAfter)
                    // All three checks run because or does not short-circuit. A change in
                    // selection, group or focusRequester rebuilds the DispatchLambda with code 25.
                    val changed = composer.f(selection) or composer.h(group) or composer.f(focusRequester)
                    var handler = composer.Q()
                    if (changed or (handler === d1.o_2.a)) {
                        handler = DispatchLambda(selection, group, focusRequester, 25)
                        composer.n0(handler)
                    }
                    val handlerLambda = handler as Function1<*, *>
                    ng.b_2.a(
                        arrangement, fillModifier, null, contentPadding, verticalSpacing, horizontalSpacing,
                        null, false, null, handlerLambda,
                        composer, 1772592, 0x394,
                    )
                } else {
                    composer.W()
                }
            }
            8 -> {
                // Kind 8 follows kind 3 for the TMDB toggle. checked comes from
                // TmdbSettingsUiState.enabled, so uiState must hold that type.
                val viewModel = capturedFirst as SettingsViewModel
                val uiState = capturedSecond as d1.g3_2<*>
                val focusRequester = capturedThird as w1.y_2?
                val composer = o2 as d1.v_2
                val flags = o3 as Int
                val skipBit = (flags and 0x11) != 16
                val changedBits = flags and 1
                if (composer.T(changedBits, skipBit)) {
                    val title = x0.g_2.i(composer, R.string.tmdb_enable_title)
                    val subtitle = x0.g_2.i(composer, R.string.tmdb_enable_subtitle)
                    val checked = (uiState.value as TmdbSettingsUiState).enabled
                    val onCheckedChange = composer.h(viewModel) or composer.f(uiState)
                    var handler = composer.Q()
                    if (onCheckedChange or (handler === d1.o_2.a)) {
                        // FlagToggleDispatcher with code 8 captures both viewModel and uiState,
                        // and it is rebuilt when either is reported changed.
                        handler = FlagToggleDispatcher(viewModel, uiState, 8)
                        composer.n0(handler)
                    }
                    val handler2 = handler as Function0<*>
                    val baseModifier: r1.r_2 = r1.o_2.a
                    val rowModifier = if (focusRequester != null) w1.d_2.k(baseModifier, focusRequester) else baseModifier
                    SettingsRowKt.ToggleRow(title, subtitle, checked, handler2, rowModifier, null, false, composer, 0, 96)
                } else {
                    composer.W()
                }
            }
            else -> {
                // Any other kind renders by index. Index 0 gives a centred loading box, 1 an error
                // view, and any other index the entity content when state holds a Success.
                val catalogLoader = capturedFirst as TmdbEntityLoader
                val onItemClick = capturedSecond as Function3<*, *, *, *>
                val state = capturedThird as d1.c1_2<*>
                val index = o1 as Int
                val composer = o2 as d1.v_2
                var bits = o3 as Int
                // When bits 1 and 2 are both clear, composer.d(index) decides which one is set:
                // true adds 4 and false adds 2. For example, bits 0 becomes 4 or 2.
                if ((bits and 6) == 0) {
                    bits = bits or (if (composer.d(index)) 4 else 2)
                }
                // This mask 0x13 also covers bit 2. Bits 18 gives skipBit false, while bits 20
                // gives 20 & 0x13 = 16, so skipBit is true.
                val skipBit = (bits and 0x13) != 18
                val changedBits = bits and 1
                if (composer.T(changedBits, skipBit)) {
                    var success: SuccessState? = null
                    if (index != 0) {
                        val empty = d1.o_2.a
                        if (index != 1) {
                            composer.c0(745923921)
                            val result = state.value as CatalogResult?
                            if (result is SuccessState) {
                                success = result
                            }
                            // When state holds anything but a Success, including null, this branch
                            // emits nothing between its composer.c0 and composer.p(false).
                            if (success == null) {
                                composer.p(false)
                            } else {
                                val browse = success.data
                                val header = catalogLoader.header
                                val onItem = composer.h(catalogLoader)
                                var item = composer.Q()
                                if (onItem or (item === empty)) {
                                    item = CatalogFunction(0, catalogLoader)
                                    composer.n0(item)
                                }
                                // onItemClick from the captures is passed unchanged.
                                // CatalogFunction(0, catalogLoader) is rebuilt when composer.h
                                // reports that the loader changed.
                                TmdbEntityScreenKt.TmdbEntityContent(browse, header, onItemClick, item as Function2<*, *, *>, composer, 0)
                                composer.p(false)
                            }
                        } else {
                            composer.c0(745597584)
                            val result = state.value as CatalogResult?
                            var error: ErrorState? = null
                            if (result is ErrorState) {
                                error = result
                            }
                            // A null or non-Error result still shows the error view with this
                            // fallback text, as does an Error whose message is null.
                            val message: String = error?.message ?: "Could not load TMDB entity"
                            val onRetry = composer.h(catalogLoader)
                            var retry = composer.Q()
                            if (onRetry or (retry === empty)) {
                                // ActionHandler with code 13 over catalogLoader is the retry
                                // action, rebuilt when composer.h reports that the loader changed.
                                retry = ActionHandler(13, catalogLoader)
                                composer.n0(retry)
                            }
                            StatusViewsKt.ErrorContent(message, retry as Function0<*>, null, composer, 0)
                            composer.p(false)
                        }
                    } else {
                        composer.c0(745390721)
                        val fillModifier = c0.u1_2.c
                        val centerAlign = c0.o_2.d(r1.c_2.k, false)
                        val currentCompositeKeyHash = composer.T.hashCode()
                        val composeLocalsBundle = composer.l()
                        val materialized = r1.a_2.c(composer, fillModifier)
                        val constructor = r2.g_2.b
                        // Emit the box layout node that centers the loading indicator
                        composer.g0()
                        if (composer.S) {
                            composer.k(constructor)
                        } else {
                            composer.q0()
                        }
                        d1.w_2.G(composer, centerAlign, r2.g_2.f)
                        d1.w_2.G(composer, composeLocalsBundle, r2.g_2.e)
                        d1.w_2.x(composer, currentCompositeKeyHash, r2.g_2.g)
                        d1.w_2.C(composer, r2.g_2.h)
                        d1.w_2.G(composer, materialized, r2.g_2.d)
                        StatusViewsKt.LoadingContent(0, 1, composer, null)
                        // composer.p(true) pairs with the box's composer.g0, then
                        // composer.p(false) pairs with composer.c0(745390721). Both are kept in
                        // that order.
                        composer.p(true)
                        composer.p(false)
                    }
                } else {
                    composer.W()
                }
            }
        }
    }
}
