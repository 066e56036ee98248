package app.player2

/** The other value of a player choice; SettingsSelectionCallback kinds 4 and 5 hand it to their callback. */
object AlternatePlayerOption
