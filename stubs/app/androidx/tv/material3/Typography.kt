// Stand-in for androidx.tv.material3 (androidx.tv:tv-material), which the registry does not serve;
// written from the app's calls, on the served Compose material3 and foundation.
package androidx.tv.material3

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle

/** The fifteen text styles of the type scale, with material3's default sizes and weights. */
@Immutable
class Typography internal constructor() {
    private val base = androidx.compose.material3.Typography()
    val displayLarge: TextStyle = base.displayLarge
    val displayMedium: TextStyle = base.displayMedium
    val displaySmall: TextStyle = base.displaySmall
    val headlineLarge: TextStyle = base.headlineLarge
    val headlineMedium: TextStyle = base.headlineMedium
    val headlineSmall: TextStyle = base.headlineSmall
    val titleLarge: TextStyle = base.titleLarge
    val titleMedium: TextStyle = base.titleMedium
    val titleSmall: TextStyle = base.titleSmall
    val bodyLarge: TextStyle = base.bodyLarge
    val bodyMedium: TextStyle = base.bodyMedium
    val bodySmall: TextStyle = base.bodySmall
    val labelLarge: TextStyle = base.labelLarge
    val labelMedium: TextStyle = base.labelMedium
    val labelSmall: TextStyle = base.labelSmall
}

/** The typography that MaterialTheme.typography reads. */
val LocalTypography = staticCompositionLocalOf { Typography() }
