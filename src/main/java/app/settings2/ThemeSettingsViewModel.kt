/*
 * Holds the theme and font screen state, seeded with WHITE and INTER. It starts one collector each
 * for the stored theme and the stored font. User actions only write to the preference store, and
 * the state is not changed here directly.
 */
package app.settings2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysalin.tv.domain.model.AppFont
import com.sysalin.tv.domain.model.AppTheme
import app.settings3.ThemePreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class ThemeSettingsViewModel(
    internal val themeDataStore: ThemePreferences
) : ViewModel() {

    /**
     * The theme list puts WHITE first, followed by the remaining entries in their declared order.
     */
    @JvmField internal val mutableState = MutableStateFlow(
        ThemeSettingsUiState(
            AppTheme.WHITE,
            listOf(AppTheme.WHITE) + AppTheme.entries.filter { it != AppTheme.WHITE },
            AppFont.INTER,
            AppFont.entries.toList()
        )
    )

    internal val state: StateFlow<ThemeSettingsUiState> = mutableState.asStateFlow()

    /**
     * Each collector gets its own coroutine because collectLatest suspends until its flow ends, so
     * one launch could not run both.
     */
    init {
        viewModelScope.launch {
            ThemeSettingsCollectorJob(this@ThemeSettingsViewModel, 0).run()
        }
        viewModelScope.launch {
            ThemeSettingsCollectorJob(this@ThemeSettingsViewModel, 1).run()
        }
    }

    internal fun onAction(action: ListLayoutContext) {
        when (action) {
            is SelectTheme -> {
                // The write is skipped when the chosen theme already equals the state, so repeated
                // taps cause no store write.
                if (mutableState.value.selectedTheme != action.theme) {
                    viewModelScope.launch {
                        themeDataStore.setTheme(action.theme)
                    }
                }
            }
            is SelectFont -> {
                // The font write follows the same rule, running only when the choice differs from
                // the current state.
                if (mutableState.value.selectedFont != action.font) {
                    viewModelScope.launch {
                        themeDataStore.setFont(action.font)
                    }
                }
            }
        }
    }
}
