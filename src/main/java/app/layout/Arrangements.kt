package app.layout

import androidx.compose.foundation.layout.Arrangement

/** Arrangement constants as the decompiled lambdas name them. */
object Arrangements {
    val center: Arrangement.HorizontalOrVertical = Arrangement.Center
}
