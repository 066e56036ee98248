package app.library

import com.sysalin.tv.domain.model.LibrarySourceMode

import app.dispatch2.MutableStateHolder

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
 * Sections appear in the order they are added: header, source bar, Trakt section, empty state,
 * items, footer.
 */
class LibraryGridContent : (Any) -> Unit {
    val compact: Boolean
    val uiState: d1.c1_2
    val navigator: ConnectionGuard
    val sourceActions: SectionState
    val libraryState: d1.c1_2
    val extras: Map<*, *>
    val watchStates: d1.c1_2
    val callbacks: (Any, Any, Any) -> Unit
    val lazyState: MutableStateHolder
    val listState: MutableStateHolder

    constructor(
        compact: Boolean,
        uiState: d1.c1_2,
        navigator: ConnectionGuard,
        sourceActions: SectionState,
        libraryState: d1.c1_2,
        extras: Map<*, *>,
        watchStates: d1.c1_2,
        callbacks: (Any, Any, Any) -> Unit,
        lazyState: d1.c1_2,
        listState: d1.c1_2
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
        val receiver = receiver as f0.j_2

        val header = l1.e_2(442308248,
            AccountScreenContent(1, uiState, compact), true)
        f0.j_2.q(receiver, LambdaDispatch(15), header, 5)

        val sourceBar = l1.e_2(351961729,
            ComposeLambda(navigator, sourceActions, uiState, libraryState, 8), true)
        f0.j_2.q(receiver, LambdaDispatch(16), sourceBar, 5)

        // The Trakt section is added only while the source mode is TRAKT.
        if ((uiState.value as LibraryUiState).sourceMode == LibrarySourceMode.TRAKT) {
            val traktSection = l1.e_2(-287518243,
                WatchProgressSyncService(sourceActions, uiState, 6), true)
            f0.j_2.q(receiver, LambdaDispatch(17), traktSection, 5)
        }

        // With no items the empty state is added, the item block below then adds zero slots, and
        // the footer is still added.
        if ((uiState.value as LibraryUiState).items.isEmpty()) {
            val emptyState = l1.e_2(-931626874,
                DiscoverEmptyState(uiState, 7), true)
            f0.j_2.q(receiver, LambdaDispatch(18), emptyState, 5)
        }

        // Key, content-type and item binders all take this same list, so an index means the same
        // item in each. The slot count is its size.
        val items = (uiState.value as LibraryUiState).items
        val itemSpan = LambdaDispatch(19)
        val size = items.size
        val keyListener = ClickHandlerFactory(itemSpan, items, 4)
        val typeListener = ContentTypeProvider(24, items)
        val binder = l1.e_2(-1117249557,
            LibraryPickerContentLambda(items, extras, watchStates, callbacks, lazyState, listState), true)
        receiver.r(size, keyListener, typeListener, binder)

        val footerSpan = LambdaDispatch(20)
        // Added after the items and unconditionally, so the footer always ends the grid.
        f0.j_2.q(receiver, footerSpan, EmptyFooter.content, 5)
    }
}
