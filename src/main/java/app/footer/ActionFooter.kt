/*
 * Shows the cast detail page: the route entry resolves the view model and re-types the detail
 * callback, and PersonScreen renders whatever PersonViewModel publishes in uiState. All content
 * sits in one lazy grid, with a full-width header item, a full-width filmography title and one
 * card per credit. The screen only reads state; loading, ordering and de-duplication happen in the
 * view model, and the retry button is its only call back into it besides the back and detail
 * callbacks.
 */
package app.footer

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.tv.material3.Button
import androidx.tv.material3.Card
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.compose.invokeComposable
import app.theme.AppColors
import app.tmdb.TmdbMetadataService
import coil.compose.AsyncImage
import com.skrcatelog.app.R

/**
 * Root of the cast detail route in compiled form ([PersonScreen]); a null view model is the
 * route's one. [onOpenDetail] is a NavActionFunction3, which takes (id, type, addon base URL).
 */
@Suppress("UNCHECKED_CAST")
fun ActionFooter(
    viewModel: PersonViewModel?,
    onBack: () -> Unit,
    onOpenDetail: (String, Int, String) -> Unit,
    composer: Composer,
    changed: Int,
) = invokeComposable(composer) {
    // The cast changes only the static type; PersonScreen calls the callback with an id string,
    // "series" or "movie", and null.
    PersonScreen(viewModel ?: hiltViewModel(), onBack, onOpenDetail as (String, String, String?) -> Unit)
}

/**
 * The cast detail page: photo, name, department, birth and biography above the
 * filmography; a title opens its details ("tmdb:<id>", movie or series). A failed load shows its
 * error and a retry.
 */
@Composable
internal fun PersonScreen(viewModel: PersonViewModel, onBack: () -> Unit, onOpenDetail: (String, String, String?) -> Unit) {
    // Until the load finishes the state holds just the route's name, so the header shows that name
    // and no details or biography lines.
    val state by viewModel.uiState.collectAsState()
    BackHandler(onBack = onBack)
    // Adaptive cells fit as many 140 dp columns as the width allows: 1000 dp after padding holds 6
    // (6×140 + 5×16 = 920), while 7 would need 1076.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(140.dp),
        modifier = Modifier.fillMaxSize().padding(48.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        item(span = { GridItemSpan(maxLineSpan) }) {
            Row(horizontalArrangement = Arrangement.spacedBy(32.dp)) {
                TmdbMetadataService.imageUrl(state.details?.profilePath, "w500")?.let {
                    AsyncImage(it, state.name, Modifier.width(200.dp).aspectRatio(2f / 3f), contentScale = ContentScale.Crop)
                }
                Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    Text(state.name, color = AppColors.textPrimary, style = MaterialTheme.typography.headlineLarge)
                    val details = state.details
                    // Absent fields are dropped and the rest joined with bullets; when all three
                    // are missing no line is drawn.
                    listOfNotNull(details?.knownForDepartment, details?.birthday, details?.placeOfBirth)
                        .takeIf { it.isNotEmpty() }
                        ?.let { Text(it.joinToString(" \u2022 "), color = AppColors.textPrimary) }
                    details?.biography?.takeIf { it.isNotBlank() }?.let {
                        Text(it, color = AppColors.textPrimary, style = MaterialTheme.typography.bodyMedium, maxLines = 8)
                    }
                    // The error string can be empty for an exception without a message, and the
                    // retry still shows; pressing it restarts load, which clears error first.
                    state.error?.let { error ->
                        Text(error, color = AppColors.textPrimary)
                        Button(onClick = { viewModel.load() }) { Text(stringResource(R.string.cast_detail_retry)) }
                    }
                }
            }
        }
        item(span = { GridItemSpan(maxLineSpan) }) {
            Text(stringResource(R.string.cast_detail_filmography), color = AppColors.textPrimary, style = MaterialTheme.typography.headlineSmall)
        }
        // Keys use the same media-type and id pair the view model de-duplicates on, so they stay
        // unique as lazy grids require.
        items(state.credits, key = { "${it.mediaType}_${it.id}" }) { credit ->
            Card(
                onClick = { onOpenDetail("tmdb:${credit.id}", if (credit.mediaType == "tv") "series" else "movie", null) },
                modifier = Modifier.fillMaxWidth().aspectRatio(2f / 3f),
            ) {
                val poster = TmdbMetadataService.imageUrl(credit.posterPath, "w342")
                // Without a poster URL the card shows the title as text instead.
                if (poster != null) {
                    AsyncImage(poster, credit.title, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
                } else {
                    Text(credit.title, Modifier.padding(12.dp), color = AppColors.textPrimary)
                }
            }
        }
    }
}
