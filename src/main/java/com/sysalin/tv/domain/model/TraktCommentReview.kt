package com.sysalin.tv.domain.model

/** A Trakt comment on a title; one marked as a spoiler stays hidden until it is revealed. */
data class TraktCommentReview(
    val id: Long,
    val username: String,
    val comment: String,
    val hasSpoilerContent: Boolean,
)
