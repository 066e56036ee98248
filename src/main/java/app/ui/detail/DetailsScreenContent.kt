package app.ui.detail

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import androidx.tv.material3.Button
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import app.ratings.RatingsRow
import coil.compose.AsyncImage
import com.skrcatelog.app.R
import com.sysalin.tv.domain.model.ContentType
import com.sysalin.tv.domain.model.Video
import kotlinx.coroutines.launch

/**
 * The details page: backdrop, title and facts, the MDBList ratings, description, the Play and
 * library buttons, then season tabs, the selected season's mark-watched button and its episodes,
 * the cast, the Trakt comments and the Production / Network rows. [onCastClick] opens a person's
 * page (TMDB id, name, prefer crew credits), [onCompanyClick] a company's or network's titles
 * (kind, TMDB id, name, the title's type).
 */
@Composable
internal fun DetailsScreenContent(
    viewModel: ContentViewModel,
    returnFocusSeason: Int?,
    heroBackdropUrl: String?,
    onBack: () -> Unit,
    onOpenSource: (String, String) -> Unit,
    onCastClick: (Int, String, Boolean) -> Unit,
    onCompanyClick: (String, Int, String, String) -> Unit,
) {
    val state by viewModel.screenState.collectAsState()
    val playFocus = remember { FocusRequester() }
    val meta = state.meta
    // The page's selected item (its kind, the other items' keys and a company's TMDB id), which a
    // company row sets when one is picked and clears once a company takes focus.
    val selectedKind = remember { mutableStateOf<DetailItemKind?>(null) }
    val selectedKeys = remember { List(4) { mutableStateOf<Any?>(null) } }
    val selectedCompany = remember { mutableStateOf<Int?>(null) }
    val companyResumeCount = remember { mutableIntStateOf(0) }

    BackHandler { onBack() }

    // The season shown first is the one the user came back from, else the first numbered one.
    LaunchedEffect(meta?.id) {
        if (meta != null && state.selectedSeason == null) {
            val seasons = meta.videos.mapNotNull { it.season }.distinct().sorted()
            val season = returnFocusSeason?.takeIf { it in seasons } ?: seasons.firstOrNull { it > 0 } ?: seasons.firstOrNull()
            if (season != null) viewModel.send(SeasonToggled(season))
        }
        if (meta != null) runCatching { playFocus.requestFocus() }
    }

    Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        val backdrop = meta?.background ?: heroBackdropUrl
        if (backdrop != null) {
            AsyncImage(
                model = backdrop,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize()
            )
            Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.6f)))
        }
        when {
            meta == null && state.error != null -> Text(state.error.orEmpty(), modifier = Modifier.padding(48.dp), color = MaterialTheme.colorScheme.error)
            meta == null -> Unit
            else -> LazyColumn(
                Modifier.fillMaxSize().padding(horizontal = 48.dp, vertical = 32.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                item {
                    Column {
                        Text(meta.name, fontSize = 34.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
                        val facts = listOfNotNull(meta.releaseInfo, meta.imdbRating?.let { "IMDb $it" }, meta.genres.take(3).joinToString(", ").ifEmpty { null })
                        if (facts.isNotEmpty()) Text(facts.joinToString(" · "), fontSize = 16.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
                        state.ratings?.let { Spacer(Modifier.height(8.dp)); RatingsRow(it) }
                        state.ratingsMessage?.let { Text(it, fontSize = 14.sp, color = MaterialTheme.colorScheme.onSurfaceVariant) }
                        meta.description?.let {
                            Spacer(Modifier.height(8.dp))
                            Text(it, fontSize = 15.sp, maxLines = 4, overflow = TextOverflow.Ellipsis)
                        }
                        Spacer(Modifier.height(16.dp))
                        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                            val playVideo = state.selectedVideo ?: meta.videos.firstOrNull { it.season == state.selectedSeason }
                            val isSeries = meta.type == ContentType.SERIES || meta.type == ContentType.TV
                            Button(
                                onClick = { onOpenSource(if (isSeries && playVideo != null) playVideo.id else meta.id, meta.apiType) },
                                modifier = Modifier.focusRequester(playFocus)
                            ) { Text("▶") }
                            Button(onClick = {
                                viewModel.viewModelScope.launch { ToggleLibraryCoroutine(viewModel, meta).invoke() }
                            }) { Text(if (state.inLibrary || state.inWatchlist) "−" else "+") }
                            DetailsTrailerButton(viewModel, meta, state)
                        }
                        state.message?.let { Text(it, fontSize = 14.sp, color = if (state.isMessageError) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary) }
                    }
                }
                val seasons = meta.videos.mapNotNull { it.season }.distinct().sorted()
                if (seasons.isNotEmpty()) {
                    item {
                        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            items(seasons) { season ->
                                Surface(onClick = { viewModel.send(SeasonToggled(season)) }) {
                                    Text(
                                        "S$season",
                                        modifier = Modifier.padding(horizontal = 14.dp, vertical = 6.dp),
                                        color = if (season == state.selectedSeason) MaterialTheme.colorScheme.primary else Color.Unspecified
                                    )
                                }
                            }
                        }
                    }
                    // The selected season as a whole is marked watched, or unwatched once it all is.
                    state.selectedSeason?.let { season ->
                        item {
                            val seasonWatched = MetaDetailsActionHandler(4, viewModel).invoke(season) as Boolean
                            Button(onClick = { MetaDetailsActionHandler(if (seasonWatched) 2 else 1, viewModel).invoke(season) }) {
                                Text(stringResource(if (seasonWatched) R.string.hero_mark_unwatched else R.string.hero_mark_watched))
                            }
                        }
                    }
                    items(meta.videos.filter { it.season == state.selectedSeason }.sortedBy { it.episode ?: 0 }) { video ->
                        EpisodeRow(video, state) {
                            viewModel.send(VideoSelected(video))
                            onOpenSource(video.id, meta.apiType)
                        }
                    }
                }
                val cast = meta.cast.filter { it.tmdbId != null }
                if (cast.isNotEmpty()) {
                    item { CastRow(cast) { member -> onCastClick(member.tmdbId!!, member.name, false) } }
                }
                if (state.comments.isNotEmpty() || state.commentsError != null) {
                    item { CommentsRow(state) { viewModel.send(CommentSelectedEvent(it)) } }
                }
                // A company picked opens its titles of the same type as this one: Production first
                // (variant 2), then Network (variant 3).
                for ((companies, variant) in listOf(meta.productionCompanies to 2, meta.networks to 3)) {
                    if (companies.isNotEmpty()) {
                        val companyItem = CompanySectionItem(
                            meta, selectedKind, selectedKeys[0], selectedKeys[1], selectedKeys[2], selectedKeys[3], selectedCompany,
                            @Suppress("UNCHECKED_CAST") (onCompanyClick as (String, Int?, String?, String?) -> Unit),
                            companyResumeCount, variant
                        )
                        item { companyItem(this, currentComposer, 0) }
                    }
                }
            }
        }
        state.selectedComment?.let { CommentOverlay(state, it, viewModel::send) }
        TrailerOverlay(viewModel, state)
    }
}

/** One episode: number and title, air date, a watched mark, and its overview. */
@Composable
private fun EpisodeRow(video: Video, state: MetaDetailsUiState, onClick: () -> Unit) {
    val key = video.season?.let { s -> video.episode?.let { e -> s to e } }
    val watched = key != null && (state.watchProgress[key]?.isCompleted() == true || state.watchedEpisodes.contains(video.season to video.episode))
    Surface(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp)) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(listOfNotNull(video.episode?.let { "E$it" }, video.title).joinToString(" · "), fontSize = 17.sp, modifier = Modifier.weight(1f))
                if (watched) Text("✓", color = MaterialTheme.colorScheme.primary)
            }
            video.released?.let { Text(it.take(10), fontSize = 13.sp, color = MaterialTheme.colorScheme.onSurfaceVariant) }
            video.overview?.let { Text(it, fontSize = 14.sp, maxLines = 2, overflow = TextOverflow.Ellipsis) }
        }
    }
}
