/*
 * Wraps the donation list, which defaults to empty when absent.
 */
package com.sysalin.tv.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DonationsResponseDto(
    val donations: List<DonationDto> = emptyList()
)
