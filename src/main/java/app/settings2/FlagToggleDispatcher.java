/*
 * Flips one boolean setting of the TMDB settings screen. invoke reads the current
 * TmdbSettingsUiState at call time, negates the selected flag and sends the matching action to the
 * view model. Because the value is read on each call and not at construction, a reused instance
 * keeps toggling as long as the view model updates the state between calls; if it does not, two
 * calls send the same value.
 */
package app.settings2;

import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlagToggleDispatcher implements Function0 {
    /**
     * Chooses the flag: 0 modern home, 1 more like this, 2 continue-watching enrichment, 3
     * networks, 4 basic info, 5 collections, 6 episodes, 7 artwork, 8 the enabled switch, 9
     * productions, 10 credits, anything else details.
     */
    public final int variant;
    public final SettingsViewModel settingsHolder;
    /**
     * Must hold a TmdbSettingsUiState; any other value makes the cast in invoke throw
     * ClassCastException.
     */
    public final State uiState;

    public FlagToggleDispatcher(SettingsViewModel settingsHolder, State uiState, int variant) {
        this.variant = variant;
        this.settingsHolder = settingsHolder;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    // The state is read once per call, and the negated value is fixed in the
                    // action object before onAction runs.
                    ToggleModernHomeEnabled toggleBackdrops = new ToggleModernHomeEnabled(!((TmdbSettingsUiState) this.uiState.getValue()).getModernHomeEnabled());
                    this.settingsHolder.onAction(toggleBackdrops);
                    break;
                }
            case 1:
                {
                    ToggleMoreLikeThis toggleReleaseInfo = new ToggleMoreLikeThis(!((TmdbSettingsUiState) this.uiState.getValue()).getUseMoreLikeThis());
                    this.settingsHolder.onAction(toggleReleaseInfo);
                    break;
                }
            case 2:
                {
                    ToggleEnrichContinueWatching toggleLogos = new ToggleEnrichContinueWatching(!((TmdbSettingsUiState) this.uiState.getValue()).getEnrichContinueWatching());
                    this.settingsHolder.onAction(toggleLogos);
                    break;
                }
            case 3:
                {
                    // Example: with getUseNetworks() returning true, this sends
                    // ToggleNetworks(false).
                    ToggleNetworks toggleRatings = new ToggleNetworks(!((TmdbSettingsUiState) this.uiState.getValue()).getUseNetworks());
                    this.settingsHolder.onAction(toggleRatings);
                    break;
                }
            case 4:
                {
                    ToggleBasicInfo toggleDescriptions = new ToggleBasicInfo(!((TmdbSettingsUiState) this.uiState.getValue()).getUseBasicInfo());
                    this.settingsHolder.onAction(toggleDescriptions);
                    break;
                }
            case 5:
                {
                    ToggleCollections toggleEpisodes = new ToggleCollections(!((TmdbSettingsUiState) this.uiState.getValue()).getUseCollections());
                    this.settingsHolder.onAction(toggleEpisodes);
                    break;
                }
            case 6:
                {
                    ToggleEpisodes toggleNetworks = new ToggleEpisodes(!((TmdbSettingsUiState) this.uiState.getValue()).getUseEpisodes());
                    this.settingsHolder.onAction(toggleNetworks);
                    break;
                }
            case 7:
                {
                    ToggleArtwork toggleCast = new ToggleArtwork(!((TmdbSettingsUiState) this.uiState.getValue()).getUseArtwork());
                    this.settingsHolder.onAction(toggleCast);
                    break;
                }
            case 8:
                {
                    ToggleEnabledOption toggleEnrichment = new ToggleEnabledOption(!((TmdbSettingsUiState) this.uiState.getValue()).getEnabled());
                    this.settingsHolder.onAction(toggleEnrichment);
                    break;
                }
            case 9:
                {
                    // The action built here equals any other ToggleProductions that carries the
                    // same flag.
                    ToggleProductions toggleProductions = new ToggleProductions(!((TmdbSettingsUiState) this.uiState.getValue()).getUseProductions());
                    this.settingsHolder.onAction(toggleProductions);
                    break;
                }
            case 10:
                {
                    ToggleCredits toggleGenres = new ToggleCredits(!((TmdbSettingsUiState) this.uiState.getValue()).getUseCredits());
                    this.settingsHolder.onAction(toggleGenres);
                    break;
                }
            // Covers 11 and every other value outside 0 to 10, negatives included.
            default:
                {
                    ToggleDetails toggleCollections = new ToggleDetails(!((TmdbSettingsUiState) this.uiState.getValue()).getUseDetails());
                    this.settingsHolder.onAction(toggleCollections);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
