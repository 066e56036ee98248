package app.release

import com.sysalin.tv.domain.model.CatalogRow
import com.sysalin.tv.domain.model.MetaPreview
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/**
 * Strips catalog items that haven't released yet, judged against [today].
 */
fun CatalogRow.filterUnreleased(today: LocalDate): CatalogRow {
    val filtered = items.filterNot { it.isReleasedAfter(today) }
    // Returning the same instance when nothing was removed skips a copy and lets callers detect
    // "unchanged" by identity.
    return if (filtered.size == items.size) this else copy(items = filtered)
}

/**
 * Returns true if the item should be hidden because its release date is after
 * [today]. Items with no date information are kept.
 */
fun MetaPreview.isReleasedAfter(today: LocalDate): Boolean {
    val releasedDate = released
        ?.trim()
        ?.takeIf { it.isNotEmpty() }
        ?.substringBefore('T')
        ?.let {
            try {
                LocalDate.parse(it, ISO_DATE)
            } catch (e: DateTimeParseException) {
                // An unparseable released value falls through to releaseInfo.
                null
            }
        }

    if (releasedDate != null) {
        // The comparison is strict, so an item dated today counts as released.
        return releasedDate.isAfter(today)
    }

    val info = releaseInfo?.trim() ?: return false

    // Try parsing as a full ISO date first (e.g. "2026-05-08")
    try {
        return LocalDate.parse(info, ISO_DATE).isAfter(today)
    } catch (e: DateTimeParseException) {
        // Not a full date; fall back to a year match below
    }

    // Only whole-word years 1900–2099 match. With today in 2026, "2027" hides the item and "2026"
    // keeps it.
    val year = yearPattern.find(info)?.value?.toIntOrNull() ?: return false
    return year > today.year
}

private val ISO_DATE: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE
private val yearPattern = Regex("\\b(19|20)\\d{2}\\b")
