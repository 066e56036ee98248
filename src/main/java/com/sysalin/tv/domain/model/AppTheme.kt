package com.sysalin.tv.domain.model

/** The colour theme of the app, named as the theme picker shows it. */
enum class AppTheme(val displayName: String) {
    CRIMSON("Crimson"),
    OCEAN("Ocean"),
    VIOLET("Violet"),
    EMERALD("Emerald"),
    AMBER("Amber"),
    ROSE("Rose"),
    WHITE("White"),
}
