/*
 * Loads the next page of Trakt comments for a meta and merges it into the view model's UI state.
 * Every state write first checks that the state still shows the same meta id. The loading flag is
 * set first, then the repository is asked for the requested page without forcing a refresh. The
 * flag is cleared again on success or on any failure other than cancellation.
 */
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
    // If the screen has moved to another meta, the snapshot is returned unchanged, so the other
    // meta's loading flag is never touched.
    _uiState.update { snapshot ->
        if (snapshot.meta?.id == meta.id) {
            snapshot.copy(isLoadingMoreComments = true)
        } else {
            snapshot
        }
    }

    try {
        val page = traktCommentsRepository.getComments(
            meta = meta,
            itemId = itemId,
            itemType = itemType,
            page = nextCommentPage,
            forceRefresh = false
        )

        _uiState.update { snapshot ->
            if (snapshot.meta?.id == meta.id) {
                val existingComments = snapshot.comments
                val existingIds = existingComments.mapTo(mutableSetOf()) { it.id }
                // Duplicates are dropped by id: with existing ids {1, 2} and a page holding {2,
                // 3}, only 3 is appended, so reloading a merged page adds nothing.
                val newComments = page.comments.filter { it.id !in existingIds }
                // The shown review is replaced by the newest loaded comment only when it is the requested one.
                val canAdvanceReviewPage =
                    nextReviewPage &&
                        snapshot.selectedComment?.id == localReviewId &&
                        localReviewId == traktReviewId &&
                        newComments.isNotEmpty()
                snapshot.copy(
                    isLoadingMoreComments = false,
                    commentsError = null,
                    comments = existingComments + newComments,
                    commentsPage = maxOf(snapshot.commentsPage, page.page),
                    commentsTotalPages = maxOf(snapshot.commentsTotalPages, page.totalPages),
                    selectedComment = if (canAdvanceReviewPage) {
                        // This takes the last element of newComments, which is never empty here
                        // because canAdvanceReviewPage requires it.
                        newComments.asReversed().firstOrNull()
                    } else {
                        snapshot.selectedComment
                    }
                )
            } else {
                snapshot
            }
        }
    } catch (error: CancellationException) {
        // Cancellation is rethrown so the coroutine stops instead of logging it as a load failure.
        throw error
    } catch (error: Exception) {
        Log.w(
            "MetaDetailsViewModel",
            "Failed to load more Trakt comments for ${meta.id}: ${error.message}"
        )
        // The error is only logged; commentsError is not set and the loaded comments are kept.
        _uiState.update { snapshot ->
            if (snapshot.meta?.id == meta.id) {
                snapshot.copy(isLoadingMoreComments = false)
            } else {
                snapshot
            }
        }
    }
}
