package com.sysalin.tv.domain.model

/** A title's full details, as the detail screen shows them. */
data class Meta(
    val id: String,
    val type: ContentType,
    val rawType: String?,
    val name: String,
    val poster: String?,
    val background: String?,
    val logo: String?,
    val description: String?,
    val releaseInfo: String?,
    val imdbRating: Float?,
    val genres: List<String>,
    val videos: List<Video>,
    val cast: List<MetaCastMember>,
    val trailers: List<MetaTrailer>,
    val networks: List<MetaCompany>,
    val productionCompanies: List<MetaCompany>,
    /** The IMDb id the addon names beside its own id, when it does. */
    val imdbId: String? = null,
) {
    /** The type as the addon spells it. */
    val apiType: String
        get() = rawType ?: type.toApiString()
}
