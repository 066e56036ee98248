package com.sysalin.tv.data.remote.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface KitsuApi {
    /**
     * The ids other sites use for a Kitsu anime; externalSite picks one, e.g.
     * "myanimelist/anime" or "anilist/anime".
     */
    @GET("anime/{id}/mappings")
    suspend fun getMappings(
        @Path("id") kitsuId: String,
        @Query("filter[externalSite]") externalSite: String
    ): Response<KitsuMappingsResponse>
}
