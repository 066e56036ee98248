package app.settings2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.invokeComposable

/**
 * Settings sections in compiled form, as the content lambdas of ComposeLambdaDispatcher (kinds 18
 * and 19) call them: the view model, an optional modifier, then the composer and flags. Shown in a
 * pane of their own, they have no Back action of their screen.
 */
object SettingsScreensKt {
    /** The layout section ([LayoutSettingsScreen]). */
    @JvmStatic
    fun ReaderSettingsContent(viewModel: HomeSettingsViewModel, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) =
        invokeComposable(composer) { LayoutSettingsScreen(viewModel, {}) }

    /**
     * The playback section of the player and trailer settings [viewModel] holds; its rows
     * (SettingsSectionsContent.kt, AutoplaySettingsSection.kt) are not in the build yet, so the page
     * stays empty (TitledContent draws no heading).
     */
    @JvmStatic
    fun PluginSettingsContent(viewModel: PluginSettingsViewModel, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) =
        invokeComposable(composer) { TitledContent("Playback", "") {} }
}

/** Settings sections in compiled form (ComposeLambdaDispatcher kinds 20 and 22). */
internal object SettingsContentKt {
    /** The appearance section ([AppearanceSettingsScreen]). */
    @JvmStatic
    fun ThemeSettingsContent(viewModel: ThemeSettingsViewModel, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) =
        invokeComposable(composer) { AppearanceSettingsScreen(viewModel, {}) }

    /** The general section: the TMDB settings [viewModel] holds ([TmdbSettingsScreen]). */
    @JvmStatic
    fun GeneralSettingsContent(viewModel: SettingsViewModel, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) =
        invokeComposable(composer) { TmdbSettingsScreen(viewModel, {}) }
}
