/*
 * Handles a click on a company by turning it into a call to onCompanyClick. The variant picks the
 * kind label that is sent, and the label and the meta's apiType are read on each click. A company
 * with a tmdbId is first passed with the six states to CompanyRow.selectCompany, then reported
 * with its id and name. A company without a tmdbId produces no call at all.
 */
package app.ui.detail

import androidx.compose.runtime.MutableState
import com.sysalin.tv.domain.model.Meta
import com.sysalin.tv.domain.model.MetaCompany

class CompanyClickHandler(
    val onCompanyClick: (String, Int?, String?, String?) -> Unit,
    val meta: Meta,
    val primaryState: MutableState<*>,
    val secondaryState: MutableState<*>,
    val tertiaryState: MutableState<*>,
    val quaternaryState: MutableState<*>,
    val quinaryState: MutableState<*>,
    val senaryState: MutableState<*>,
    val variant: Int
) : (MetaCompany) -> Unit {
    override fun invoke(company: MetaCompany) {
        val selected = company

        // Variants 0 and 1 send "company"; any other variant, for example 2, sends "network".
        val linearGradient = when (variant) {
            0, 1 -> "company"
            else -> "network"
        }
        // linearGradient: String
        val apiType = meta.apiType
        // apiType: String
        selected.tmdbId?.let { tmdbId ->
            val companyId = tmdbId.toInt()
            // selectCompany runs before the callback, so both see the same converted companyId.
            app.ui.detail.CompanyRow.selectCompany(primaryState, secondaryState, tertiaryState, quaternaryState, quinaryState, senaryState, companyId)
            onCompanyClick(linearGradient, companyId, selected.name, apiType)
        }
    }
}
