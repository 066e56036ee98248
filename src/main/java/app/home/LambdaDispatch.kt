/*
 * Implements many small one-argument lambdas as a single Function1 class whose kind code picks the
 * behavior. The cases cover sort keys and log text for videos, watch progress and watched items,
 * keys for previews and library entries, poster drawing steps, focus and grid span settings, and
 * small value conversions. Callers create an instance with a fixed kind and pass it wherever such
 * a lambda is expected. Kind 9 itself creates a kind 11 instance as its draw step.
 */
package app.home

import app.player2.TrackInfo
import com.sysalin.tv.domain.model.LibraryEntry
import com.sysalin.tv.domain.model.LibraryListTab
import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.domain.model.TraktListPrivacy
import com.sysalin.tv.domain.model.Video
import com.sysalin.tv.domain.model.WatchProgress
import com.sysalin.tv.domain.model.WatchedItem
import java.util.Locale
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlinx.serialization.json.JsonBuilder

/** Function object shared by several lambdas; [kind] selects which one it acts as. */
class LambdaDispatch(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // A missing season maps to Int.MAX_VALUE, so as a sort key, seasons 2, null and 1
            // order as 1, 2, null.
            0 -> run { p1 as Video; return p1.season ?: Int.MAX_VALUE }
            1 -> run { p1 as Video; return p1.episode ?: Int.MAX_VALUE }
            2 -> run { p1 as WatchProgress; return ResetHomeLayoutEvent.contentTypeKey(p1.contentType) }
            // Gives true only when contentId contains a non-whitespace character, so an empty or
            // blank id gives false.
            3 -> run { p1 as WatchProgress; return !p1.contentId.isBlank() }
            4 -> run { p1 as WatchProgress; return ResetHomeLayoutEvent.normalizedEpisodeProgressKey(p1) }
            5 -> run { p1 as WatchProgress; return "${p1.name}(${p1.contentId}) s=${p1.season} e=${p1.episode}" }
            6 -> run { p1 as WatchedItem; return p1.season }
            7 -> run { p1 as WatchedItem; return p1.episode }
            8 -> run { p1 as MetaPreview; return "${p1.id}:${p1.apiType}:${p1.name}:${p1.backdropUrl}:${p1.logo}:${p1.poster}" }
            // Caches a draw step that draws the content and then lays the scrim over its full
            // size, using kind 11.
            9 -> return (p1 as CacheDrawScope).onDrawWithContent(LambdaDispatch(11) as ContentDrawScope.() -> Unit)
            10 -> {
                val scope = p1 as DrawScope
                // The radius is half the smaller side plus 1.5 px, so a 40 by 60 canvas gives
                // 21.5.
                scope.drawCircle(Color.Black, 1.5f + scope.size.minDimension / 2.0f)
                return Unit
            }
            11 -> {
                val scope = p1 as ContentDrawScope
                scope.drawContent()
                scope.drawRect(PosterCardSupport.ScrimBrush, size = scope.size)
                return Unit
            }
            13 -> return p1
            14 -> { (p1 as FocusProperties).canFocus = false; return Unit }
            // Makes the item span every column of its grid line.
            15 -> { p1 as LazyGridItemSpanScope; return GridItemSpan(p1.maxLineSpan) }
            16 -> { p1 as LazyGridItemSpanScope; return GridItemSpan(p1.maxLineSpan) }
            17 -> { p1 as LazyGridItemSpanScope; return GridItemSpan(p1.maxLineSpan) }
            18 -> { p1 as LazyGridItemSpanScope; return GridItemSpan(p1.maxLineSpan) }
            19 -> run { p1 as LibraryEntry; return "${p1.type}:${p1.id}" }
            20 -> { p1 as LazyGridItemSpanScope; return GridItemSpan(p1.maxLineSpan) }
            21 -> return (p1 as TraktListPrivacy).name
            22 -> return (p1 as LibraryListTab).key
            // Only a lowercase first character is title-cased, using Locale.ROOT, so "movie"
            // becomes "Movie"; an empty string stays empty.
            23 -> return (p1 as String).replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
            // Makes the Json instance skip keys that have no matching property instead of failing.
            26 -> { (p1 as JsonBuilder).ignoreUnknownKeys = true; return Unit }
            27 -> return (p1 as TrackInfo).index
            // Integer division truncates toward zero, so 7 gives 3 and -7 gives -3. The else
            // branch does the same for every kind without its own case, so those kinds also expect
            // an Int argument.
            28 -> return (p1 as Int) / 2
            else -> return (p1 as Int) / 2
        }
    }
}
