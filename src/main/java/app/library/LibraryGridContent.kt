/*
 * Fills the library screen's lazy grid. invoke receives a LazyGridScope and registers items in a
 * fixed order: header, source bar, a Trakt section only in TRAKT source mode, an empty-state item
 * only when there are no items, one cell per library item, then a footer. The constructor only
 * stores the shared state holders and callbacks. invoke reads uiState.value each time it runs, so
 * the set of sections follows the current state. The item cells draw on the extras, watch states,
 * callbacks and the two remaining states.
 */
package app.library

import com.sysalin.tv.domain.model.LibrarySourceMode

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.compose.LoweredCalls

import app.ui.content.PosterCardDefaults

import app.callbacks3.WatchProgressSyncService

import app.home.ClickHandlerFactory
import app.home.LambdaDispatch

import app.ui.detail.LibraryPickerContentLambda

import ui.auth.AccountScreenContent
import app.ui.content.ComposeLambda
import app.ui.content.ContentTypeProvider

import app.platform.ConnectionGuard

import com.taldenor.sysalin.DiscoverEmptyState

/**
 * Implements (Any) -> Unit so it can be passed on as the grid's content lambda, and the argument
 * must be a LazyGridScope or the cast in invoke throws.
 */
class LibraryGridContent : (Any) -> Unit {
    val compact: Boolean
    val uiState: MutableState<Any?>
    val navigator: ConnectionGuard
    val sourceActions: SectionState
    val libraryState: MutableState<Any?>
    val extras: Map<*, *>
    val watchStates: MutableState<Any?>
    val callbacks: (Any, Any, Any) -> Unit
    val lazyState: MutableState<Any?>
    val listState: MutableState<Any?>

    constructor(
        compact: Boolean,
        uiState: MutableState<Any?>,
        navigator: ConnectionGuard,
        sourceActions: SectionState,
        libraryState: MutableState<Any?>,
        extras: Map<*, *>,
        watchStates: MutableState<Any?>,
        callbacks: (Any, Any, Any) -> Unit,
        lazyState: MutableState<Any?>,
        listState: MutableState<Any?>
    ) {
        var cardStyle = PosterCardDefaults.cardStyle
        this.compact = compact
        this.uiState = uiState
        this.navigator = navigator
        this.sourceActions = sourceActions
        this.libraryState = libraryState
        this.extras = extras
        this.watchStates = watchStates
        this.callbacks = callbacks
        this.lazyState = lazyState
        this.listState = listState
    }

    // Adds the header, source bar, optional Trakt and empty-state sections, the items and the footer to the grid.
    override fun invoke(receiver: Any) {
        var cardStyle = PosterCardDefaults.cardStyle
        val receiver = receiver as LazyGridScope

        val header = composableLambdaInstance(442308248, true,
            AccountScreenContent(1, uiState, compact))
        LoweredCalls.item(receiver, null, LambdaDispatch(15), null, header, 5)

        val sourceBar = composableLambdaInstance(351961729, true,
            ComposeLambda(navigator, sourceActions, uiState, libraryState, 8))
        LoweredCalls.item(receiver, null, LambdaDispatch(16), null, sourceBar, 5)

        // uiState.value must hold a LibraryUiState, and each check reads it again rather than
        // caching it.
        if ((uiState.value as LibraryUiState).sourceMode == LibrarySourceMode.TRAKT) {
            val traktSection = composableLambdaInstance(-287518243, true,
                WatchProgressSyncService(sourceActions, uiState, 6))
            LoweredCalls.item(receiver, null, LambdaDispatch(17), null, traktSection, 5)
        }

        // The empty-state item is added alongside the items call, not in its place. With no items,
        // that call still runs with a size of zero.
        if ((uiState.value as LibraryUiState).items.isEmpty()) {
            val emptyState = composableLambdaInstance(-931626874, true,
                DiscoverEmptyState(uiState, 7))
            LoweredCalls.item(receiver, null, LambdaDispatch(18), null, emptyState, 5)
        }

        // The list is read once and the same instance feeds the count, both per-item lambdas and
        // the cell content, so they agree on size and indexing.
        val items = (uiState.value as LibraryUiState).items
        val itemSpan = LambdaDispatch(19)
        val size = items.size
        val keyListener = ClickHandlerFactory(itemSpan, items, 4)
        val typeListener = ContentTypeProvider(24, items)
        val binder = composableLambdaInstance(-1117249557, true,
            LibraryPickerContentLambda(items, extras, watchStates, callbacks, lazyState, listState))
        LoweredCalls.items(receiver, size, keyListener, null, typeListener, binder)

        val footerSpan = LambdaDispatch(20)
        // The footer is always added last, after the item cells, and uses a shared static content
        // lambda.
        LoweredCalls.item(receiver, null, footerSpan, null, EmptyFooter.content, 5)
    }
}
