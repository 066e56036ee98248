/*
 * Renders one lazy-list item per call and picks the card by tag: channel cards (0), stream cards
 * (1), episode-number cards (2), setting toggle rows (3), theme cards (4), or poster cards (any
 * other tag, which the poster constructor sets to 5). The four values items, anchor, selection and
 * callback are untyped, and each branch casts them to what it needs. If a tag is paired with the
 * wrong arguments, invoke throws ClassCastException. Every branch first folds scope and index into
 * the change flags. It then either calls W, or, between c0 and p(false), builds or reuses its
 * click and focus lambdas and draws the card.
 */
package app.ui.detail

import app.player2.EpisodeCardContent
import app.player2.IntCallbackThunk
import app.player2.StreamCards
import app.player2.StreamScreenState
import app.player2.StreamSelectThunk
import app.settings2.ReaderSettings
import app.settings2.HomeSettingsViewModel as ReaderSettingsHolder
import app.settings2.SettingRows
import app.settings2.SettingToggle
import app.settings2.StateThunk
import app.settings2.ThemeRows
import app.settings2.ThemeSettingsUiState
import app.settings2.ThemeSettingsViewModel
import app.ui.actions.ActionThunk
import app.ui.catalog.PreviewThunk
import app.ui.common.CardContentLambda
import app.ui.content.FocusStateLambda
import app.ui.content.PosterCardDefaults
import app.ui.content.PosterCards
import com.sysalin.tv.domain.model.AppTheme
import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.domain.model.Stream
import app.theme.AppColors as ColorTokens

/** Item renderer for lazy lists; [tag] selects which renderer runs. */
class ContentLambda(
    val items: List<*>,
    val anchor: Any?,
    val selection: Any?,
    val callback: Any?,
    val tag: Int,
) : Function4<Any?, Int, d1.p_2, Int, Unit> {

    /**
     * Takes selection before anchor and swaps them back into the primary order, so callers holding
     * a w1.y_2 anchor can use this order; the tag is passed through unchanged.
     */
    constructor(
        items: List<*>,
        selection: Any?,
        anchor: w1.y_2?,
        callback: Any?,
        tag: Int,
    ) : this(items, anchor, selection, callback, tag)

    /**
     * Poster setup: previews become items, onPosterFocused goes to anchor, the requester map to
     * selection and onIndex to callback. The tag is fixed at 5, so invoke takes its else branch.
     */
    constructor(
        previews: List<MetaPreview>,
        requesters: MutableMap<String, w1.y_2>,
        onPosterFocused: (MetaPreview) -> Unit,
        onIndex: (Int) -> Unit,
    ) : this(previews, onPosterFocused, requesters, onIndex, 5) {
        PosterCardDefaults.style
    }

    /**
     * index must be a valid position in items, because every branch reads items[index] directly
     * and casts the element.
     */
    override fun invoke(scope: Any?, index: Int, c: d1.p_2, changed: Int) {
        val composer = c as d1.v_2
        when (tag) {
            0 -> {
                // Compose change flags: bits 1-2 for the scope, bits 4-5 for the index
                var dirty = changed
                // Scope bits (mask 6) are filled in only when the caller left them unset: 4 when
                // composer.f(scope) is true, 2 otherwise. Index bits (mask 0x30) follow the same
                // rule with 32 and 16.
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composer.f(scope)) 4 else 2)
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                // 0x93 keeps bits 1, 2, 16 and 128, and the second argument is false only when
                // exactly 2, 16 and 128 are set. Example: changed 0 with both checks false gives
                // dirty 18, and 18 and 0x93 is 18, not 146, so the argument is true.
                if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
                    val meta = items[index] as ChannelMeta
                    composer.c0(1590873091)
                    var requester = anchor as w1.y_2?
                    if (requester == null) {
                        requester = (selection as Map<Any?, *>)[(callback as d1.k1_2).g()] as w1.y_2?
                    }
                    // The modifier starts as r1.o_2.a and gains the focus lambda only when a
                    // requester is found. The requester comes first from anchor, otherwise from
                    // the selection map keyed by callback's g() result. With neither, the card
                    // gets the plain modifier.
                    var m: r1.r_2 = r1.o_2.a
                    if (requester != null) {
                        composer.c0(1591052239)
                        val requesterChanged = composer.f(requester)
                        var focusLambda = composer.Q()
                        // The RequesterLambda is rebuilt when the requester differs or nothing is
                        // stored yet (d1.o_2.a). It is then stored with n0 so later calls with the
                        // same requester reuse it.
                        if (requesterChanged || focusLambda === d1.o_2.a) {
                            focusLambda = RequesterLambda(requester, 0)
                            composer.n0(focusLambda)
                        }
                        m = w1.d_2.i(m, focusLambda as Function1<*, *>)
                        composer.p(false)
                    } else {
                        composer.c0(1591178626)
                        composer.p(false)
                    }
                    n5.p_2.a
                    // Radius 14 is used for both the card shape and the 2-wide accent border, so
                    // the outline follows the same corners. This card passes scale 1.03, against
                    // 1.0 in the episode branch.
                    val radius = 14f
                    val shape = n5.p_2.e(j0.f_2.b(radius), 6)
                    val color = meta.color
                    // The channel's own color fills both color arguments.
                    val colors = n5.p_2.b(color, color, composer, 0, 58)
                    val border = n5.p_2.a(null, n5.c_2(w.m_2.a(ColorTokens.accent(composer), 2), j0.f_2.b(radius)), composer, 5)
                    val scale = n5.p_2.d(1.03f, 5)
                    // EmptyClick has no inputs, so it is stored once and never rebuilt.
                    var onClick = composer.Q()
                    if (onClick === d1.o_2.a) {
                        onClick = EmptyClick.INSTANCE
                        composer.n0(onClick)
                    }
                    n5.k1_2.c(onClick as () -> Unit, m, shape, colors, scale, border, null,
                        l1.f_2.d(97059938, CardContentLambda(1, meta), composer), composer, 805306374, 388)
                    composer.p(false)
                } else {
                    composer.W()
                }
            }
            1 -> {
                // Stream branch: callback is the selection handler, anchor an optional requester,
                // and selection the StreamScreenState.
                val onStreamSelected = callback as Function1<*, *>
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composer.f(scope)) 4 else 2)
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
                    val stream = items[index] as Stream
                    composer.c0(-825790170)
                    val requester = anchor as w1.y_2?
                    val isHighlighted = stream == fa.q_2.O0((selection as StreamScreenState).streams)
                    // The click thunk captures both the handler and the stream, so a change in
                    // either rebuilds it. isHighlighted is true only for the stream equal to
                    // fa.q_2.O0 of the state's streams list.
                    val argsChanged = composer.f(onStreamSelected) or composer.f(stream)
                    var onClick = composer.Q()
                    if (argsChanged || onClick === d1.o_2.a) {
                        onClick = StreamSelectThunk(onStreamSelected, stream, 0)
                        composer.n0(onClick)
                    }
                    StreamCards.StreamCard(stream, requester, isHighlighted, false, onClick as () -> Unit, null, composer, 0, 40)
                    composer.p(false)
                } else {
                    composer.W()
                }
            }
            2 -> {
                val onConfirmed = callback as Function1<*, *>
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composer.f(scope)) 4 else 2)
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
                    // Items here are numbers narrowed with toInt, and ep is the value compared
                    // with selection and passed to the callback.
                    val ep = (items[index] as Number).toInt()
                    composer.c0(74631917)
                    val selectedKey = selection as Int?
                    val isSelected = selectedKey != null && selectedKey == ep
                    // Each episode card keeps its own focus state, created once as false. The same
                    // state object is handed to FocusStateLambda and EpisodeCardContent.
                    var focusedState = composer.Q()
                    if (focusedState === d1.o_2.a) {
                        focusedState = d1.w_2.z(false)
                        composer.n0(focusedState)
                    }
                    val isFocused = focusedState as d1.c1_2
                    var m: r1.r_2 = r1.o_2.a
                    // Only the selected episode is tied to the anchor requester. When selection is
                    // null, no card gets it.
                    if (isSelected) {
                        m = w1.d_2.k(m, anchor as w1.y_2?)
                    }
                    var onFocusChanged = composer.Q()
                    if (onFocusChanged === d1.o_2.a) {
                        onFocusChanged = FocusStateLambda(isFocused, 6)
                        composer.n0(onFocusChanged)
                    }
                    val focusModifier = w1.d_2.v(m, onFocusChanged as Function1<*, *>)
                    n5.p_2.a
                    val radius = 24f
                    val shape = n5.p_2.e(j0.f_2.b(radius), 6)
                    val bg: Long
                    // Selected cards get fixed colors for both arguments. Unselected cards take
                    // theirs from eb.v_2.b and mc.i_2.A, each given the composer and its own key.
                    if (isSelected) {
                        composer.c0(972255131)
                        composer.p(false)
                        bg = y1.b0_2.e(4294309365L)
                    } else {
                        bg = eb.v_2.b(composer, 972256248, composer, false)
                    }
                    val bg2: Long
                    if (isSelected) {
                        composer.c0(972258863)
                        composer.p(false)
                        bg2 = y1.u_2.d
                    } else {
                        bg2 = mc.i_2.A(composer, 972259603, composer, false)
                    }
                    val colors = n5.p_2.b(bg, bg2, composer, 0, 58)
                    // The first border is 1 wide, using y1.u_2.k_2 when selected and
                    // ColorTokens.border otherwise. The second is the same 2-wide accent outline
                    // the channel card uses, on radius 24.
                    val border = n5.p_2.a(
                        n5.c_2(w.m_2.a(if (isSelected) y1.u_2.k_2 else ColorTokens.border, 1), j0.f_2.b(radius)),
                        n5.c_2(w.m_2.a(ColorTokens.accent(composer), 2), j0.f_2.b(radius)), composer, 4)
                    val scale = n5.p_2.d(1.0f, 5)
                    // The confirm thunk is keyed on the callback and the episode number, so a
                    // reused slot showing a new number gets a fresh IntCallbackThunk.
                    val argsChanged = composer.f(onConfirmed) or composer.d(ep)
                    var onClick = composer.Q()
                    if (argsChanged || onClick === d1.o_2.a) {
                        onClick = IntCallbackThunk(onConfirmed, ep, 0)
                        composer.n0(onClick)
                    }
                    n5.k1_2.c(onClick as () -> Unit, focusModifier, shape, colors, scale, border, null,
                        l1.f_2.d(-294654624, EpisodeCardContent(ep, isFocused, isSelected), composer), composer, 805306368, 388)
                    composer.p(false)
                } else {
                    composer.W()
                }
            }
            3 -> {
                // Setting branch: anchor is the settings holder, selection a state holding
                // ReaderSettings, and callback a state passed to StateThunk.
                val sec = anchor as ReaderSettingsHolder
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composer.f(scope)) 4 else 2)
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
                    val setting = items[index] as SettingToggle
                    composer.c0(-1636793013)
                    // The row counts as on when setting.key is in the current selectedKeys. The
                    // value is read again on every call, so the row follows changes to the state.
                    val contains = ((selection as d1.c1_2).value as ReaderSettings).selectedKeys.contains(setting.key)
                    val argsChanged = composer.h(sec) or composer.f(setting)
                    var onToggle = composer.Q()
                    if (argsChanged || onToggle === d1.o_2.a) {
                        // ActionThunk tag 23 binds the holder and this setting, and is rebuilt
                        // when either changes.
                        onToggle = ActionThunk(sec, setting, 23)
                        composer.n0(onToggle)
                    }
                    // The StateThunk has no change check, so it is built from callback on the
                    // first render and kept afterwards.
                    var onClick = composer.Q()
                    if (onClick === d1.o_2.a) {
                        onClick = StateThunk(callback as d1.c1_2, 0)
                        composer.n0(onClick)
                    }
                    SettingRows.ToggleRow(setting, contains, onToggle as () -> Unit, onClick as () -> Unit, composer, 3072)
                    composer.p(false)
                } else {
                    composer.W()
                }
            }
            4 -> {
                // Theme branch: selection is the view model, callback a state holding
                // ThemeSettingsUiState, and anchor an optional requester.
                val viewModel = selection as ThemeSettingsViewModel
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composer.f(scope)) 4 else 2)
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
                    val selected = items[index] as AppTheme
                    composer.c0(-304732101)
                    val isCurrent = selected == ((callback as d1.g3_2).value as ThemeSettingsUiState).selectedTheme
                    // Change detection uses the theme's ordinal, so repeated renders of the same
                    // enum constant with the same view model keep the stored ActionThunk.
                    val argsChanged = composer.h(viewModel) or composer.d(selected.ordinal)
                    var onSelect = composer.Q()
                    if (argsChanged || onSelect === d1.o_2.a) {
                        onSelect = ActionThunk(viewModel, selected, 27)
                        composer.n0(onSelect)
                    }
                    var m: r1.r_2 = r1.o_2.a
                    // Only the first theme card takes the anchor requester, and only when one was
                    // given.
                    if (index == 0) {
                        val requester = anchor as w1.y_2?
                        if (requester != null) {
                            m = w1.d_2.k(m, requester)
                        }
                    }
                    ThemeRows.ThemeCard(selected, isCurrent, onSelect as () -> Unit, m, composer, 0)
                    composer.p(false)
                } else {
                    composer.W()
                }
            }
            else -> {
                // Poster branch, matching the poster constructor: callback is onIndex, anchor is
                // onPosterFocused, and selection is the id-to-requester map.
                val onIndex = callback as Function1<*, *>
                val onPosterFocused = anchor as Function1<*, *>
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composer.f(scope)) 4 else 2)
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
                    val meta = items[index] as MetaPreview
                    composer.c0(-570231620)
                    val f = selection as MutableMap<String, Any?>
                    val id = meta.id
                    // A requester is created the first time a meta.id is rendered and written into
                    // the shared map. Later renders, and the map's owner, then see the same object
                    // for that id.
                    var stored = f[id]
                    if (stored == null) {
                        stored = w1.y_2()
                        f[id] = stored
                    }
                    val posterRequester = stored as w1.y_2
                    val argsChanged = composer.f(onPosterFocused) or composer.f(meta)
                    var onClick = composer.Q()
                    if (argsChanged || onClick === d1.o_2.a) {
                        onClick = PreviewThunk(onPosterFocused, meta, 4)
                        composer.n0(onClick)
                    }
                    val cardStyle = PosterCardDefaults.style
                    // indexChanged is true when onIndex changed, when the index bits are 32, or
                    // when other bits of 0x70 are set and composer.d(index) is true. Example:
                    // dirty index bits 16 give 16 xor 48 = 32, which is not above 32, and 16 is
                    // not 32, so the index part is false.
                    val indexChanged = composer.f(onIndex) or
                        (if ((((dirty and 0x70) xor 0x30) <= 32 || !composer.d(index)) && (dirty and 0x30) != 32) false else true)
                    var onFocused = composer.Q()
                    if (indexChanged || onFocused === d1.o_2.a) {
                        onFocused = IntCallbackThunk(onIndex, index, 3)
                        composer.n0(onFocused)
                    }
                    // The card receives the per-id requester and two thunks: onClick reports the
                    // preview, and onFocused reports this index.
                    PosterCards.PosterCard(meta, onClick as () -> Unit, null, cardStyle, false, false, false, posterRequester,
                        null, null, onFocused as () -> Unit, composer, 24576, 868)
                    composer.p(false)
                } else {
                    composer.W()
                }
            }
        }
    }
}
