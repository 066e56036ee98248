/*
 * Renders one lazy-list row, either a plugin repository or a scraper depending on kind, as a
 * lowered composable lambda that takes the item scope, the index, the composer and the change
 * flags. Each call reads the element at the index from items and remembers two callbacks bound to
 * the view model and that element. It passes them, with flags from uiState and the view model's
 * read-only check, to RepositoryItem or ScraperItem. Skipping, grouping and remembering follow the
 * Compose runtime's positional slot rules, so the order of calls inside each branch must not
 * change between recompositions.
 */
package app.plugin

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer as ComposerImpl
import app.actions.ScraperTestAction
import app.home.SwitchFunction as ScraperToggleAction
import app.plugin.RepositoryIdAction as RepositoryRemoveAction
import com.sysalin.tv.domain.model.PluginRepository
import com.sysalin.tv.domain.model.ScraperInfo
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Composer

@OptIn(InternalComposeApi::class)
class ListItemContent(
    private val items: List<Any?>,
    private val viewModel: PluginLoadingTask,
    private val uiState: CatalogState,
    private val kind: Int
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Kind 0 expects items to hold PluginRepository values and any other kind expects ScraperInfo
     * values; the index must lie within items or the lookup throws.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val item = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as ComposerImpl
                var flags = (p4 as Number).toInt()
                // Bits 2 and 4 describe the item scope. When neither is set, the caller left its
                // state unknown, so it is compared here: 4 means changed and 2 means unchanged.
                val hasFlags = flags and 6
                if (hasFlags == 0) {
                    flags = flags or if (composer.changed(item)) 4 else 2
                }
                // Bits 16 and 32 do the same for the index: 32 means changed and 16 means
                // unchanged.
                if (flags and 48 == 0) {
                    flags = flags or if (composer.changed(index)) 32 else 16
                }
                // Masking with 147 keeps bits 1, 2, 16 and 128. Only the value 146 (2 + 16 + 128
                // with bit 1 clear), for example item and index both unchanged, lets the composer
                // skip. Bit 1 is passed on separately.
                if (composer.shouldExecute(flags and 147 != 146, flags and 1)) {
                    val repo = items[index] as PluginRepository
                    composer.startReplaceGroup(-1511789178)
                    // The first callback is rebuilt when the view model instance or the repository
                    // changed, or when the slot is still empty on first composition; otherwise the
                    // stored lambda is reused.
                    val key1 = composer.changedInstance(viewModel) or composer.changed(repo)
                    var rememberedVal = composer.rememberedValue()
                    val emptyRec = Composer.Empty
                    if (key1 || rememberedVal === emptyRec) {
                        rememberedVal = RepositoryRemoveAction(viewModel, repo, 0)
                        composer.updateRememberedValue(rememberedVal)
                    }
                    val emptyRem = rememberedVal as () -> Unit
                    // This is the second remembered slot and is read after the first; swapping the
                    // two reads would give each callback the other's stored value.
                    val key2 = composer.changedInstance(viewModel) or composer.changed(repo)
                    var rememberedVal2 = composer.rememberedValue()
                    if (key2 || rememberedVal2 === emptyRec) {
                        rememberedVal2 = RepositoryRemoveAction(viewModel, repo, 1)
                        composer.updateRememberedValue(rememberedVal2)
                    }
                    val emptyRef = rememberedVal2 as () -> Unit
                    RepositoryItem(repo, emptyRem, emptyRef, uiState.isLoading, viewModel.isReadOnly(), composer, 0)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val item = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as ComposerImpl
                var flags = (p4 as Number).toInt()
                val hasFlags = flags and 6
                if (hasFlags == 0) {
                    flags = flags or if (composer.changed(item)) 4 else 2
                }
                if (flags and 48 == 0) {
                    flags = flags or if (composer.changed(index)) 32 else 16
                }
                if (composer.shouldExecute(flags and 147 != 146, flags and 1)) {
                    val scraper = items[index] as ScraperInfo
                    composer.startReplaceGroup(-2127299066)
                    val key1 = composer.changedInstance(viewModel) or composer.changed(scraper)
                    var rememberedVal = composer.rememberedValue()
                    val emptyRec = Composer.Empty
                    if (key1 || rememberedVal === emptyRec) {
                        // The toggle callback takes one argument, unlike the test callback below,
                        // which takes none.
                        rememberedVal = ScraperToggleAction(viewModel, scraper, 12)
                        composer.updateRememberedValue(rememberedVal)
                    }
                    val emptyRef = rememberedVal as (Any?) -> Any?
                    val key2 = composer.changedInstance(viewModel) or composer.changed(scraper)
                    var rememberedVal2 = composer.rememberedValue()
                    if (key2 || rememberedVal2 === emptyRec) {
                        rememberedVal2 = ScraperTestAction(viewModel, scraper, 22)
                        composer.updateRememberedValue(rememberedVal2)
                    }
                    val emptyTest = rememberedVal2 as () -> Unit
                    // The testing indicator is on only for the scraper whose id matches the one
                    // under test, while the result text stays shown for that scraper after testing
                    // ends.
                    val testingCondition = uiState.isTesting && uiState.testingScraperId == scraper.id
                    val msg = if (uiState.testingScraperId == scraper.id) uiState.testResult else null
                    ScraperItem(scraper, emptyRef, emptyTest, testingCondition, msg, viewModel.isReadOnly(), composer, 0)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
