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
import app.profiles.ProfileSelection
import app.theme.AppColors

/** What the profiles screen is opened for. */
enum class ScreenKind {
    /** From the settings ("manage_profiles"): the profiles listed, choosing one makes it active. */
    Management,
}

/** Holder of the profiles screen's root in the compiled form the nav host calls. */
object ScreenScaffold {
    /**
     * The profiles screen in [kind]'s mode: its title over the profiles ([ProfileSelection]);
     * choosing one makes it active and runs [onProfileSelected]; Back runs [onBack]. Bit 3 of
     * [defaults] leaves [modifier] to its default.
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
        Column(
            (if (defaults and 8 != 0 || modifier == null) Modifier else modifier).fillMaxSize().padding(48.dp),
            verticalArrangement = Arrangement.spacedBy(32.dp),
        ) {
            Text("Profiles", color = AppColors.textPrimary, style = MaterialTheme.typography.headlineMedium)
            ProfileSelection(onProfileSelected)
        }
    }
}
