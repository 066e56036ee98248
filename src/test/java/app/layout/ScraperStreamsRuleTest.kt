package app.layout

import com.sysalin.tv.domain.model.AddonStreams
import com.sysalin.tv.domain.model.LocalScraperResult
import com.sysalin.tv.domain.model.ProxyHeaders
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * How a local scraper's results become the streams the stream list shows (with the plugins'
 * scrapers, StreamCollector kind 1): the name and title each scraper result gets, its details
 * line and headers, and that a scraper without results adds no group.
 */
@RunWith(RobolectricTestRunner::class)
class ScraperStreamsRuleTest {
    private fun result(title: String, name: String?, quality: String?, size: String? = null, headers: Map<String, String>? = null) =
        LocalScraperResult(title, name, "http://host/$title", quality, size, null, headers, null)

    /** What the scraper "Scraper" sends for each of [batches]. */
    private fun sent(vararg batches: List<LocalScraperResult>): List<AddonStreams> = runBlocking {
        channelFlow<AddonStreams> { for (batch in batches) StreamCollector(1, this).emit("Scraper" to batch) }.toList()
    }

    @Test
    fun qualityIsAddedOnceAndBlankFieldsFallBackToTheScraper() {
        val groups = sent(
            emptyList(),
            listOf(
                result("Movie", "Src", "1080p", "2 GB", mapOf("Referer" to "http://host")),
                result("Movie 1080P", null, "1080p"),
                result(" ", " ", " "),
            ),
        )
        assertEquals(listOf("Scraper"), groups.map { it.addonName })
        val (plain, withoutName, blank) = groups.single().streams
        assertEquals("Src - 1080p" to "Movie 1080p", plain.name to plain.title)
        assertEquals("1080p \u2022 2 GB", plain.description)
        assertEquals(ProxyHeaders(mapOf("Referer" to "http://host"), null), plain.behaviorHints?.proxyHeaders)
        // The title holds the quality only in another case, so it is added; the name falls back to the title.
        assertEquals("Movie 1080P - 1080p" to "Movie 1080P 1080p", withoutName.name to withoutName.title)
        // Blank title, name and quality give the scraper's name.
        assertEquals("Scraper" to "Scraper", blank.name to blank.title)
        assertNull(blank.behaviorHints)
    }
}
