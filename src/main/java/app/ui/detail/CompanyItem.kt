/*
 * Draws one company card whose logo, or else its name, sits in a clickable TV Surface, with a
 * static entry point that runs it through invokeComposable on the given composer so that focus can
 * be requested from outside.
 */
package app.ui.detail

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import app.compose.invokeComposable
import coil.compose.AsyncImage
import com.sysalin.tv.domain.model.MetaCompany

/**
 * One company or network card of the details page (its logo, else its name) that takes focus
 * through [focusRequester]; ScreenContentLambda kind 5 restarts it.
 */
object CompanyItem {
    @JvmStatic
    fun companyItem(company: MetaCompany, focusRequester: FocusRequester, onClick: () -> Unit, composer: Composer, changed: Int) =
        invokeComposable(composer) {
            CompanyCard(company, focusRequester, onClick)
        }
}

@Composable
private fun CompanyCard(company: MetaCompany, focusRequester: FocusRequester, onClick: () -> Unit) {
    // The caller's FocusRequester is attached to the Surface itself, so requesting focus moves it
    // to the whole clickable card.
    Surface(onClick = onClick, modifier = Modifier.focusRequester(focusRequester)) {
        if (company.logo != null) {
            // The size is set before the padding, so the 140 by 64 dp box holds a 120 by 44 dp
            // image area, and Fit scales the logo inside it without cropping.
            AsyncImage(
                model = company.logo,
                contentDescription = company.name,
                contentScale = ContentScale.Fit,
                modifier = Modifier.size(width = 140.dp, height = 64.dp).padding(10.dp),
            )
        } else {
            // With no logo URL the name is shown instead, padded so that the card keeps a
            // comparable height.
            Text(company.name, modifier = Modifier.padding(horizontal = 16.dp, vertical = 20.dp))
        }
    }
}
