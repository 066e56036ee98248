package app.settings2

/** An action of the TMDB settings screen: one of its toggles, handed to SettingsViewModel.onAction. */
abstract class SettingToggle : ListLayoutContext()
