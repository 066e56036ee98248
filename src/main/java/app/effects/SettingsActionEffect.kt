package app.effects

import androidx.datastore.preferences.core.edit
import app.settings2.SetLanguage
import app.settings2.SettingsViewModel
import kotlin.coroutines.Continuation

/** Stores the language of a [SetLanguage] action in the TMDB settings. */
class SettingsActionEffect(
    private val action: SetLanguage,
    private val viewModel: SettingsViewModel,
    completion: Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val repository = viewModel.dataStore
        repository.dataStore.edit { prefs -> prefs[repository.language] = action.language }
    }
}
