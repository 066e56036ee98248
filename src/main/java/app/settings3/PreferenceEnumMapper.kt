/*
 * Turns each Preferences snapshot into an enum and passes it to the downstream collector, reading
 * the stored name under a key held by ThemePreferences. A missing or unknown name falls back to a
 * default, so every snapshot yields exactly one value downstream.
 */
package app.settings3

import androidx.datastore.preferences.core.Preferences
import com.sysalin.tv.domain.model.AppFont
import com.sysalin.tv.domain.model.AppTheme
import kotlinx.coroutines.flow.FlowCollector

// Variant 0 emits the stored font, any other variant the stored theme.
class PreferenceEnumMapper(
    private val downstream: FlowCollector<Any?>,
    private val settings: ThemePreferences,
    private val variant: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (variant) {
            0 -> {
                // The incoming value must be a Preferences snapshot, or the cast throws; a missing
                // font key falls back to INTER's name.
                val name = (value as Preferences)[settings.fontKey] ?: AppFont.INTER.name
                val font = try {
                    AppFont.valueOf(name)
                } catch (_: IllegalArgumentException) {
                    AppFont.INTER
                }
                downstream.emit(font)
            }

            else -> {
                // A missing theme key, or a name not in AppTheme, gives WHITE.
                val name = (value as Preferences)[settings.themeKey] ?: AppTheme.WHITE.name
                val theme = try {
                    AppTheme.valueOf(name)
                } catch (_: IllegalArgumentException) {
                    AppTheme.WHITE
                }
                downstream.emit(theme)
            }
        }
    }
}
