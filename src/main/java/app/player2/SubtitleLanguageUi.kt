package app.player2

import java.util.Locale

/** How subtitle languages are shown in the player. */
object SubtitleLanguageUi {
    /**
     * The English name of a subtitle language code ("en" gives "English", "pt-BR" "Portuguese
     * (Brazil)"), or the code itself when the platform knows no name for it.
     */
    fun displayName(code: String): String = Locale.forLanguageTag(code).getDisplayName(Locale.ENGLISH).ifBlank { code }
}
