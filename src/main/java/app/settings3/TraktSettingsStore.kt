package app.settings3

import app.continuations.ProfileManager
import app.ui.stream.CoroutineRunner
import app.ui.stream.asLayoutKey
import app.ui.stream.asPropertyKey
import app.ui.stream.asStateKey
import app.ui.stream.asTestKey
import app.update.FetchAddonsHelper

class TraktSettingsStore(
    private val factory: PagedSource,
    private val profileManager: ProfileManager,
) {
    companion object {
        init {
            // Makes sure SettingsDefaults is initialized together with this class.
            SettingsDefaults.instance
        }

        fun getTraktSettings(store: TraktSettingsStore): Setting {
            // Reads the active profile id when called, so the returned Setting follows whichever
            // profile is active at that moment.
            return store.factory.create(
                (store.profileManager.activeProfileId.state.value as Number).toInt(),
                "trakt_settings"
            )
        }
    }

    val continueWatchingDaysCapKey = asPropertyKey("continue_watching_days_cap")

    val dismissedNextUpKey = asTestKey("dismissed_next_up_keys")

    val showUnairedNextUpKey = asLayoutKey("show_unaired_next_up")

    val showMetaCommentsKey = asLayoutKey("show_meta_comments")

    val watchProgressSourceKey = asStateKey("watch_progress_source")

    /**
     * Each flow is derived from the active profile id, and the index 0 to 4 given to
     * TraktSettingsSyncLambda picks its setting, in declaration order of the keys above.
     */
    val continueWatchingDaysCapFlow =
        FetchAddonsHelper.transformLatest(
            this.profileManager.activeProfileId,
            TraktSettingsSyncLambda(this, 0)
        )

    val dismissedNextUpFlow =
        FetchAddonsHelper.transformLatest(
            this.profileManager.activeProfileId,
            TraktSettingsSyncLambda(this, 1)
        )

    val showUnairedNextUpFlow =
        FetchAddonsHelper.transformLatest(
            this.profileManager.activeProfileId,
            TraktSettingsSyncLambda(this, 2)
        )

    val showMetaCommentsFlow =
        FetchAddonsHelper.transformLatest(
            this.profileManager.activeProfileId,
            TraktSettingsSyncLambda(this, 3)
        )

    val watchProgressSourceFlow =
        FetchAddonsHelper.transformLatest(
            this.profileManager.activeProfileId,
            TraktSettingsSyncLambda(this, 4)
        )

    suspend fun saveDismissedNextUpKeys(raw: String) {
        // Blank or whitespace-only input is ignored and nothing is written.
        if (raw.isBlank()) return
        // Surrounding whitespace is trimmed and a "|" separator is appended, so " abc " becomes
        // "abc|".
        val prefix = raw.trim() + "|"
        CoroutineRunner.edit(getTraktSettings(this), AddToSetCoroutine(this, prefix, 1))
    }
}
