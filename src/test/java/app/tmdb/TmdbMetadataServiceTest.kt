/*
 * Checks TmdbMetadataService's enrichment of a movie against a local TMDB server started once for
 * the class, with the API from ServiceEndpoints. A numeric TMDB id gives the mapped title, year,
 * runtime, genres and backdrop, while an IMDb-style id gives null.
 */
package app.tmdb

import app.StubServers
import app.network.ServiceEndpoints
import app.standIns
import com.sysalin.tv.domain.model.ContentType
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * TMDB enrichment of a title's details, with the app's TMDB client pointed at the local
 * stand-in by its settings.
 */
@RunWith(RobolectricTestRunner::class)
class TmdbMetadataServiceTest {
    companion object {
        private lateinit var server: StubServers

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = standIns("tmdb")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    @Test
    fun aMovieIsEnrichedFromTmdbAndANonNumericIdGivesNothing() = runBlocking {
        val service = TmdbMetadataService(ServiceEndpoints.tmdbApi())

        // releaseInfo is the year alone, as a string, and the runtime is in whole minutes.
        val movie = service.fetchEnrichment("900001", ContentType.MOVIE, "en")!!
        assertEquals("Harbor Lights", movie.title)
        assertEquals("2019", movie.releaseInfo)
        assertEquals(112, movie.runtimeMinutes)
        assertTrue(movie.genres.isNotEmpty())
        assertTrue(movie.backdropUrl!!.endsWith(".jpg"))

        // A non-numeric id returns null instead of throwing.
        assertNull(service.fetchEnrichment("tt9000001", ContentType.MOVIE, "en"))
    }
}
