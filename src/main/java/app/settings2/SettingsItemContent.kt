package app.settings2

import app.settings3.SubtitleLanguages
import com.skrcatelog.app.R

/** Content of the font row (kind 0) and of the TMDB language row (other kinds). */
class SettingsItemContent(
    val languageState: d1.g3_2,
    val callbacks: d1.c1_2,
    val kind: Int,
) : Function3<Any, Any, Any, Any> {

    override operator fun invoke(itemScope: Any, composer: Any, changed: Any) {
        val composer = composer as d1.v_2
        val changed = changed as Int
        // Kind 0 needs a c0.z scope and a ThemeSettingsUiState value; other kinds need e0.c_2 and
        // TmdbSettingsUiState, so a mismatch throws at the casts.
        when (kind) {
            0 -> {
                itemScope as c0.z
                // The masked value is 16 only when bit 0x10 is set and bit 1 is clear, e.g.
                // changed = 0x10, so T then gets false; otherwise only W runs.
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    val title = x0.g_2.i(composer, R.string.appearance_font)
                    val subtitle = x0.g_2.i(composer, R.string.appearance_font_subtitle)
                    val value = (languageState.value as ThemeSettingsUiState).selectedFont.displayName
                    TitledActionButton(
                        title,
                        subtitle,
                        value,
                        composer.Q().let {
                            // The action is built only when Q returns the d1.o_2.a marker and is
                            // then stored with n0; later calls reuse what Q returns.
                            if (it === d1.o_2.a) {
                                val slot = SettingsStateAction(callbacks, 6)
                                composer.n0(slot)
                                slot
                            } else {
                                it
                            }
                        } as () -> Unit,
                        null,
                        null,
                        false,
                        null,
                        composer,
                        3072,
                        240
                    )
                } else {
                    composer.W()
                }
            }
            else -> {
                itemScope as e0.c_2
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    // Name of the selected language, or its code in upper case when there is none.
                    val languageName = SubtitleLanguages.languages
                        .find { it.code == (languageState.value as TmdbSettingsUiState).language }
                        ?.let { SubtitleLanguages.nameOf(it) }
                        ?: (languageState.value as TmdbSettingsUiState).language.uppercase()
                    val title = x0.g_2.i(composer, R.string.tmdb_language_title)
                    val subtitle = x0.g_2.i(composer, R.string.tmdb_language_subtitle)
                    // Unlike the font row, this row passes the state's enabled flag instead of
                    // false and 176 instead of 240.
                    TitledActionButton(
                        title,
                        subtitle,
                        languageName,
                        composer.Q().let {
                            if (it === d1.o_2.a) {
                                val slot = SettingsStateAction(callbacks, 10)
                                composer.n0(slot)
                                slot
                            } else {
                                it
                            }
                        } as () -> Unit,
                        null,
                        null,
                        (languageState.value as TmdbSettingsUiState).enabled,
                        null,
                        composer,
                        3072,
                        176
                    )
                } else {
                    composer.W()
                }
            }
        }
    }
}
