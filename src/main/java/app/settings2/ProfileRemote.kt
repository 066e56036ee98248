package app.settings2

import androidx.compose.ui.Modifier

/** The settings rows' name for Compose's Modifier (the type of their modifier argument). */
typealias ProfileRemote = Modifier
