// Stand-in for androidx.tv.material3 (androidx.tv:tv-material), which the registry does not serve;
// written from the app's calls, on the served Compose material3 and foundation.
package androidx.tv.material3

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color

/** The colour Text and Icon use when given none; surfaces provide their content colour here. */
val LocalContentColor = compositionLocalOf { Color.Black }
