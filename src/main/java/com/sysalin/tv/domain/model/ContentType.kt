package com.sysalin.tv.domain.model

/** The kind of a title as addons type it: movie, series, tv or anything else. */
enum class ContentType {
    MOVIE,
    SERIES,
    TV,
    OTHER;

    /** The type as the addon API spells it: "movie", "series", "tv" or "other". */
    fun toApiString(): String = name.lowercase()

    companion object {
        /** Reads an addon type string in any case; an unknown type is OTHER. */
        fun fromString(value: String): ContentType =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: OTHER
    }
}
