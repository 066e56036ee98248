package app.settings3

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

abstract class AuthSessionNoticeStore {
    companion object {
        /**
         * The delegate keeps one DataStore per file name, so a second delegate on this name must
         * never exist.
         */
        private val Context.authSessionNoticeDataStore: DataStore<Preferences> by preferencesDataStore("auth_session_notice_store")

        val KEY_RECOVERY_REASON = stringPreferencesKey("auth_recovery_reason")
        val KEY_RECOVERY_TS = longPreferencesKey("auth_recovery_ts")

        fun getAuthSessionNoticeDataStore2(context: Context): DataStore<Preferences> =
            context.authSessionNoticeDataStore
    }
}
