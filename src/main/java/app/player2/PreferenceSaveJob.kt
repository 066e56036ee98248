package app.player2

// Persists the value carried by the setting through the store setter picked by the branch.
suspend fun PreferenceSaveJob(
    setting: AppearanceStore,
    branch: Int,
    repository: PlayerViewModel,
) {
    // The branch must match the setting's runtime type, or the cast throws. Any value outside 0–4
    // goes to setSettingsFactory.
    when (branch) {
        0 -> repository.prefs.setPrimaryIntSetting((setting as PrimaryIntSetting).value)
        1 -> repository.prefs.setSecondaryIntSetting((setting as SecondaryIntSetting).value)
        2 -> repository.prefs.setRegionHolder((setting as RegionHolder).value)
        3 -> repository.prefs.setAddonStreamFetcher((setting as AddonStreamFetcher).value)
        4 -> repository.prefs.setHistoryNode((setting as HistoryNode).value)
        else -> repository.prefs.setSettingsFactory((setting as SettingsFactory).value)
    }
}
