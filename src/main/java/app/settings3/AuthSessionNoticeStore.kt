/*
 * Keeps auth-session notice flags in one Preferences DataStore file, which the companion's
 * getAuthSessionNoticeDataStore2 returns. resetAuthFlags and pendingNotice both go through that
 * accessor, so writes made by the edit show up in the pendingNotice flow.
 */
package app.settings3

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Six flag keys, three per service, the account then Trakt: had-auth, explicit-logout and
 * pending-notice.
 */
class AuthSessionNoticeStore(@JvmField val context: Context) {
    val hadAccountAuthKey = booleanPreferencesKey("had_sysalin_auth")
    val accountExplicitLogoutKey = booleanPreferencesKey("sysalin_explicit_logout")
    val pendingAccountNoticeKey = booleanPreferencesKey("pending_sysalin_notice")
    val hadTraktAuthKey = booleanPreferencesKey("had_trakt_auth")
    val traktExplicitLogoutKey = booleanPreferencesKey("trakt_explicit_logout")
    val pendingTraktNoticeKey = booleanPreferencesKey("pending_trakt_notice")

    /** A session lost without explicit logout raises the pending account notice. */
    suspend fun resetAuthFlags() {
        // edit applies the block as a single transaction and suspends until it is written; passing
        // this lets variant 4 of PreferenceUpdateLambda use the key fields above.
        getAuthSessionNoticeDataStore2(context).edit { PreferenceUpdateLambda(this, 4)(it) }
    }

    companion object {
        /**
         * The delegate sits in the companion, so every store instance shares one DataStore for the
         * file; DataStore does not allow two active instances on the same file.
         */
        private val Context.authSessionNoticeDataStore: DataStore<Preferences> by preferencesDataStore("auth_session_notice_store")

        /**
         * These recovery keys are on the companion, so they can be used without an instance.
         */
        val KEY_RECOVERY_REASON = stringPreferencesKey("auth_recovery_reason")
        val KEY_RECOVERY_TS = longPreferencesKey("auth_recovery_ts")

        fun getAuthSessionNoticeDataStore2(context: Context): DataStore<Preferences> =
            context.authSessionNoticeDataStore
    }

    /** The service whose session notice is pending (the account first), or null. */
    val pendingNotice: Flow<SourceType?> = getAuthSessionNoticeDataStore2(context).data.map { prefs ->
        when {
            // A missing key reads as null, which is not true, so an unset flag counts as false; if
            // both flags are true, ACCOUNT wins, and if only Trakt's is true, TRAKT is emitted.
            prefs[pendingAccountNoticeKey] == true -> SourceType.ACCOUNT
            prefs[pendingTraktNoticeKey] == true -> SourceType.TRAKT
            else -> null
        }
    }
}
