package com.sysalin.tv.domain.model

/** Privacy of a Trakt list; apiValue is the value the Trakt API takes and returns. */
enum class TraktListPrivacy(val apiValue: String) {
    PRIVATE("private"),
    LINK("link"),
    FRIENDS("friends"),
    PUBLIC("public"),
}
