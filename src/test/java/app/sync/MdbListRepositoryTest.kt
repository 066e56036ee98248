/*
 * Checks that MdbListRepository fetches only the rating sources it is asked for, and that it fails
 * when the local MDBList server refuses the key. standIns starts the server once for the class and
 * it is closed after the tests. The repository gets its API from ServiceEndpoints.
 */
package app.sync

import app.StubServers
import app.network.ServiceEndpoints
import app.standIns
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The ratings badges of a title's details, fetched from the MDBList stand-in. */
@RunWith(RobolectricTestRunner::class)
class MdbListRepositoryTest {
    companion object {
        private lateinit var server: StubServers

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = standIns("mdblist")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    @Test
    fun enabledSourcesAreFetchedAndARefusedKeyFails() = runBlocking {
        val repository = MdbListRepository(ServiceEndpoints.mdbListApi())

        // Only imdb and tomatoes are requested, so metacritic must come back null.
        val ratings = repository.getRatings("local-mdblist-key", "tt9000001", "movie", listOf("imdb", "tomatoes")).ratings!!
        assertEquals(7.4, ratings.imdb!!, 0.001)
        assertEquals(80.0, ratings.tomatoes!!, 0.001)
        assertNull(ratings.metacritic)

        // A refused key surfaces as a thrown exception, which runCatching catches, not as an empty
        // result.
        val refused = runCatching { repository.getRatings("wrong-key", "tt9000002", "movie", listOf("imdb")) }
        assertTrue(refused.isFailure)
    }
}
