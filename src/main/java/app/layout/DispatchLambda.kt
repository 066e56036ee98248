/*
 * DispatchLambda is one function object that does several unrelated jobs, chosen by the integer
 * kind passed when it is built. invoke casts the three captured arguments and its single parameter
 * to the types that branch expects: a LazyListScope or LazyGridScope to fill, a FocusState to
 * react to, a Density to turn into an offset, or an AvatarCatalogItem that was clicked. List and
 * grid branches register items whose content is a composable wrapper around a small content object
 * built from the captured values. Focus branches only read and write the MutableState objects
 * passed in, so any state is shared through those holders. A kind with no branch returns Unit.
 */
package app.layout

import app.compose.composableAs
import android.content.Context
import android.os.Build
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import com.sysalin.tv.data.remote.supabase.AvatarCatalogItem
import com.sysalin.tv.domain.model.FocusedPosterTrailerPlaybackTarget
import com.sysalin.tv.domain.model.UserProfile
import app.catalog.CatalogUiState
import app.layout.ItemContentTypeLambda
import app.layout.ItemKeyLambda
import content.ItemContent
import content.RowContent
import androidx.compose.runtime.State
import items.ListItemContent
import app.layout.ItemKeyLambda as GridKeyLambda
import kotlin.jvm.internal.Ref
import app.layout.IndexedKeyLambda
import app.settings3.SubtitleMode as ItemSelection
import app.settings2.ThemeSettingsUiState as GridSettingsUiState
import app.settings2.ThemeSettingsViewModel as GridSettingsViewModel
import app.settings2.MdbListRatingItems as MdbListRatingItem
import app.settings2.MdbListSettingsViewModel
import app.settings2.MdbListToggleItem
import settings.RowSettingsActions
import settings.RowSettingsUiState
import app.layout.SettingsFocus
import app.settings2.LayoutSettingsSection as SettingsSection
import app.settings2.ThemeGridItems
import app.settings2.TrailerTargetItem
import app.layout.ItemContentTypeLambda as ContentTypeLambda

/**
 * Shared function object whose behaviour is picked by [kind]; the three captured
 * values are interpreted differently by each branch of [invoke].
 */
@Suppress("UNCHECKED_CAST")
class DispatchLambda(
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Fills a settings list with one toggle row followed by seven rating rows. The order of the
     * item calls is the order on screen; the integer given to MdbListRatingItem does not set the
     * position.
     */
    private fun mdbListItems(receiver: Any?): Any {
        val viewModel = arg1 as MdbListSettingsViewModel
        val uiState = arg2 as State<*>
        val focusRequester = arg3 as FocusRequester
        // Every cast in this helper throws ClassCastException if the captured values or the
        // receiver are not the expected types.
        val listScope = receiver as LazyListScope
        val toggleItem = MdbListToggleItem(viewModel, uiState, focusRequester)
        listScope.item("mdblist_enabled", content = composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(-2037146850, true, toggleItem)))
        val headerItem = MdbListRatingItem(viewModel, uiState, 1)
        // This item gets a null key, so the lazy list falls back to a key based on its position;
        // the other items keep stable string keys.
        listScope.item(null, content = composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(-985643691, true, headerItem)))
        val imdbItem = MdbListRatingItem(viewModel, uiState, 2)
        listScope.item("mdblist_imdb", content = composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(-1070453162, true, imdbItem)))
        val tmdbItem = MdbListRatingItem(viewModel, uiState, 3)
        listScope.item("mdblist_tmdb", content = composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(-1155262633, true, tmdbItem)))
        val letterboxdItem = MdbListRatingItem(viewModel, uiState, 4)
        listScope.item("mdblist_letterboxd", content = composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(-1240072104, true, letterboxdItem)))
        val tomatoesItem = MdbListRatingItem(viewModel, uiState, 5)
        listScope.item("mdblist_tomatoes", content = composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(-1324881575, true, tomatoesItem)))
        val audienceItem = MdbListRatingItem(viewModel, uiState, 6)
        listScope.item("mdblist_audience", content = composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(-1409691046, true, audienceItem)))
        // Registered last even though it carries 0, because position comes only from call order.
        val metacriticItem = MdbListRatingItem(viewModel, uiState, 0)
        listScope.item("mdblist_metacritic", content = composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(-1494500517, true, metacriticItem)))
        return Unit
    }

    /**
     * Registers one lazy item per element of the captured list, with a key and a content type
     * derived per index from that list.
     */
    private fun listItems(receiver: Any?): Any {
        val items = arg1 as List<*>
        val selection = arg2 as ItemSelection
        val onClick = arg3 as Function1<*, *>
        val listScope = receiver as LazyListScope
        val keyFactory = ItemKeyLambda(29)
        val size = items.size
        val key = IndexedKeyLambda(keyFactory, items, 24)
        val contentType = ItemContentTypeLambda(17, items)
        val itemContent = ListItemContent(items, selection, onClick, 3)
        // items invokes the content for indices 0 until size, so an empty list adds no rows.
        listScope.items(size, key, contentType, composableAs<@Composable LazyItemScope.(Int) -> Unit>(composableLambdaInstance(802480018, true, itemContent)))
        return Unit
    }

    /**
     * Focus-change handler used for kind 24; it never changes the captured state and always
     * returns Unit.
     */
    private fun applyStateEffect(state: Any?): Any {
        val connectionGuards = arg1 as Map<Any?, *>
        val lastStateRef = arg2 as MutableState<Any?>
        val lastDirectionRef: State<*> = arg3 as MutableState<Any?>
        val focusState = state as FocusState
        // The handler for the section in lastDirectionRef runs only when focusState.hasFocus is
        // true and SettingsFocus reports no lock for lastStateRef. A section without a handler is
        // ignored, and a throwing handler is reported to Result.failure.
        if (focusState.hasFocus && !SettingsFocus.isFocusLocked(lastStateRef)) {
            // The cast throws if the current value is not a SettingsSection; a section that is not
            // in the map gives null here.
            val handler = connectionGuards[lastDirectionRef.value as SettingsSection] as FocusRequester?
            if (handler != null) {
                try {
                    handler.requestFocus()
                } catch (e: Throwable) {
                    Result.failure<Unit>(e)
                }
            }
        }
        return Unit
    }

    /**
     * Fills a lazy grid with one cell per available theme, each keyed and typed by index.
     */
    private fun gridItems(receiver: Any?): Any {
        val uiState = arg1 as State<*>
        val viewModel = arg2 as GridSettingsViewModel
        val focusRequester = arg3 as FocusRequester
        val gridScope = receiver as LazyGridScope
        // The theme list is read from the state once, when the grid content is built, and that
        // snapshot decides the item count.
        val items = (uiState.value as GridSettingsUiState).availableThemes
        val keyFactory = GridKeyLambda(8)
        val size = items.size
        val key = IndexedKeyLambda(keyFactory, items, 26)
        val contentType = ItemContentTypeLambda(19, items)
        val itemContent = ThemeGridItems(items, viewModel, focusRequester, uiState, 4)
        // Passing null as the span gives every theme the grid's default span of one cell.
        gridScope.items(size, key, null, contentType, composableAs<@Composable LazyGridItemScope.(Int) -> Unit>(composableLambdaInstance(-1942245546, true, itemContent)))
        return Unit
    }

    /**
     * Picks the branch by kind. Kinds 21, 23, 24 and 25 delegate to the private helpers above;
     * other values fall through to the final return.
     */
    override fun invoke(obj: Any?): Any? {
        when (kind) {
            9 -> {
                val shape = arg1 as RoundedCornerShape
                val focusRequester = arg2 as FocusRequester
                val modifier = arg3 as Modifier
                val listScope = obj as LazyListScope
                val rowContent = RowContent(shape, focusRequester, modifier)
                // Adds exactly three keyless rows, each rendered by the same RowContent with its
                // index 0, 1 or 2.
                listScope.items(3, itemContent = composableAs<@Composable LazyItemScope.(Int) -> Unit>(composableLambdaInstance(-1596629235, true, rowContent)))
                return Unit
            }
            10 -> {
                // Either callback may be null and is then skipped.
                val onFocused = arg1 as Function0<*>?
                val onFocusedSecondary = arg2 as Function0<*>?
                val focusedState = arg3 as MutableState<Any?>
                val focusState = obj as FocusState
                val focusStateImpl = focusState
                // The focus flag is stored on every event, losing focus included, before any
                // callback runs, so the state is already current when they are called.
                focusedState.value = focusStateImpl.isFocused
                if (focusStateImpl.isFocused) {
                    onFocused?.invoke()
                    onFocusedSecondary?.invoke()
                }
                return Unit
            }
            11 -> {
                // Like kind 10, but onFocusChanged also gets the boolean on every event, while
                // onFocused runs only when focus is gained or kept.
                val onFocusChanged = arg1 as (Any?) -> Any?
                val onFocused = arg2 as Function0<*>
                val focusedState = arg3 as MutableState<Any?>
                val focusState = obj as FocusState
                val focusStateImpl = focusState
                focusedState.value = focusStateImpl.isFocused
                onFocusChanged.invoke(focusStateImpl.isFocused)
                if (focusStateImpl.isFocused) {
                    onFocused.invoke()
                }
                return Unit
            }
            13 -> {
                val horizontalOffset = arg1 as State<*>
                val extraOffset = arg2 as State<*>
                val verticalOffset = arg3 as State<*>
                // Density is the receiver so Dp values can be rounded to whole pixels; each State
                // must hold a Dp or the cast throws.
                val density = obj as Density
                // x is the horizontal plus the extra offset and y is the vertical offset. Each is
                // converted by roundToPx and packed, x in the high 32 bits and y in the low. The
                // mask keeps a negative y from spilling into the x bits: x 10, y -5 packs as
                // 0x0000000A_FFFFFFFB.
                val packed = (with(density) { ((horizontalOffset.value as Dp) + (extraOffset.value as Dp)).roundToPx() }.toLong() shl 32) or
                    (with(density) { (verticalOffset.value as Dp).roundToPx() }.toLong() and 0xffffffffL)
                // Unpacking reverses the packing: shifting right by 32 yields x, and toInt keeps
                // the low 32 bits, so 0xFFFFFFFB is read back as y -5.
                return IntOffset((packed shr 32).toInt(), packed.toInt())
            }
            15 -> {
                // Kind 15 lists catalog items with a content type but no key lambda, so items are
                // identified by position.
                val uiState = arg1 as CatalogUiState
                val focusRequester = arg2 as FocusRequester
                val onItemClick = arg3 as Function1<*, *>
                val listScope = obj as LazyListScope
                val items = uiState.items
                val size = items.size
                val contentType = ContentTypeLambda(28, items)
                val itemContent = ItemContent(items, focusRequester, uiState, onItemClick, 1)
                // With a null key, reordering uiState.items moves per-item state by index, not by
                // item.
                listScope.items(size, null, contentType, composableAs<@Composable LazyItemScope.(Int) -> Unit>(composableLambdaInstance(802480018, true, itemContent)))
                return Unit
            }
            16 -> {
                // Requests focus on a chosen target only when the container first gains focus.
                val focusRequesters = arg1 as Map<Any?, *>
                val key = arg2 as String
                val wasFocused = arg3 as MutableState<Any?>
                val focusState = obj as FocusState
                // True only on a change from not having focus to having it: stored false and now
                // focused gives true; the value is then stored, so later events while focus stays
                // inside give false. wasFocused must hold a Boolean or the cast throws.
                val gainedFocus = !(wasFocused.value as Boolean) && focusState.hasFocus
                wasFocused.value = focusState.hasFocus
                if (gainedFocus) {
                    // A missing key falls back to the "font_size_decrease" requester. If neither
                    // exists, nothing is requested. Errors from requestFocus() go to Result.failure
                    // instead of propagating.
                    var requester = focusRequesters[key] as FocusRequester?
                    if (requester == null) {
                        requester = focusRequesters["font_size_decrease"] as FocusRequester?
                    }
                    if (requester != null) {
                        try {
                            requester.requestFocus()
                        } catch (e: Throwable) {
                            Result.failure<Unit>(e)
                        }
                    }
                }
                return Unit
            }
            17 -> {
                // Click handler that toggles the avatar selection.
                val profile = arg1 as UserProfile
                val selectedAvatarId = arg2 as MutableState<Any?>
                val backgroundColor = arg3 as MutableState<Any?>
                val item = obj as AvatarCatalogItem
                // Clicking the selected avatar clears it and restores the profile colour. With "a"
                // selected, clicking "a" sets null and avatarColorHex; clicking "b" selects "b"
                // and uses b's bgColor, or keeps the previous colour when bgColor is null.
                if (selectedAvatarId.value as String? == item.id) {
                    selectedAvatarId.value = null
                    backgroundColor.value = profile.avatarColorHex
                } else {
                    selectedAvatarId.value = item.id
                    val bgColor = item.bgColor
                    if (bgColor != null) {
                        backgroundColor.value = bgColor
                    }
                }
                return Unit
            }
            19 -> {
                // The options list is read once from the state when the list content is built.
                val uiState: State<*> = arg1 as MutableState<Any?>
                val actions = arg2 as RowSettingsActions
                val focusedIndex = arg3 as MutableState<Any?>
                val listScope = obj as LazyListScope
                val options = (uiState.value as RowSettingsUiState).options
                val keyFactory = ItemKeyLambda(25)
                val size = options.size
                val key = IndexedKeyLambda(keyFactory, options, 18)
                val contentType = ItemContentTypeLambda(11, options)
                // The focused index state is handed to each row's content along with the actions
                // and the state holder.
                val itemContent = ItemContent(options, actions, uiState, focusedIndex, 3)
                listScope.items(size, key, contentType, composableAs<@Composable LazyItemScope.(Int) -> Unit>(composableLambdaInstance(802480018, true, itemContent)))
                return Unit
            }
            20 -> {
                // Adds two items with fixed string keys, the expanded card first and the hero
                // media second. Both share the same target and callbacks and differ only in the
                // last argument.
                val target = arg1 as FocusedPosterTrailerPlaybackTarget
                val onSelect = arg2 as (FocusedPosterTrailerPlaybackTarget) -> Unit
                val onDismiss = arg3 as () -> Unit
                val listScope = obj as LazyListScope
                val expandedCard = TrailerTargetItem(target, onSelect, onDismiss, 1)
                listScope.item("trailer_target_expanded_card", content = composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(-818658806, true, expandedCard)))
                val heroMedia = TrailerTargetItem(target, onSelect, onDismiss, 0)
                listScope.item("trailer_target_hero_media", content = composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(1106034753, true, heroMedia)))
                return Unit
            }
            21 -> return mdbListItems(obj)
            22 -> {
                // Same list-building pattern as listItems, but the content gets the selected and
                // focused state holders instead of a selection and a click callback.
                val list = arg1 as List<*>
                val selectedState = arg2 as MutableState<Any?>
                val focusedState = arg3 as MutableState<Any?>
                val listScope = obj as LazyListScope
                val keyFactory = ItemKeyLambda(27)
                val size = list.size
                val key = IndexedKeyLambda(keyFactory, list, 21)
                val contentType = ItemContentTypeLambda(14, list)
                val itemContent = ListItemContent(list, selectedState, focusedState)
                // As in the other list branches, an empty list registers no items.
                listScope.items(size, key, contentType, composableAs<@Composable LazyItemScope.(Int) -> Unit>(composableLambdaInstance(802480018, true, itemContent)))
                return Unit
            }
            23 -> return listItems(obj)
            24 -> return applyStateEffect(obj)
            25 -> return gridItems(obj)
        }
        // Reached for any kind without a branch; the captured arguments are not read.
        return Unit
    }
}
