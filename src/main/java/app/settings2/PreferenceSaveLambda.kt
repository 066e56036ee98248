/*
 * Saves one boolean toggle to the preferences repository when invoked as a suspend lambda. The
 * variant decides which toggle type prefs is cast to and which write slot receives the value. The
 * write then goes through the DataStore edit call.
 */
package app.settings2

import app.settings2.MdbListSettingsViewModel as HomeDataRefresher
import androidx.datastore.preferences.core.edit
import repository.PreferenceWriteLambda
import repository.PreferencesRepository

class PreferenceSaveLambda(
    val owner: HomeDataRefresher,
    val prefs: LayoutRenderer,
    val variant: Int,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val repository = owner.preferencesRepository
        val value: Boolean
        // Each variant reads its own toggle and hands it to the matching repository write.
        val writeSlot: Int

        // The variant number and the slot number differ: variant 1 reads SlotSevenToggle and
        // writes slot 7, and variant 6 reads AudienceToggle and writes slot 1. Any variant outside
        // 0 to 6 falls to SlotFourToggle and slot 4. If prefs is not the type its branch expects,
        // the cast throws ClassCastException.
        when (variant) {
            0 -> {
                value = (prefs as EnabledFlagToggle).enabledFlag
                writeSlot = 0
            }
            1 -> {
                value = (prefs as SlotSevenToggle).enabled
                writeSlot = 7
            }
            2 -> {
                value = (prefs as ImdbToggle).imdbEnabled
                writeSlot = 2
            }
            3 -> {
                value = (prefs as SlotFiveToggle).enabled
                writeSlot = 5
            }
            4 -> {
                value = (prefs as SlotThreeToggle).enabled
                writeSlot = 3
            }
            5 -> {
                value = (prefs as SlotSixToggle).enabled
                writeSlot = 6
            }
            6 -> {
                value = (prefs as AudienceToggle).audienceEnabled
                writeSlot = 1
            }
            else -> {
                value = (prefs as SlotFourToggle).enabled
                writeSlot = 4
            }
        }

        // edit suspends until PreferenceWriteLambda has run against the stored preferences and the
        // change is persisted, so invoke returns only after the save completes.
        PreferencesRepository.dispatcherOf(repository).edit(
            PreferenceWriteLambda(repository, value, null, writeSlot)
        )
    }
}
