/*
 * Event carrying a selected comment review to the comment overlay; equality and hash code come
 * only from the review, so events for equal reviews compare equal.
 */
package app.ui.detail

import com.sysalin.tv.domain.model.TraktCommentReview

class CommentSelectedEvent(val review: TraktCommentReview) : CommentOverlayEvent()
{
    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is CommentSelectedEvent) return false

        if (review != other.review) return false

        return true
    }

    override fun hashCode(): Int {
        return review.hashCode()
    }

    override fun toString(): String {
        return "OnCommentSelected(review=$review)"
    }
}
