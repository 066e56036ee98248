package app.library

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.tv.material3.Button
import androidx.tv.material3.Text
import com.sysalin.tv.domain.model.TraktListPrivacy

/**
 * The list editor's privacy choices, one button each labelled with its API value capitalized;
 * the dialog's choice is marked. [onPrivacyClick] takes the API value. Locked while saving.
 */
internal fun LazyListScope.libraryPrivacyOptions(dialogState: LibraryDialogState, onPrivacyClick: (String) -> Unit, isSaving: Boolean) {
    items(TraktListPrivacy.entries) { privacy ->
        val label = privacy.apiValue.replaceFirstChar { it.uppercase() }
        Button(onClick = { onPrivacyClick(privacy.apiValue) }, enabled = !isSaving) {
            Text(if (privacy == dialogState.privacy) "\u2713 $label" else label)
        }
    }
}
