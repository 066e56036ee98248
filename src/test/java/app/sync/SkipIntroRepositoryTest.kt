/*
 * Checks SkipIntroRepository's segments for an episode against a local IntroDB server, which
 * standIns starts once for the class. The repository also gets the AniSkip and Kitsu APIs from
 * ServiceEndpoints, but the tests start only the introdb server.
 */
package app.sync

import app.StubServers
import app.network.ServiceEndpoints
import app.standIns
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The skip-intro card's segments during playback, from the IntroDB stand-in. */
@RunWith(RobolectricTestRunner::class)
class SkipIntroRepositoryTest {
    companion object {
        private lateinit var server: StubServers

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = standIns("introdb")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    @Test
    fun anEpisodesSegmentsComeInOrderAndAnUnknownIdGivesNone() = runBlocking {
        val repository = SkipIntroRepository(ServiceEndpoints.introDbApi(), ServiceEndpoints.aniSkipApi(), ServiceEndpoints.kitsuApi())

        // The id carries the season and episode after colons (1 and 1 here), so the season and
        // episode arguments are null.
        val segments = repository.getSkipSegments("tt9100001:1:1", null, null, 0)
        assertEquals(listOf("intro", "outro"), segments.map { it.type })
        // Times are in milliseconds, so the intro runs from 42 s to 98.5 s.
        assertEquals(42_000L, segments[0].startMs)
        assertEquals(98_500L, segments[0].endMs)

        // The season and episode come from the arguments when the id has none.
        assertEquals(segments, repository.getSkipSegments("tt9100001", 1, 1, 0))
        // An id of another scheme, here local:123, gives an empty list rather than failing.
        assertTrue(repository.getSkipSegments("local:123", 1, 1, 0).isEmpty())
    }
}
