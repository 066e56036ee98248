package com.sysalin.tv.domain.model

/** The shape of a poster card: portrait, wide or square. */
enum class PosterShape {
    POSTER,
    LANDSCAPE,
    SQUARE,
}
