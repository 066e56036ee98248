/*
 * One GitHub release asset: name and download URL required, size and content type optional,
 * defaulting null.
 */
package com.sysalin.tv.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GitHubAssetDto(
    val name: String,
    @Json(name = "browser_download_url") val browserDownloadUrl: String,
    val size: Long? = null,
    @Json(name = "content_type") val contentType: String? = null
)
