package app.ui.detail

import com.sysalin.tv.domain.model.Meta
import com.skrcatelog.app.R

/**
 * One company or network section of the detail screen, called as a three-argument function. The
 * variant is fixed for the instance and picks the list, title and tags.
 */
internal class CompanySectionItem(
    val meta: Meta,
    val sourceKind: d1.c1_2<DetailItemKind>,
    val logoState: d1.c1_2<Any?>,
    val expandedState: d1.c1_2<Any?>,
    val selectedState: d1.c1_2<Any?>,
    val focusState: d1.c1_2<Any?>,
    val countValue: d1.c1_2<Int?>,
    val onCompanyClick: ua.p_2<*, *, *, *, *>,
    val sizeProvider: d1.k1_2,
    val variant: Int
) : Function3<e0.c_2, d1.p_2, Int, Unit> {
    override fun invoke(item: e0.c_2, composer: d1.p_2, changed: Int) {
        // The cast throws ClassCastException if the composer passed in is any other type.
        val activeComposer = composer as d1.v_2
        // Skips the row when the composer reports that nothing has to be recomposed.
        if (!activeComposer.T(changed and 1, (changed and 0x11) != 16)) {
            activeComposer.W()
            return
        }
        // Variant 0 and every value other than 1 or 2 show the networks, while 1 and 2 both show
        // production companies. Otherwise the branches differ only in their tags: 0 passes 3 and
        // 7, 1 passes 0 and 3, 2 passes 1 and 4, the rest pass 2 and 6.
        when (variant) {
            0 -> {
                val title = x0.g_2.i(activeComposer, R.string.detail_section_network)
                val companies = meta.networks
                // Counts apply only when sourceKind is COMPANY_OR_NETWORK. Any other kind gets a
                // null loaded count and a loading count of 0, and sizeProvider is then not read.
                val loadedCount = if (sourceKind.getValue() == DetailItemKind.COMPANY_OR_NETWORK) countValue.getValue() else null
                val loadingCount = if (sourceKind.getValue() == DetailItemKind.COMPANY_OR_NETWORK) sizeProvider.g() else 0
                // Reuses the handler kept in the composition unless one of its inputs changed.
                val clickKeysChanged = activeComposer.f(sourceKind) or activeComposer.f(logoState) or
                    activeComposer.f(expandedState) or activeComposer.f(selectedState) or
                    activeComposer.f(focusState) or activeComposer.f(countValue) or
                    activeComposer.f(onCompanyClick) or activeComposer.f(meta)
                var clickHandler = activeComposer.Q()
                // A stored value equal to d1.o_2.a is handled like a changed key, so a handler is
                // built and stored instead of being cast.
                if (clickKeysChanged || clickHandler === d1.o_2.a) {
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
                    // from Q.
                    activeComposer.n0(clickHandler)
                }
                // These keys leave out onCompanyClick and meta. A change to only those rebuilds
                // the click handler but keeps the stored clear action.
                val clearKeysChanged = activeComposer.f(sourceKind) or activeComposer.f(logoState) or
                    activeComposer.f(expandedState) or activeComposer.f(selectedState) or
                    activeComposer.f(focusState) or activeComposer.f(countValue)
                // This second Q read follows the click handler's slot. In every branch the click
                // handler must be read and stored before this action.
                var clearAction = activeComposer.Q()
                if (clearKeysChanged || clearAction === d1.o_2.a) {
                    clearAction = ClearStatesAction(
                        sourceKind,
                        logoState,
                        expandedState,
                        selectedState,
                        focusState,
                        countValue,
                        7
                    )
                    activeComposer.n0(clearAction)
                }
                // Both stored values are cast back to ua.k and ua.a_2 here. The two slots read
                // above must hold exactly what n0 put there, or the cast throws.
                CompanyRow(
                    title = title,
                    companies = companies,
                    onCompanyClick = clickHandler as ua.k,
                    loadedCount = loadedCount,
                    loadingCount = loadingCount,
                    onLogoFocused = clearAction as ua.a_2,
                    activeComposer,
                    0
                )
            }

            1 -> {
                val title = x0.g_2.i(activeComposer, R.string.detail_section_production)
                val companies = meta.productionCompanies
                val loadedCount = if (sourceKind.getValue() == DetailItemKind.COMPANY_OR_NETWORK) countValue.getValue() else null
                val loadingCount = if (sourceKind.getValue() == DetailItemKind.COMPANY_OR_NETWORK) sizeProvider.g() else 0
                val clickKeysChanged = activeComposer.f(sourceKind) or activeComposer.f(logoState) or
                    activeComposer.f(expandedState) or activeComposer.f(selectedState) or
                    activeComposer.f(focusState) or activeComposer.f(countValue) or
                    activeComposer.f(onCompanyClick) or activeComposer.f(meta)
                var clickHandler = activeComposer.Q()
                if (clickKeysChanged || clickHandler === d1.o_2.a) {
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
                    activeComposer.n0(clickHandler)
                }
                val clearKeysChanged = activeComposer.f(sourceKind) or activeComposer.f(logoState) or
                    activeComposer.f(expandedState) or activeComposer.f(selectedState) or
                    activeComposer.f(focusState) or activeComposer.f(countValue)
                var clearAction = activeComposer.Q()
                if (clearKeysChanged || clearAction === d1.o_2.a) {
                    clearAction = ClearStatesAction(
                        sourceKind,
                        logoState,
                        expandedState,
                        selectedState,
                        focusState,
                        countValue,
                        3
                    )
                    activeComposer.n0(clearAction)
                }
                CompanyRow(
                    title = title,
                    companies = companies,
                    onCompanyClick = clickHandler as ua.k,
                    loadedCount = loadedCount,
                    loadingCount = loadingCount,
                    onLogoFocused = clearAction as ua.a_2,
                    activeComposer,
                    0
                )
            }

            2 -> {
                val title = x0.g_2.i(activeComposer, R.string.detail_section_production)
                val companies = meta.productionCompanies
                val loadedCount = if (sourceKind.getValue() == DetailItemKind.COMPANY_OR_NETWORK) countValue.getValue() else null
                val loadingCount = if (sourceKind.getValue() == DetailItemKind.COMPANY_OR_NETWORK) sizeProvider.g() else 0
                val clickKeysChanged = activeComposer.f(sourceKind) or activeComposer.f(logoState) or
                    activeComposer.f(expandedState) or activeComposer.f(selectedState) or
                    activeComposer.f(focusState) or activeComposer.f(countValue) or
                    activeComposer.f(onCompanyClick) or activeComposer.f(meta)
                var clickHandler = activeComposer.Q()
                if (clickKeysChanged || clickHandler === d1.o_2.a) {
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
                    activeComposer.n0(clickHandler)
                }
                val clearKeysChanged = activeComposer.f(sourceKind) or activeComposer.f(logoState) or
                    activeComposer.f(expandedState) or activeComposer.f(selectedState) or
                    activeComposer.f(focusState) or activeComposer.f(countValue)
                var clearAction = activeComposer.Q()
                if (clearKeysChanged || clearAction === d1.o_2.a) {
                    clearAction = ClearStatesAction(
                        sourceKind,
                        logoState,
                        expandedState,
                        selectedState,
                        focusState,
                        countValue,
                        4
                    )
                    activeComposer.n0(clearAction)
                }
                CompanyRow(
                    title = title,
                    companies = companies,
                    onCompanyClick = clickHandler as ua.k,
                    loadedCount = loadedCount,
                    loadingCount = loadingCount,
                    onLogoFocused = clearAction as ua.a_2,
                    activeComposer,
                    0
                )
            }

            else -> {
                // Negative variants and anything above 2 land here. They get the same network
                // content as variant 0 but different tags.
                val title = x0.g_2.i(activeComposer, R.string.detail_section_network)
                val companies = meta.networks
                val loadedCount = if (sourceKind.getValue() == DetailItemKind.COMPANY_OR_NETWORK) countValue.getValue() else null
                val loadingCount = if (sourceKind.getValue() == DetailItemKind.COMPANY_OR_NETWORK) sizeProvider.g() else 0
                val clickKeysChanged = activeComposer.f(sourceKind) or activeComposer.f(logoState) or
                    activeComposer.f(expandedState) or activeComposer.f(selectedState) or
                    activeComposer.f(focusState) or activeComposer.f(countValue) or
                    activeComposer.f(onCompanyClick) or activeComposer.f(meta)
                var clickHandler = activeComposer.Q()
                if (clickKeysChanged || clickHandler === d1.o_2.a) {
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
                    activeComposer.n0(clickHandler)
                }
                val clearKeysChanged = activeComposer.f(sourceKind) or activeComposer.f(logoState) or
                    activeComposer.f(expandedState) or activeComposer.f(selectedState) or
                    activeComposer.f(focusState) or activeComposer.f(countValue)
                var clearAction = activeComposer.Q()
                if (clearKeysChanged || clearAction === d1.o_2.a) {
                    clearAction = ClearStatesAction(
                        sourceKind,
                        logoState,
                        expandedState,
                        selectedState,
                        focusState,
                        countValue,
                        6
                    )
                    activeComposer.n0(clearAction)
                }
                CompanyRow(
                    title = title,
                    companies = companies,
                    onCompanyClick = clickHandler as ua.k,
                    loadedCount = loadedCount,
                    loadingCount = loadingCount,
                    onLogoFocused = clearAction as ua.a_2,
                    activeComposer,
                    0
                )
            }
        }
    }
}
