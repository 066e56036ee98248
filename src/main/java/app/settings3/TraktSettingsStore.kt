/*
 * Holds per-profile keys for the continue-watching day cap, dismissed next-up entries, unaired
 * next-up, meta comments and the watch-progress source. It exposes one flow per key that follows
 * the active profile, and two edits that add dismissed entries. Each flow restarts through
 * transformLatest when the profile changes. Writes go to the trakt_settings store of the profile
 * active when they are called.
 */
package app.settings3

import app.continuations.ProfileManager
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.flow.transformLatest

class TraktSettingsStore(
    val factory: SettingsFactory,
    private val profileManager: ProfileManager,
) {
    companion object {
        /**
         * The active profile id is cast through Number to Int before the store is chosen, so that
         * flow must hold a numeric value or the cast throws.
         */
        fun getTraktSettings(store: TraktSettingsStore): Setting {
            return store.factory.preferencesFor(
                (store.profileManager.activeProfileId.value as Number).toInt(),
                "trakt_settings"
            )
        }
    }

    val continueWatchingDaysCapKey = intPreferencesKey("continue_watching_days_cap")

    @JvmField val dismissedNextUpKey = stringSetPreferencesKey("dismissed_next_up_keys")

    val showUnairedNextUpKey = booleanPreferencesKey("show_unaired_next_up")

    val showMetaCommentsKey = booleanPreferencesKey("show_meta_comments")

    val watchProgressSourceKey = stringPreferencesKey("watch_progress_source")

    /**
     * Each flow passes its own index, 0 to 4, plus this store to traktSettingsSyncLambda.
     */
    val continueWatchingDaysCapFlow =
        this.profileManager.activeProfileId.transformLatest(
            { traktSettingsSyncLambda(0, this, it, this@TraktSettingsStore) }
        )

    val dismissedNextUpFlow =
        this.profileManager.activeProfileId.transformLatest(
            { traktSettingsSyncLambda(1, this, it, this@TraktSettingsStore) }
        )

    val showUnairedNextUpFlow =
        this.profileManager.activeProfileId.transformLatest(
            { traktSettingsSyncLambda(2, this, it, this@TraktSettingsStore) }
        )

    val showMetaCommentsFlow =
        this.profileManager.activeProfileId.transformLatest(
            { traktSettingsSyncLambda(3, this, it, this@TraktSettingsStore) }
        )

    val watchProgressSourceFlow =
        this.profileManager.activeProfileId.transformLatest(
            { traktSettingsSyncLambda(4, this, it, this@TraktSettingsStore) }
        )

    suspend fun saveDismissedNextUpKeys(raw: String) {
        // Returns before editing, so blank input never stores an entry consisting of just the pipe
        // separator.
        if (raw.isBlank()) return
        // Trimming then appending a pipe turns "  abc " into "abc|". AddToSetCoroutine then runs
        // with mode 1, where addDismissedNextUpKey uses mode 0.
        val prefix = raw.trim() + "|"
        getTraktSettings(this).edit(AddToSetCoroutine(this, prefix, null, 1) as suspend (MutablePreferences) -> Unit)
    }

    /** Adds [key] to the dismissed next-up entries. */
    @Suppress("UNCHECKED_CAST")
    suspend fun addDismissedNextUpKey(key: String) {
        // Passes the key as given, with no blank check and no trimming, unlike
        // saveDismissedNextUpKeys.
        getTraktSettings(this).edit(AddToSetCoroutine(this, key, null, 0) as suspend (MutablePreferences) -> Unit)
    }
}
