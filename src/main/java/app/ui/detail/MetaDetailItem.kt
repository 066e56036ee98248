/*
 * Composes one row of the detail screen: a Box layout node that holds the meta details section,
 * plus the callbacks that section needs. When the changed flags show the inputs as stable, invoke
 * may skip all of its work. Otherwise it opens the node, sets its measure policy, composition
 * locals, key hash and modifier, and then composes the section inside it. Each callback is cached
 * in a remembered slot, in a fixed order, and is rebuilt only when an input it captured changes.
 * The clear and refresh actions both receive the same seven state holders.
 */
package app.ui.detail

import com.sysalin.tv.domain.model.LibrarySourceMode
import com.sysalin.tv.domain.model.MDBListRatings
import com.sysalin.tv.domain.model.Meta
import com.sysalin.tv.domain.model.NextToWatch
import com.sysalin.tv.domain.model.Video
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.bringIntoViewResponder
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.LoweredCalls

/**
 * Has the shape of a lazy list item's content lambda, so an instance can be given as row content.
 * The constructor values are captured once and read on every invoke.
 */
@OptIn(ExperimentalFoundationApi::class, InternalComposeApi::class)
class MetaDetailItem(
	val layoutSpec: EmptyFlowHandler,
	val isHero: Boolean,
	val focusedItem: MutableState<DetailItemKind?>,
	val hasExternalId: Boolean,
	val externalId: String?,
	val itemOffset: Int,
	val meta: Meta,
	val video: Video?,
	val nextToWatch: NextToWatch?,
	val onPlay: () -> Unit,
	val showProgress: Boolean,
	val onMore: () -> Unit,
	val sourceMode: LibrarySourceMode,
	val onSourceChange: () -> Unit,
	val isWatched: Boolean,
	val isInLibrary: Boolean,
	val onAction: () -> Unit,
	val onOpen: () -> Unit,
	val isLoading: Boolean,
	val ratings: MDBListRatings?,
	val showRatings: Boolean,
	val showTrailer: Boolean,
	val compact: Boolean,
	val progress: FocusRequester,
	val listState: LazyListState,
	val scope: CoroutineScope,
	val selectedState: MutableState<DetailItemKind?>,
	val layoutState: MutableState<DetailItemKind?>,
	val focusState: MutableState<DetailItemKind?>,
	val hoverState: MutableState<DetailItemKind?>,
	val pressState: MutableState<DetailItemKind?>,
	val sizeState: MutableState<Int?>,
	val visibleState: MutableState<Boolean>,
	val onLongClick: () -> Unit,
	val scrollState: MutableIntState
) : (LazyItemScope, Composer, Int) -> Unit {
	override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
		val composerImpl = composer as Composer
		// Only bits 0x11 of changed are tested. For example, changed = 16 marks the inputs as
		// unchanged, so the composer may skip, while changed = 17 makes the first argument true
		// and forces execution.
		if (composerImpl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
			// Emits the Box layout node that wraps the item content.
			val modifier = Modifier.bringIntoViewResponder(layoutSpec)
			val measurePolicy = LoweredCalls.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
			val keyHash = composerImpl.compositeKeyHashCode.hashCode()
			val localMap = composerImpl.currentCompositionLocalMap
			val materializedModifier = LoweredCalls.materializeModifier(composerImpl, modifier)
			val constructor = LoweredCalls.ComposeUiNode_getConstructor()
			// This reusable node must be closed by endNode at the end of this branch. The property
			// setters below act on whichever node is current, so they must stay after it is
			// created or reused.
			composerImpl.startReusableNode()
			if (composerImpl.inserting) {
				composerImpl.createNode(constructor)
			} else {
				composerImpl.useNode()
			}
			LoweredCalls.Updater_set(composerImpl, measurePolicy, LoweredCalls.ComposeUiNode_getSetMeasurePolicy())
			LoweredCalls.Updater_set(composerImpl, localMap, LoweredCalls.ComposeUiNode_getSetResolvedCompositionLocals())
			LoweredCalls.Updater_init(composerImpl, keyHash, LoweredCalls.ComposeUiNode_getSetCompositeKeyHash())
			LoweredCalls.Updater_reconcile(composerImpl, LoweredCalls.ComposeUiNode_getApplyOnDeactivatedNodeAssertion())
			LoweredCalls.Updater_set(composerImpl, materializedModifier, LoweredCalls.ComposeUiNode_getSetModifier())
			val empty = Composer.Empty
			val onFocusedClick: (() -> Unit)?
			if (isHero) {
				// Each branch has its own group key, so hero and non-hero rows keep separate slot
				// layouts. The empty non-hero group keeps the remembered slots that follow in
				// step.
				composerImpl.startReplaceGroup(779153513)
				val focusChanged = composerImpl.changed(focusedItem)
				var rememberedFocus = composerImpl.rememberedValue()
				// Empty marks a slot that has never been written, so the first composition always
				// stores a value here.
				if (focusChanged || rememberedFocus === empty) {
					rememberedFocus = e0.k(focusedItem, 15)
					composerImpl.updateRememberedValue(rememberedFocus)
				}
				onFocusedClick = rememberedFocus as () -> Unit
				composerImpl.endReplaceGroup()
			} else {
				composerImpl.startReplaceGroup(779249737)
				composerImpl.endReplaceGroup()
				onFocusedClick = null
			}
			val externalIdText = externalId
			// A blank id is hidden: an id made only of spaces gives false even when hasExternalId
			// is true.
			val showExternalId = hasExternalId && externalIdText != null && !externalIdText.isBlank()
			// Hero items are shifted by the current scroll value.
			val offset = (if (layoutState.value == DetailItemKind.HERO) scrollState.intValue else 0) + itemOffset
			// The non-short-circuit or makes every changed call run, so each input's slot is
			// recorded on every pass. The enum is compared through its ordinal.
			val sourceChanged = composerImpl.changed(sourceMode.ordinal) or composerImpl.changed(onSourceChange)
			var rememberedSource = composerImpl.rememberedValue()
			if (sourceChanged || rememberedSource === empty) {
				rememberedSource = d1.e1_2(sourceMode, onSourceChange, 17)
				composerImpl.updateRememberedValue(rememberedSource)
			}
			val onSourceSelected = rememberedSource as () -> Unit
			// scope is checked with changedInstance, which compares by identity. Any change among
			// these nine inputs rebuilds the clear action.
			val clearChanged = composerImpl.changed(listState) or composerImpl.changedInstance(scope) or composerImpl.changed(selectedState) or
				composerImpl.changed(layoutState) or composerImpl.changed(focusState) or composerImpl.changed(hoverState) or
				composerImpl.changed(pressState) or composerImpl.changed(sizeState) or composerImpl.changed(visibleState)
			var rememberedClear = composerImpl.rememberedValue()
			if (clearChanged || rememberedClear === empty) {
				rememberedClear = ClearSelectionAction(listState, scope, selectedState, layoutState, focusState, hoverState, pressState, sizeState, visibleState)
				composerImpl.updateRememberedValue(rememberedClear)
			}
			val onClear = rememberedClear as () -> Unit
			// Unlike the clear action, this one does not depend on listState or scope, so changes
			// to those alone keep the cached refresh callback.
			val refreshChanged = composerImpl.changed(onLongClick) or composerImpl.changed(selectedState) or composerImpl.changed(layoutState) or
				composerImpl.changed(focusState) or composerImpl.changed(hoverState) or composerImpl.changed(pressState) or
				composerImpl.changed(sizeState) or composerImpl.changed(visibleState)
			var rememberedRefresh = composerImpl.rememberedValue()
			if (refreshChanged || rememberedRefresh === empty) {
				rememberedRefresh = ContinueWatchingRefresh(onLongClick, selectedState, layoutState, focusState, hoverState, pressState, sizeState, visibleState)
				composerImpl.updateRememberedValue(rememberedRefresh)
			}
			val onRefresh = rememberedRefresh as () -> Unit
			// The trailing 0 marks no parameter as known stable or changed, so the section
			// compares its own inputs.
			CommentOverlayEvent.MetaDetailsSection(meta, video, nextToWatch, onPlay, onFocusedClick, showProgress, onMore, onSourceSelected, isWatched, isInLibrary, onAction, showExternalId, onOpen, isLoading, ratings, showRatings, showTrailer, compact, progress, offset, onClear, onRefresh, composerImpl, 0)
			// Closes the node opened above. It must follow the section so that the section's
			// content becomes the Box's children.
			composerImpl.endNode()
		} else {
			// When skipped, the Box and every remembered callback stay exactly as last composed.
			composerImpl.skipToGroupEnd()
		}
	}
}
