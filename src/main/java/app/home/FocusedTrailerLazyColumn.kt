/*
 * Emits one lazy-list entry per element of items, and every entry is rendered by a single
 * FocusedTrailerItems built from all of this class's fields. The class adds no logic beyond this
 * forwarding. The trailer timing atomics, the job map and all callbacks are passed through as
 * references, not snapshots, so anything that FocusedTrailerItems renders sees the same counters.
 * Keys come from ClickHandlerFactory and content types from ContentTypeProvider, and both read the
 * same items list.
 */
package app.home

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ui.content.ContentTypeProvider
import com.sysalin.tv.domain.model.FocusedPosterTrailerPlaybackTarget
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/**
 * The fields are handed to FocusedTrailerItems positionally in this same order, so reordering
 * either list silently swaps values of the same type, such as the padding floats or the two
 * AtomicLong timers.
 */
class FocusedTrailerLazyColumn(
    @JvmField val items: List<Any?>,
    @JvmField val posterWidth: Float,
    @JvmField val gridState: y.c_2,
    @JvmField val rowState: HomeScreenFocusState,
    @JvmField val cardState: RowItemCache,
    @JvmField val isTrailerEnabled: Boolean,
    @JvmField val uiState: HomeUiState,
    @JvmField val titleSpacing: Float,
    @JvmField val showTitles: Boolean,
    @JvmField val isCompact: Boolean,
    @JvmField val trailerTarget: FocusedPosterTrailerPlaybackTarget,
    @JvmField val trailerKey: String,
    @JvmField val focusedKey: String,
    @JvmField val posterHeight: Float,
    @JvmField val cornerRadius: Float,
    @JvmField val rowSpacing: Float,
    @JvmField val contentPaddingStart: Float,
    @JvmField val contentPaddingEnd: Float,
    @JvmField val contentPaddingTop: Float,
    @JvmField val onMetaClick: Function1<Any?, Unit>,
    @JvmField val onLongClick: Function1<Any?, Unit>,
    @JvmField val onRowAction: Function2<Any?, Any?, Unit>,
    @JvmField val onHeroFocus: Function1<Any?, Unit>,
    @JvmField val onPosterClick: Function1<Any?, Unit>,
    @JvmField val onTrailerStart: Function3<Any?, Any?, Any?, Unit>,
    @JvmField val onTrailerStop: Function3<Any?, Any?, Any?, Unit>,
    @JvmField val trailerState: MutableState<Any?>,
    @JvmField val listState: PageKey,
    @JvmField val lastFocusTime: AtomicLong,
    @JvmField val lastTrailerTime: AtomicLong,
    @JvmField val trailerJobs: Map<Any?, Any?>,
    @JvmField val focusCounter: AtomicInteger,
    @JvmField val trailerPlaying: MutableState<Any?>,
    @JvmField val scrollOffset: d1.k1_2,
    @JvmField val heroFocused: MutableState<Any?>,
    @JvmField val selectedIndex: State<Any?>,
    @JvmField val fullscreenFlag: MutableState<Any?>,
    @JvmField val pendingTrailerState: MutableState<Any?>,
    @JvmField val trailerVolume: d1.k1_2,
    @JvmField val trailerEnabled: MutableState<Any?>,
    @JvmField val trailerStartDelay: d1.k1_2
) : Function1<Any?, Unit> {
    // An argument that is not a LazyListScope throws ClassCastException; an empty items list adds
    // no entries.
    override fun invoke(p1: Any?) {
        val scope = p1 as LazyListScope
        // The count and the key and type lambdas all take the same items list, so index i refers
        // to the same element in each; with three posters, indices 0 to 2 are requested.
        scope.items(
            items.size,
            ClickHandlerFactory(ia.f_2(21), items, 1),
            ContentTypeProvider(22, items),
            l1.e_2(
                2039820996, FocusedTrailerItems(
                    items, posterWidth, gridState, rowState, cardState, isTrailerEnabled, uiState, titleSpacing, showTitles, isCompact, trailerTarget, trailerKey, focusedKey, posterHeight,
                    cornerRadius, rowSpacing, contentPaddingStart, contentPaddingEnd, contentPaddingTop, onMetaClick, onLongClick, onRowAction, onHeroFocus, onPosterClick, onTrailerStart,
                    onTrailerStop, trailerState, listState, lastFocusTime, lastTrailerTime, trailerJobs, focusCounter, trailerPlaying, scrollOffset, heroFocused, selectedIndex,
                    fullscreenFlag, pendingTrailerState, trailerVolume, trailerEnabled, trailerStartDelay
                ), true
            )
        )
    }
}
