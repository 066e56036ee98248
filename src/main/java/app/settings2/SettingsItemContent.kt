package app.settings2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.compose.LoweredCalls
import app.settings3.SubtitleLanguages
import com.skrcatelog.app.R

/** Content of the font row (kind 0) and of the TMDB language row (other kinds). */
@OptIn(InternalComposeApi::class)
class SettingsItemContent(
    val languageState: State<*>,
    val callbacks: MutableState<Any?>,
    val kind: Int,
) : Function3<Any, Any, Any, Any> {

    override operator fun invoke(itemScope: Any, composer: Any, changed: Any) {
        val composer = composer as Composer
        val changed = changed as Int
        // Kind 0 needs a ColumnScope and a ThemeSettingsUiState value; other kinds need
        // LazyItemScope and TmdbSettingsUiState, so a mismatch throws at the casts.
        when (kind) {
            0 -> {
                itemScope as ColumnScope
                // The masked value is 16 only when bit 0x10 is set and bit 1 is clear, e.g.
                // changed = 0x10, so shouldExecute then gets false; otherwise only skipToGroupEnd
                // runs.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val title = LoweredCalls.stringResource(R.string.appearance_font, composer, 0)
                    val subtitle = LoweredCalls.stringResource(R.string.appearance_font_subtitle, composer, 0)
                    val value = (languageState.value as ThemeSettingsUiState).selectedFont.displayName
                    ComponentsKt.TitledActionButton(
                        title,
                        subtitle,
                        value,
                        composer.rememberedValue().let {
                            // The action is built only when rememberedValue returns the
                            // Composer.Empty marker and is then stored with updateRememberedValue;
                            // later calls reuse what rememberedValue returns.
                            if (it === Composer.Empty) {
                                val slot = SettingsStateAction(callbacks, 6)
                                composer.updateRememberedValue(slot)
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
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                itemScope as LazyItemScope
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Name of the selected language, or its code in upper case when there is none.
                    val languageName = SubtitleLanguages.all
                        .find { it.code == (languageState.value as TmdbSettingsUiState).language }
                        ?.let { SubtitleLanguages.displayName(it) }
                        ?: (languageState.value as TmdbSettingsUiState).language.uppercase()
                    val title = LoweredCalls.stringResource(R.string.tmdb_language_title, composer, 0)
                    val subtitle = LoweredCalls.stringResource(R.string.tmdb_language_subtitle, composer, 0)
                    // Unlike the font row, this row passes the state's enabled flag instead of
                    // false and 176 instead of 240.
                    ComponentsKt.TitledActionButton(
                        title,
                        subtitle,
                        languageName,
                        composer.rememberedValue().let {
                            if (it === Composer.Empty) {
                                val slot = SettingsStateAction(callbacks, 10)
                                composer.updateRememberedValue(slot)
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
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
