/*
 * Flips one rating-source switch of the MDBList settings. invoke reads the current
 * MDBListSettingsUiState at call time, negates one of its boolean fields and passes the matching
 * action to the view model held in copy. The state holder is only read here, so the new value
 * appears only once the view model updates it.
 */
package app.settings2;

import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OptionToggleDispatcher implements Function0 {
    /**
     * Picks the field: 0 spoilerTvScreenEnabled, 1 imdbEnabled, 2 mdbListEnabled, 3 tmdbEnabled, 4
     * tomatoesEnabled, 5 traktEnabled, 6 letterboxdEnabled; any other value, negatives included,
     * flips metacriticEnabled.
     */
    public final int variant;
    public final MdbListSettingsViewModel copy;
    /**
     * Must hold an MDBListSettingsUiState, or the casts in invoke throw ClassCastException.
     */
    public final State enabled;

    public OptionToggleDispatcher(MdbListSettingsViewModel copy, State enabled, int i) {
        this.variant = i;
        this.copy = copy;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    ToggleSpoilerTvScreen toggleSpoilerTvScreen = new ToggleSpoilerTvScreen(!((MDBListSettingsUiState) this.enabled.getValue()).spoilerTvScreenEnabled);
                    this.copy.onAction(toggleSpoilerTvScreen);
                    break;
                }
            case 1:
                {
                    ToggleImdb toggleImdb = new ToggleImdb(!((MDBListSettingsUiState) this.enabled.getValue()).imdbEnabled);
                    this.copy.onAction(toggleImdb);
                    break;
                }
            case 2:
                {
                    ToggleMdbList toggleMdbList = new ToggleMdbList(!((MDBListSettingsUiState) this.enabled.getValue()).mdbListEnabled);
                    this.copy.onAction(toggleMdbList);
                    break;
                }
            case 3:
                {
                    ToggleTmdb toggleTmdb = new ToggleTmdb(!((MDBListSettingsUiState) this.enabled.getValue()).tmdbEnabled);
                    this.copy.onAction(toggleTmdb);
                    break;
                }
            case 4:
                {
                    ToggleTomatoes toggleTomatoes = new ToggleTomatoes(!((MDBListSettingsUiState) this.enabled.getValue()).tomatoesEnabled);
                    this.copy.onAction(toggleTomatoes);
                    break;
                }
            case 5:
                {
                    // Example: traktEnabled false gives ToggleTrakt(true), which equals any other
                    // ToggleTrakt(true).
                    ToggleTrakt toggleTrakt = new ToggleTrakt(!((MDBListSettingsUiState) this.enabled.getValue()).traktEnabled);
                    this.copy.onAction(toggleTrakt);
                    break;
                }
            case 6:
                {
                    ToggleLetterboxd toggleLetterboxd = new ToggleLetterboxd(!((MDBListSettingsUiState) this.enabled.getValue()).letterboxdEnabled);
                    this.copy.onAction(toggleLetterboxd);
                    break;
                }
            default:
                {
                    ToggleMetacritic toggleMetacritic = new ToggleMetacritic(!((MDBListSettingsUiState) this.enabled.getValue()).metacriticEnabled);
                    this.copy.onAction(toggleMetacritic);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
