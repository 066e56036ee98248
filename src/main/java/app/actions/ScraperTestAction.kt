package app.actions

import app.plugin.PluginLoadingTask
import app.plugin.TestScraper
import com.sysalin.tv.domain.model.ScraperInfo

/**
 * The test button of a scraper row (kind 22 of an R8-merged callback class; the only kind the
 * tree builds): asks the plugins view model to test [scraper].
 */
class ScraperTestAction(
    private val viewModel: PluginLoadingTask,
    private val scraper: ScraperInfo,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.onAction(TestScraper(scraper.id))
    }
}
