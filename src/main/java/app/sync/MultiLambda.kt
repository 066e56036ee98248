/*
 * Packs many unrelated one-argument lambdas into a single Function1 whose kind, fixed at
 * construction, picks the body. The bodies are predicates and mappers over Trakt and TMDB data,
 * draw-scope painting, a lazy-list placeholder filler, a navigation option builder and navigation
 * argument setup. Most bodies cast their argument to the type they expect, so pairing a kind with
 * the wrong argument type throws ClassCastException. The secondary constructors ignore their
 * arguments and fix the kind at 15 or 5.
 */
package app.sync

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import app.navigation.NavOptionLambda
import app.screens.ListPlaceholders
import app.ui.content.PainterLambda
import com.sysalin.tv.data.remote.api.TmdbVideoResult
import com.sysalin.tv.data.remote.dto.trakt.TraktShowSeasonProgressDto
import com.sysalin.tv.data.remote.dto.trakt.TraktWatchedShowEpisodeDto
import com.sysalin.tv.domain.model.MetaPreview

class MultiLambda(val kind: Int) : Function1<Any?, Any?> {
    /**
     * Kind 15 throws ClassCastException whatever argument it gets.
     */
    constructor(source: o3.e_2) : this(15)
    /**
     * Kind 5 returns Unit and never reads its argument.
     */
    constructor(arity: Int, available: e0.p_2) : this(5)

    override fun invoke(value: Any?): Any? = when (kind) {
        // A missing plays count is taken as 1, so a null plays passes while an explicit 0 fails; a
        // null or non-positive episode number always fails.
        0 -> ((value as TraktWatchedShowEpisodeDto).number ?: 0) > 0 && (value.plays ?: 1) > 0
        1 -> ((value as TraktShowSeasonProgressDto).number ?: 0) > 0
        2 -> {
            val season = value as TraktShowSeasonProgressDto
            // A null season number yields an empty sequence instead of failing.
            season.number?.let { number -> season.episodes.orEmpty().asSequence().filter(SeasonPredicate(number, 1)) }
                ?: emptySequence()
        }
        3 -> (value as OptimisticProgressEntry).progress
        5 -> Unit
        6 -> (value as String).trim()
        7 -> (value as String).isNotBlank()
        8 -> {
            val entry = value as String
            val separator = entry.indexOf('=')
            // The separator must sit past index 0, so "v=abc" gives "abc", "v=" gives "", and
            // "=abc" or "x=1" gives null.
            if (separator > 0 && entry.substring(0, separator) == "v") entry.substring(separator + 1) else null
        }
        9 -> (value as TmdbVideoResult).site.orEmpty().equals("YouTube", ignoreCase = true)
        10 -> !(value as TmdbVideoResult).key.isNullOrBlank()
        // The type is trimmed and lowercased before the check, so " Trailer " matches, while a
        // null type gives false.
        11 -> (value as TmdbVideoResult).type?.trim()?.lowercase() in setOf("trailer", "teaser")
        13 -> { value as Int; emptyList<Any>() }
        14 -> { value as Int; -1 }
        15 -> throw ClassCastException()
        16 -> { value as MetaPreview; Unit }
        17 -> { value as MetaPreview; Unit }
        18 -> {
            value as DrawScope
            // The radius is half the shorter side plus 1.5, so the circle slightly overflows the
            // bounds; a 40 by 30 area gives 16.5.
            value.drawCircle(Color.Black, value.size.minDimension / 2f + 1.5f)
            Unit
        }
        19 -> {
            value as v1.c_2
            val shader = u6.e_2.g(
                arrayOf(y1.u_2(y1.u_2.k_2), y1.u_2(y1.u_2.c(y1.u_2.b, 0.76f))).toList(),
                0f,
                // height is packed in the low 32 bits of the size
                Float.fromBits((value.g.c() and 0xffffffffL).toInt()),
                8,
            )
            value.b(PainterLambda(shader, 0))
        }
        20 -> {
            value as DrawScope
            value.drawCircle(Color.Black, value.size.minDimension / 2f + 1.5f)
            Unit
        }
        21 -> { value as MetaPreview; Unit }
        22 -> {
            value as LazyListScope
            // Emits six placeholder rows, all drawn by the shared ListPlaceholders item content.
            value.items(6, itemContent = ListPlaceholders.item)
            Unit
        }
        23 -> {
            value as NavOptionsBuilder
            // This route pattern must equal the registered player route string character for
            // character, query argument names included, to match that destination.
            value.popUpTo(
                "player/{streamUrl}/{title}?streamName={streamName}&year={year}&headers={headers}&contentId={contentId}&contentType={contentType}&contentName={contentName}&poster={poster}&backdrop={backdrop}&logo={logo}&videoId={videoId}&season={season}&episode={episode}&episodeTitle={episodeTitle}&bingeGroup={bingeGroup}&autoPlayNav={autoPlayNav}&returnToDetailOnBack={returnToDetailOnBack}&returnToHomeOnBack={returnToHomeOnBack}&filename={filename}&videoHash={videoHash}&videoSize={videoSize}&startFromBeginning={startFromBeginning}&addonName={addonName}&addonLogo={addonLogo}&streamDescription={streamDescription}",
                NavOptionLambda(3),
            )
            // Keeps a second copy of the target from stacking when it is already on top.
            value.launchSingleTop = true
            Unit
        }
        24 -> {
            value as NavArgumentBuilder
            val builder = value
            builder.type = NavType.StringType
            builder.nullable = true
            // The default is the text "false", not a boolean.
            value.defaultValue = "false"
            Unit
        }
        25 -> { value as NavArgumentBuilder; value.type = NavType.StringType; Unit }
        26 -> { value as e5.g_2; value.a.c = e5.t0_2.b; Unit }
        27 -> { value as NavArgumentBuilder; value.type = NavType.StringType; Unit }
        28 -> {
            value as NavArgumentBuilder
            value.type = NavType.StringType
            // An omitted argument falls back to "tv".
            value.defaultValue = "tv"
            Unit
        }
        else -> {
            // Kinds 4 and 12, along with any unlisted value, land here and set up a nullable
            // string argument that defaults to null.
            value as NavArgumentBuilder
            val builder = value
            builder.type = NavType.StringType
            builder.nullable = true
            value.defaultValue = null
            Unit
        }
    }
}
