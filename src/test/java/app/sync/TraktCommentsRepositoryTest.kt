/*
 * Checks TraktCommentsRepository against a local Trakt server started once for the class: a
 * movie's comments come back in order, with the spoiler flag kept. The meta helper builds a Meta
 * that has only the id and type filled in; every other field is null or empty.
 */
package app.sync

import app.StubServers
import app.network.ServiceEndpoints
import app.standIns
import com.sysalin.tv.domain.model.ContentType
import com.sysalin.tv.domain.model.Meta
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Trakt comments row of a title's details, read from the Trakt stand-in. */
@RunWith(RobolectricTestRunner::class)
class TraktCommentsRepositoryTest {
    companion object {
        private lateinit var server: StubServers

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = standIns("trakt")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    private fun meta(id: String, type: ContentType) =
        Meta(id, type, null, "", null, null, null, null, null, null, emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList())

    @Test
    fun aMoviesCommentsAreListedNewestFirstWithTheirSpoilerMark() = runBlocking {
        val repository = TraktCommentsRepository(ServiceEndpoints.traktCommentsApi())

        // The addon's id carries the IMDb id before its colon.
        val page = repository.getComments(meta("tt9000001:extra", ContentType.MOVIE), "tt9000001", "movie", 1, false)
        assertEquals(listOf("nightowl", "harborfan"), page.comments.map { it.username })
        // The first comment is the one marked as a spoiler, so its flag must survive the mapping.
        assertTrue(page.comments.first().hasSpoilerContent)
    }
}
