/*
 * Applies one single-argument mapping chosen by kind: string normalisation, identity and integer
 * arithmetic, ids for rail items, plugins, scrapers, options and groups, a sort key for language
 * entries, auth settings, an animated content transition and hiding a graphics layer. Most
 * branches cast p0 to the type they expect, so passing a value with the wrong kind throws
 * ClassCastException.
 */
package app.player2

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.ui.graphics.GraphicsLayerScope
import app.settings3.SourceType
import app.motion.MotionEasings
import app.motion.SlideOffsetLambda
import app.settings.OptionGroup
import app.settings.OptionItem
import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.domain.model.PluginRepository
import com.sysalin.tv.domain.model.ScraperInfo
import io.github.jan.supabase.auth.AuthConfig
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.serializerOrNull
import java.util.Locale
import kotlin.reflect.KClass

/** Shared single-argument lambda; [kind] selects the mapping applied to the argument. */
internal class MappingLambda(@JvmField val kind: Int) : (Any?) -> Any? {
    @OptIn(InternalSerializationApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            // Trims, then lowercases with Locale.US so the result does not depend on the device
            // locale; "  EN " becomes "en".
            0 -> (p0 as String).trim().lowercase(Locale.US)
            1 -> p0 as Int
            // Negation flips the order of values, so 3 becomes -3.
            2 -> -(p0 as Int)
            3 -> -(p0 as Int)
            // Integer division truncates toward zero, so 7 gives 3 and -7 gives -3.
            4 -> (p0 as Int) / 2
            5 -> (p0 as Int) / 2
            6 -> (p0 as SubtitleLanguageRailItem).key
            7 -> (p0 as SubtitleOptionRailItem).itemId
            8 -> {
                val key = (p0 as Map.Entry<*, *>).key as String
                // Unknown languages sort last
                if (key == "__unknown__") "\uFFFF" else SubtitleLanguageUi.displayName(key).lowercase(Locale.ROOT)
            }
            9 -> (p0 as IndexedValue<*>).index
            10 -> {
                val config = p0 as AuthConfig
                // Sessions refresh automatically and are loaded from and saved to storage, while
                // lifecycle callbacks are turned off; Unit is returned because this only
                // configures the receiver.
                config.alwaysAutoRefresh = true
                config.autoLoadFromStorage = true
                config.autoSaveToStorage = true
                config.enableLifecycleCallbacks = false
                Unit
            }
            11 -> (p0 as PluginRepository).id
            12 -> (p0 as ScraperInfo).id
            15 -> {
                val scope = p0 as AnimatedContentTransitionScope<*>
                // On enter, content fades in over 240 ms while sliding in over 320 ms with the
                // enter easing. On exit, it fades out over 180 ms while sliding out over 240 ms.
                // SlideOffsetLambda variants 0 and 1 compute both offsets from the scope.
                ContentTransform(
                    fadeIn(tween(240))
                        .plus(slideInVertically(tween(320, easing = MotionEasings.enterEasing), SlideOffsetLambda(scope, 0))),
                    fadeOut(tween(180))
                        .plus(slideOutVertically(tween(240), SlideOffsetLambda(scope, 1)))
                )
            }
            16 -> {
                (p0 as GraphicsLayerScope).alpha = 0.0f
                Unit
            }
            // Splits the first capture group on a literal "|", so a group of "a|b" gives ["a",
            // "b"].
            17 -> (p0 as MatchResult).groupValues[1].split("|")
            18 -> (p0 as String).trim()
            19 -> !(p0 as String).isBlank()
            // An apiType of movie with id 42 gives "movie:42".
            20 -> "${(p0 as MetaPreview).apiType}:${p0.id}"
            21 -> Unit
            22 -> Unit
            23 -> p0
            24 -> (p0 as OptionItem).key
            25 -> (p0 as OptionGroup).id
            26 -> p0 as String
            27 -> (p0 as Pair<*, *>).first
            // Pair("de", x) gives "language_extra_de".
            28 -> "language_extra_" + ((p0 as Pair<*, *>).first as String)
            else -> ((p0 as Triple<*, *, *>).first as SourceType).name
        }
    }
}
