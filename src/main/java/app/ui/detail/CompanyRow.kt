package app.ui.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import app.compose.invokeComposable
import coil.compose.AsyncImage
import com.sysalin.tv.domain.model.MetaCastMember
import com.sysalin.tv.domain.model.MetaCompany

/**
 * The Production / Network rows of the details page, in the compiled form CompanySectionItem
 * calls: the section title, then one card per company (its logo, else its name). Picking one opens
 * the titles of that company or network.
 */
object CompanyRow {

    /**
     * Remembers the company or network picked from a row ([companyId]) as the details page's
     * selected item, so that focus can go back to it: the kind becomes COMPANY_OR_NETWORK, the
     * other items' keys are cleared.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun selectCompany(
        kind: MutableState<*>,
        first: MutableState<*>,
        second: MutableState<*>,
        third: MutableState<*>,
        fourth: MutableState<*>,
        company: MutableState<*>,
        companyId: Int
    ) {
        (kind as MutableState<Any?>).value = DetailItemKind.COMPANY_OR_NETWORK
        (first as MutableState<Any?>).value = null
        (second as MutableState<Any?>).value = null
        (third as MutableState<Any?>).value = null
        (fourth as MutableState<Any?>).value = null
        (company as MutableState<Any?>).value = companyId
    }

    operator fun invoke(
        title: String,
        companies: List<MetaCompany>,
        onCompanyClick: (MetaCompany) -> Unit,
        loadedCount: Int?,
        loadingCount: Int,
        onLogoFocused: () -> Unit,
        composer: Composer,
        changed: Int
    ) = invokeComposable(composer) {
        CompanyRowContent(title, companies, onCompanyClick, onLogoFocused)
    }

    /** [CastMemberCard] in the compiled form CastMemberCardLambda restarts it by (sizes in dp). */
    @JvmStatic
    fun companyCard(
        member: MetaCastMember,
        modifier: Modifier,
        width: Float,
        height: Float,
        onClick: () -> Unit,
        onFocus: () -> Unit,
        composer: Composer,
        changed: Int
    ) = invokeComposable(composer) {
        CastMemberCard(member, modifier, width.dp, height.dp, onClick, onFocus)
    }
}

@Composable
internal fun CompanyRowContent(
    title: String,
    companies: List<MetaCompany>,
    onCompanyClick: (MetaCompany) -> Unit,
    onLogoFocused: () -> Unit,
) {
    if (companies.isEmpty()) return
    Column {
        Text(title, fontSize = 20.sp)
        Spacer(Modifier.height(8.dp))
        LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            items(companies) { company ->
                Surface(
                    onClick = { onCompanyClick(company) },
                    modifier = Modifier.onFocusChanged { if (it.isFocused) onLogoFocused() }
                ) {
                    if (company.logo != null) {
                        AsyncImage(
                            model = company.logo,
                            contentDescription = company.name,
                            contentScale = ContentScale.Fit,
                            modifier = Modifier.size(width = 140.dp, height = 64.dp).padding(10.dp)
                        )
                    } else {
                        Text(company.name, modifier = Modifier.padding(horizontal = 16.dp, vertical = 20.dp).align(Alignment.Center))
                    }
                }
            }
        }
    }
}
