package app.player2

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import app.settings3.PrefsHolder
import com.sysalin.tv.domain.model.Subtitle
import java.util.Locale
import java.util.MissingResourceException

/** The subtitle language preference as stored ("none" or a language code) and how it matches a track. */
object SubtitleLanguageOption {
    /** Trims and lower-cases a stored preference, so " EN " reads as "en". */
    fun normalizeSubtitlePreference(preference: String): String = PrefsHolder.normalize(preference)

    /** Whether a subtitle's language code names the preferred language. */
    fun matchesLanguageCode(code: String?, preferred: String): Boolean = languagesMatch(code, preferred)
}

/**
 * Whether two language codes name one language: "en", "eng" and "en-US" all match, case
 * ignored. A null or blank code matches nothing.
 */
fun languagesMatch(first: String?, second: String?): Boolean {
    val a = languageBase(first) ?: return false
    val b = languageBase(second) ?: return false
    return a == b || iso3(a) == iso3(b)
}

private fun languageBase(code: String?): String? =
    code?.trim()?.lowercase(Locale.ROOT)?.substringBefore('-')?.substringBefore('_')?.takeIf { it.isNotEmpty() }

private fun iso3(code: String): String = try {
    Locale(code).isO3Language.ifEmpty { code }
} catch (e: MissingResourceException) {
    code
}

/** The key an addon subtitle is known by among the player's tracks: its id and URL. */
fun buildSubtitleSelectionKey(subtitle: Subtitle): String = "${subtitle.id}|${subtitle.url}"

/** The side-loaded track for an addon subtitle, its format told by the URL's extension. */
fun buildSubtitleUiState(subtitle: Subtitle): MediaItem.SubtitleConfiguration {
    val path = Uri.parse(subtitle.url).lastPathSegment.orEmpty().lowercase(Locale.ROOT)
    val mimeType = when {
        path.endsWith(".vtt") -> MimeTypes.TEXT_VTT
        path.endsWith(".ass") || path.endsWith(".ssa") -> MimeTypes.TEXT_SSA
        path.endsWith(".ttml") || path.endsWith(".dfxp") -> MimeTypes.APPLICATION_TTML
        else -> MimeTypes.APPLICATION_SUBRIP
    }
    return MediaItem.SubtitleConfiguration.Builder(Uri.parse(subtitle.url))
        .setId(buildSubtitleSelectionKey(subtitle))
        .setMimeType(mimeType)
        .setLanguage(subtitle.lang)
        .setLabel(subtitle.addonName)
        .build()
}
