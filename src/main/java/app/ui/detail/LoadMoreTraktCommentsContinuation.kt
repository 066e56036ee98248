package app.ui.detail

import android.util.Log
import com.sysalin.tv.domain.model.Meta
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update

internal suspend fun ContentViewModel.loadMoreTraktComments(
    meta: Meta,
    nextCommentPage: Int,
    nextReviewPage: Boolean,
    localReviewId: Long?,
    traktReviewId: Long?
) {
    // Only flag loading when the same meta is still shown, so a page for a meta the user has left
    // never touches the current screen.
    _uiState.update { snapshot ->
        if (snapshot.meta?.id == meta.id) {
            snapshot.copy(isLoadingMoreTraktComments = true)
        } else {
            snapshot
        }
    }

    try {
        val page = commentsRepository.fetchComments(
            meta = meta,
            accessToken = traktAccessToken,
            userId = traktUserId,
            commentPage = nextCommentPage,
            includeReviews = false
        )

        _uiState.update { snapshot ->
            if (snapshot.meta?.id == meta.id) {
                val existingComments = snapshot.Trakt_comments
                // Deduplicate by id so overlapping pages never show a comment twice.
                val existingIds = existingComments.mapTo(mutableSetOf()) { it.id }
                val newComments = page.items.filter { it.id !in existingIds }
                // The shown review is replaced by the newest loaded comment only when it is the requested one.
                val canAdvanceReviewPage =
                    nextReviewPage &&
                        snapshot.Trakt_review?.id == localReviewId &&
                        localReviewId == traktReviewId &&
                        newComments.isNotEmpty()
                // maxOf keeps page counts from shrinking if an older page arrives late.
                snapshot.copy(
                    isLoadingMoreTraktComments = false,
                    traktCommentsLoadError = null,
                    Trakt_comments = existingComments + newComments,
                    TraktCommentPageCount = maxOf(snapshot.TraktCommentPageCount, page.commentPage),
                    TraktReviewPageCount = maxOf(snapshot.TraktReviewPageCount, page.reviewPage),
                    Trakt_review = if (canAdvanceReviewPage) {
                        // The newest loaded comment is the last of newComments.
                        newComments.asReversed().firstOrNull()
                    } else {
                        snapshot.Trakt_review
                    }
                )
            } else {
                snapshot
            }
        }
    } catch (error: CancellationException) {
        throw error
    } catch (error: Exception) {
        Log.w(
            "MetaDetailsViewModel",
            "Failed to load more Trakt comments for ${meta.id}: ${error.message}"
        )
        // On failure, existing comments and traktCommentsLoadError stay as they were; only the
        // loading flag is cleared.
        _uiState.update { snapshot ->
            if (snapshot.meta?.id == meta.id) {
                snapshot.copy(isLoadingMoreTraktComments = false)
            } else {
                snapshot
            }
        }
    }
}
