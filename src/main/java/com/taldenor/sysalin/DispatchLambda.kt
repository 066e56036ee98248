/*
 * Holds one Function1 class that serves as many different callbacks, selected by an integer caseId
 * given at construction, with up to four captured values stored in cap0 to cap3. Each invoke casts
 * those captures and its single argument to the types its case expects and then acts: it fills a
 * LazyListScope with keyed rows, reacts to IME submits or focus changes, registers lifecycle
 * observers, handles a PIN verification result, or advances a scroll step. The captures and caseId
 * must therefore be paired correctly by the code that builds the instance, because every cast is
 * unchecked against the case. Most cases return Unit, while cases 3 and 11 return a
 * SemanticsOwner.
 */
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
     * Takes its two MutableState arguments in the third and fourth positions but stores them as
     * cap1 and cap2, so the positional order of the call differs from the property order; the
     * fourth argument becomes cap3.
     */
    constructor(
        cap0: Any?,
        cap3: Any?,
        cap1: MutableState<*>,
        cap2: MutableState<*>,
        caseId: Int,
    ) : this(cap0, cap1, cap2, cap3, caseId)

    /**
     * Moves its fourth argument, the MutableState, into cap1 and shifts the second and third
     * arguments into cap2 and cap3.
     */
    constructor(
        cap0: Any?,
        cap2: Any?,
        cap3: Any?,
        cap1: MutableState<*>,
        caseId: Int,
    ) : this(cap0, cap1, cap2, cap3, caseId)

    /**
     * Fixes caseId to 22, so this constructor only ever builds the collection rail case.
     */
    constructor(
        cap0: CollectionRail,
        cap1: Map<*, *>,
        cap2: (Any?) -> Unit,
        cap3: (Any?) -> Unit,
    ) : this(cap0, cap1, cap2, cap3, 22)

    /**
     * Dispatches on caseId. Any caseId without its own branch, such as 1, 2, 20 or 21, falls
     * through to the else branch, which casts the captures to the scroll types.
     */
    override fun invoke(arg0: Any?): Any? = when (caseId) {
        // Hands the three MutableState captures and the KeyboardActionScope to onImeSubmit, which
        // receives the two-argument callback in cap0 as its first argument.
        0 -> onImeSubmit(
            cap0 as (Any?, Any?) -> Unit,
            cap1 as MutableState<*>,
            cap2 as MutableState<*>,
            cap3 as MutableState<*>,
            arg0 as KeyboardActionScope,
        )
        // Registers a lifecycle observer. The result is a SemanticsOwner built from the owner and
        // the observer, and it becomes the return value of invoke.
        3 -> run {
            val owner = cap0 as LifecycleOwner
            val observer = StateObserver(
                cap3 as () -> Unit,
                cap1 as MutableState<*>,
                cap2 as MutableState<*>,
            )
            // The observer is added before the wrapper is built, so the returned SemanticsOwner
            // refers to an observer that is already registered.
            owner.lifecycle.addObserver(observer)
            SemanticsOwner(owner, observer, 6)
        }
        4 -> run {
            val viewModel = cap0 as AddonsViewModel
            // The keyboard controller is cast as nullable and is only hidden when it is present.
            val keyboard = cap2 as SoftwareKeyboardController?
            val focusRequester = cap3 as FocusRequester
            val expanded = cap1 as MutableState<Boolean>
            // Installs the addon first, then collapses the expanded state, hides the keyboard and
            // finally moves focus back to the captured requester.
            viewModel.installAddon()

            expanded.value = false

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

            // The header item is always emitted first, whatever the loading state is.
            LoweredCalls.LazyListScope_item(lazyScope, null, AddonsComposables.header, 3)
            // Loading takes precedence over emptiness. For example, when isLoading is true and the
            // list holds 3 items, only the header and the loading row are shown.
            if (state.value.isLoading) {
                LoweredCalls.LazyListScope_item(lazyScope, null, AddonsComposables.loading, 3)
            } else if (state.value.items.isEmpty()) {
                LoweredCalls.LazyListScope_item(lazyScope, null, AddonsComposables.empty, 3)
            } else {
                // Reads the items once, so size, key, content type and content all use the same
                // list instance.
                val items = state.value.items
                val keySelector = ItemIdSelector(13)
                val size = items.size
                val key = IndexedKey(keySelector, items, 14)
                val contentType = ItemContentType(6, items)
                val content = AddonItemContent(items, syncTask, scope, listState, state, 0)
                // Emits one lazy item per element, with the key and content type derived per index
                // from that same list.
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
            // The key selector is built from the selected string, so the keys depend on which
            // catalog is currently selected.
            val keySelector = CatalogKeySelector(selected, 2)
            val size = list.size
            val key = IndexedKey(keySelector, list, 21)
            val contentType = ItemContentType(12, list)
            val content = CatalogRowContent(list, map, onClick, 1)
            // Emits one catalog row per list element. An empty list adds no items.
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
            // Each row receives the shared focus requester, the map and the MutableIntState, so
            // focus bookkeeping is shared across rows.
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
            // Unlike the other list cases, both the key and the content type come from
            // ListItemLambda.
            val key = ListItemLambda(keySelector, list)
            val contentType = ListItemLambda(1, list)
            // selectedIndex may be null, and it is passed through unchanged to every row.
            val content = RowItemContent(list, selectedIndex, focusRequester, onSelect, 2)
            LoweredCalls.items(lazyScope, size, key, contentType, composableLambdaInstance(802480018, true, content))
            Unit
        }
        9 -> run {
            val onSubmit = cap0 as () -> Unit
            val keyboard = cap2 as SoftwareKeyboardController?
            val focusManager = cap3 as FocusManager
            val expanded = cap1 as MutableState<Boolean>
            // Runs the submit callback before collapsing and dismissing the input, so the callback
            // still sees the expanded state as true.
            onSubmit()
            expanded.value = false
            if (keyboard != null) {
                keyboard.hide()
            }
            // With force set to true, focus is cleared even when the focused element would
            // otherwise keep it.
            focusManager.clearFocus(true)
            Unit
        }
        10 -> run {
            val target = cap0 as PinRequest
            val pin = cap3 as String
            val error = cap1 as MutableState<String?>
            val unlocked = cap2 as MutableState<ProfilePin?>
            // The argument is a Kotlin Result, so exactly one of the success path or the failure
            // check below applies.
            val result = arg0 as Result<SupabaseProfilePinVerifyResult>

            result.onSuccess { verifyResult ->
                if (verifyResult.unlocked) {
                    error.value = null
                    unlocked.value = ProfilePin((target as ProfilePinRequest).profile, pin)
                } else {
                    // When the retry delay is positive, the lockout message shows it. For example,
                    // a value of 30 gives "Profile is locked. Try again in 30s.", while 0 or a
                    // negative value gives the incorrect-PIN message.
                    error.value = if (verifyResult.retryAfterSeconds > 0) {
                        "Profile is locked. Try again in ${verifyResult.retryAfterSeconds}s."
                    } else {
                        "Current PIN is incorrect."
                    }
                }
            }

            // Any failure, whatever its exception, replaces the error with the generic retry
            // message, and the unlocked state is left untouched.
            if (result.exceptionOrNull() != null) {
                error.value = "Could not verify PIN. Try again."
            }
            Unit
        }
        // Works like case 3, but the observer is built from three MutableState captures and the
        // wrapper is created with 15 instead of 6.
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
            // The list is cast to ArrayList rather than List, so it must be passed in as that
            // concrete type.
            val list = cap0 as ArrayList<*>
            val selected = cap1 as String
            val focusRequester = cap2 as FocusRequester
            val onSelect = cap3 as (Any?) -> Unit
            val lazyScope = arg0 as LazyListScope
            val size = list.size
            val key = k0.c_2(1, list)
            val content = SettingsItemContent(list, selected, focusRequester, onSelect, 0)
            // The settings list cases from 12 to 16 emit no content type argument, only a key and
            // the row content.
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
            // The ListItemKey built here uses 3, while cases 14, 15 and 16 use 4, 2 and 7 on their
            // own lists.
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

            // Detects the edge from unfocused to focused. For example, with wasFocused false and
            // hasFocus true the result is true, and later events that still have focus do not
            // trigger it again.
            val gainedFocus = !wasFocused.value && focusState.hasFocus
            // The stored flag is updated on every event, including losing focus, so the next gain
            // is detected again.
            wasFocused.value = focusState.hasFocus

            if (gainedFocus) {
                var requested = false
                val requester = requesters[selectedTab.value]
                if (requester != null) {
                    // requestFocus can throw when the requester is not attached to a node, so the
                    // call is wrapped and only a clean return counts as success.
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
            // Emits one unkeyed item per font, in list order. An empty font list adds nothing.
            val fonts = uiState.value.fonts
            val size = fonts.size
            for (index in 0 until size) {
                val font: AppFont = fonts[index]
                // Each row receives its own index along with the shared view model, focus
                // requester, UI state and dialog state.
                val content = FontOptionItem(font, viewModel, index, focusRequester, uiState, dialogState)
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
            // Emits thirteen fixed rows whose string keys must stay unique within this list. The
            // order of these calls is the order in which the rows are displayed.
            LoweredCalls.LazyListScope_item(lazyScope, "tmdb_enabled", composableLambdaInstance(1394860032, true, SettingsRowContent(viewModel, uiState, focusRequester, 8)), 2)
            // Each TmdbToggleItem receives the number that selects its toggle. The numbers 2
            // through 10 come first, then 0 and 1 at the end, so the order of the rows does not
            // follow the numbers.
            LoweredCalls.LazyListScope_item(lazyScope, "tmdb_modern_home_enabled", composableLambdaInstance(138382313, true, TmdbToggleItem(viewModel, uiState, 2)), 2)
            LoweredCalls.LazyListScope_item(lazyScope, "tmdb_enrich_continue_watching", composableLambdaInstance(-1315942968, true, TmdbToggleItem(viewModel, uiState, 3)), 2)
            // The language row opens the captured dialog state instead of using the view model.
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
        22 -> run {
            val rail = cap0 as CollectionRail
            val map = cap1 as Map<*, *>
            val onFocus = cap2 as (Any?) -> Unit
            val onClick = cap3 as (Any?) -> Unit
            val lazyScope = arg0 as LazyListScope
            // Rows come from the rail's own items, and both the focus callback and the click
            // callback are passed to every row.
            val items = rail.items
            val keySelector = EntityIdSelector(15)
            val size = items.size
            val key = RailItemKey(keySelector, items, 28)
            val contentType = ListItemLambda(21, items)
            val content = RowItemContent(items, map, onFocus, onClick)
            LoweredCalls.items(lazyScope, size, key, contentType, composableLambdaInstance(2039820996, true, content))
            Unit
        }
        else -> run {
            // previous holds the value that has already been accounted for between calls, and it
            // is updated in place through the Ref.
            val previous = cap0 as Ref.FloatRef
            val scroller = cap1 as g5.a_2
            val scrollScope = cap2 as y.b2_2
            val shouldCancel = cap3 as d.b_2
            val scope = arg0 as u.i_2
            // The step is the current value minus the previous one. For example, a current value
            // of 120 with 100 already accounted for gives a delta of 20.
            val delta = (scope.e.value as Number).toFloat() - previous.element
            // When y.w0.a rejects the delta, the delta is offered to scroller.c, and the part left
            // over is tested the same way.
            if (!y.w0.a(delta)) {
                // If the leftover also fails the check, scope.a() is called and the branch returns
                // without advancing previous.
                if (!y.w0.a(delta - scroller.c(scrollScope, delta))) {
                    scope.a()
                    return@run Unit
                }
                // Otherwise previous moves forward by the whole delta, so in the example above it
                // goes from 100 to 120.
                previous.element += delta
            }
            // After each step the accumulated value is passed to shouldCancel, and a true result
            // also calls scope.a().
            if (shouldCancel.invoke(previous.element) as Boolean) {
                scope.a()
            }
            Unit
        }
    }
}
