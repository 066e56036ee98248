package app.topbar

import androidx.compose.runtime.Composer
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose.invokeComposable
import app.settings2.DebugSettingsScreen
import app.settings2.DebugSettingsViewModel

/**
 * The debug settings route's root in compiled form ([DebugSettingsScreen]); a null view model is
 * the route's one.
 */
fun backTopBar(viewModel: DebugSettingsViewModel?, onBack: () -> Unit, composer: Composer, changed: Int) =
    invokeComposable(composer) { DebugSettingsScreen(viewModel ?: hiltViewModel(), onBack) }
