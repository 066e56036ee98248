/*
 * Implements one Comparator with several hard-coded modes, chosen by an integer, and each mode
 * applies a primary ordering followed by a tie-break. Modes 0 to 3 first defer to a BaseOrdering
 * or EntryComparator held in base. Mode 0 then breaks ties by the extractor's client priority, and
 * modes 1 to 3 by the library entry's name or id. Modes 4, 5 and the fallback rank TmdbImage
 * values by language and region. The last two first consult another SortComparator in base, so
 * image orderings are built by nesting instances. Every mode casts its fields and arguments, so
 * mismatched types throw ClassCastException.
 */
package app.trailer

import app.library.EntryComparator
import com.sysalin.tv.data.remote.api.TmdbImage
import com.sysalin.tv.domain.model.LibraryEntry
import java.util.Comparator
import ordering.BaseOrdering

/**
 * Comparator whose behaviour is selected by [priority]; [base] and [code] hold
 * the values the selected mode works with.
 */
class SortComparator(
    private val base: Any?,
    private val code: Any?,
    private val priority: Int
) : Comparator<Any?> {
    /**
     * Selects mode 1, which applies the BaseOrdering first and then the entry name or id.
     */
    constructor(base: BaseOrdering) : this(base, String.CASE_INSENSITIVE_ORDER, 1)

    constructor(base: EntryComparator) : this(base, String.CASE_INSENSITIVE_ORDER, 3)

    /**
     * The Byte only tells this overload apart, and it chooses mode 2 rather than the mode 3 of the
     * one-argument form.
     */
    constructor(base: EntryComparator, marker: Byte) : this(base, String.CASE_INSENSITIVE_ORDER, 2)

    override fun compare(first: Any?, second: Any?): Int {
        return when (priority) {
            0 -> {
                // Mode 0 is reached only through the primary constructor, with code holding a
                // TrailerExtractor. Equal candidates are ordered by ascending client priority, so
                // a lower priorityOf value sorts first.
                val extractor = code as TrailerExtractor
                val comparison = (base as BaseOrdering).compare(first, second)
                if (comparison == 0) {
                    compareValues(
                        TrailerExtractor.priorityOf(extractor, (first as StreamCandidate).client),
                        TrailerExtractor.priorityOf(extractor, (second as StreamCandidate).client)
                    )
                } else {
                    comparison
                }
            }

            1 -> {
                var comparison = (base as BaseOrdering).compare(first, second)
                if (comparison == 0) {
                    // Ties fall back to the display name, or the id when the name is blank
                    val firstEntry = first as LibraryEntry
                    val firstName = firstEntry.name
                    val firstKey = if (firstName.isBlank()) firstEntry.id else firstName
                    val secondEntry = second as LibraryEntry
                    val secondName = secondEntry.name
                    val secondKey = if (secondName.isBlank()) secondEntry.id else secondName
                    // For example, an entry with a blank name and id "b" against one named "Alpha"
                    // compares "b" with "Alpha", so Alpha sorts first.
                    comparison = String.CASE_INSENSITIVE_ORDER.compare(firstKey, secondKey)
                }
                comparison
            }

            // Modes 2 and 3 behave the same: each uses an EntryComparator in place of the
            // BaseOrdering, then applies the same name-or-id tie-break.
            2 -> {
                var comparison = (base as EntryComparator).compare(first, second)
                if (comparison == 0) {
                    val firstEntry = first as LibraryEntry
                    val firstName = firstEntry.name
                    val firstKey = if (firstName.isBlank()) firstEntry.id else firstName
                    val secondEntry = second as LibraryEntry
                    val secondName = secondEntry.name
                    val secondKey = if (secondName.isBlank()) secondEntry.id else secondName
                    comparison = String.CASE_INSENSITIVE_ORDER.compare(firstKey, secondKey)
                }
                comparison
            }

            3 -> {
                var comparison = (base as EntryComparator).compare(first, second)
                if (comparison == 0) {
                    val firstEntry = first as LibraryEntry
                    val firstName = firstEntry.name
                    val firstKey = if (firstName.isBlank()) firstEntry.id else firstName
                    val secondEntry = second as LibraryEntry
                    val secondName = secondEntry.name
                    val secondKey = if (secondName.isBlank()) secondEntry.id else secondName
                    comparison = String.CASE_INSENSITIVE_ORDER.compare(firstKey, secondKey)
                }
                comparison
            }

            4 -> {
                // Images matching both language and region come first
                val region = code as String
                val secondImage = second as TmdbImage
                val language = base as String
                val secondMatches = secondImage.iso6391 == language && secondImage.iso31661 == region
                val firstImage = first as TmdbImage
                // The arguments are swapped so that true ranks first. If first matches and second
                // does not, compareValues(false, true) gives -1; two matches or two misses give 0,
                // with no further tie-break.
                compareValues(
                    secondMatches,
                    firstImage.iso6391 == language && firstImage.iso31661 == region
                )
            }

            5 -> {
                val language = code as String
                // base must be another SortComparator, and its result wins; only its ties reach
                // the language-with-null-region check below.
                var comparison = (base as SortComparator).compare(first, second)
                if (comparison == 0) {
                    val secondImage = second as TmdbImage
                    val secondMatches = secondImage.iso6391 == language && secondImage.iso31661 == null
                    val firstImage = first as TmdbImage
                    comparison = compareValues(
                        secondMatches,
                        firstImage.iso6391 == language && firstImage.iso31661 == null
                    )
                }
                comparison
            }

            else -> {
                // Handles any priority outside 0 to 5: after the nested comparator, images in the
                // requested language come first, whatever their region.
                val language = code as String
                val comparison = (base as SortComparator).compare(first, second)
                if (comparison == 0) {
                    compareValues(
                        (second as TmdbImage).iso6391 == language,
                        (first as TmdbImage).iso6391 == language
                    )
                } else {
                    comparison
                }
            }
        }
    }
}
