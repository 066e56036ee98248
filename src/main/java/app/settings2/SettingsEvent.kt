package app.settings2

/** A layout settings action that picks a value from a list (see SelectionCallback). */
abstract class SettingsEvent : LayoutRenderer()
