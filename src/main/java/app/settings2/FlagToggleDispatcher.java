package app.settings2;

import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Sends one TMDB-settings toggle per invoke, picked by variant. Values 0 to 10 each map to one
 * flag, and any other value toggles collections.
 */
public final class FlagToggleDispatcher implements Function0 {
    public final int variant;
    public final SettingsViewModel settingsHolder;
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
                    // The cast throws ClassCastException before any action is sent if the state
                    // holds anything other than TmdbSettingsUiState.
                    ToggleBackdrops toggleBackdrops = new ToggleBackdrops(!((TmdbSettingsUiState) this.uiState.getValue()).backdropsEnabled);
                    this.settingsHolder.onAction(toggleBackdrops);
                    break;
                }
            case 1:
                {
                    ToggleReleaseInfo toggleReleaseInfo = new ToggleReleaseInfo(!((TmdbSettingsUiState) this.uiState.getValue()).releaseInfoEnabled);
                    this.settingsHolder.onAction(toggleReleaseInfo);
                    break;
                }
            case 2:
                {
                    ToggleLogos toggleLogos = new ToggleLogos(!((TmdbSettingsUiState) this.uiState.getValue()).logosEnabled);
                    this.settingsHolder.onAction(toggleLogos);
                    break;
                }
            case 3:
                {
                    ToggleRatings toggleRatings = new ToggleRatings(!((TmdbSettingsUiState) this.uiState.getValue()).ratingsEnabled);
                    this.settingsHolder.onAction(toggleRatings);
                    break;
                }
            case 4:
                {
                    ToggleDescriptions toggleDescriptions = new ToggleDescriptions(!((TmdbSettingsUiState) this.uiState.getValue()).descriptionsEnabled);
                    this.settingsHolder.onAction(toggleDescriptions);
                    break;
                }
            case 5:
                {
                    ToggleEpisodes toggleEpisodes = new ToggleEpisodes(!((TmdbSettingsUiState) this.uiState.getValue()).episodesEnabled);
                    this.settingsHolder.onAction(toggleEpisodes);
                    break;
                }
            case 6:
                {
                    ToggleNetworks toggleNetworks = new ToggleNetworks(!((TmdbSettingsUiState) this.uiState.getValue()).networksEnabled);
                    this.settingsHolder.onAction(toggleNetworks);
                    break;
                }
            case 7:
                {
                    ToggleCast toggleCast = new ToggleCast(!((TmdbSettingsUiState) this.uiState.getValue()).castEnabled);
                    this.settingsHolder.onAction(toggleCast);
                    break;
                }
            case 8:
                {
                    ToggleEnrichment toggleEnrichment = new ToggleEnrichment(!((TmdbSettingsUiState) this.uiState.getValue()).enrichmentEnabled);
                    this.settingsHolder.onAction(toggleEnrichment);
                    break;
                }
            case 9:
                {
                    ToggleProductions toggleProductions = new ToggleProductions(!((TmdbSettingsUiState) this.uiState.getValue()).productionsEnabled);
                    this.settingsHolder.onAction(toggleProductions);
                    break;
                }
            case 10:
                {
                    ToggleGenres toggleGenres = new ToggleGenres(!((TmdbSettingsUiState) this.uiState.getValue()).genresEnabled);
                    this.settingsHolder.onAction(toggleGenres);
                    break;
                }
            // Reached for 11 and for every value outside 0 to 10, including negatives, so every
            // variant sends some action.
            default:
                {
                    ToggleCollections toggleCollections = new ToggleCollections(!((TmdbSettingsUiState) this.uiState.getValue()).collectionsEnabled);
                    this.settingsHolder.onAction(toggleCollections);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
