package app.ui.content

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Card
import androidx.tv.material3.CardDefaults
import androidx.tv.material3.Text
import app.theme.AppColors as SysalinColors
import com.skrcatelog.app.R

/**
 * The "See all" card that ends a long catalog row (CatalogRowContent): a card of the row's poster
 * size in [shape]; picking it calls [onClick].
 */
@Composable
fun SeeAllCard(style: PosterCardStyle, modifier: Modifier, shape: RoundedCornerShape, onClick: () -> Unit) {
    Card(
        onClick = onClick,
        modifier = modifier.size(style.width.dp, style.height.dp),
        shape = CardDefaults.shape(shape),
    ) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(stringResource(R.string.action_see_all), color = SysalinColors.textPrimary)
        }
    }
}
