/*
 * Maps one untyped argument to a value chosen by caseIndex, so one class can serve as many
 * different selector lambdas. The selectors cover episode or season numbers, list-tab keys,
 * lazy-grid spans, type checks on previews, watch-progress fields and a regex replacement. Cases 0
 * to 28 each read one input type, and every other caseIndex treats the input as a String. Every
 * case except 21 first casts p1, so passing the wrong type throws ClassCastException.
 */
package app.ui.detail

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import app.home.ContinueWatchingItem
import app.home.ResetHomeLayoutEvent.contentTypeKey as normalizeContentType
import com.sysalin.tv.domain.model.CatalogRow
import com.sysalin.tv.domain.model.LibraryListTab
import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.domain.model.Video
import com.sysalin.tv.domain.model.WatchProgress

class HomeSelectorLambda(
    val caseIndex: Int,
) : Function1<Any, Any?> {
    override operator fun invoke(p1: Any): Any? {
        when (caseIndex) {
            0 -> {
                val p = p1 as Video
                return p.episode
            }

            1 -> {
                val p = p1 as LibraryListTab
                return p.key
            }

            2 -> {
                val p = p1 as Video
                return p.season
            }

            3 -> {
                val p = p1 as Video
                return p.episode
            }

            4 -> {
                // The cast still runs, so an input that is not a MetaPreview throws, even though
                // every MetaPreview yields Unit.
                p1 as MetaPreview
                return Unit
            }

            5 -> {
                // Group 5 keeps its first character, group 4 keeps the whole match,
                // anything else gets its leading character replaced by '&'.
                val result = p1 as MatchResult
                val groups = result.groups
                // The size check keeps index 5 from being read when the pattern has fewer groups.
                // For a match of "xabc" where neither group 4 nor group 5 took part, the result is
                // "&abc".
                val value = when {
                    groups.size > 5 && groups[5] != null -> groups[5]!!.value[0].toString()
                    groups[4] != null -> result.value
                    else -> "&" + result.value.substring(1)
                }
                return value
            }

            6 -> {
                // Cases 6, 7, 10 and 11 make the item fill a whole grid line, while cases 8 and 9
                // give it a single cell.
                val p = p1 as LazyGridItemSpanScope
                return GridItemSpan(p.maxLineSpan)
            }

            7 -> {
                val p = p1 as LazyGridItemSpanScope
                return GridItemSpan(p.maxLineSpan)
            }

            8 -> {
                p1 as LazyGridItemSpanScope
                return GridItemSpan(1)
            }

            9 -> {
                p1 as LazyGridItemSpanScope
                return GridItemSpan(1)
            }

            10 -> {
                val p = p1 as LazyGridItemSpanScope
                return GridItemSpan(p.maxLineSpan)
            }

            11 -> {
                val p = p1 as LazyGridItemSpanScope
                return GridItemSpan(p.maxLineSpan)
            }

            12 -> {
                val p = p1 as Int
                // Integer division truncates toward zero: 50 gives 2, 23 gives 0 and -30 gives -1.
                return p / 24
            }

            13 -> {
                val p = p1 as LibraryListTab
                return p.key
            }

            14 -> {
                val p = p1 as CatalogRow
                // Returns a lazy sequence over the row's items, so downstream operators run only
                // when the sequence is consumed.
                return p.items.asSequence()
            }

            15 -> {
                val p = p1 as CatalogRow
                return p.items.asSequence()
            }

            16 -> {
                val p = p1 as MetaPreview
                // The comparison ignores case, so "Movie" and "MOVIE" also match.
                return p.apiType.equals("movie", ignoreCase = true)
            }

            17 -> {
                val p = p1 as CatalogRow
                return p.items.asSequence()
            }

            18 -> {
                val p = p1 as MetaPreview
                // Either "series" or "tv", in any letter case, counts.
                return (p.apiType.equals("series", ignoreCase = true) || p.apiType.equals("tv", ignoreCase = true))
            }

            19 -> {
                val p = p1 as MetaPreview
                // For apiType "movie" and id "42", this gives "movie:42".
                return "${p.apiType}:${p.id}"
            }

            20 -> {
                val p = p1 as MetaPreview
                return (p.background.isNullOrBlank()).not()
            }

            // Accepts any input without casting and always returns true.
            21 -> return true
            22 -> {
                val p = p1 as MetaPreview
                return (p.background.isNullOrBlank()).not()
            }

            23 -> {
                val p = p1 as WatchProgress
                // A missing season here, or a missing episode in case 24, becomes -1, so the
                // result is never null.
                return p.season ?: (-1 as Int)
            }

            24 -> {
                val p = p1 as WatchProgress
                return p.episode ?: (-1 as Int)
            }

            25 -> {
                val p = p1 as WatchProgress
                return p.lastWatched
            }

            26 -> {
                val p = p1 as ContinueWatchingItem
                return p.progress
            }

            27 -> {
                val p = p1 as WatchProgress
                return normalizeContentType(p.contentType)
            }

            28 -> {
                val p = p1 as WatchProgress
                return p.contentId
            }

            else -> {
                // Every caseIndex outside 0 to 28, including negative values, lands here. A
                // non-blank string gives true, and an empty or whitespace-only one gives false.
                val p = p1 as String
                return p.isBlank().not()
            }
        }
    }
}
