/*
 * Composable content that draws one Text inside a column. Typography, color and padding depend on
 * the variant and on the highlight and focus flags. focusedState is read during composition, so
 * changing its value recomposes the label with the new color.
 */
package app.ui.detail

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.tv.material3.LocalTypography
import androidx.tv.material3.Text
import app.compose.invokeComposable
import app.theme.AppColors as ColorTokens

// Card label content; variant 0 fades the color unless focused, other variants switch between two colors.
class StyledCardContent(
    val highlighted: Boolean,
    val text: String,
    val focusedState: MutableState<Boolean>,
    val variant: Int
) : Function3<
        ColumnScope,
        Composer,
        Int,
        Unit
    >
{
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = invokeComposable(composer) {
        when (variant)
        {
            0 ->
            {
                val labeledStatement = LocalTypography.current.titleLarge
                // Focus wins over highlight. Focused gives full focusRing, highlighted but
                // unfocused gives alpha 0.92, and neither gives alpha 0.55.
                val textColor = if (focusedState.value) ColorTokens.focusRing else if (highlighted) ColorTokens.focusRing.copy(alpha = 0.92f) else ColorTokens.focusRing.copy(alpha = 0.55f)
                val linearGradient = 2f

                // Both values are 2dp, so horizontal and vertical padding are equal.
                val paddedModifier = Modifier.padding(linearGradient.dp, linearGradient.dp)

                Text(text, paddedModifier, textColor, style = labeledStatement)
            }
            else ->
            {
                val labeledStatement = LocalTypography.current.labelMedium
                // Highlighted or focused both give focusRing; only when both are false is
                // focusBackground used.
                val textColor = if (highlighted || focusedState.value) ColorTokens.focusRing else ColorTokens.focusBackground
                val linearGradient = 16f

                // 16dp horizontal and 10dp vertical padding, with labelMedium instead of variant
                // 0's titleLarge.
                val paddedModifier = Modifier.padding(linearGradient.dp, 10f.dp)

                Text(text, paddedModifier, textColor, style = labeledStatement)
            }
        }
    }
}
