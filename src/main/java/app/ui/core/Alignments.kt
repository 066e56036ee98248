package app.ui.core

import androidx.compose.ui.Alignment

/** Alignment constants as the decompiled lambdas name them. */
object Alignments {
    val center: Alignment = Alignment.Center
    val horizontalCenter: Alignment.Horizontal = Alignment.CenterHorizontally
}
