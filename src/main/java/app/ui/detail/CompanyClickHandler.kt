package app.ui.detail

import com.sysalin.tv.domain.model.Meta
import com.sysalin.tv.domain.model.MetaCompany

class CompanyClickHandler(
    val onCompanyClick: (String, Int?, String?, String?) -> Unit,
    val meta: Meta,
    val primaryState: d1.c1_2<*>,
    val secondaryState: d1.c1_2<*>,
    val tertiaryState: d1.c1_2<*>,
    val quaternaryState: d1.c1_2<*>,
    val quinaryState: d1.c1_2<*>,
    val senaryState: d1.c1_2<*>,
    val variant: Int
) : (MetaCompany) -> Unit {
    override fun invoke(company: MetaCompany) {
        val selected = company

        // Variants 0 and 1 report "company"; every other variant reports "network".
        val linearGradient = when (variant) {
            0, 1 -> "company"
            else -> "network"
        }
        // linearGradient: String
        val apiType = meta.apiType
        // apiType: String
        selected.tmdbId?.let { tmdbId ->
            val companyId = tmdbId.toInt()
            // Reached only when tmdbId is non-null, so a company without one triggers nothing. The
            // states are updated before onCompanyClick runs.
            app.ui.detail.CompanyRow.selectCompany(primaryState, secondaryState, tertiaryState, quaternaryState, quinaryState, senaryState, companyId)
            onCompanyClick(linearGradient, companyId, selected.name, apiType)
        }
    }
}
