/*
 * Assembles the details screen as a sequence of keyed LazyList items: a hero item always, then
 * season tabs with that season's episodes, a cast or more-like-this area, comments, and rows for
 * networks and production companies, each gated by flags or by non-empty data. For each item it
 * first builds a content object from a subset of its constructor values, then registers an item
 * whose body calls that object with the item scope, the current composer and 0. Many focus
 * requesters and MutableState flags are handed to several content objects, so those items work on
 * the same instances.
 */
package app.ui.detail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.focus.FocusRequester
import app.ui.tabs.CastMoreLikeTabsContent
import com.sysalin.tv.domain.model.LibrarySourceMode
import com.sysalin.tv.domain.model.MDBListRatings
import com.sysalin.tv.domain.model.Meta
import com.sysalin.tv.domain.model.NextToWatch
import com.sysalin.tv.domain.model.Video
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateMap

/**
 * A function object taking LazyListScope; all inputs arrive as vals through the constructor, so
 * changing what the list shows needs a new instance.
 */
class MetaDetailsContent(
    val showSeasonTabs: Boolean,
    val seasons: List<Any>,
    val selectedSeason: Int,
    val showCast: Boolean,
    val showMoreLikeThis: Boolean,
    val showTraktComments: Boolean,
    val showNetworks: Boolean,
    val meta: Meta,
    val heroData: EmptyFlowHandler,
    val episodesEnabled: Boolean,
    val heroFocus: MutableState<Boolean>,
    val isHeroVisible: Boolean,
    val metaId: String,
    val initialTab: Int,
    val selectedVideo: Video?,
    val nextToWatch: NextToWatch?,
    val onPlayNext: () -> Unit,
    val isWatched: Boolean,
    val onToggleWatched: () -> Unit,
    val librarySourceMode: LibrarySourceMode,
    val onAddToLibrary: () -> Unit,
    val isInLibrary: Boolean,
    val isInWatchlist: Boolean,
    val onWatchlistToggle: () -> Unit,
    val onShare: () -> Unit,
    val hasRatings: Boolean,
    val ratings: MDBListRatings?,
    val showRatings: Boolean,
    val showDescription: Boolean,
    val showGenres: Boolean,
    val heroFocusRequester: FocusRequester,
    val listState: LazyListState,
    val scope: CoroutineScope,
    val titleState: MutableState<Boolean>,
    val overviewState: MutableState<Boolean>,
    val castState: MutableState<Boolean>,
    val creditsState: MutableState<Boolean>,
    val detailsState: MutableState<Boolean>,
    val trailerState: MutableState<Boolean>,
    val genreState: MutableState<Boolean>,
    val onTrailerClick: () -> Unit,
    val pagerState: MutableIntState,
    val seasonTabsState: PassThroughFlowHandler,
    val onSeasonSelect: (Any) -> Unit,
    val seasonFocusRequester: FocusRequester,
    val episodeFocusRequester: FocusRequester,
    val seasonTabState: MutableState<Boolean>,
    val onEpisodeSelect: (Any?) -> Unit,
    val episodeGridState: SnapshotStateMap<Any?, Any?>,
    val featuredVideo: Video?,
    val episodeCarouselState: SnapshotStateMap<Any?, Any?>,
    val episodeItems: List<Any?>,
    val episodeProgress: Map<Any?, Any?>,
    val watchProgressMap: Map<Any?, Any?>,
    val watchedIds: Set<Any?>,
    val inLibraryIds: Set<Any?>,
    val showEpisodeBadges: Boolean,
    val onCastClick: (Any?) -> Unit,
    val onCrewClick: (Any?) -> Unit,
    val onReviewClick: (Any?) -> Unit,
    val onEpisodeLongClick: (Any?) -> Unit,
    val onGenreClick: (Any?) -> Unit,
    val onCollectionClick: (Any?) -> Unit,
    val castFocusRequester: FocusRequester,
    val creditsMap: Map<Any?, Any?>,
    val moreLikeThis: List<Any?>,
    val moreLikeFocus: FocusRequester,
    val moreLikeState: MutableState<Boolean>,
    val castMembers: List<Any?>,
    val castTitle: String,
    val castListFocus: FocusRequester,
    val crewMembers: List<Any?>,
    val reviewItems: List<Any?>,
    val reviewFocus: FocusRequester,
    val onReviewAction: (Any?, Any?, Any?) -> Unit,
    val trailerItems: List<Any?>,
    val trailerTitle: String,
    val trailerFocus: FocusRequester,
    val genreFocus: FocusRequester,
    val onGenreSelect: (Any?, Any?, Any?) -> Unit,
    val genreItems: List<Any?>,
    val collectionFocus: FocusRequester,
    val collectionListFocus: FocusRequester,
    val collectionTitle: String,
    val recommendFocus: FocusRequester,
    val showRecommendations: Boolean,
    val recommendTitle: String,
    val commentItems: List<Any?>,
    val showComments: Boolean,
    val commentsEnabled: Boolean,
    val commentsExpanded: Boolean,
    val commentsTitle: String,
    val commentsFocus: FocusRequester,
    val onCommentClick: () -> Unit,
    val onCommentReply: () -> Unit,
    val onCommentVote: (Any?) -> Unit,
    val episodeContent: (Any?, Any?, Any?, Any?) -> Unit
) : (LazyListScope) -> Unit {

    // Builds the items of the details LazyColumn
    override fun invoke(
        lazyListScope: LazyListScope
    ) {
        // Content objects are built eagerly each time invoke runs, before the list composes any
        // item, and each item lambda captures its object.
        val heroItem = HeroItemContent(
            heroData, episodesEnabled, heroFocus, isHeroVisible, metaId, initialTab, meta, selectedVideo,
            nextToWatch, onPlayNext, isWatched, onToggleWatched, librarySourceMode, onAddToLibrary,
            isInLibrary, isInWatchlist, onWatchlistToggle, onShare, hasRatings, ratings, showRatings,
            showDescription, showGenres, heroFocusRequester, listState, scope, titleState, overviewState,
            castState, creditsState, detailsState, trailerState, genreState, onTrailerClick, pagerState
        )
        // The hero item is added unconditionally and first, so the hero is always the list's first
        // item whatever the other flags say.
        lazyListScope.item(
            key = "hero",
            contentType = "hero"
        ) {
            heroItem(this, currentComposer, 0)
        }
        // Both conditions must hold: with an empty seasons list neither the tabs nor the episodes
        // item is added, even if showSeasonTabs is true.
        if (showSeasonTabs && seasons.isNotEmpty()) {
            // seasonTabsState and seasonFocusRequester also go to the episodes item below, so the
            // tabs and the episode list work on the same instances.
            val seasonTabsItem = SeasonTabsItemContent(
                seasonTabsState, seasons, selectedSeason, onSeasonSelect, seasonFocusRequester,
                episodeFocusRequester, seasonTabState
            )
            lazyListScope.item(
                key = "season_tabs",
                contentType = "season_tabs"
            ) {
                seasonTabsItem(this, currentComposer, 0)
            }
            // The key embeds the selected season, e.g. season 3 gives "episodes_3"; switching
            // seasons registers the item under a new key, so the lazy list treats it as a
            // different item and composes it afresh.
            val episodesKey = "episodes_" + selectedSeason
            val episodesItem = EpisodesItemContent(
                seasonTabsState, onEpisodeSelect, selectedSeason, episodeGridState, nextToWatch, featuredVideo,
                episodeCarouselState, episodeItems, episodeProgress, watchProgressMap, watchedIds, inLibraryIds,
                showEpisodeBadges, onCastClick, onCrewClick, onReviewClick, episodesEnabled, onEpisodeLongClick,
                onGenreClick, onCollectionClick, seasonFocusRequester, castFocusRequester, creditsMap,
                overviewState, castState, creditsState, detailsState, trailerState, genreState, pagerState
            )
            lazyListScope.item(
                key = episodesKey,
                contentType = "episodes"
            ) {
                episodesItem(this, currentComposer, 0)
            }
        }
        // Everything in this block depends on showCast; with showCast false neither the tabs nor
        // the cast row appears, even when showMoreLikeThis is true.
        if (showCast) {
            if (showMoreLikeThis) {
                // The tabs receive moreLikeState, the same MutableState the row below gets, so
                // both read and write one toggle.
                val tabsItem = CastMoreLikeTabsContent(moreLikeThis, episodeFocusRequester, moreLikeFocus, moreLikeState)
                lazyListScope.item(
                    key = "cast_more_like_tabs",
                    contentType = "horizontal_row"
                ) {
                    tabsItem(this, currentComposer, 0)
                }
            }
            // This row is added whenever showCast holds and receives showMoreLikeThis itself, so
            // one key serves both the layout with tabs and the one without.
            val castItem = CastOrMoreLikeItemContent(
                showMoreLikeThis, castMembers, meta, moreLikeState, castTitle, castListFocus,
                episodeFocusRequester, crewMembers, reviewItems, reviewFocus, overviewState, castState,
                creditsState, detailsState, trailerState, genreState, onReviewAction, trailerItems, trailerTitle,
                trailerFocus, genreFocus, onGenreSelect, genreItems, collectionFocus, collectionListFocus,
                collectionTitle, recommendFocus, seasonFocusRequester, watchProgressMap, showRecommendations,
                recommendTitle, moreLikeFocus, pagerState
            )
            // Several items share contentType "horizontal_row", which lets the lazy list reuse
            // compositions among the cast, comments, network and production rows.
            lazyListScope.item(
                key = "cast_or_more_like",
                contentType = "horizontal_row"
            ) {
                castItem(this, currentComposer, 0)
            }
        }
        // Only showTraktComments decides whether the item exists; showComments, commentsEnabled
        // and commentsExpanded are passed through for the item itself to use.
        if (showTraktComments) {
            val commentsItem = TraktCommentsItemContent(
                commentItems, showComments, commentsEnabled, commentsExpanded, commentsTitle, commentsFocus,
                onCommentClick, onCommentReply, onCommentVote
            )
            lazyListScope.item(
                key = "trakt_comments",
                contentType = "horizontal_row"
            ) {
                commentsItem(this, currentComposer, 0)
            }
        }
        // Production companies / networks order based on showNetworks
        if (showNetworks) {
            // Networks first, then Production
            if (meta.networks.isNotEmpty()) {
                // Each company row is skipped when its list is empty, so with no networks the
                // production row directly follows the earlier items.
                val networksItem = CompanyRowItemContent(
                    meta, overviewState, castState, creditsState, detailsState, trailerState, genreState,
                    episodeContent, pagerState, 0
                )
                // The keys "networks" and "production" each appear at most once per branch, so
                // whichever order is chosen no key is registered twice in one pass.
                lazyListScope.item(
                    key = "networks",
                    contentType = "horizontal_row"
                ) { networksItem(this, currentComposer, 0) }
            }
            if (meta.productionCompanies.isNotEmpty()) {
                // CompanyRowItemContent takes a different final argument (0, 1, 2 or 3) at each of
                // the four call sites; moving or copying a block must keep the value that belongs
                // to it.
                val productionItem = CompanyRowItemContent(
                    meta, overviewState, castState, creditsState, detailsState, trailerState, genreState,
                    episodeContent, pagerState, 1
                )
                lazyListScope.item(
                    key = "production",
                    contentType = "horizontal_row"
                ) { productionItem(this, currentComposer, 0) }
            }
        } else {
            // Production first, then Networks
            if (meta.productionCompanies.isNotEmpty()) {
                // Here production precedes networks; both branches use the same keys, so toggling
                // showNetworks reorders the keyed items instead of introducing new ones.
                val productionItem = CompanyRowItemContent(
                    meta, overviewState, castState, creditsState, detailsState, trailerState, genreState,
                    episodeContent, pagerState, 2
                )
                lazyListScope.item(
                    key = "production",
                    contentType = "horizontal_row"
                ) { productionItem(this, currentComposer, 0) }
            }
            // Same emptiness rule as above: networks are added only when meta.networks has
            // entries.
            if (meta.networks.isNotEmpty()) {
                val networksItem = CompanyRowItemContent(
                    meta, overviewState, castState, creditsState, detailsState, trailerState, genreState,
                    episodeContent, pagerState, 3
                )
                // With both lists present, networks is the last item this builder adds in this
                // branch.
                lazyListScope.item(
                    key = "networks",
                    contentType = "horizontal_row"
                ) { networksItem(this, currentComposer, 0) }
            }
        }
    }
}
