/*
 * Adds the app-language setting to a lazy settings list, backed by a private SharedPreferences
 * file. The composable reads the stored tag once into Compose state, shows the matching
 * SubtitleLanguages name, and opens or closes an inline list of choices under the row. Picking a
 * choice writes the preference, updates the local tag so the row text and check marks recompose at
 * once, and closes the list.
 */
package app.settings2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import app.settings3.SubtitleLanguages
import com.skrcatelog.app.R
import app.theme.AppColors as ColorTokens

/**
 * The app language: a row showing the chosen language ("System" while none is chosen) that
 * opens the choice of the system's language or one the settings know. The choice is kept in the
 * SharedPreferences `app_locale` under `locale_tag` (empty for the system's), which MainActivity
 * applies when it next starts.
 */
internal fun LazyListScope.languageSettings() {
    // The fixed key keeps this item's identity when the list changes, so its remembered state
    // (open list, current tag) stays with it.
    item(key = "language") { LanguageSetting() }
}

@Composable
private fun LanguageSetting() {
    val context = LocalContext.current
    // Keyed on the context, so the preferences lookup is not redone on each recomposition but is
    // redone if the context changes.
    val prefs = remember(context) { context.getSharedPreferences("app_locale", Context.MODE_PRIVATE) }
    // A missing value (null) becomes "", the same value the System choice writes, so both cases
    // select the System entry. The value is read once, so a change written elsewhere shows only
    // after this item leaves composition and returns.
    var tag by remember { mutableStateOf(prefs.getString("locale_tag", null).orEmpty()) }
    var choosing by remember { mutableStateOf(false) }
    // apply() writes in the background, so the click does not wait on disk. The state changes that
    // follow redraw the row and collapse the list.
    val choose = { code: String ->
        prefs.edit().putString("locale_tag", code).apply()
        tag = code
        choosing = false
    }
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Surface(onClick = { choosing = !choosing }, modifier = Modifier.fillMaxWidth()) {
            Row(Modifier.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(stringResource(R.string.appearance_language), color = ColorTokens.textPrimary, style = MaterialTheme.typography.bodyLarge)
                    Text(stringResource(R.string.appearance_language_subtitle), color = ColorTokens.textSecondary, style = MaterialTheme.typography.bodySmall)
                }
                // The name comes from the entry whose code equals the tag; if no code matches (for
                // example a stored tag absent from the list), "System" is shown.
                Text(SubtitleLanguages.all.firstOrNull { it.code == tag }?.name ?: "System", color = ColorTokens.textSecondary, style = MaterialTheme.typography.bodyLarge)
            }
        }
        if (choosing) {
            LanguageChoice("System", tag.isEmpty()) { choose("") }
            // A stored tag that matches no code leaves every language unchecked, and the System
            // entry too unless the tag is empty.
            for (language in SubtitleLanguages.all) LanguageChoice(language.name, language.code == tag) { choose(language.code) }
        }
    }
}

/** One language of the choice, checked when it is the current one. */
@Composable
private fun LanguageChoice(label: String, selected: Boolean, onClick: () -> Unit) {
    Surface(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth().padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(label, Modifier.weight(1f), color = if (selected) ColorTokens.accent else ColorTokens.textSecondary, style = MaterialTheme.typography.bodyLarge)
            // The weight(1f) on the label pushes the check icon to the row's end.
            if (selected) Icon(Icons.Filled.Check, stringResource(R.string.cd_selected), Modifier.height(20.dp), tint = ColorTokens.accent)
        }
    }
}
