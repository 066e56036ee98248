package app.player2

import androidx.compose.runtime.Composer
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.compose.invokeComposable
import app.theme.AppColors
import java.util.Locale

/** How subtitle languages are shown in the player. */
object SubtitleLanguageUi {
    /**
     * The English name of a subtitle language code ("en" gives "English", "pt-BR" "Portuguese
     * (Brazil)"), or the code itself when the platform knows no name for it.
     */
    fun displayName(code: String): String = Locale.forLanguageTag(code).getDisplayName(Locale.ENGLISH).ifBlank { code }

    /**
     * A language card's subtitle count ([CardContent]'s badge) in compiled form: the number in the
     * primary color on the selected card, else in the secondary text color.
     */
    fun countBadge(count: Int, selected: Boolean, composer: Composer, changed: Int) = invokeComposable(composer) {
        Text(
            count.toString(),
            style = MaterialTheme.typography.labelMedium,
            color = if (selected) MaterialTheme.colorScheme.primary else AppColors.textSecondary
        )
    }
}
