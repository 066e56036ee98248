package com.sysalin.tv.domain.model

/** How the home screen lays out its catalog rows. */
enum class HomeLayout {
    CLASSIC,
    GRID,
    MODERN,
}
