/*
 * Renders a title's preview and a poster grid of titles through compiled-form entry points, each
 * of which hands its composer to invokeComposable and runs the real composable inside it.
 * PreviewSection draws PreviewSectionContent, and PreviewGrid passes its list and callbacks on to
 * PosterGrid.
 */
package app.ui.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.compose.invokeComposable
import coil.compose.AsyncImage
import com.sysalin.tv.domain.model.MetaPreview

/** The preview of a title in the compiled form the callers use. */
object PreviewSections {

    /** [PreviewSectionContent] in compiled form. */
    @JvmStatic
    fun PreviewSection(preview: MetaPreview, composer: Composer, changed: Int) =
        invokeComposable(composer) { PreviewSectionContent(preview) }

    /**
     * [items] as a poster grid, as many columns as fit, [spacing] dp apart, the first card
     * carrying [focusRequester]; in the compiled form GridSectionLambda restarts it by.
     */
    @JvmStatic
    fun PreviewGrid(
        items: List<MetaPreview>,
        onItemClick: (MetaPreview) -> Unit,
        onItemLongClick: (MetaPreview) -> Unit,
        focusRequester: FocusRequester?,
        spacing: Float,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = invokeComposable(composer) {
        // Columns adapt to the poster card's width. Keys join id and index, so duplicate ids still
        // get distinct keys. Bit 5 of defaults marks the modifier as omitted: with defaults 32 the
        // plain Modifier is used even if one was passed.
        PosterGrid(
            items = items,
            columns = GridCells.Adaptive(PosterCardDefaults.cardStyle.width.dp),
            spacing = spacing.dp,
            showLabels = true,
            focusRequester = focusRequester,
            key = { index, item -> "${item.id}_$index" },
            onFocus = {},
            onClick = onItemClick,
            onLongClick = onItemLongClick,
            modifier = if (defaults and (1 shl 5) != 0) Modifier else modifier ?: Modifier,
        )
    }
}

/**
 * A title's preview: its poster beside its name, the release and genre line, the IMDb rating and
 * the start of its description.
 */
@Composable
private fun PreviewSectionContent(preview: MetaPreview) {
    val colors = MaterialTheme.colorScheme
    Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        // Without a poster no image is drawn, and the text column starts at the row's left edge.
        if (preview.poster != null) {
            AsyncImage(
                model = preview.poster,
                contentDescription = preview.name,
                contentScale = ContentScale.Crop,
                modifier = Modifier.width(120.dp).height(180.dp).clip(RoundedCornerShape(8.dp)),
            )
        }
        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(text = preview.name, color = colors.onSurface, style = MaterialTheme.typography.titleLarge, maxLines = 2, overflow = TextOverflow.Ellipsis)
            // Null parts are dropped. For example, releaseInfo "2021", genres Drama, Crime,
            // Thriller, War and rating 7.8 give "2021", "Drama, Crime, Thriller" and "IMDb 7.8".
            // An empty genre list becomes null through ifEmpty, so it adds nothing.
            val facts = listOfNotNull(preview.releaseInfo, preview.genres.take(3).joinToString(", ").ifEmpty { null }, preview.imdbRating?.let { "IMDb $it" })
            // When the release, genres and rating are all missing, the facts line is left out
            // entirely.
            if (facts.isNotEmpty()) {
                // The example above renders as "2021 • Drama, Crime, Thriller • IMDb 7.8".
                Text(text = facts.joinToString(" \u2022 "), color = colors.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            }
            preview.description?.let {
                // A long description is cut to four lines and ends with an ellipsis.
                Text(text = it, color = colors.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium, maxLines = 4, overflow = TextOverflow.Ellipsis)
            }
        }
    }
}
