/*
 * Fills a lazy list with the plugin screen's sections in a fixed order. First comes an optional
 * header, then either a read-only notice or the add-repository form plus a view-model item. The
 * repositories header and rows follow, then the scrapers header and rows. Row content comes from
 * ListItemContent, with kind 0 for repositories and kind 1 for scrapers, and each row list gets a
 * key and a content type built from that list.
 */
package app.plugin

import androidx.compose.foundation.lazy.LazyListScope
import app.home.SwitchFunction as ScraperToggleAction
import app.content.HeaderContent
import app.forms.AddRepositoryContent
import app.handlers.ViewModelContent
import app.support.ItemContentType
import app.player2.MappingLambda as ItemKeySelector
import app.compose.LoweredCalls
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.MutableState

class ScraperListContent : Function1<Any?, Any?> {
    /**
     * The only constructor sets kind to 0, so invoke always takes its else branch.
     */
    private val kind: Int
    private val source: Any?
    private val flag: Boolean
    private val payload: Any?
    private val extra: Any?

    constructor(showHeader: Boolean, viewModel: PluginLoadingTask, uiState: CatalogState, listState: MutableState<Any?>) {
        kind = 0
        flag = showHeader
        source = viewModel
        payload = uiState
        extra = listState
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            else -> {
                val viewModel = source as PluginLoadingTask
                val uiState = payload as CatalogState
                val repos = uiState.repositories
                val listState = extra as MutableState<Any?>
                val scope = p1 as LazyListScope

                // Header (only on list)
                if (flag) {
                    val header = HeaderContent(uiState, viewModel, 10)
                    LoweredCalls.item(scope, null, null, composableLambdaInstance(-1450949312, true, header))
                }
                // Exactly one of two things is added, depending on isReadOnly: the read-only
                // notice, or the editing items (the add form and the view-model item).
                if (viewModel.isReadOnly()) {
                    scope.item(content = readOnlyNotice)
                }
                if (!viewModel.isReadOnly()) {
                    val addRepository = AddRepositoryContent(viewModel, uiState, listState, 2)
                    LoweredCalls.item(scope, null, null, composableLambdaInstance(1168851400, true, addRepository))
                    val viewModelContent = ViewModelContent(16, viewModel)
                    LoweredCalls.item(scope, null, null, composableLambdaInstance(748336561, true, viewModelContent))
                }

                // Repositories section
                val repositoriesHeader = SectionHeaderContent(uiState, 0)
                LoweredCalls.item(scope, null, null, composableLambdaInstance(1807554683, true, repositoriesHeader))
                val scrapers = uiState.scrapers
                // The repositories header is always shown. An empty list adds a notice, and the
                // items call below then runs with a count of zero.
                if (repos.isEmpty()) {
                    scope.item(content = noRepositoriesNotice)
                }
                // Keys and content types are derived per index from repos through these helpers.
                // The count must equal repos.size so that every index stays in range for
                // ListItemContent.
                val repoKeys = ItemKeySelector(11)
                val repoCount = repos.size
                val repoKey = ScraperToggleAction(repoKeys, repos, 13)
                val repoType = ItemContentType(8, repos)
                val repoItem = ListItemContent(repos, viewModel, uiState, 0)
                LoweredCalls.items(scope, repoCount, repoKey, repoType, composableLambdaInstance(802480018, true, repoItem))

                // Scrapers section
                if (!scrapers.isEmpty()) {
                    val scrapersHeader = SectionHeaderContent(uiState, 1)
                    LoweredCalls.item(scope, null, null, composableLambdaInstance(-1501896058, true, scrapersHeader))
                    val scraperKeys = ItemKeySelector(12)
                    val scraperCount = scrapers.size
                    val scraperKey = ScraperToggleAction(scraperKeys, scrapers, 14)
                    val scraperType = ItemContentType(9, scrapers)
                    val scraperItem = ListItemContent(scrapers, viewModel, uiState, 1)
                    LoweredCalls.items(scope, scraperCount, scraperKey, scraperType, composableLambdaInstance(802480018, true, scraperItem))
                }
                return Unit
            }
        }
    }
}
