package com.sysalin.tv.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing metas key reads as an empty list; an explicit null is rejected by the adapter.
 */
@JsonClass(generateAdapter = true)
data class CatalogResponseDto(
    @Json(name = "metas") val metas: List<MetaPreviewDto> = emptyList()
)
