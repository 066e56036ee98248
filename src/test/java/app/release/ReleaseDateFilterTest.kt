package app.release

import com.sysalin.tv.domain.model.CatalogRow
import com.sysalin.tv.domain.model.ContentType
import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.domain.model.PosterShape
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDate

/**
 * The "hide unreleased" rule the home rows and the discover page rest on: which date of an item
 * decides, and how a row comes back when nothing is hidden.
 */
class ReleaseDateFilterTest {
    private val today = LocalDate.of(2026, 5, 8)

    private fun item(id: String, released: String? = null, releaseInfo: String? = null) = MetaPreview(
        id = id, type = ContentType.MOVIE, name = id, poster = null, posterShape = PosterShape.POSTER,
        background = null, logo = null, description = null, releaseInfo = releaseInfo, imdbRating = null,
        genres = emptyList(), released = released,
    )

    @Test
    fun releasedDateDecidesThenReleaseInfoAsDateThenAsYear() {
        // released is compared strictly, its time of day ignored: today counts as released.
        assertFalse(item("a", released = "2026-05-08T00:00:00.000Z").isReleasedAfter(today))
        assertTrue(item("b", released = "2026-05-09").isReleasedAfter(today))
        // A released date wins over releaseInfo.
        assertFalse(item("c", released = "2026-01-01", releaseInfo = "2030").isReleasedAfter(today))
        // An unparseable released falls through to releaseInfo, read as a full date before a year.
        assertTrue(item("d", released = "soon", releaseInfo = "2026-06-01").isReleasedAfter(today))
        assertFalse(item("e", releaseInfo = "2026-").isReleasedAfter(today))
        assertTrue(item("f", releaseInfo = "2027-").isReleasedAfter(today))
        // Only a whole-word year counts, and no date at all keeps the item.
        assertFalse(item("g", releaseInfo = "S20271").isReleasedAfter(today))
        assertFalse(item("h").isReleasedAfter(today))
    }

    @Test
    fun rowIsTheSameInstanceUnlessAnItemIsHidden() {
        val released = item("a", released = "2020-01-01")
        val row = CatalogRow("addon", "Addon", "http://addon", "top", "Top", ContentType.MOVIE, null, listOf(released, item("b")))
        // The home rows' truncation cache is keyed on this identity.
        assertSame(row, row.filterUnreleased(today))
        val withUpcoming = row.copy(items = row.items + item("c", releaseInfo = "2099"))
        assertEquals(listOf("a", "b"), withUpcoming.filterUnreleased(today).items.map { it.id })
    }
}
