/*
 * Checks how an addon's manifest maps to the app's model, and how AddonCatalogSource pages and
 * filters one catalog, against a local addon server shared by the class. The companion starts the
 * server once before the tests and closes it after them, and baseUrl is built from its first port.
 * Each test goes through one Retrofit AddonApi, and rows() is the common path for the paging and
 * filter tests: it drains the catalog flow and keeps only the loaded rows.
 */
package app.sync

import app.coroutines.Loading
import app.coroutines.Success
import app.mapper.toAddon
import app.network.safeApiCall
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.sysalin.tv.data.remote.api.AddonApi
import com.sysalin.tv.domain.model.CatalogRow
import com.sysalin.tv.domain.model.skipStep
import com.sysalin.tv.domain.model.supportsExtra
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Addon manifest and catalog pages against the local stand-in addon server
 * (stubs/servers; built with `mvn -B -q -f stubs/servers/pom.xml package`).
 */
@RunWith(RobolectricTestRunner::class)
class AddonCatalogSourceTest {
    companion object {
        private lateinit var server: app.StubServers
        private var baseUrl = ""

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = app.StubServers("addon")
            baseUrl = "http://127.0.0.1:${server.portBase}"
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    /**
     * Retrofit requires a base URL, so the builder gets one without a port; the server's port
     * reaches each call only through baseUrl, which the tests pass in.
     */
    private val api: AddonApi = Retrofit.Builder()
        .baseUrl("http://127.0.0.1/")
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
        .build()
        .create(AddonApi::class.java)

    /**
     * Collects the whole flow, so it returns only once the load has finished. The first emission
     * must be Loading, and any other state is dropped, leaving the Success rows. Callers use
     * single(), so each load is expected to emit exactly one row.
     */
    private fun rows(skip: Int, extras: Map<String, String> = emptyMap()): List<CatalogRow> = runBlocking {
        AddonCatalogSource(api).loadCatalog(baseUrl, "local.standin.addon", "Local", "local-movies", "Local Movies", "movie", skip, 2, true, extras)
            .toList()
            .also { assertEquals(Loading, it.first()) }
            .filterIsInstance<Success<CatalogRow>>()
            .map { it.data }
    }

    @Test
    fun manifestMapsCatalogsExtrasAndResources() = runBlocking {
        val manifest = safeApiCall { api.getManifest("$baseUrl/manifest.json") }
        val addon = toAddon((manifest as Success).data, baseUrl)
        val movies = addon.catalogs.first { it.id == "local-movies" }
        assertTrue(movies.supportsExtra("search") && movies.supportsExtra("genre"))
        // A step of 2 is what makes rows(2) in pagesFollowSkipAndDoNotRepeat land on the next
        // page.
        assertEquals(2, movies.skipStep())
        assertEquals(listOf("movie", "series"), addon.resources.first { it.name == "meta" }.types)
    }

    @Test
    fun pagesFollowSkipAndDoNotRepeat() {
        val first = rows(0).single()
        val second = rows(2).single()
        assertEquals(2, first.items.size)
        // With a step of 2, skip 2 is the second page, which the row numbers 1, counting from 0.
        assertEquals(1, second.currentPage)
        // An empty intersection of ids means the second page repeats no title from the first.
        assertTrue(first.items.map { it.id }.intersect(second.items.map { it.id }.toSet()).isEmpty())
    }

    @Test
    fun searchAndGenreExtrasFilter() {
        val drama = rows(0, mapOf("genre" to "Drama")).single()
        assertTrue(drama.items.isNotEmpty() && drama.items.all { "Drama" in it.genres })
        val name = rows(0).single().items.first().name
        // Searches with the first four letters of a known name, lowercased (a name such as "Harbor
        // Lights" gives "harb"), so the match must be partial and ignore case.
        val found = rows(0, mapOf("search" to name.take(4).lowercase())).single()
        assertTrue(found.items.any { it.name == name })
    }
}
