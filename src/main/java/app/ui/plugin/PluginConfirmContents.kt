package app.ui.plugin

import app.ui.compose4.AddonConfirmContents

/** The plugin confirmation's button labels: the same reject and confirm labels as the addon one. */
typealias PluginConfirmContents = AddonConfirmContents
