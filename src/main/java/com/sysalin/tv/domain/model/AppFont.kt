package com.sysalin.tv.domain.model

/** The font the app's typography is built from, named as the settings list shows it. */
enum class AppFont(val displayName: String) {
    INTER("Inter"),
    DM_SANS("DM Sans"),
    OPEN_SANS("Open Sans"),
}
