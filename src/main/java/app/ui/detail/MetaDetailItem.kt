package app.ui.detail

import com.sysalin.tv.domain.model.LibrarySourceMode
import com.sysalin.tv.domain.model.MDBListRatings
import com.sysalin.tv.domain.model.Meta
import com.sysalin.tv.domain.model.NextToWatch
import com.sysalin.tv.domain.model.Video

/**
 * Item content for one detail entry, invoked with an item scope, a composer and a change mask.
 */
class MetaDetailItem(
	val layoutSpec: DetailLayoutSpec,
	val isHero: Boolean,
	val focusedItem: d1.c1_2<DetailItemKind?>,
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
	val progress: w1.y_2,
	val listState: e0.z,
	val scope: ud.b0_2,
	val selectedState: d1.c1_2<DetailItemKind?>,
	val layoutState: d1.c1_2<DetailItemKind?>,
	val focusState: d1.c1_2<DetailItemKind?>,
	val hoverState: d1.c1_2<DetailItemKind?>,
	val pressState: d1.c1_2<DetailItemKind?>,
	val sizeState: d1.c1_2<Int?>,
	val visibleState: d1.c1_2<Boolean>,
	val onLongClick: () -> Unit,
	val scrollState: d1.k1_2
) : (e0.c_2, d1.p_2, Int) -> Unit {
	override fun invoke(itemScope: e0.c_2, composer: d1.p_2, changed: Int) {
		val composerImpl = composer as d1.v_2
		if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
			// Emits the Box layout node that wraps the item content.
			val modifier = h0.d_2.b(layoutSpec)
			val measurePolicy = c0.o_2.d(r1.c_2.g, false)
			val keyHash = composerImpl.T.hashCode()
			val localMap = composerImpl.l()
			val materializedModifier = r1.a_2.c(composerImpl, modifier)
			val constructor = r2.g_2.b
			composerImpl.g0()
			if (composerImpl.S) {
				composerImpl.k(constructor)
			} else {
				composerImpl.q0()
			}
			d1.w_2.G(composerImpl, measurePolicy, r2.g_2.f)
			d1.w_2.G(composerImpl, localMap, r2.g_2.e)
			d1.w_2.x(composerImpl, keyHash, r2.g_2.g)
			d1.w_2.C(composerImpl, r2.g_2.h)
			d1.w_2.G(composerImpl, materializedModifier, r2.g_2.d)
			val empty = d1.o_2.a
			val onFocusedClick: (() -> Unit)?
			if (isHero) {
				// Each branch opens its own c0 key and closes it with p(false), so both paths must
				// keep that pairing.
				composerImpl.c0(779153513)
				val focusChanged = composerImpl.f(focusedItem)
				// The stored value is rebuilt only when an input check reports a change or the
				// slot still holds the `empty` marker; otherwise the earlier one is reused.
				var rememberedFocus = composerImpl.Q()
				if (focusChanged || rememberedFocus === empty) {
					rememberedFocus = e0.k(focusedItem, 15)
					composerImpl.n0(rememberedFocus)
				}
				onFocusedClick = rememberedFocus as () -> Unit
				composerImpl.p(false)
			} else {
				composerImpl.c0(779249737)
				composerImpl.p(false)
				onFocusedClick = null
			}
			val externalIdText = externalId
			// A null or N0-matching id hides the external id even when hasExternalId is true.
			val showExternalId = hasExternalId && externalIdText != null && !md.m_2.N0(externalIdText)
			// Hero items are shifted by the current scroll value.
			val offset = (if (layoutState.value == DetailItemKind.HERO) scrollState.g() else 0) + itemOffset
			// `or` rather than `||` makes every comparison call run on each pass, so all inputs
			// are checked even after one reports a change. The same holds for the two checks
			// below.
			val sourceChanged = composerImpl.d(sourceMode.ordinal) or composerImpl.f(onSourceChange)
			var rememberedSource = composerImpl.Q()
			if (sourceChanged || rememberedSource === empty) {
				rememberedSource = d1.e1_2(sourceMode, onSourceChange, 17)
				composerImpl.n0(rememberedSource)
			}
			val onSourceSelected = rememberedSource as () -> Unit
			// Any of these nine inputs changing rebuilds the clear action, so it never captures
			// stale state holders.
			val clearChanged = composerImpl.f(listState) or composerImpl.h(scope) or composerImpl.f(selectedState) or
				composerImpl.f(layoutState) or composerImpl.f(focusState) or composerImpl.f(hoverState) or
				composerImpl.f(pressState) or composerImpl.f(sizeState) or composerImpl.f(visibleState)
			var rememberedClear = composerImpl.Q()
			if (clearChanged || rememberedClear === empty) {
				rememberedClear = ClearSelectionAction(listState, scope, selectedState, layoutState, focusState, hoverState, pressState, sizeState, visibleState)
				composerImpl.n0(rememberedClear)
			}
			val onClear = rememberedClear as () -> Unit
			val refreshChanged = composerImpl.f(onLongClick) or composerImpl.f(selectedState) or composerImpl.f(layoutState) or
				composerImpl.f(focusState) or composerImpl.f(hoverState) or composerImpl.f(pressState) or
				composerImpl.f(sizeState) or composerImpl.f(visibleState)
			var rememberedRefresh = composerImpl.Q()
			if (refreshChanged || rememberedRefresh === empty) {
				rememberedRefresh = ContinueWatchingRefresh(onLongClick, selectedState, layoutState, focusState, hoverState, pressState, sizeState, visibleState)
				composerImpl.n0(rememberedRefresh)
			}
			val onRefresh = rememberedRefresh as () -> Unit
			CommentOverlayEvent.MetaDetailsSection(meta, video, nextToWatch, onPlay, onFocusedClick, showProgress, onMore, onSourceSelected, isWatched, isInLibrary, onAction, showExternalId, onOpen, isLoading, ratings, showRatings, showTrailer, compact, progress, offset, onClear, onRefresh, composerImpl, 0)
			composerImpl.p(true)
		} else {
			composerImpl.W()
		}
	}
}
