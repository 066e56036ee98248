package app.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.compose.invokeComposable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import app.home.ProfileEditHandler
import app.profiles.ProfileEditor
import app.profiles.ProfileSelection
import app.profiles.ProfileSelectionViewModel
import app.settings2.LabelButton
import com.sysalin.tv.domain.model.UserProfile
import app.theme.AppColors

/** What the profiles screen is opened for. */
enum class ScreenKind {
    /**
     * From the settings ("manage_profiles"): the profiles listed, choosing one makes it active;
     * each can be edited, and "Add profile" creates one.
     */
    Management,
}

/** Holder of the profiles screen's root in the compiled form the nav host calls. */
object ScreenScaffold {
    /**
     * The profiles screen in [kind]'s mode: its title over the profiles ([ProfileSelection]);
     * choosing one makes it active and runs [onProfileSelected]; "Edit profile" or "Add profile"
     * opens the [ProfileEditor] in its place (ProfileEditHandler kind 1 opens it on a profile);
     * Back runs [onBack]. Bit 3 of [defaults] leaves [modifier] to its default.
     */
    @JvmStatic
    fun Screen(
        onProfileSelected: () -> Unit,
        kind: ScreenKind,
        onBack: () -> Unit,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = invokeComposable(composer) {
        BackHandler(onBack = onBack)
        val editorOpen = remember { mutableStateOf<Any?>(false) }
        val editing = remember { mutableStateOf<Any?>(null) }
        val viewModel: ProfileSelectionViewModel = hiltViewModel()
        Column(
            (if (defaults and 8 != 0 || modifier == null) Modifier else modifier).fillMaxSize().padding(48.dp),
            verticalArrangement = Arrangement.spacedBy(32.dp),
        ) {
            Text("Profiles", color = AppColors.textPrimary, style = MaterialTheme.typography.headlineMedium)
            if (editorOpen.value == true) {
                ProfileEditor(editing.value as UserProfile?, viewModel) { editorOpen.value = false }
            } else {
                ProfileSelection(onProfileSelected, Modifier.weight(1f), viewModel, ProfileEditHandler(editorOpen, editing, 1))
                LabelButton("Add profile", true, {
                    editing.value = null
                    editorOpen.value = true
                })
            }
        }
    }
}
