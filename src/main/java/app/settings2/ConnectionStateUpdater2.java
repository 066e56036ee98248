package app.settings2;

public final class ConnectionStateUpdater2 implements ua.a_2 {
    public final SettingsSectionSpec meta;
    public final ua.a_2 onConnect;
    public final d1.c1_2 selectedSeason;
    public final d1.c1_2 seasonEpisodes;
    public final d1.c1_2 expandedSeasons;
    public final d1.c1_2 tvSelectedCategory;
    public final d1.l1_2 settingsColorsCategoryLoadedKey;

    public ConnectionStateUpdater2(SettingsSectionSpec meta, ua.a_2 onConnect, d1.c1_2 selectedSeason, d1.c1_2 seasonEpisodes, d1.c1_2 expandedSeasons, d1.c1_2 tvSelectedCategory, d1.l1_2 settingsColorsCategoryLoadedKey) {
        this.meta = meta;
        this.onConnect = onConnect;
        this.selectedSeason = selectedSeason;
        this.seasonEpisodes = seasonEpisodes;
        this.expandedSeasons = expandedSeasons;
        this.tvSelectedCategory = tvSelectedCategory;
        this.settingsColorsCategoryLoadedKey = settingsColorsCategoryLoadedKey;
    }

    @Override
    public final Object invoke() {
        TraktSnapshotSource requestedMode = this.meta.destination;
        SettingsTab tab = this.meta.category;
        if (requestedMode == TraktSnapshotSource.External) {
            switch (tab) {
                case INTEGRATION:
                    this.onConnect.invoke();
                    break;
                default:
                    break;
            }
        } else {
            // Otherwise every tab updates the four states, and INTEGRATION also sets
            // selectedSeason to MetaRepository.Hub.
            if (tab == SettingsTab.INTEGRATION) {
                this.selectedSeason.setValue(MetaRepository.Hub);
            }
            this.seasonEpisodes.setValue(Boolean.TRUE);
            this.expandedSeasons.setValue(tab);
            this.tvSelectedCategory.setValue(tab);
            // Incremented on every call, e.g. 3 becomes 4, so it changes even when the same tab is
            // chosen again.
            d1.l1_2 counter = this.settingsColorsCategoryLoadedKey;
            counter.h(counter.g() + 1L);
        }
        return ea.f0_2.a;
    }
}
