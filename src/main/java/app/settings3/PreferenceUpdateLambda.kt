/*
 * Applies one of six updates to the account and Trakt session flags inside a preferences edit.
 * Cases 0 and 2 record a sign-in, and cases 1 and 3 record an explicit logout. Cases 4 and else
 * handle a session lost without logout: they raise the pending notice and then reset both flags.
 * No case clears a notice raised earlier except sign-in or explicit logout.
 */
package app.settings3

import androidx.datastore.preferences.core.MutablePreferences

class PreferenceUpdateLambda(
    private val settings: AuthSessionNoticeStore,
    private val case: Int,
) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        when (case) {
            0 -> {
                preferences[settings.hadAccountAuthKey] = true
                preferences[settings.accountExplicitLogoutKey] = false
                preferences[settings.pendingAccountNoticeKey] = false
            }
            1 -> {
                preferences[settings.hadAccountAuthKey] = false
                preferences[settings.accountExplicitLogoutKey] = true
                preferences[settings.pendingAccountNoticeKey] = false
            }
            2 -> {
                preferences[settings.hadTraktAuthKey] = true
                preferences[settings.traktExplicitLogoutKey] = false
                preferences[settings.pendingTraktNoticeKey] = false
            }
            3 -> {
                preferences[settings.hadTraktAuthKey] = false
                preferences[settings.traktExplicitLogoutKey] = true
                preferences[settings.pendingTraktNoticeKey] = false
            }
            4 -> {
                // A missing key counts as false, because only a stored true passes the == true
                // test.
                val hadAccount = preferences[settings.hadAccountAuthKey] == true
                val accountExplicitLogout = preferences[settings.accountExplicitLogoutKey] == true
                // The notice is raised only for a session that existed and was not ended by the
                // user. After case 0 it is raised; after case 1 it is not.
                if (hadAccount && !accountExplicitLogout) {
                    preferences[settings.pendingAccountNoticeKey] = true
                }
                // Resetting both flags means a second run with no sign-in in between raises no new
                // notice and leaves the pending flag as it is.
                preferences[settings.hadAccountAuthKey] = false
                preferences[settings.accountExplicitLogoutKey] = false
            }
            else -> {
                val hadTrakt = preferences[settings.hadTraktAuthKey] == true
                val traktExplicitLogout = preferences[settings.traktExplicitLogoutKey] == true
                if (hadTrakt && !traktExplicitLogout) {
                    preferences[settings.pendingTraktNoticeKey] = true
                }
                preferences[settings.hadTraktAuthKey] = false
                preferences[settings.traktExplicitLogoutKey] = false
            }
        }
    }
}
