package app.player2

/** The default of a player choice; SettingsSelectionCallback kind 3 hands it to its callback. */
object DefaultPlayerOption
