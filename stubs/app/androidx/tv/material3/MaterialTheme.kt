// Stand-in for androidx.tv.material3 (androidx.tv:tv-material), which the registry does not serve;
// written from the app's calls, on the served Compose material3 and foundation.
package androidx.tv.material3

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable

/** The theme values the app reads. The app sets no TV theme of its own, so these are the defaults. */
object MaterialTheme {
    /** material3's dark scheme: the app reads primary and error from it. */
    val colorScheme: ColorScheme = darkColorScheme()

    val typography: Typography
        @Composable
        @ReadOnlyComposable
        get() = LocalTypography.current
}

/**
 * Gives [content] the theme's type scale, and its body style as the default text style. The app's
 * colours reach its screens through SysalinTheme's own locals, and the app gives no shapes, so
 * [colorScheme] and [shapes] are not read here.
 */
@Composable
fun MaterialTheme(
    colorScheme: androidx.tv.material3.ColorScheme,
    shapes: Nothing?,
    typography: Typography,
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(
        LocalTypography provides typography,
        LocalTextStyle provides typography.bodyLarge,
        content = content,
    )
}
