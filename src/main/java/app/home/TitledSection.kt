/*
 * Lays out a titled block in a Column: a primary-colored title, a secondary-colored subtitle, a 12
 * dp gap, then the caller's content. The static titledSection is the entry compiled-style callers
 * use; it hands its composer to invokeComposable, which runs the private composable within it.
 */
package app.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.compose.invokeComposable
import app.theme.AppColors

/** A section with a title and a line under it, then its [content]; ScreenContentLambda kind 12. */
object TitledSectionKt {
    @JvmStatic
    fun titledSection(title: String, subtitle: String, content: ComposableLambda, composer: Composer, changed: Int) =
        invokeComposable(composer) {
            // The content must be a no-argument composable lambda for this cast to hold.
            TitledSection(title, subtitle, content as @Composable () -> Unit)
        }

    @Composable
    private fun TitledSection(title: String, subtitle: String, content: @Composable () -> Unit) {
        Column {
            Text(title, color = AppColors.textPrimary, style = MaterialTheme.typography.titleMedium)
            Text(subtitle, color = AppColors.textSecondary, style = MaterialTheme.typography.bodySmall)
            Spacer(Modifier.height(12.dp))
            content()
        }
    }
}
