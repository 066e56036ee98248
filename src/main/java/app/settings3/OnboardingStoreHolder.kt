/*
 * Gives every Context one Preferences DataStore named app_onboarding.
 */
package app.settings3

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

val Context.appOnboardingDataStore by preferencesDataStore(name = "app_onboarding")
