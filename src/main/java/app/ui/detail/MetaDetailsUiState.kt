package app.ui.detail

import com.sysalin.tv.data.remote.api.TmdbCollectionRef
import com.sysalin.tv.domain.model.LibraryListTab
import com.sysalin.tv.domain.model.LibrarySourceMode
import com.sysalin.tv.domain.model.MDBListRatings
import com.sysalin.tv.domain.model.Meta
import com.sysalin.tv.domain.model.MetaPreview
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
    /** The TMDB collection a movie belongs to, and its movies by release date. */
    val collection: TmdbCollectionRef? = null,
    val collectionItems: List<MetaPreview> = emptyList(),
    val episodeProgress: Map<Pair<Int, Int>, WatchProgress> = emptyMap(),
    val watchProgress: Map<Pair<Int, Int>, WatchProgress> = emptyMap(),
    val watchedEpisodes: Set<Pair<Int?, Int?>> = emptySet(),
    val manualWatched: Set<Pair<Int, Int>> = emptySet(),
    val pendingKeys: Set<String> = emptySet(),
    /** Episodes ("season:episode") whose own watched mark is changing, and those being marked as previous ones. */
    val togglingEpisodeKeys: Set<String> = emptySet(),
    val markingEpisodeKeys: Set<String> = emptySet(),
    val inLibrary: Boolean = false,
    val inWatchlist: Boolean = false,
    val sourceMode: LibrarySourceMode = LibrarySourceMode.LOCAL,
    val pickerSelectedKeys: Set<String> = emptySet(),
    /** Whether the "Manage lists" picker is open, and whether its save is under way. */
    val isListPickerVisible: Boolean = false,
    val isPickerSaving: Boolean = false,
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
    val isMessageError: Boolean = false,
    /** The user's Trakt lists, offered by the "Manage lists" picker. */
    val pickerLists: List<LibraryListTab> = emptyList(),
    /** Whether the title itself (a movie) is marked watched. */
    val isWatched: Boolean = false,
    val isTrailerEnabled: Boolean = false,
    val trailerAutoplayEnabled: Boolean = false,
    val blurUnwatchedEpisodes: Boolean = false,
    val hideUnreleasedContent: Boolean = false,
    /** The hero's MDBList ratings, and why none show when MDBList is on. */
    val ratings: MDBListRatings? = null,
    val ratingsMessage: String? = null
) {
    companion object {
        /**
         * copy with the compiled copy$default's 48 positions and masks (a set bit keeps the
         * current value: bits 0-31 of mask for positions 1-32, bits 0-15 of mask1 for 33-48), as
         * UpdateFlagCoroutine calls it. The positions it clears are the six flags: 7 inLibrary,
         * 16 blurUnwatchedEpisodes, 19 inWatchlist, 24 isWatched, 28 trailerAutoplayEnabled,
         * 29 hideUnreleasedContent; this class has no field at the other positions.
         */
        @JvmStatic
        @JvmName("copy\$default")
        @Suppress("UNUSED_PARAMETER")
        fun copyWithDefaults(
            s: MetaDetailsUiState, b1: Boolean, r2: Any?, r3: Any?, i4: Int, r5: Any?, r6: Any?,
            inLibrary: Boolean, r8: Any?, r9: Any?, r10: Any?, r11: Any?, b12: Boolean, b13: Boolean,
            b14: Boolean, b15: Boolean, blurUnwatchedEpisodes: Boolean, r17: Any?, r18: Any?,
            inWatchlist: Boolean, b20: Boolean, r21: Any?, b22: Boolean, r23: Any?, isWatched: Boolean,
            b25: Boolean, r26: Any?, r27: Any?, trailerAutoplayEnabled: Boolean,
            hideUnreleasedContent: Boolean, r30: Any?, r31: Any?, r32: Any?, r33: Any?, r34: Any?,
            b35: Boolean, r36: Any?, r37: Any?, b38: Boolean, r39: Any?, i40: Int, i41: Int,
            b42: Boolean, b43: Boolean, r44: Any?, b45: Boolean, r46: Any?, r47: Any?, b48: Boolean,
            mask: Int, mask1: Int
        ): MetaDetailsUiState {
            fun keep(position: Int) = mask and (1 shl (position - 1)) != 0
            return s.copy(
                inLibrary = if (keep(7)) s.inLibrary else inLibrary,
                blurUnwatchedEpisodes = if (keep(16)) s.blurUnwatchedEpisodes else blurUnwatchedEpisodes,
                inWatchlist = if (keep(19)) s.inWatchlist else inWatchlist,
                isWatched = if (keep(24)) s.isWatched else isWatched,
                trailerAutoplayEnabled = if (keep(28)) s.trailerAutoplayEnabled else trailerAutoplayEnabled,
                hideUnreleasedContent = if (keep(29)) s.hideUnreleasedContent else hideUnreleasedContent
            )
        }
    }
}
