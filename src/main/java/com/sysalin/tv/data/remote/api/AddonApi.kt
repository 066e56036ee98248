package com.sysalin.tv.data.remote.api

import com.sysalin.tv.data.remote.dto.AddonManifestDto
import com.sysalin.tv.data.remote.dto.CatalogResponseDto
import com.sysalin.tv.data.remote.dto.MetaResponseDto
import com.sysalin.tv.data.remote.dto.StreamResponseDto
import com.sysalin.tv.data.remote.dto.SubtitleResponseDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Every addon has its own base URL, so each call takes the full URL its caller built.
 */
interface AddonApi {
    @GET
    suspend fun getManifest(@Url url: String): Response<AddonManifestDto>

    @GET
    suspend fun getCatalog(@Url url: String): Response<CatalogResponseDto>

    @GET
    suspend fun getMeta(@Url url: String): Response<MetaResponseDto>

    @GET
    suspend fun getStreams(@Url url: String): Response<StreamResponseDto>

    @GET
    suspend fun getSubtitles(@Url url: String): Response<SubtitleResponseDto>

    /**
     * The same request as getSubtitles, for URLs that carry videoHash, videoSize and filename
     * extras.
     */
    @GET
    suspend fun getSubtitlesDynamic(@Url url: String): Response<SubtitleResponseDto>
}
