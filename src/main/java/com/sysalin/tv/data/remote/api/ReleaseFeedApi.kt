package com.sysalin.tv.data.remote.api

import com.sysalin.tv.data.remote.dto.GitHubReleaseDto
import retrofit2.Response
import retrofit2.http.GET

/** The release feed the update check reads (GitHub's releases shape). */
interface ReleaseFeedApi {
    @GET("repos/sysalin/sysalin-tv/releases/latest")
    suspend fun getLatestRelease(): Response<GitHubReleaseDto>
}
