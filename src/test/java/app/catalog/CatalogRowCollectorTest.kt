/*
 * Each test drives CatalogRowCollector directly, with no network involved. It first seeds
 * DiscoverViewModel's _uiState through showing() with the items already on screen and their page.
 * It then pushes one Success or Error result through emit() and reads the merged state back from
 * the view model's public state. The view model is created once per test instance, because JUnit
 * builds a new instance for each test method, so no state carries over between tests.
 */
package app.catalog

import app.appComponent
import app.coroutines.Error
import app.coroutines.Success
import app.settings3.FullyWatchedStore
import app.settings3.LayoutPreferenceStore
import app.settings3.TraktSettingsStore
import app.sync.AddonCatalogSource
import app.sync.AddonRepository2
import app.sync.ContentRepository
import com.sysalin.tv.BehindTheCheckApplication
import com.sysalin.tv.domain.model.CatalogRow
import com.sysalin.tv.domain.model.ContentType
import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.domain.model.PosterShape
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * How a discover page is merged into what the screen shows: items keyed by type and id, at
 * least 100 shown and the rest held back, paging stopped by a page of repeats or an error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BehindTheCheckApplication::class)
class CatalogRowCollectorTest {
    /**
     * The view model is built lazily on first use. Each dependency comes from the app component's
     * singletons and is cast to the concrete class the constructor takes.
     */
    private val viewModel by lazy {
        with(appComponent) {
            DiscoverViewModel(
                addonRepository.get() as AddonRepository2, streamResolver.get() as AddonCatalogSource,
                layoutPreferenceStore.get() as LayoutPreferenceStore, watchStateRepository.get() as ContentRepository,
                fullyWatchedStore.get() as FullyWatchedStore, cacheStore.get() as TraktSettingsStore,
            )
        }
    }

    /**
     * The name defaults to the id, so two items with the same id and type differ only when a name
     * is given, as the "again" repeat in the first test is.
     */
    private fun item(id: String, type: ContentType = ContentType.MOVIE, name: String = id) = MetaPreview(
        id = id, type = type, name = name, poster = null, posterShape = PosterShape.POSTER, background = null,
        logo = null, description = null, releaseInfo = null, imdbRating = null, genres = emptyList(),
    )

    /**
     * hasMore defaults to true, so a stop in paging comes from the collector's own decision unless
     * a test passes false.
     */
    private fun page(items: List<MetaPreview>, hasMore: Boolean = true) =
        Success(CatalogRow("addon", "Addon", "http://addon", "top", "Top", ContentType.MOVIE, null, items, hasMore = hasMore))

    /** The screen showing [items] on page [discoverPage]. */
    private fun showing(items: List<MetaPreview>, discoverPage: Int) =
        viewModel._uiState.value.let { viewModel._uiState.value = it.copy(items = items, discoverPage = discoverPage, canLoadMore = true) }

    /**
     * The collector receives the number of items shown before this result and the page index.
     * runBlocking finishes emit on the test thread before any state is read.
     */
    private fun emit(result: app.coroutines.ApiResult<CatalogRow>, isRefresh: Boolean, pageIndex: Int) = runBlocking {
        CatalogRowCollector(isRefresh, viewModel, viewModel._uiState.value.items.size, pageIndex).emit(result)
    }

    @Test
    fun appendKeepsTheShownCopyAndHoldsBackWhatPassesOneHundred() {
        // 99 items are shown, so one new item brings the count to 100. In this test the repeated
        // m0 is dropped and the series m0 is added, which makes 100 shown. That leaves m99 and
        // m100 held back in pendingKeys.
        val shown = (0 until 99).map { item("m$it", name = "shown") }
        showing(shown, 2)
        // m0 again is a repeat; a series m0 is another item.
        emit(page(listOf(item("m0", name = "again"), item("m0", ContentType.SERIES), item("m99"), item("m100"))), false, 3)
        val state = viewModel.state.value
        assertEquals(shown + item("m0", ContentType.SERIES), state.items)
        assertEquals(listOf("m99", "m100"), state.pendingKeys.map { it.id })
        assertEquals(3, state.discoverPage)
        assertEquals(true, state.canLoadMore)
        // A refresh starts over from the page alone.
        emit(page(listOf(item("r1")), hasMore = false), true, 1)
        assertEquals(listOf("r1"), viewModel.state.value.items.map { it.id })
        assertEquals(emptyList<MetaPreview>(), viewModel.state.value.pendingKeys)
        assertFalse(viewModel.state.value.canLoadMore)
    }

    @Test
    fun pageOfRepeatsStopsPagingOnTheSamePage() {
        showing(listOf(item("a"), item("b")), 2)
        // The page holds only b, which is already shown, so nothing new arrives. Paging stops, and
        // discoverPage stays at 2 instead of moving to 3.
        emit(page(listOf(item("b"))), false, 3)
        val state = viewModel.state.value
        assertEquals(listOf("a", "b"), state.items.map { it.id })
        assertFalse(state.canLoadMore)
        assertEquals(2, state.discoverPage)
    }

    @Test
    fun searchedPageShowsFiftyMoreOnce() {
        // 120 items are shown, already past 100. With hasSearchedRows set, the 60 new items show
        // 50 more (120 + 50 = 170) and hold back 10. The flag is then cleared, so the extra fifty
        // happen once.
        showing((0 until 120).map { item("m$it") }, 1)
        viewModel.hasSearchedRows = true
        emit(page((120 until 180).map { item("m$it") }), false, 2)
        assertEquals(170, viewModel.state.value.items.size)
        assertEquals(10, viewModel.state.value.pendingKeys.size)
        assertFalse(viewModel.hasSearchedRows)
    }

    @Test
    fun errorStopsPagingAndKeepsTheItems() {
        showing(listOf(item("a")), 2)
        viewModel.hasSearchedRows = true
        // An Error keeps the shown item, clears every loading flag and hasSearchedRows, and leaves
        // the page number unchanged.
        emit(Error("offline"), false, 3)
        val state = viewModel.state.value
        assertEquals(listOf("a"), state.items.map { it.id })
        assertFalse(state.canLoadMore || state.isLoading || state.isPaging || viewModel.hasSearchedRows)
        assertEquals(2, state.discoverPage)
    }
}
