/*
 * Draws one entry of a colour list as a drawer item. It is marked selected when its ARGB matches
 * the current colour and flagged transparent when its alpha is zero, and a click passes that
 * colour to onSelect.
 */
package app.settings2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

internal class SettingsItemContent2(
    private val items: List<Color>,
    private val color: Color,
    private val onSelect: (Color) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val currentLanguage = items[index]
        // Comparing packed sRGB ints matches colours that convert to the same ARGB even when their
        // Color objects differ.
        val isSelected = currentLanguage.toArgb() == color.toArgb()
        val isTransparent = currentLanguage.alpha == 0f
        DismissBackground.DrawerItem(
            currentLanguage,
            isSelected,
            isTransparent,
            { onSelect(currentLanguage) },
        )
    }
}
