package com.sysalin.tv.domain.model

/** A person's TMDB details, for the cast detail page. */
data class PersonDetail(
    val name: String,
    val profilePhoto: String?,
)
