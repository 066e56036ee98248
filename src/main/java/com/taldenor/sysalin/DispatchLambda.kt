package com.taldenor.sysalin

import addons.AddonItemContent
import addons.AddonsComposables
import app.ui.compose4.AddonsViewModel
import addons.CatalogRowContent
import addons.MetaDetail
import app.ui.compose4.ProgressSyncTask
import app.ui.compose4.StateObserver
import androidx.lifecycle.LifecycleOwner
import catalogs.CatalogKeySelector
import collections.CollectionRail
import com.sysalin.tv.data.remote.supabase.SupabaseProfilePinVerifyResult
import com.sysalin.tv.domain.model.AppFont
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.foundation.lazy.LazyListScope
import effects.SemanticsOwner
import extractors.EntityIdSelector
import itemkeys.IndexedKey
import items.ItemContentType
import kotlin.jvm.internal.Ref
import lists.ListItemKey
import lists.ListItemLambda
import profiles.PinRequest
import profiles.ProfilePin
import profiles.ProfilePinRequest
import rails.RailItemKey
import rows.RowItemContent
import rows.SettingsRowContent
import sections.SectionHeader
import sections.SectionOptions
import sections.SectionSource
import sections.SectionState
import selectors.ItemIdSelector
import app.settings2.FontOptionItem
import app.settings2.SettingsItemContent
import app.settings2.SettingsTab
import app.settings2.ThemeSettingsUiState
import app.settings2.ThemeSettingsViewModel
import settings.TmdbLanguageItem
import app.settings2.SettingsViewModel as TmdbSettingsViewModel
import settings.TmdbToggleItem
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.compose.LoweredCalls

// Single function object that runs one of several captured callbacks, chosen by caseId.
@Suppress("UNCHECKED_CAST")
class DispatchLambda(
    val cap0: Any?,
    val cap1: Any?,
    val cap2: Any?,
    val cap3: Any?,
    val caseId: Int,
) : Function1<Any?, Any?> {

    /**
     * The parameter order differs from the slot order: the first argument goes into cap1 and the
     * second into cap0, so callers must pass them in this order.
     */
    constructor(
        cap1: MutableState<*>,
        cap0: u.f0_2,
        cap2: Ref.FloatRef,
        cap3: CoroutineScope,
    ) : this(cap0, cap1, cap2, cap3, 21)

    /**
     * Passing a MutableState as the third argument picks this overload over the next one, and that
     * value goes into cap1. The second argument goes into cap3.
     */
    constructor(
        cap0: Any?,
        cap3: Any?,
        cap1: MutableState<*>,
        cap2: MutableState<*>,
        caseId: Int,
    ) : this(cap0, cap1, cap2, cap3, caseId)

    /**
     * The fourth argument lands in cap1, and the second and third go into cap2 and cap3.
     */
    constructor(
        cap0: Any?,
        cap2: Any?,
        cap3: Any?,
        cap1: MutableState<*>,
        caseId: Int,
    ) : this(cap0, cap1, cap2, cap3, caseId)

    constructor(
        cap0: ArrayList<*>?,
        cap1: Ref.IntRef,
        cap2: List<*>,
        ignored: Int,
        cap3: f0.p_2,
    ) : this(cap0, cap1, cap2, cap3, 1)

    constructor(
        cap0: CollectionRail,
        cap1: Map<*, *>,
        cap2: (Any?) -> Unit,
        cap3: (Any?) -> Unit,
    ) : this(cap0, cap1, cap2, cap3, 22)

    /**
     * Every branch casts the captured slots to the types that case expects, so a slot of the wrong
     * type fails with ClassCastException when the function is invoked, not when it is built.
     */
    override fun invoke(arg0: Any?): Any? = when (caseId) {
        0 -> onImeSubmit(
            cap0 as (Any?, Any?) -> Unit,
            cap1 as MutableState<*>,
            cap2 as MutableState<*>,
            cap3 as MutableState<*>,
            arg0 as KeyboardActionScope,
        )
        1 -> run {
            val sizes = cap0 as MutableList<Int>?
            val counter = cap1 as Ref.IntRef
            val items = cap2 as List<*>
            val pagerState = cap3 as f0.p_2
            val layout = arg0 as g0.d1_2
            val itemSizes = layout.e
            // If layout.e is null the count is 0, so a sum of 0 is still recorded.
            val count = itemSizes?.a() ?: 0

            // Each size is packed: width in the high 32 bits, height in the low 32 bits.
            var sum = 0
            for (i in 0 until count) {
                val packed = layout.e?.b(i) ?: 0L
                // Vertical takes the low 32 bits and any other orientation takes the high 32. For
                // packed = (120 shl 32) or 40, vertical gives 40 and horizontal gives 120.
                val size = if (pagerState.q == Orientation.Vertical) packed and 0xffffffffL else packed shr 32
                sum += size.toInt()
            }

            sizes?.add(sum)

            // The counter stops at items.size, so it never passes it as long as it starts at or
            // below that value.
            if (counter.element != items.size) {
                counter.element++
            }
            Unit
        }
        2 -> run {
            val textFieldState = cap0 as k0.y0
            val inputService = cap1 as h3.z
            val value = cap2 as h3.y_2
            val imeOptions = cap3 as h3.k
            // Nothing is started unless textFieldState.b() is true, and k0.f0_2() is returned in
            // both cases.
            if (textFieldState.b()) {
                val processor = textFieldState.d
                val onValueChange = textFieldState.v
                val onImeAction = textFieldState.w
                // The holder starts empty and receives the session below, because onEditCommand
                // has to exist before the session that it reaches through the holder.
                val holder = kotlin.jvm.internal.e0_2(0)
                val onEditCommand = a1.o1_2(processor, onValueChange, holder, 7)
                val platformService = inputService.a
                platformService.e(value, imeOptions, onEditCommand, onImeAction)
                val session = h3.c0_2(inputService, platformService)
                inputService.b.set(session)
                holder.g = session
                textFieldState.e = session
            }
            k0.f0_2()
        }
        3 -> run {
            val owner = cap0 as LifecycleOwner
            val observer = StateObserver(
                cap3 as () -> Unit,
                cap1 as MutableState<*>,
                cap2 as MutableState<*>,
            )
            // The observer is registered before the result is built, and the result keeps both the
            // owner and the observer.
            owner.lifecycle.addObserver(observer)
            SemanticsOwner(owner, observer, 6)
        }
        4 -> run {
            val viewModel = cap0 as AddonsViewModel
            val keyboard = cap2 as SoftwareKeyboardController?
            val focusRequester = cap3 as FocusRequester
            val expanded = cap1 as MutableState<Boolean>
            viewModel.installAddon()

            expanded.value = false

            // The keyboard is optional and is touched only when present. The view model and the
            // expanded flag are updated either way.
            if (keyboard != null) {
                keyboard.hide()
            }
            focusRequester.requestFocus()
            Unit
        }
        5 -> run {
            val state = cap0 as State<MetaDetail>
            val syncTask = cap1 as ProgressSyncTask
            val scope = cap2 as CoroutineScope
            val listState = cap3 as LazyListState
            val lazyScope = arg0 as LazyListScope

            // The header is always emitted first. Loading wins over an empty list, and items are
            // emitted only when neither applies.
            LoweredCalls.LazyListScope_item(lazyScope, null, AddonsComposables.header, 3)
            if (state.value.isLoading) {
                LoweredCalls.LazyListScope_item(lazyScope, null, AddonsComposables.loading, 3)
            } else if (state.value.items.isEmpty()) {
                LoweredCalls.LazyListScope_item(lazyScope, null, AddonsComposables.empty, 3)
            } else {
                val items = state.value.items
                val keySelector = ItemIdSelector(13)
                val size = items.size
                val key = IndexedKey(keySelector, items, 14)
                val contentType = ItemContentType(6, items)
                val content = AddonItemContent(items, syncTask, scope, listState, state, 0)
                LoweredCalls.items(lazyScope, size, key, contentType, composableLambdaInstance(2039820996, true, content))
            }
            Unit
        }
        6 -> run {
            val list = cap0 as List<*>
            val selected = cap1 as String
            val map = cap2 as Map<*, *>
            val onClick = cap3 as (Any?) -> Unit
            val lazyScope = arg0 as LazyListScope
            val keySelector = CatalogKeySelector(selected, 2)
            val size = list.size
            val key = IndexedKey(keySelector, list, 21)
            val contentType = ItemContentType(12, list)
            val content = CatalogRowContent(list, map, onClick, 1)
            LoweredCalls.items(lazyScope, size, key, contentType, composableLambdaInstance(2039820996, true, content))
            Unit
        }
        7 -> run {
            val list = cap0 as List<*>
            val focusRequester = cap1 as FocusRequester
            val map = cap2 as Map<*, *>
            val focusState = cap3 as MutableIntState
            val lazyScope = arg0 as LazyListScope
            val keySelector = k0.h_2(22)
            val size = list.size
            val key = IndexedKey(keySelector, list, 22)
            val contentType = ItemContentType(15, list)
            val content = RowItemContent(list, focusRequester, map, focusState, 0)
            LoweredCalls.items(lazyScope, size, key, contentType, composableLambdaInstance(802480018, true, content))
            Unit
        }
        8 -> run {
            val list = cap0 as List<*>
            val selectedIndex = cap1 as Int?
            val focusRequester = cap2 as FocusRequester
            val onSelect = cap3 as (Any?) -> Unit
            val lazyScope = arg0 as LazyListScope
            val keySelector = k0.h_2(23)
            val size = list.size
            val key = ListItemLambda(keySelector, list)
            val contentType = ListItemLambda(1, list)
            val content = RowItemContent(list, selectedIndex, focusRequester, onSelect, 2)
            LoweredCalls.items(lazyScope, size, key, contentType, composableLambdaInstance(802480018, true, content))
            Unit
        }
        9 -> run {
            val onSubmit = cap0 as () -> Unit
            val keyboard = cap2 as SoftwareKeyboardController?
            val focusManager = cap3 as FocusManager
            val expanded = cap1 as MutableState<Boolean>
            // onSubmit runs before the expanded flag is cleared and before focus is changed.
            onSubmit()
            expanded.value = false
            if (keyboard != null) {
                keyboard.hide()
            }
            focusManager.clearFocus(true)
            Unit
        }
        10 -> run {
            val target = cap0 as PinRequest
            val pin = cap3 as String
            val error = cap1 as MutableState<String?>
            val unlocked = cap2 as MutableState<ProfilePin?>
            val result = arg0 as Result<SupabaseProfilePinVerifyResult>

            // onSuccess runs only for a successful result and exceptionOrNull is non-null only for
            // a failed one, so exactly one of the two blocks sets error.
            result.onSuccess { verifyResult ->
                if (verifyResult.unlocked) {
                    error.value = null
                    // An unlocked result requires target to be a ProfilePinRequest, otherwise the
                    // cast throws.
                    unlocked.value = ProfilePin((target as ProfilePinRequest).profile, pin)
                } else {
                    // A retryAfterSeconds of zero or less is reported as a wrong PIN, not as a
                    // lockout.
                    error.value = if (verifyResult.retryAfterSeconds > 0) {
                        "Profile is locked. Try again in ${verifyResult.retryAfterSeconds}s."
                    } else {
                        "Current PIN is incorrect."
                    }
                }
            }

            if (result.exceptionOrNull() != null) {
                error.value = "Could not verify PIN. Try again."
            }
            Unit
        }
        11 -> run {
            val owner = cap0 as LifecycleOwner
            val observer = StateObserver(
                cap1 as MutableState<*>,
                cap2 as MutableState<*>,
                cap3 as MutableState<*>,
            )
            owner.lifecycle.addObserver(observer)
            SemanticsOwner(owner, observer, 15)
        }
        12 -> run {
            val list = cap0 as ArrayList<*>
            val selected = cap1 as String
            val focusRequester = cap2 as FocusRequester
            val onSelect = cap3 as (Any?) -> Unit
            val lazyScope = arg0 as LazyListScope
            val size = list.size
            val key = k0.c_2(1, list)
            val content = SettingsItemContent(list, selected, focusRequester, onSelect, 0)
            LoweredCalls.items(lazyScope, size, key, composableLambdaInstance(690382355, true, content), 4)
            Unit
        }
        13 -> run {
            val list = cap0 as List<*>
            val section = cap1 as SectionState
            val focusRequester = cap2 as FocusRequester
            val onSelect = cap3 as (Any?) -> Unit
            val lazyScope = arg0 as LazyListScope
            val size = list.size
            val key = ListItemKey(3, list)
            val content = SettingsItemContent(list, section, focusRequester, onSelect, 2)
            LoweredCalls.items(lazyScope, size, key, composableLambdaInstance(293446479, true, content), 4)
            Unit
        }
        14 -> run {
            val list = cap0 as List<*>
            val options = cap1 as SectionOptions
            val focusRequester = cap2 as FocusRequester
            val onSelect = cap3 as (Any?) -> Unit
            val lazyScope = arg0 as LazyListScope
            val size = list.size
            val key = ListItemKey(4, list)
            val content = SettingsItemContent(list, options, focusRequester, onSelect, 3)
            LoweredCalls.items(lazyScope, size, key, composableLambdaInstance(1154354255, true, content), 4)
            Unit
        }
        15 -> run {
            val list = cap0 as List<*>
            val header = cap1 as SectionHeader
            val focusRequester = cap2 as FocusRequester
            val onSelect = cap3 as (Any?) -> Unit
            val lazyScope = arg0 as LazyListScope
            val size = list.size
            val key = ListItemKey(2, list)
            val content = SettingsItemContent(list, header, focusRequester, onSelect, 1)
            LoweredCalls.items(lazyScope, size, key, composableLambdaInstance(-1744331697, true, content), 4)
            Unit
        }
        16 -> run {
            val list = cap0 as List<*>
            val source = cap1 as SectionSource
            val focusRequester = cap2 as FocusRequester
            val onSelect = cap3 as (Any?) -> Unit
            val lazyScope = arg0 as LazyListScope
            val size = list.size
            val key = ListItemKey(7, list)
            val content = SettingsItemContent(list, source, focusRequester, onSelect, 4)
            LoweredCalls.items(lazyScope, size, key, composableLambdaInstance(1721821316, true, content), 4)
            Unit
        }
        17 -> run {
            val requesters = cap0 as Map<SettingsTab, FocusRequester>
            val focusManager = cap3 as FocusManager
            val wasFocused = cap1 as MutableState<Boolean>
            val selectedTab = cap2 as State<SettingsTab>
            val focusState = arg0 as FocusState

            // gainedFocus must be computed before wasFocused is overwritten on the next line, or
            // it would never be true.
            val gainedFocus = !wasFocused.value && focusState.hasFocus
            wasFocused.value = focusState.hasFocus

            if (gainedFocus) {
                var requested = false
                val requester = requesters[selectedTab.value]
                if (requester != null) {
                    // Exceptions from the requester are swallowed and count as not requested.
                    requested = runCatching { requester.requestFocus() }.isSuccess
                }
                // Falls back to moving focus when the tab's requester is missing or failed.
                if (!requested) {
                    focusManager.moveFocus(FocusDirection.Down)
                }
            }
            Unit
        }
        18 -> run {
            val uiState = cap0 as State<ThemeSettingsUiState>
            val viewModel = cap2 as ThemeSettingsViewModel
            val focusRequester = cap3 as FocusRequester
            val dialogState = cap1 as MutableState<*>
            val lazyScope = arg0 as LazyListScope
            val fonts = uiState.value.fonts
            val size = fonts.size
            for (index in 0 until size) {
                val font: AppFont = fonts[index]
                val content = FontOptionItem(font, viewModel, index, focusRequester, uiState, dialogState)
                // These items get a null key, so each font row is identified only by its position.
                LoweredCalls.LazyListScope_item(lazyScope, null, composableLambdaInstance(-508339214, true, content), 3)
            }
            Unit
        }
        19 -> run {
            val viewModel = cap0 as TmdbSettingsViewModel
            val uiState = cap2 as State<*>
            val focusRequester = cap3 as FocusRequester
            val languageDialog = cap1 as MutableState<*>
            val lazyScope = arg0 as LazyListScope
            // Each row has a fixed, distinct string key, which keeps item identity independent of
            // position. Adding a row needs a new unique key.
            LoweredCalls.LazyListScope_item(lazyScope, "tmdb_enabled", composableLambdaInstance(1394860032, true, SettingsRowContent(viewModel, uiState, focusRequester, 8)), 2)
            LoweredCalls.LazyListScope_item(lazyScope, "tmdb_modern_home_enabled", composableLambdaInstance(138382313, true, TmdbToggleItem(viewModel, uiState, 2)), 2)
            LoweredCalls.LazyListScope_item(lazyScope, "tmdb_enrich_continue_watching", composableLambdaInstance(-1315942968, true, TmdbToggleItem(viewModel, uiState, 3)), 2)
            LoweredCalls.LazyListScope_item(lazyScope, "tmdb_language", composableLambdaInstance(1524699047, true, TmdbLanguageItem(uiState, languageDialog, 1)), 2)
            LoweredCalls.LazyListScope_item(lazyScope, "tmdb_artwork", composableLambdaInstance(70373766, true, TmdbToggleItem(viewModel, uiState, 4)), 2)
            LoweredCalls.LazyListScope_item(lazyScope, "tmdb_basic_info", composableLambdaInstance(-1383951515, true, TmdbToggleItem(viewModel, uiState, 5)), 2)
            LoweredCalls.LazyListScope_item(lazyScope, "tmdb_details", composableLambdaInstance(1456690500, true, TmdbToggleItem(viewModel, uiState, 6)), 2)
            LoweredCalls.LazyListScope_item(lazyScope, "tmdb_credits", composableLambdaInstance(2365219, true, TmdbToggleItem(viewModel, uiState, 7)), 2)
            LoweredCalls.LazyListScope_item(lazyScope, "tmdb_productions", composableLambdaInstance(-1451960062, true, TmdbToggleItem(viewModel, uiState, 8)), 2)
            LoweredCalls.LazyListScope_item(lazyScope, "tmdb_networks", composableLambdaInstance(1388681953, true, TmdbToggleItem(viewModel, uiState, 9)), 2)
            LoweredCalls.LazyListScope_item(lazyScope, "tmdb_episodes", composableLambdaInstance(832418407, true, TmdbToggleItem(viewModel, uiState, 10)), 2)
            LoweredCalls.LazyListScope_item(lazyScope, "tmdb_more_like_this", composableLambdaInstance(-621906874, true, TmdbToggleItem(viewModel, uiState, 0)), 2)
            LoweredCalls.LazyListScope_item(lazyScope, "tmdb_collections", composableLambdaInstance(-2076232155, true, TmdbToggleItem(viewModel, uiState, 1)), 2)
            Unit
        }
        20 -> run {
            val animatable = cap0 as u.c_2
            val endState = cap1 as u.k
            val block = cap2 as ((Any?) -> Unit)?
            val clampingNeeded = cap3 as Ref.BooleanRef
            val scope = arg0 as u.i_2
            u.d_2.p(scope, animatable.c)
            val current = scope.e
            val clamped = animatable.c(current.value)
            // block runs in both branches. When clamping changed the value, the clamped value is
            // first written to both the animatable and endState, and clampingNeeded is set only in
            // that case.
            if (clamped != current.value) {
                animatable.c.h.value = clamped
                endState.h.value = clamped
                block?.invoke(animatable)
                scope.a()
                clampingNeeded.element = true
            } else {
                block?.invoke(animatable)
            }
            Unit
        }
        21 -> run {
            val frameTimeState = cap1 as State<*>
            val transition = cap0 as u.f0_2
            val durationScale = cap2 as Ref.FloatRef
            val coroutineScope = cap3 as CoroutineScope
            val frameTimeMillis = arg0 as Long
            val frameState = frameTimeState.value as State<*>?
            val playTime = if (frameState != null) (frameState.value as Number).toLong() else frameTimeMillis
            val animations = transition.a

            // Restarts every animation when the transition starts or the duration scale changes.
            if (transition.c == Long.MIN_VALUE || durationScale.element != u.d_2.k(coroutineScope.coroutineContext)) {
                transition.c = frameTimeMillis
                val content = animations.g
                val count = animations.i
                for (index in 0 until count) {
                    (content[index] as u.d0_2).l = true
                }
                durationScale.element = u.d_2.k(coroutineScope.coroutineContext)
            }

            val scale = durationScale.element
            // A zero scale jumps every animation to j.c and re-marks it, so no division by zero
            // happens.
            if (scale == 0.0f) {
                val content = animations.g
                val count = animations.i
                for (index in 0 until count) {
                    val animation = content[index] as u.d0_2
                    animation.i.value = animation.j.c
                    animation.l = true
                }
            } else {
                // The division truncates toward zero. With playTime 1000, start 400 and scale 2.0,
                // the result is 300.
                val scaledPlayTime = ((playTime - transition.c) / scale).toLong()
                val content = animations.g
                val count = animations.i
                var allFinished = true
                for (index in 0 until count) {
                    val animation = content[index] as u.d0_2
                    if (!animation.k) {
                        animation.n.b.value = false
                        if (animation.l) {
                            animation.l = false
                            // The first frame after a restart stores the current scaled time, so
                            // that animation's own play time starts at 0.
                            animation.m = scaledPlayTime
                        }
                        val animationPlayTime = scaledPlayTime - animation.m
                        animation.i.value = animation.j.f(animationPlayTime)
                        animation.k = animation.j.e(animationPlayTime)
                    }
                    if (!animation.k) {
                        allFinished = false
                    }
                }
                // This is true while any animation has not finished. Finished animations are
                // skipped and keep their last value.
                transition.d.value = !allFinished
            }
            Unit
        }
        22 -> run {
            val rail = cap0 as CollectionRail
            val map = cap1 as Map<*, *>
            val onFocus = cap2 as (Any?) -> Unit
            val onClick = cap3 as (Any?) -> Unit
            val lazyScope = arg0 as LazyListScope
            val items = rail.items
            val keySelector = EntityIdSelector(15)
            val size = items.size
            val key = RailItemKey(keySelector, items, 28)
            val contentType = ListItemLambda(21, items)
            val content = RowItemContent(items, map, onFocus, onClick)
            LoweredCalls.items(lazyScope, size, key, contentType, composableLambdaInstance(2039820996, true, content))
            Unit
        }
        23 -> run {
            val previous = cap0 as Ref.FloatRef
            val scrollScope = cap1 as y.z1_2
            val velocity = cap2 as Ref.FloatRef
            val scope = arg0 as u.i_2
            // delta is measured from the value seen on the previous frame, and previous is updated
            // only after the scroll.
            val delta = (scope.e.value as Number).toFloat() - previous.element
            val consumed = scrollScope.a(delta)
            previous.element = (scope.e.value as Number).toFloat()
            velocity.element = (scope.a.b.invoke(scope.f) as Number).toFloat()
            // Stops once the scroll could not consume the requested delta.
            if (Math.abs(delta - consumed) > 0.5f) {
                scope.a()
            }
            Unit
        }
        else -> run {
            val previous = cap0 as Ref.FloatRef
            val scroller = cap1 as g5.a_2
            val scrollScope = cap2 as y.b2_2
            val shouldCancel = cap3 as d.b_2
            val scope = arg0 as u.i_2
            val delta = (scope.e.value as Number).toFloat() - previous.element
            // When y.w0.a rejects the leftover after scrolling, the run stops without advancing
            // previous.
            if (!y.w0.a(delta)) {
                if (!y.w0.a(delta - scroller.c(scrollScope, delta))) {
                    scope.a()
                    return@run Unit
                }
                previous.element += delta
            }
            // The cancel check sees previous after it has been advanced.
            if (shouldCancel.invoke(previous.element) as Boolean) {
                scope.a()
            }
            Unit
        }
    }
}
