package app.network

import app.network.trakt.TraktHeadersInterceptor
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.sysalin.tv.data.remote.api.AniSkipApi
import com.sysalin.tv.data.remote.api.AnimeSkipApi
import com.sysalin.tv.data.remote.api.IntroDbApi
import com.sysalin.tv.data.remote.api.KitsuApi
import com.sysalin.tv.data.remote.api.MDBListApi
import com.sysalin.tv.data.remote.api.ParentalGuideApi
import com.sysalin.tv.data.remote.api.SeriesGraphApi
import com.sysalin.tv.data.remote.api.TmdbApi
import com.sysalin.tv.data.remote.api.ReleaseFeedApi
import com.sysalin.tv.data.remote.api.TrailerApi
import com.sysalin.tv.data.remote.api.TraktApi
import com.sysalin.tv.data.remote.api.TraktCommentsApi
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Base URLs and client keys of the outside services, and the Retrofit APIs built on them.
 *
 * Each base URL is a setting: the system property `sysalin.services.<name>.url` sets one, and
 * `sysalin.services.portBase` (e.g. 18080) points every service that has a local stand-in at
 * 127.0.0.1, on the port base plus the service's place in the sequence of stubs/servers (TMDB +1,
 * Trakt +2, MDBList +3, AnimeSkip +4, AniSkip +5, IntroDB +6, parental guide +9, trailer resolver +10, the speed test +11). The client keys the build left as
 * placeholders ("YOUR_TMDB_API_KEY", "YOUR_TRAKT_CLIENT_ID") are read from `sysalin.tmdb.apiKey`,
 * `sysalin.trakt.clientId` and `sysalin.trakt.clientSecret`.
 */
object ServiceEndpoints {
    const val TMDB_KEY_PLACEHOLDER = "YOUR_TMDB_API_KEY"
    const val TRAKT_CLIENT_ID_PLACEHOLDER = "YOUR_TRAKT_CLIENT_ID"
    const val TRAKT_CLIENT_SECRET_PLACEHOLDER = "YOUR_TRAKT_CLIENT_SECRET"

    /**
     * Services whose address the tree does not hold get a reserved .invalid host, so their calls
     * fail like an unreachable server until the setting gives one.
     */
    val tmdbBaseUrl: String get() = baseUrl("tmdb", "https://api.themoviedb.org/3/", 1)
    val traktBaseUrl: String get() = baseUrl("trakt", "https://api.trakt.tv/", 2)
    val mdbListBaseUrl: String get() = baseUrl("mdblist", "https://api.mdblist.com/", 3)
    val animeSkipBaseUrl: String get() = baseUrl("animeskip", "https://api.anime-skip.com/", 4)
    val aniSkipBaseUrl: String get() = baseUrl("aniskip", "https://api.aniskip.com/", 5)
    val introDbBaseUrl: String get() = baseUrl("introdb", "https://introdb.invalid/", 6)
    val kitsuBaseUrl: String get() = baseUrl("kitsu", "https://kitsu.io/api/edge/", null)
    val parentalGuideBaseUrl: String get() = baseUrl("parentalguide", "https://parentalguide.invalid/", 9)
    val seriesGraphBaseUrl: String get() = baseUrl("seriesgraph", "https://seriesgraph.invalid/", null)
    val trailerBaseUrl: String get() = baseUrl("trailer", "https://trailer.invalid/", 10)
    val releaseFeedBaseUrl: String get() = baseUrl("releases", "https://api.github.com/", 7)

    /** The network test's latency requests (Cloudflare's trace) and its speed-test API (Fast.com), one stand-in (+11). */
    val cloudflareTraceUrl: String get() = baseUrl("cloudflare", "https://cloudflare.com/", 11) + "cdn-cgi/trace"
    val fastBaseUrl: String get() = baseUrl("fast", "https://api.fast.com/", 11)

    val tmdbApiKey: String get() = System.getProperty("sysalin.tmdb.apiKey") ?: TMDB_KEY_PLACEHOLDER
    val traktClientId: String get() = System.getProperty("sysalin.trakt.clientId") ?: TRAKT_CLIENT_ID_PLACEHOLDER
    val traktClientSecret: String get() = System.getProperty("sysalin.trakt.clientSecret") ?: TRAKT_CLIENT_SECRET_PLACEHOLDER

    /** The speed-test API's token, which the tree does not hold: `sysalin.fast.token`. */
    val fastToken: String get() = System.getProperty("sysalin.fast.token") ?: ""

    private fun baseUrl(name: String, default: String, stubOffset: Int?): String {
        System.getProperty("sysalin.services.$name.url")?.takeIf { it.isNotBlank() }?.let {
            return if (it.endsWith("/")) it else "$it/"
        }
        val portBase = System.getProperty("sysalin.services.portBase")?.toIntOrNull()
        if (portBase != null && stubOffset != null) {
            return "http://127.0.0.1:" + (portBase + stubOffset) + "/"
        }
        return default
    }

    val moshi: Moshi by lazy { Moshi.Builder().add(KotlinJsonAdapterFactory()).build() }

    val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Callers pass the TMDB key placeholder as api_key; the configured key takes its place.
     */
    private val tmdbKeyInterceptor = Interceptor { chain ->
        val request = chain.request()
        val url = request.url
        if (url.queryParameter("api_key") == TMDB_KEY_PLACEHOLDER && tmdbApiKey != TMDB_KEY_PLACEHOLDER) {
            val keyed = url.newBuilder().setQueryParameter("api_key", tmdbApiKey).build()
            chain.proceed(request.newBuilder().url(keyed).build())
        } else {
            chain.proceed(request)
        }
    }

    private fun <T> create(baseUrl: String, api: Class<T>, client: OkHttpClient = okHttpClient): T =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(api)

    fun tmdbApi(): TmdbApi =
        create(tmdbBaseUrl, TmdbApi::class.java, okHttpClient.newBuilder().addInterceptor(tmdbKeyInterceptor).build())

    fun traktApi(): TraktApi =
        create(traktBaseUrl, TraktApi::class.java, okHttpClient.newBuilder().addInterceptor(TraktHeadersInterceptor()).build())

    fun traktCommentsApi(): TraktCommentsApi =
        create(traktBaseUrl, TraktCommentsApi::class.java, okHttpClient.newBuilder().addInterceptor(TraktHeadersInterceptor()).build())

    fun mdbListApi(): MDBListApi = create(mdbListBaseUrl, MDBListApi::class.java)

    fun animeSkipApi(): AnimeSkipApi = create(animeSkipBaseUrl, AnimeSkipApi::class.java)

    fun aniSkipApi(): AniSkipApi = create(aniSkipBaseUrl, AniSkipApi::class.java)

    fun introDbApi(): IntroDbApi = create(introDbBaseUrl, IntroDbApi::class.java)

    fun kitsuApi(): KitsuApi = create(kitsuBaseUrl, KitsuApi::class.java)

    fun parentalGuideApi(): ParentalGuideApi = create(parentalGuideBaseUrl, ParentalGuideApi::class.java)

    fun seriesGraphApi(): SeriesGraphApi = create(seriesGraphBaseUrl, SeriesGraphApi::class.java)

    fun trailerApi(): TrailerApi = create(trailerBaseUrl, TrailerApi::class.java)

    fun releaseFeedApi(): ReleaseFeedApi = create(releaseFeedBaseUrl, ReleaseFeedApi::class.java)
}
