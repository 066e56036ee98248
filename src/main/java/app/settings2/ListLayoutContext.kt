package app.settings2

/**
 * An action of a settings screen (select a theme or font, toggle one TMDB option), handed to the
 * screen's view model's onAction.
 */
abstract class ListLayoutContext
