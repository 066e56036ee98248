package app.ui.detail

import com.sysalin.tv.domain.model.LibrarySourceMode
import com.sysalin.tv.domain.model.Meta
import com.sysalin.tv.domain.model.TraktCommentReview
import com.sysalin.tv.domain.model.Video
import com.sysalin.tv.domain.model.WatchProgress

/**
 * What the details page shows: the meta and its extras (similar titles, collection, episode
 * ratings, Trakt comments, trailer), library and watch state, and the season/episode selection.
 */
data class MetaDetailsUiState(
    val isLoading: Boolean = true,
    val error: String? = null,
    val meta: Meta? = null,
    val selectedSeason: Int? = null,
    val selectedVideo: Video? = null,
    val nextEpisode: Video? = null,
    val similarItems: List<Meta> = emptyList(),
    val collection: Meta? = null,
    val collectionItems: List<Meta> = emptyList(),
    val episodeProgress: Map<Pair<Int, Int>, WatchProgress> = emptyMap(),
    val watchProgress: Map<Pair<Int, Int>, WatchProgress> = emptyMap(),
    val watchedEpisodes: Set<Pair<Int?, Int?>> = emptySet(),
    val manualWatched: Set<Pair<Int, Int>> = emptySet(),
    val pendingKeys: Set<String> = emptySet(),
    val inLibrary: Boolean = false,
    val inWatchlist: Boolean = false,
    val sourceMode: LibrarySourceMode = LibrarySourceMode.LOCAL,
    val pickerSelectedKeys: Set<String> = emptySet(),
    val isTrailerPlaying: Boolean = false,
    val trailerUrl: String? = null,
    val trailerAudioUrl: String? = null,
    val isTrailerLoading: Boolean = false,
    val episodeRatings: Map<Pair<Int, Int>, Double> = emptyMap(),
    val isEpisodeRatingsLoading: Boolean = false,
    val episodeRatingsError: String? = null,
    val comments: List<TraktCommentReview> = emptyList(),
    val commentsPage: Int = 0,
    val commentsTotalPages: Int = 0,
    val isCommentsLoading: Boolean = false,
    val isLoadingMoreComments: Boolean = false,
    val commentsError: String? = null,
    val commentsRequested: Boolean = false,
    val selectedComment: TraktCommentReview? = null,
    val message: String? = null,
    val isMessageError: Boolean = false
)
