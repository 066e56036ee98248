/*
 * Handles a click on one settings category tile. It reads the destination and tab from the section
 * spec it was built with, then either calls the connect callback or writes the shared Compose
 * states that select that tab. The creator passes in every state, so these MutableState instances
 * are read elsewhere and only written here; invoke returns Unit.
 */
package app.settings2;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConnectionStateUpdater2 implements Function0 {
    public final SettingsSectionSpec meta;
    public final Function0 onConnect;
    public final MutableState selectedSeason;
    public final MutableState seasonEpisodes;
    public final MutableState expandedSeasons;
    public final MutableState tvSelectedCategory;
    public final MutableLongState settingsColorsCategoryLoadedKey;

    public ConnectionStateUpdater2(SettingsSectionSpec meta, Function0 onConnect, MutableState selectedSeason, MutableState seasonEpisodes, MutableState expandedSeasons, MutableState tvSelectedCategory, MutableLongState settingsColorsCategoryLoadedKey) {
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
        // An External destination acts only for the INTEGRATION tab, where it hands off to
        // onConnect; any other tab with that destination leaves every state untouched.
        if (requestedMode == TraktSnapshotSource.External) {
            switch (tab) {
                case INTEGRATION:
                    this.onConnect.invoke();
                    break;
                default:
                    break;
            }
        } else {
            if (tab == SettingsTab.INTEGRATION) {
                this.selectedSeason.setValue(MetaRepository.Hub);
            }
            this.seasonEpisodes.setValue(Boolean.TRUE);
            this.expandedSeasons.setValue(tab);
            this.tvSelectedCategory.setValue(tab);
            // Bumped last on every in-app pick, so a reader keyed on this counter sees a new value
            // even when the same tab is picked twice in a row, e.g. 4 becomes 5 while the tab
            // written above stays the same.
            MutableLongState counter = this.settingsColorsCategoryLoadedKey;
            counter.setLongValue(counter.getLongValue() + 1L);
        }
        return Unit.INSTANCE;
    }
}
