/*
 * Renders one lazy-list row of companies for a detail screen, choosing by variant between the
 * meta's networks under the network title and its production companies under the production title.
 * Each pass first asks the composer whether the whole group may be skipped. Otherwise it reads the
 * shared states, derives a loaded count and a loading count, and builds or reuses two stored
 * callbacks before handing everything to CompanyRow. Both callbacks are given the same six
 * MutableState holders, so they share state with whatever else holds those objects. Within a
 * branch the order of changed() and rememberedValue() calls must stay fixed, because the composer
 * matches them to its stored slots by position.
 */
package app.ui.detail

import com.sysalin.tv.domain.model.Meta
import com.skrcatelog.app.R
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.ui.util.StringResources
import com.sysalin.tv.domain.model.MetaCompany

/**
 * Holds what the row needs across passes: meta supplies the lists, the six MutableState fields go
 * into both callbacks, sizeProvider feeds the loading count, and variant picks the branch.
 * Implementing Function3 over LazyItemScope, Composer and Int lets an instance serve directly as
 * an item's composable content, and the opt-in covers the direct Composer calls made in invoke.
 */
@OptIn(InternalComposeApi::class)
internal class CompanySectionItem(
    val meta: Meta,
    val sourceKind: MutableState<DetailItemKind?>,
    val logoState: MutableState<Any?>,
    val expandedState: MutableState<Any?>,
    val selectedState: MutableState<Any?>,
    val focusState: MutableState<Any?>,
    val countValue: MutableState<Int?>,
    val onCompanyClick: Function4<String, Int?, String?, String?, Unit>,
    val sizeProvider: MutableIntState,
    val variant: Int
) : Function3<LazyItemScope, Composer, Int, Unit> {
    /**
     * changed carries the caller's change flags, of which only bits 0 and 4 are tested here; the
     * item scope is never read.
     */
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Worked example for the skip test below: changed = 16 gives (16 and 0x11) = 16, so the
        // first argument is false and the composer may skip; changed = 0 or 17 gives 0 or 17, not
        // 16, so the body must run. Bit 0 is passed on as the second argument.
        val activeComposer = composer
        // Skips the row when the composer reports that nothing has to be recomposed.
        if (!activeComposer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // Skipping still has to close the group the caller opened, so the composer moves past
            // all of this row's stored slots before returning.
            activeComposer.skipToGroupEnd()
            return
        }
        // Variant 0 and any value outside 0..2, negatives included, show networks; 1 and 2 show
        // production companies. Branches differ only in title, list and the last integer passed to
        // each callback's constructor.
        when (variant) {
            0 -> {
                // The title is looked up through the composer on every pass this branch runs.
                val title = StringResources.stringResource(activeComposer, R.string.detail_section_network)
                val companies = meta.networks
                // Reading sourceKind, countValue and sizeProvider during composition lets Compose
                // run this row again when any of them changes.
                val loadedCount = if (sourceKind.value == DetailItemKind.COMPANY_OR_NETWORK) countValue.value else null
                val loadingCount = if (sourceKind.value == DetailItemKind.COMPANY_OR_NETWORK) sizeProvider.intValue else 0
                // Reuses the handler kept in the composition unless one of its inputs changed.
                val clickKeysChanged = activeComposer.changed(sourceKind) or activeComposer.changed(logoState) or
                    // The `or` operator evaluates every operand, so all eight changed() calls run
                    // on each pass; short-circuiting with || would skip calls and shift the slots
                    // that the later rememberedValue reads depend on.
                    activeComposer.changed(expandedState) or activeComposer.changed(selectedState) or
                    activeComposer.changed(focusState) or activeComposer.changed(countValue) or
                    activeComposer.changed(onCompanyClick) or activeComposer.changed(meta)
                // Yields whatever this slot held after the last pass, or Composer.Empty on the
                // first pass.
                var clickHandler = activeComposer.rememberedValue()
                // A stored value equal to Composer.Empty is handled like a changed key, so a
                // handler is built and stored instead of being cast.
                if (clickKeysChanged || clickHandler === Composer.Empty) {
                    // The handler gets the caller's callback, the meta and all six states, with 3
                    // as its last argument in this branch.
                    clickHandler = CompanyClickHandler(
                        onCompanyClick,
                        meta,
                        sourceKind,
                        logoState,
                        expandedState,
                        selectedState,
                        focusState,
                        countValue,
                        3
                    )
                    // Stores the new handler so that a later pass with unchanged keys gets it back
                    // from rememberedValue.
                    activeComposer.updateRememberedValue(clickHandler)
                }
                // These keys leave out onCompanyClick and meta, so a new meta or callback alone
                // rebuilds the click handler but keeps the stored clear action.
                val clearKeysChanged = activeComposer.changed(sourceKind) or activeComposer.changed(logoState) or
                    activeComposer.changed(expandedState) or activeComposer.changed(selectedState) or
                    activeComposer.changed(focusState) or activeComposer.changed(countValue)
                // This second rememberedValue read follows the click handler's slot. In every
                // branch the click handler must be read and stored before this action.
                var clearAction = activeComposer.rememberedValue()
                if (clearKeysChanged || clearAction === Composer.Empty) {
                    // Built from the six states only, with 7 as its last argument in this branch.
                    clearAction = ClearStatesAction(
                        sourceKind,
                        logoState,
                        expandedState,
                        selectedState,
                        focusState,
                        countValue,
                        7
                    )
                    activeComposer.updateRememberedValue(clearAction)
                }
                // Both stored values are cast back to (MetaCompany) -> Unit and () -> Unit here.
                // The two slots read above must hold exactly what updateRememberedValue put there,
                // or the cast throws.
                CompanyRow(
                    title = title,
                    companies = companies,
                    onCompanyClick = clickHandler as (MetaCompany) -> Unit,
                    loadedCount = loadedCount,
                    loadingCount = loadingCount,
                    onLogoFocused = clearAction as () -> Unit,
                    activeComposer,
                    0
                )
            }

            // Shows meta.productionCompanies under the production title; its callbacks get 0 and 3
            // as their last arguments.
            1 -> {
                val title = StringResources.stringResource(activeComposer, R.string.detail_section_production)
                val companies = meta.productionCompanies
                // Example: a sourceKind of null gives loadedCount null and loadingCount 0 even if
                // countValue holds 5 and sizeProvider holds 12.
                val loadedCount = if (sourceKind.value == DetailItemKind.COMPANY_OR_NETWORK) countValue.value else null
                val loadingCount = if (sourceKind.value == DetailItemKind.COMPANY_OR_NETWORK) sizeProvider.intValue else 0
                // Same eight keys in the same order as the other branches; each branch must keep
                // one order from pass to pass.
                val clickKeysChanged = activeComposer.changed(sourceKind) or activeComposer.changed(logoState) or
                    activeComposer.changed(expandedState) or activeComposer.changed(selectedState) or
                    activeComposer.changed(focusState) or activeComposer.changed(countValue) or
                    activeComposer.changed(onCompanyClick) or activeComposer.changed(meta)
                // First of this branch's two slot reads; Composer.Empty here means nothing was
                // stored yet.
                var clickHandler = activeComposer.rememberedValue()
                if (clickKeysChanged || clickHandler === Composer.Empty) {
                    clickHandler = CompanyClickHandler(
                        onCompanyClick,
                        meta,
                        sourceKind,
                        logoState,
                        expandedState,
                        selectedState,
                        focusState,
                        countValue,
                        0
                    )
                    // Stored before the clear action is read so the two slots keep their order.
                    activeComposer.updateRememberedValue(clickHandler)
                }
                // Only the six states are keys here, matching the first branch.
                val clearKeysChanged = activeComposer.changed(sourceKind) or activeComposer.changed(logoState) or
                    activeComposer.changed(expandedState) or activeComposer.changed(selectedState) or
                    activeComposer.changed(focusState) or activeComposer.changed(countValue)
                var clearAction = activeComposer.rememberedValue()
                if (clearKeysChanged || clearAction === Composer.Empty) {
                    clearAction = ClearStatesAction(
                        sourceKind,
                        logoState,
                        expandedState,
                        selectedState,
                        focusState,
                        countValue,
                        3
                    )
                    activeComposer.updateRememberedValue(clearAction)
                }
                // CompanyRow gets 0 as its change flags, so no parameter is marked as known
                // changed or known unchanged.
                CompanyRow(
                    title = title,
                    companies = companies,
                    onCompanyClick = clickHandler as (MetaCompany) -> Unit,
                    loadedCount = loadedCount,
                    loadingCount = loadingCount,
                    onLogoFocused = clearAction as () -> Unit,
                    activeComposer,
                    0
                )
            }

            // Same list and title as variant 1; only the constructor arguments differ, 1 for the
            // click handler and 4 for the clear action.
            2 -> {
                val title = StringResources.stringResource(activeComposer, R.string.detail_section_production)
                val companies = meta.productionCompanies
                // Null and 0 again stand for any kind other than COMPANY_OR_NETWORK.
                val loadedCount = if (sourceKind.value == DetailItemKind.COMPANY_OR_NETWORK) countValue.value else null
                val loadingCount = if (sourceKind.value == DetailItemKind.COMPANY_OR_NETWORK) sizeProvider.intValue else 0
                val clickKeysChanged = activeComposer.changed(sourceKind) or activeComposer.changed(logoState) or
                    activeComposer.changed(expandedState) or activeComposer.changed(selectedState) or
                    activeComposer.changed(focusState) or activeComposer.changed(countValue) or
                    activeComposer.changed(onCompanyClick) or activeComposer.changed(meta)
                // The click handler's slot is read first, as in every branch.
                var clickHandler = activeComposer.rememberedValue()
                if (clickKeysChanged || clickHandler === Composer.Empty) {
                    clickHandler = CompanyClickHandler(
                        onCompanyClick,
                        meta,
                        sourceKind,
                        logoState,
                        expandedState,
                        selectedState,
                        focusState,
                        countValue,
                        1
                    )
                    activeComposer.updateRememberedValue(clickHandler)
                }
                val clearKeysChanged = activeComposer.changed(sourceKind) or activeComposer.changed(logoState) or
                    activeComposer.changed(expandedState) or activeComposer.changed(selectedState) or
                    activeComposer.changed(focusState) or activeComposer.changed(countValue)
                var clearAction = activeComposer.rememberedValue()
                // A change to any of the six states, or an empty slot, builds a fresh clear
                // action.
                if (clearKeysChanged || clearAction === Composer.Empty) {
                    clearAction = ClearStatesAction(
                        sourceKind,
                        logoState,
                        expandedState,
                        selectedState,
                        focusState,
                        countValue,
                        4
                    )
                    activeComposer.updateRememberedValue(clearAction)
                }
                // The casts below succeed only because both slots were filled just above in this
                // same order.
                CompanyRow(
                    title = title,
                    companies = companies,
                    onCompanyClick = clickHandler as (MetaCompany) -> Unit,
                    loadedCount = loadedCount,
                    loadingCount = loadingCount,
                    onLogoFocused = clearAction as () -> Unit,
                    activeComposer,
                    0
                )
            }

            else -> {
                // Shows networks under the network title like variant 0, but its callbacks get 2
                // and 6 as their last arguments instead of 3 and 7.
                val title = StringResources.stringResource(activeComposer, R.string.detail_section_network)
                val companies = meta.networks
                val loadedCount = if (sourceKind.value == DetailItemKind.COMPANY_OR_NETWORK) countValue.value else null
                // When the kind matches, loadingCount copies sizeProvider.intValue as it is; for
                // example 12 passes through as 12.
                val loadingCount = if (sourceKind.value == DetailItemKind.COMPANY_OR_NETWORK) sizeProvider.intValue else 0
                val clickKeysChanged = activeComposer.changed(sourceKind) or activeComposer.changed(logoState) or
                    activeComposer.changed(expandedState) or activeComposer.changed(selectedState) or
                    activeComposer.changed(focusState) or activeComposer.changed(countValue) or
                    activeComposer.changed(onCompanyClick) or activeComposer.changed(meta)
                // Composer.Empty here also covers a pass where this branch runs for the first time
                // after another variant.
                var clickHandler = activeComposer.rememberedValue()
                if (clickKeysChanged || clickHandler === Composer.Empty) {
                    clickHandler = CompanyClickHandler(
                        onCompanyClick,
                        meta,
                        sourceKind,
                        logoState,
                        expandedState,
                        selectedState,
                        focusState,
                        countValue,
                        2
                    )
                    activeComposer.updateRememberedValue(clickHandler)
                }
                // Meta and onCompanyClick are again left out of the clear action's keys.
                val clearKeysChanged = activeComposer.changed(sourceKind) or activeComposer.changed(logoState) or
                    activeComposer.changed(expandedState) or activeComposer.changed(selectedState) or
                    activeComposer.changed(focusState) or activeComposer.changed(countValue)
                var clearAction = activeComposer.rememberedValue()
                if (clearKeysChanged || clearAction === Composer.Empty) {
                    // The clear action gets the six states with 6 as its last argument.
                    clearAction = ClearStatesAction(
                        sourceKind,
                        logoState,
                        expandedState,
                        selectedState,
                        focusState,
                        countValue,
                        6
                    )
                    activeComposer.updateRememberedValue(clearAction)
                }
                // The title, list and counts computed at the top of this branch are passed on
                // unchanged.
                CompanyRow(
                    title = title,
                    companies = companies,
                    onCompanyClick = clickHandler as (MetaCompany) -> Unit,
                    loadedCount = loadedCount,
                    loadingCount = loadingCount,
                    onLogoFocused = clearAction as () -> Unit,
                    activeComposer,
                    0
                )
            }
        }
    }
}
