// Stand-in for androidx.tv.material3 (androidx.tv:tv-material), which the registry does not serve;
// written from the app's calls, on the served Compose material3 and foundation.
package androidx.tv.material3

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle

/**
 * The fifteen text styles of the type scale; each not given keeps material3's default size and
 * weight.
 */
@Immutable
class Typography(
    val displayLarge: TextStyle = Material3Defaults.displayLarge,
    val displayMedium: TextStyle = Material3Defaults.displayMedium,
    val displaySmall: TextStyle = Material3Defaults.displaySmall,
    val headlineLarge: TextStyle = Material3Defaults.headlineLarge,
    val headlineMedium: TextStyle = Material3Defaults.headlineMedium,
    val headlineSmall: TextStyle = Material3Defaults.headlineSmall,
    val titleLarge: TextStyle = Material3Defaults.titleLarge,
    val titleMedium: TextStyle = Material3Defaults.titleMedium,
    val titleSmall: TextStyle = Material3Defaults.titleSmall,
    val bodyLarge: TextStyle = Material3Defaults.bodyLarge,
    val bodyMedium: TextStyle = Material3Defaults.bodyMedium,
    val bodySmall: TextStyle = Material3Defaults.bodySmall,
    val labelLarge: TextStyle = Material3Defaults.labelLarge,
    val labelMedium: TextStyle = Material3Defaults.labelMedium,
    val labelSmall: TextStyle = Material3Defaults.labelSmall,
)

private val Material3Defaults = androidx.compose.material3.Typography()

/** The typography that MaterialTheme.typography reads. */
val LocalTypography = staticCompositionLocalOf { Typography() }
