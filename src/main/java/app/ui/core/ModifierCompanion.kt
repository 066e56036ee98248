package app.ui.core

import androidx.compose.ui.Modifier

/** The empty Modifier (Modifier's companion) as the decompiled lambdas name it. */
object ModifierCompanion {
    val instance: Modifier = Modifier
}
