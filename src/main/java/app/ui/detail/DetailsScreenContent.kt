/*
 * Composes the whole details page from the view model's screenState, collected as Compose state so
 * that each emission recomposes the page. Until a meta arrives, it shows only the backdrop (the
 * passed hero URL standing in) and any load error. After that, a LazyColumn stacks the header,
 * season tabs, the selected season's episodes and the extra rows, each one only when its data is
 * present. Actions go back through viewModel.send events or direct view-model calls, and
 * navigation leaves through the four callbacks. The comment reader, list picker and trailer are
 * drawn after the list in the Box, so they sit above it.
 */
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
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
import app.ui.compose4.ComposeLambdaDispatcher
import coil.compose.AsyncImage
import com.skrcatelog.app.R
import com.sysalin.tv.domain.model.ContentType
import com.sysalin.tv.domain.model.LibrarySourceMode
import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.domain.model.Video
import kotlinx.coroutines.launch

/**
 * The details page: backdrop, title and facts, the MDBList ratings, description, the Play and
 * library buttons, then season tabs, the selected season's mark-watched button and its episodes,
 * the cast, the Trakt comments and the Production / Network rows. [onCastClick] opens a person's
 * page (TMDB id, name, prefer crew credits), [onCompanyClick] a company's or network's titles
 * (kind, TMDB id, name, the title's type), [onOpenDetail] another title's details (id, type,
 * addon base URL).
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
    onOpenDetail: (String, String, String?) -> Unit,
) {
    val state by viewModel.screenState.collectAsState()
    // Attached to the Play button; the load effect below asks it for focus once a meta is present.
    val playFocus = remember { FocusRequester() }
    val meta = state.meta
    // The page's selected item (its kind, the other items' keys and a company's TMDB id), which a
    // company row sets when one is picked and clears once a company takes focus.
    val selectedKind = remember { mutableStateOf<DetailItemKind?>(null) }
    // Four key slots, indexed 0 to 3, are handed both to the collection click handler and to both
    // company rows, so all of these share the same selection state.
    val selectedKeys = remember { List(4) { mutableStateOf<Any?>(null) } }
    val selectedCompany = remember { mutableStateOf<Int?>(null) }
    // Created once and handed to each company row, so its count survives recomposition.
    val companyResumeCount = remember { mutableIntStateOf(0) }

    // Both handlers are registered; while the picker is visible, the second one, added later,
    // takes Back and closes the picker instead of leaving the page.
    BackHandler { onBack() }
    BackHandler(enabled = state.isListPickerVisible) { viewModel.closeListPicker() }

    // The season shown first is the one the user came back from, else the first numbered one.
    LaunchedEffect(meta?.id) {
        // A season is seeded only when none is selected, so a selection made earlier is kept; the
        // effect is keyed on the meta id, so it runs again only when another title loads.
        if (meta != null && state.selectedSeason == null) {
            val seasons = meta.videos.mapNotNull { it.season }.distinct().sorted()
            // With seasons 0, 1 and 2 and a returnFocusSeason of 5, 5 is absent, so season 1 is
            // chosen because it is the first above 0; with only season 0, it falls back to 0.
            val season = returnFocusSeason?.takeIf { it in seasons } ?: seasons.firstOrNull { it > 0 } ?: seasons.firstOrNull()
            // Videos with no season numbers, as for a movie, leave nothing to send.
            if (season != null) viewModel.send(SeasonToggled(season))
        }
        // Play is asked for focus whenever a meta is present, even if a season was already
        // selected; runCatching drops the error if the button is not attached yet.
        if (meta != null) runCatching { playFocus.requestFocus() }
    }

    Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        // The loaded meta's background takes precedence, and the hero URL passed in fills the gap
        // before it loads.
        val backdrop = meta?.background ?: heroBackdropUrl
        if (backdrop != null) {
            AsyncImage(
                model = backdrop,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize()
            )
            // A 60% black layer over the backdrop keeps the text readable.
            Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.6f)))
        }
        when {
            // An error shows only while there is no meta. With a meta, the page renders normally
            // and this branch is skipped. Still loading without an error draws nothing but the
            // backdrop.
            meta == null && state.error != null -> Text(state.error.orEmpty(), modifier = Modifier.padding(48.dp), color = MaterialTheme.colorScheme.error)
            meta == null -> Unit
            else -> LazyColumn(
                Modifier.fillMaxSize().padding(horizontal = 48.dp, vertical = 32.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                item {
                    Column {
                        Text(meta.name, fontSize = 34.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
                        // For release 2019, rating 7.8 and genres Drama and Crime, the line reads
                        // 2019 · IMDb 7.8 · Drama, Crime; ifEmpty turns no genres into null, so no
                        // empty segment appears.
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
                            // The explicitly selected episode wins; otherwise it is the first
                            // video of the selected season in list order, which need not be
                            // episode 1.
                            val playVideo = state.selectedVideo ?: meta.videos.firstOrNull { it.season == state.selectedSeason }
                            val isSeries = meta.type == ContentType.SERIES || meta.type == ContentType.TV
                            // For a series, Play opens the target episode's id. For a movie, or a
                            // series with no video in the selected season, it opens the title's
                            // own id. Both pass apiType.
                            Button(
                                onClick = { onOpenSource(if (isSeries && playVideo != null) playVideo.id else meta.id, meta.apiType) },
                                modifier = Modifier.focusRequester(playFocus)
                            ) { Text("▶") }
                            // With Trakt as the library's source the button follows Trakt's watchlist.
                            val inLibrary = if (state.sourceMode == LibrarySourceMode.TRAKT) state.inWatchlist else state.inLibrary
                            // The toggle runs in the view model's scope, so it is not cancelled
                            // when this composition leaves; the label shows − when the title
                            // counts as held and + otherwise.
                            Button(onClick = {
                                viewModel.viewModelScope.launch { ToggleLibraryCoroutine(viewModel, meta).invoke() }
                            }) { Text(if (inLibrary) "−" else "+") }
                            // "Manage lists": the user's own Trakt lists that hold the title.
                            if (state.sourceMode == LibrarySourceMode.TRAKT) {
                                // ComposeLambdaDispatcher kind 14 supplies the button's content,
                                // invoked with the row scope and the current composer.
                                Button(onClick = { viewModel.openListPicker() }) { ComposeLambdaDispatcher(14).invoke(this, currentComposer, 0) }
                            }
                            // This may draw nothing, depending on the title's trailers and the
                            // settings, so the row can end at the library buttons.
                            DetailsTrailerButton(viewModel, meta, state)
                        }
                        // The message uses the error colour when isMessageError is set and the
                        // primary colour otherwise.
                        state.message?.let { Text(it, fontSize = 14.sp, color = if (state.isMessageError) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary) }
                    }
                }
                // Seasons are derived with the same rule as the load effect: each season number
                // once, ascending. A title whose videos have no season gets no tabs, no
                // mark-watched button and no episodes.
                val seasons = meta.videos.mapNotNull { it.season }.distinct().sorted()
                if (seasons.isNotEmpty()) {
                    item {
                        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            // Picking a tab sends SeasonToggled; the tab equal to selectedSeason
                            // is tinted primary.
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
                            // Kind 4's result is cast to Boolean and decides both the label and
                            // the kind the click runs: 2 when the season counts as watched, 1
                            // otherwise. It is read during composition, so it changes only when
                            // the page recomposes.
                            val seasonWatched = MetaDetailsActionHandler(4, viewModel).invoke(season) as Boolean
                            Button(onClick = { MetaDetailsActionHandler(if (seasonWatched) 2 else 1, viewModel).invoke(season) }) {
                                Text(stringResource(if (seasonWatched) R.string.hero_mark_unwatched else R.string.hero_mark_watched))
                            }
                        }
                    }
                    // Episodes with no number sort as 0, so they come first.
                    val episodes = meta.videos.filter { it.season == state.selectedSeason }.sortedBy { it.episode ?: 0 }
                    // The third argument is false only for the season's first row, so every later
                    // row offers Mark previous.
                    items(episodes) { video ->
                        EpisodeRow(
                            video, state, video != episodes.first(),
                            onToggleWatched = { MetaDetailsActionHandler(6, viewModel).invoke(video) },
                            onMarkPrevious = { viewModel.markPreviousWatched(video) }
                        ) {
                            // The episode is recorded as selected before its streams open, and
                            // Play then prefers it as its target.
                            viewModel.send(VideoSelected(video))
                            onOpenSource(video.id, meta.apiType)
                        }
                    }
                }
                // Members without a TMDB id are dropped here, which is what lets the row's click
                // use !! on it; the false passed with it asks the person page not to prefer crew
                // credits.
                val cast = meta.cast.filter { it.tmdbId != null }
                if (cast.isNotEmpty()) {
                    item { CastRow(cast) { member -> onCastClick(member.tmdbId!!, member.name, false) } }
                }
                // The movie's TMDB collection: its name opens the collection's page, each movie its details.
                val collection = state.collection
                // The row needs both a collection and at least one of its movies loaded.
                if (collection != null && state.collectionItems.isNotEmpty()) {
                    // The handler receives the id, type and base URL untyped and casts them back.
                    // The four key slots are cast to String states here, so they may only ever
                    // hold strings or null.
                    @Suppress("UNCHECKED_CAST")
                    val onPart = MetaItemClickHandler(
                        2, { id, type, addonBaseUrl -> onOpenDetail(id as String, type as String, addonBaseUrl as String?) },
                        selectedKind, selectedKeys[0] as MutableState<String?>, selectedCompany, selectedKeys[1] as MutableState<String?>,
                        selectedKeys[2] as MutableState<String?>, selectedKeys[3] as MutableState<String?>
                    )
                    // A null collection name becomes an empty title; the browse click passes the
                    // collection kind, the collection's id, that name and this title's type.
                    val name = collection.name.orEmpty()
                    item { CollectionRow(name, state.collectionItems, { onCompanyClick("collection", collection.id, name, meta.apiType) }, onPart) }
                }
                // The row appears when there are comments or when loading them failed.
                if (state.comments.isNotEmpty() || state.commentsError != null) {
                    // A pick is sent as CommentSelectedEvent; the overlay below appears once the
                    // state carries a selectedComment.
                    item { CommentsRow(state) { viewModel.send(CommentSelectedEvent(it)) } }
                }
                // A company picked opens its titles of the same type as this one: Production first
                // (variant 2), then Network (variant 3).
                for ((companies, variant) in listOf(meta.productionCompanies to 2, meta.networks to 3)) {
                    // An empty list gets no row. The companies themselves are not passed:
                    // CompanySectionItem receives the whole meta, and only the variant tells the
                    // two rows apart. onCompanyClick is cast to accept nullable id, name and type.
                    if (companies.isNotEmpty()) {
                        val companyItem = CompanySectionItem(
                            meta, selectedKind, selectedKeys[0], selectedKeys[1], selectedKeys[2], selectedKeys[3], selectedCompany,
                            @Suppress("UNCHECKED_CAST") (onCompanyClick as (String, Int?, String?, String?) -> Unit),
                            companyResumeCount, variant
                        )
                        // The item's content is invoked directly with the lazy item scope and the
                        // current composer.
                        item { companyItem(this, currentComposer, 0) }
                    }
                }
            }
        }
        // viewModel::send serves as the overlay's event sink, so its Back and paging reach the
        // view model as ordinary events.
        state.selectedComment?.let { CommentOverlay(state, it, viewModel::send) }
        // The picker needs a meta because what it shows and saves is keyed on the title's id and
        // name.
        if (state.isListPickerVisible && meta != null) {
            val pickerFocus = remember { FocusRequester() }
            val lists = viewModel.pickerLists()
            // The keys of the Trakt lists that already hold this title, read from the Trakt
            // source's current snapshot; empty when it is in none.
            val held = viewModel.libraryRepository.traktSource.snapshot.value.byContentId[meta.id].orEmpty()
            // Arguments in order: each list paired with whether it is ticked; an empty flag that
            // is true only when both pickerLists() and the state's lists are empty; the saving
            // flag; and whether anything changed, true as soon as one list's tick differs from
            // held, e.g. ticking a list not in held. Then the title name, the focus, close, save,
            // a per-key toggle through MetaDetailsActionHandler kind 5, and the centring modifier.
            ListSaveLambda(
                lists.map { it to (it.key in state.pickerSelectedKeys) }, lists.isEmpty() && state.pickerLists.isEmpty(),
                state.isPickerSaving, lists.any { (it.key in state.pickerSelectedKeys) != (it.key in held) }, meta.name, pickerFocus,
                { viewModel.closeListPicker() }, { viewModel.saveListPicker() },
                { key: String -> MetaDetailsActionHandler(5, viewModel).invoke(key) }, Modifier.align(Alignment.Center), 0
            ).invoke(currentComposer, 0)
        }
        // Drawn last, so a playing trailer covers the page and any open comment or picker.
        TrailerOverlay(viewModel, state)
    }
}

/**
 * One episode: number and title, air date and overview, which open its streams; beside it its
 * watched mark, which [onToggleWatched] flips, and, past the season's first, "Mark previous as
 * watched" ([onMarkPrevious]).
 */
@Composable
private fun EpisodeRow(
    video: Video,
    state: MetaDetailsUiState,
    showMarkPrevious: Boolean,
    onToggleWatched: () -> Unit,
    onMarkPrevious: () -> Unit,
    onClick: () -> Unit,
) {
    // The key is null when the season or the episode number is missing, and such an episode always
    // shows as unwatched.
    val key = video.season?.let { s -> video.episode?.let { e -> s to e } }
    // Season 2 episode 3 is looked up as 2 to 3 both in watchProgress and in watchedEpisodes;
    // either a completed progress entry or presence in the set marks it watched.
    val watched = key != null && (state.watchProgress[key]?.isCompleted() == true || state.watchedEpisodes.contains(video.season to video.episode))
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the episode's info whatever width the watched mark and the button
        // leave.
        Surface(onClick = onClick, modifier = Modifier.weight(1f)) {
            Column(Modifier.padding(12.dp)) {
                Text(listOfNotNull(video.episode?.let { "E$it" }, video.title).joinToString(" · "), fontSize = 17.sp)
                // Only the first ten characters of the release value are shown.
                video.released?.let { Text(it.take(10), fontSize = 13.sp, color = MaterialTheme.colorScheme.onSurfaceVariant) }
                video.overview?.let { Text(it, fontSize = 14.sp, maxLines = 2, overflow = TextOverflow.Ellipsis) }
            }
        }
        Surface(onClick = onToggleWatched) {
            Text(
                if (watched) "✓" else "○",
                modifier = Modifier.padding(horizontal = 14.dp, vertical = 8.dp),
                color = if (watched) MaterialTheme.colorScheme.primary else Color.Unspecified
            )
        }
        // ComposeLambdaDispatcher kind 5 supplies the button's content.
        if (showMarkPrevious) Button(onClick = onMarkPrevious) { ComposeLambdaDispatcher(5).invoke(this, currentComposer, 0) }
    }
}

/**
 * The movie's TMDB collection: its [name], which [onBrowse] opens as a page, over a card per
 * movie, which [onPart] opens (MetaItemClickHandler kind 2).
 */
@Composable
private fun CollectionRow(name: String, parts: List<MetaPreview>, onBrowse: () -> Unit, onPart: (MetaPreview) -> Unit) {
    Column {
        // The name is its own clickable surface, apart from the movie cards.
        Surface(onClick = onBrowse) { Text(name, fontSize = 20.sp, modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)) }
        Spacer(Modifier.height(8.dp))
        LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            items(parts) { part ->
                Surface(onClick = { onPart(part) }) {
                    Column(Modifier.width(220.dp)) {
                        // Each card prefers the movie's backdrop and falls back to its poster.
                        AsyncImage(
                            model = part.background ?: part.poster,
                            contentDescription = null,
                            contentScale = ContentScale.Crop,
                            modifier = Modifier.fillMaxWidth().height(124.dp)
                        )
                        Text(part.name, fontSize = 15.sp, maxLines = 1, overflow = TextOverflow.Ellipsis, modifier = Modifier.padding(8.dp))
                        part.releaseInfo?.let { Text(it, fontSize = 13.sp, color = MaterialTheme.colorScheme.onSurfaceVariant, modifier = Modifier.padding(start = 8.dp, bottom = 8.dp)) }
                    }
                }
            }
        }
    }
}
