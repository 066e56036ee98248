/*
 * Builds the cast detail page's parts: a header handed to PersonScreens, a section title with its
 * entry count, and a horizontal filmography row of poster cards. Each card passes its PersonCredit
 * untyped to the click callback. CreditClickLambda casts that value back and turns it into a
 * details request, so the row and the lambda must agree on the item type. The first card holds the
 * caller's focus requester, so the caller can move focus onto the row's first credit.
 */
package app.ui.cast

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Card
import androidx.tv.material3.CardDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.footer.PersonCredit
import app.person.PersonScreens
import app.theme.AppColors
import app.tmdb.TmdbMetadataService
import app.ui.content.PosterCardStyle
import coil.compose.AsyncImage
import com.sysalin.tv.domain.model.PersonDetail

/** The cast detail page's photo and name (PersonScreens' header). */
@Composable
fun CastDetailHeader(detail: PersonDetail) {
    // Calls the compiled form directly with the ambient composer and no changed bits set.
    PersonScreens.PersonDetailContent(detail, currentComposer, 0)
}

/** A section title with its number of entries beside it. */
@Composable
fun CastSectionHeader(title: String, count: Int) {
    Row(
        modifier = Modifier.padding(top = 24.dp, bottom = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = title, color = AppColors.textPrimary, style = MaterialTheme.typography.titleLarge)
        // The count is shown as plain digits in the secondary colour, so 12 credits show "12"
        // beside the title.
        Text(text = count.toString(), color = AppColors.textSecondary, style = MaterialTheme.typography.titleMedium)
    }
}

/**
 * A filmography credit clicked: kind 0 opens the title's details ("tmdb:<id>", movie or series),
 * as the cast page does.
 */
class CreditClickLambda(private val kind: Int, private val onCreditClick: Function3<*, *, *, Unit>) : (Any?) -> Unit {
    /**
     * The cast to a three-argument function checks only the arity at runtime, not the parameter
     * types.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: Any?) {
        // Only a mediaType of exactly "tv" gives "series", and any other value gives "movie". For
        // example, id 1399 with "tv" calls ("tmdb:1399", "series", null).
        val credit = item as PersonCredit
        (onCreditClick as (String, String, String?) -> Unit)(
            "tmdb:${credit.id}",
            if (credit.mediaType == "tv") "series" else "movie",
            null,
        )
    }
}

/**
 * The credits as a row of poster cards in [style]'s size and corners; the first card takes
 * [focusRequester].
 */
@Composable
fun FilmographyRow(credits: List<*>, style: PosterCardStyle, focusRequester: FocusRequester, onItemClick: (Any?) -> Unit) {
    LazyRow(
        contentPadding = PaddingValues(vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The index is needed only to single out the first card for the focus requester.
        itemsIndexed(credits) { index, item ->
            val credit = item as PersonCredit
            // Only index 0 attaches the requester, so a single requester is bound to at most one
            // card.
            Card(
                onClick = { onItemClick(credit) },
                modifier = Modifier
                    .size(style.width.dp, style.height.dp)
                    .then(if (index == 0) Modifier.focusRequester(focusRequester) else Modifier),
                shape = CardDefaults.shape(RoundedCornerShape(style.cornerRadius.dp)),
            ) {
                // When imageUrl returns null, the card shows the credit's title as text instead of
                // an image.
                val poster = TmdbMetadataService.imageUrl(credit.posterPath, "w342")
                if (poster != null) {
                    // Crop fills the fixed card size and trims any overflow instead of
                    // letterboxing.
                    AsyncImage(poster, credit.title, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
                } else {
                    Text(credit.title, Modifier.padding(12.dp), color = AppColors.textPrimary)
                }
            }
        }
    }
}
