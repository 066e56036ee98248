/*
 * Converts a Compose color to an ARGB int and stores it through the bound store in one of three
 * ways: as the main color, through a dataStore edit run by FlagSetLambda with mode 5, or as the
 * alternate color.
 */
package app.settings2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.datastore.preferences.core.edit
import app.settings3.FlagSetLambda

internal class TimedDelayJob(
    private val bind: PolicyProvider,
    private val color: Color,
) {
    suspend fun saveColor() {
        val argb = color.toArgb()
        bind.store.updateColor(argb)
    }

    suspend fun saveEditedColor() {
        val argb = color.toArgb()
        val store = bind.store
        store.dataStore.edit(FlagSetLambda(store, argb, null, 5))
    }

    suspend fun saveAlternateColor() {
        val argb = color.toArgb()
        bind.store.updateAlternateColor(argb)
    }
}
