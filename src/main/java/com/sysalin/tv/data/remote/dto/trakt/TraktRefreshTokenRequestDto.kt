/*
 * Request body that trades a refresh token and client credentials for new tokens.
 */
package com.sysalin.tv.data.remote.dto.trakt

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * redirectUri and grantType default to the OAuth out-of-band redirect and the refresh_token grant,
 * so callers pass only the token and client credentials.
 */
@JsonClass(generateAdapter = true)
data class TraktRefreshTokenRequestDto(
    @Json(name = "refresh_token") val refreshToken: String,
    @Json(name = "client_id") val clientId: String,
    @Json(name = "client_secret") val clientSecret: String,
    @Json(name = "redirect_uri") val redirectUri: String = "urn:ietf:wg:oauth:2.0:oob",
    @Json(name = "grant_type") val grantType: String = "refresh_token"
)
