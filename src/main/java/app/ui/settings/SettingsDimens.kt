package app.ui.settings

import androidx.compose.ui.unit.dp

/** Sizes shared by the settings screens. */
object SettingsDimens {
    /** Corner radius of thin bars and small chips. */
    val CornerRadiusSmall = 2.dp
}
