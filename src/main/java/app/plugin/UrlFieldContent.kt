/*
 * Provides two lowered composable bodies around a URL string, selected by kind. Kind 0 acts as a
 * text-field decoration: when the URL is empty it draws a placeholder in the theme's bodyMedium
 * style and secondary text color, and then it always draws the inner field body. Other kinds
 * render the URL as plain text inside a row.
 */
package app.plugin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerImpl
import app.theme.AppColors as ColorTokens
import androidx.tv.material3.LocalTypography
import androidx.tv.material3.Typography
import app.compose.LoweredCalls
import androidx.compose.runtime.InternalComposeApi

@OptIn(InternalComposeApi::class)
class UrlFieldContent(
    private val url: String,
    private val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val body = p1 as Function2<Any?, Any?, Any?>
                val composer = p2 as Composer
                var flags = p3 as Int
                // Only the body parameter is tracked here. When bits 2 and 4 are both clear, its
                // change state is computed: 4 means changed and 2 means unchanged.
                if (flags and 6 == 0) {
                    flags = flags or if ((composer as ComposerImpl).changedInstance(body)) 4 else 2
                }
                val impl = composer as ComposerImpl
                // The composer may skip only when the flags masked with 19 equal 18, that is 2 +
                // 16 with bit 1 clear.
                if (impl.shouldExecute(flags and 19 != 18, flags and 1)) {
                    if (url.length == 0) {
                        // Placeholder shown while the field is empty
                        impl.startReplaceGroup(1054159086)
                        val placeholderStyle = (impl.consume(LocalTypography) as Typography).bodyMedium
                        LoweredCalls.Text(
                            "https://plugins.example/manifest.json", null, ColorTokens.textSecondary.value.toLong(), 0L,
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, placeholderStyle, impl, 390, 0, 65530
                        )
                        impl.endReplaceGroup()
                    } else {
                        // The non-empty branch still opens and closes its own group, so both
                        // branches leave the same group structure in the slot table.
                        impl.startReplaceGroup(1054466699)
                        impl.endReplaceGroup()
                    }
                    // Passes on the body's own bits (mask 0xe) so that it can decide on its own
                    // whether to skip.
                    body(impl, flags and 0xe)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                p1 as RowScope
                val composer = p2 as Composer
                val flags = p3 as Int
                val impl = composer as ComposerImpl
                // No parameter bits are computed here; the caller's flags alone decide, and
                // skipping happens only when they mask to 16.
                if (impl.shouldExecute(flags and 17 != 16, flags and 1)) {
                    LoweredCalls.Text(url, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 0, 0, 131070)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
