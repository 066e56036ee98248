/*
 * Writes one boolean setting when it is invoked as a suspend function. The kind chosen at
 * construction decides two things: which toggle subtype the section is read as, and which code
 * FlagSyncLambda receives. The write runs through CoroutineRunner.runInContext, with the view
 * model's dataStore.dataStore as the context. The action holds no mutable state, so each
 * invocation writes the section's enabled value again.
 */
package app.settings2

import app.settings3.FlagSyncLambda
import app.settings3.SettingsRepository
import app.ui.stream.CoroutineRunner

// Persists the toggled flag on the repository's dispatcher; kind selects which setting is written.
internal class SettingsUpdateAction(
    private val viewModel: SettingsViewModel,
    private val section: SettingToggle,
    private val kind: Int
) : suspend () -> Unit {
    /**
     * Accepts and discards a completion argument, so callers that pass one get the same action the
     * primary constructor builds.
     */
    constructor(viewModel: SettingsViewModel, section: SettingToggle, completion: Any?, kind: Int) : this(viewModel, section, kind)

    override suspend fun invoke() {
        // kind and section must agree, because each branch casts section to one SettingToggle
        // subtype and a mismatch throws ClassCastException before anything is written. The integer
        // passed last to FlagSyncLambda is a separate code, not kind itself; for example, kind 0
        // passes 10 and kind 4 passes 0.
        when (this.kind) {
            0 -> CoroutineRunner.runInContext(
                this.viewModel.dataStore.dataStore,
                FlagSyncLambda(this.viewModel.dataStore, (this.section as ToggleNetworks).enabled, null, 10)
            )
            1 -> CoroutineRunner.runInContext(
                this.viewModel.dataStore.dataStore,
                FlagSyncLambda(this.viewModel.dataStore, (this.section as ToggleEpisodes).enabled, null, 8)
            )
            2 -> CoroutineRunner.runInContext(
                this.viewModel.dataStore.dataStore,
                FlagSyncLambda(this.viewModel.dataStore, (this.section as ToggleMoreLikeThis).enabled, null, 9)
            )
            3 -> CoroutineRunner.runInContext(
                this.viewModel.dataStore.dataStore,
                FlagSyncLambda(this.viewModel.dataStore, (this.section as ToggleCollections).enabled, null, 5)
            )
            4 -> CoroutineRunner.runInContext(
                this.viewModel.dataStore.dataStore,
                FlagSyncLambda(this.viewModel.dataStore, (this.section as ToggleEnabledOption).enabled, null, 0)
            )
            5 -> CoroutineRunner.runInContext(
                this.viewModel.dataStore.dataStore,
                FlagSyncLambda(this.viewModel.dataStore, (this.section as ToggleModernHomeEnabled).enabled, null, 2)
            )
            6 -> CoroutineRunner.runInContext(
                this.viewModel.dataStore.dataStore,
                FlagSyncLambda(this.viewModel.dataStore, (this.section as ToggleEnrichContinueWatching).enabled, null, 1)
            )
            7 -> CoroutineRunner.runInContext(
                this.viewModel.dataStore.dataStore,
                FlagSyncLambda(this.viewModel.dataStore, (this.section as ToggleArtwork).enabled, null, 3)
            )
            8 -> CoroutineRunner.runInContext(
                this.viewModel.dataStore.dataStore,
                FlagSyncLambda(this.viewModel.dataStore, (this.section as ToggleBasicInfo).enabled, null, 4)
            )
            9 -> CoroutineRunner.runInContext(
                this.viewModel.dataStore.dataStore,
                FlagSyncLambda(this.viewModel.dataStore, (this.section as ToggleDetails).enabled, null, 7)
            )
            // Any kind above 10 or below 0 falls to the else branch, which reads section as
            // ToggleProductions and passes code 11.
            10 -> CoroutineRunner.runInContext(
                this.viewModel.dataStore.dataStore,
                FlagSyncLambda(this.viewModel.dataStore, (this.section as ToggleCredits).enabled, null, 6)
            )
            else -> CoroutineRunner.runInContext(
                this.viewModel.dataStore.dataStore,
                FlagSyncLambda(this.viewModel.dataStore, (this.section as ToggleProductions).enabled, null, 11)
            )
        }
    }
}
