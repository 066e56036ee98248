/*
 * Shows MDBList ratings as one row of label-over-value columns. MdbListRatingsContent hands its
 * Composer to invokeComposable and runs RatingsRow inside it. RatingsRow pairs each source's title
 * resource with its rating and skips any source whose rating is null.
 */
package app.ratings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.compose.invokeComposable
import com.skrcatelog.app.R
import com.sysalin.tv.domain.model.MDBListRatings

/** The MDBList ratings parts in the compiled form the callers use. */
object RatingsScreens {

    /** [RatingsRow] in compiled form. */
    @JvmStatic
    fun MdbListRatingsContent(ratings: MDBListRatings, composer: Composer, changed: Int) =
        invokeComposable(composer) { RatingsRow(ratings) }
}

/** One entry per source MDBList rated: the source's name over its rating; nothing when none did. */
@Composable
internal fun RatingsRow(ratings: MDBListRatings) {
    if (ratings.isEmpty()) return
    // The order of this list sets the left-to-right order of the columns, with Trakt first and
    // Metacritic last.
    val sources = listOf(
        R.string.mdblist_trakt_title to ratings.trakt,
        R.string.mdblist_imdb_title to ratings.imdb,
        R.string.mdblist_tmdb_title to ratings.tmdb,
        R.string.mdblist_letterboxd_title to ratings.letterboxd,
        R.string.mdblist_tomatoes_title to ratings.tomatoes,
        R.string.mdblist_audience_title to ratings.audience,
        R.string.mdblist_metacritic_title to ratings.metacritic,
    )
    // Skipped sources leave no gap, because spacedBy puts 24dp only between the columns actually
    // emitted.
    Row(horizontalArrangement = Arrangement.spacedBy(24.dp)) {
        sources.forEach { (label, value) ->
            if (value != null) {
                Column {
                    Text(text = stringResource(label), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelSmall)
                    // A whole number drops its decimal part: 7.0 leaves remainder 0.0 and shows
                    // "7", while 7.5 shows "7.5".
                    Text(text = if (value % 1.0 == 0.0) value.toInt().toString() else value.toString(), color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.titleMedium)
                }
            }
        }
    }
}
