/*
 * Turns an integer variant and a boolean into a coroutine body that stores the boolean through one
 * of the view model's settings stores. Most variants run a SettingsSuspendLambda on the player
 * settings store inside withContext, using the context PrefsHolder gives for that store and a last
 * argument that differs per variant. The store is read only when the returned body runs, not when
 * it is built.
 */
package app.settings2

import app.home.PrefsUpdateJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import app.settings3.PrefsHolder
import app.settings3.SettingsSuspendLambda
import app.settings3.TrailerSettings

// Builds the coroutine body that writes one boolean setting, picked by variant.
fun toggleSettingStep(variant: Int, store: PluginSettingsViewModel, value: Boolean): suspend CoroutineScope.() -> Unit = {
    when (variant) {
        // The variant is not passed through as the last argument: variant 0 sends 7 and variant 3
        // sends 0, so read each case's number from its own line.
        0 -> {
            val settings = store.playerSettingsStore
            withContext(PrefsHolder.contextOf(settings), SettingsSuspendLambda(settings, value, null, 7))
        }
        1 -> {
            val settings = store.playerSettingsStore
            withContext(PrefsHolder.contextOf(settings), SettingsSuspendLambda(settings, value, null, 8))
        }
        2 -> {
            val settings = store.playerSettingsStore
            withContext(PrefsHolder.contextOf(settings), SettingsSuspendLambda(settings, value, null, 9))
        }
        3 -> {
            val settings = store.playerSettingsStore
            withContext(PrefsHolder.contextOf(settings), SettingsSuspendLambda(settings, value, null, 0))
        }
        4 -> {
            val settings = store.playerSettingsStore
            withContext(PrefsHolder.contextOf(settings), SettingsSuspendLambda(settings, value, null, 3))
        }
        5 -> {
            val settings = store.playerSettingsStore
            withContext(PrefsHolder.contextOf(settings), SettingsSuspendLambda(settings, value, null, 2))
        }
        6 -> {
            val settings = store.playerSettingsStore
            withContext(PrefsHolder.contextOf(settings), SettingsSuspendLambda(settings, value, null, 5))
        }
        7 -> {
            val settings = store.playerSettingsStore
            withContext(PrefsHolder.contextOf(settings), SettingsSuspendLambda(settings, value, null, 4))
        }
        8 -> {
            val trailer = store.trailerSettingsStore
            // Variant 8 is the only case that uses the trailer store, with a PrefsUpdateJob and a
            // context from TrailerSettings.
            withContext(TrailerSettings.contextOf(trailer), PrefsUpdateJob(trailer, value, null, 3))
        }
        9 -> {
            val settings = store.playerSettingsStore
            withContext(PrefsHolder.contextOf(settings), SettingsSuspendLambda(settings, value, null, 6))
        }
        10 -> {
            val settings = store.playerSettingsStore
            withContext(PrefsHolder.contextOf(settings), SettingsSuspendLambda(settings, value, null, 12))
        }
        11 -> {
            val settings = store.playerSettingsStore
            withContext(PrefsHolder.contextOf(settings), SettingsSuspendLambda(settings, value, null, 1))
        }
        // Variants 12 and 13 skip withContext and call the store methods in the caller's context.
        12 -> store.playerSettingsStore.persistToggle(value)
        13 -> store.playerSettingsStore.persistSwitch(value)
        else -> {
            // Any other value, including negatives and 14 upward, falls here and passes 13.
            val settings = store.playerSettingsStore
            withContext(PrefsHolder.contextOf(settings), SettingsSuspendLambda(settings, value, null, 13))
        }
    }
}
