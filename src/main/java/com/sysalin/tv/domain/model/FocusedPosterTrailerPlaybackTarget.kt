package com.sysalin.tv.domain.model

/** Where the trailer of a focused poster plays: in the hero area or in the expanded card. */
enum class FocusedPosterTrailerPlaybackTarget {
    HERO_MEDIA,
    EXPANDED_CARD,
}
