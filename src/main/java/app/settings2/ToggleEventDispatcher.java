/*
 * Eighteen numbered cases, 0 to 17, plus a default each tie one ReaderSettings field to one action
 * class for HomeSettingsViewModel. uiState is only read, so a flip shows up on screen only once
 * the view model writes new settings back. Until then, repeated calls build actions that are equal
 * to each other wherever the action class compares by value.
 */
package app.settings2;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Sends the toggle action picked by {@code variant}, built from the negated current value in the settings state.
 */
public final class ToggleEventDispatcher implements Function0 {
    /**
     * Picks the field: 0 memory queue, 1 hero section, 2 continue watching, 3 catalog titles, 4
     * poster labels, 5 detail backdrop, 6 sidebar, 7 sidebar collapsed, 8 landscape posters, 9
     * compact rows, 10 hide unreleased, 11 catalog add-on name, 12 detail ratings, 13 trailer
     * button, 14 episode cards, 15 focused poster, 16 backdrop expand, 17 backdrop trailer,
     * anything else trailer muted.
     */
    public final int variant;
    /**
     * Receives each action built in invoke; the dispatcher keeps no result of the call.
     */
    public final HomeSettingsViewModel settingsHolder;
    /**
     * Must hold a ReaderSettings, or the cast in invoke throws ClassCastException; the dispatcher
     * never writes it even though it is mutable.
     */
    public final MutableState uiState;

    public ToggleEventDispatcher(HomeSettingsViewModel settingsHolder, MutableState uiState, int variant) {
        this.variant = variant;
        this.settingsHolder = settingsHolder;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke() {
        // The switch is evaluated on each call, but the variant never changes after construction.
        switch (this.variant) {
            case 0:
                {
                    // Variants 0 and 1 send Toggle actions and the rest send Set actions, but
                    // every case follows the same read, negate and send steps.
                    ToggleMemoryQueue toggleMemoryQueue = new ToggleMemoryQueue(!((ReaderSettings) this.uiState.getValue()).memoryQueueEnabled);
                    this.settingsHolder.onAction(toggleMemoryQueue);
                    break;
                }
            case 1:
                {
                    ToggleHeroSection toggleHeroSection = new ToggleHeroSection(!((ReaderSettings) this.uiState.getValue()).heroSectionEnabled);
                    this.settingsHolder.onAction(toggleHeroSection);
                    break;
                }
            case 2:
                {
                    SetContinueWatchingEnabled setContinueWatchingEnabled = new SetContinueWatchingEnabled(!((ReaderSettings) this.uiState.getValue()).continueWatchingEnabled);
                    this.settingsHolder.onAction(setContinueWatchingEnabled);
                    break;
                }
            case 3:
                {
                    SetCatalogTitlesEnabled setCatalogTitlesEnabled = new SetCatalogTitlesEnabled(!((ReaderSettings) this.uiState.getValue()).catalogTitlesEnabled);
                    this.settingsHolder.onAction(setCatalogTitlesEnabled);
                    break;
                }
            case 4:
                {
                    SetPosterLabelsEnabled setPosterLabelsEnabled = new SetPosterLabelsEnabled(!((ReaderSettings) this.uiState.getValue()).posterLabelsEnabled);
                    this.settingsHolder.onAction(setPosterLabelsEnabled);
                    break;
                }
            case 5:
                {
                    SetDetailPageBackdropEnabled setDetailPageBackdropEnabled = new SetDetailPageBackdropEnabled(!((ReaderSettings) this.uiState.getValue()).detailPageBackdropEnabled);
                    this.settingsHolder.onAction(setDetailPageBackdropEnabled);
                    break;
                }
            case 6:
                {
                    // sidebarEnabled and sidebarCollapsed (variant 7) are separate fields, so
                    // flipping one leaves the other as it was in the settings this call read.
                    SetSidebarEnabled setSidebarEnabled = new SetSidebarEnabled(!((ReaderSettings) this.uiState.getValue()).sidebarEnabled);
                    this.settingsHolder.onAction(setSidebarEnabled);
                    break;
                }
            case 7:
                {
                    // Negating sidebarCollapsed means that a true value produces
                    // SetSidebarCollapsed(false).
                    SetSidebarCollapsed setSidebarCollapsed = new SetSidebarCollapsed(!((ReaderSettings) this.uiState.getValue()).sidebarCollapsed);
                    this.settingsHolder.onAction(setSidebarCollapsed);
                    break;
                }
            case 8:
                {
                    SetLandscapePostersEnabled setLandscapePostersEnabled = new SetLandscapePostersEnabled(!((ReaderSettings) this.uiState.getValue()).landscapePostersEnabled);
                    this.settingsHolder.onAction(setLandscapePostersEnabled);
                    break;
                }
            case 9:
                {
                    SetCompactRowsEnabled setCompactRowsEnabled = new SetCompactRowsEnabled(!((ReaderSettings) this.uiState.getValue()).compactRowsEnabled);
                    this.settingsHolder.onAction(setCompactRowsEnabled);
                    break;
                }
            case 10:
                {
                    SetHideUnreleasedEnabled setHideUnreleasedEnabled = new SetHideUnreleasedEnabled(!((ReaderSettings) this.uiState.getValue()).hideUnreleasedEnabled);
                    this.settingsHolder.onAction(setHideUnreleasedEnabled);
                    break;
                }
            case 11:
                {
                    SetCatalogAddonNameEnabled setCatalogAddonNameEnabled = new SetCatalogAddonNameEnabled(!((ReaderSettings) this.uiState.getValue()).catalogAddonNameEnabled);
                    this.settingsHolder.onAction(setCatalogAddonNameEnabled);
                    break;
                }
            case 12:
                {
                    SetDetailPageRatingsEnabled setDetailPageRatingsEnabled = new SetDetailPageRatingsEnabled(!((ReaderSettings) this.uiState.getValue()).detailPageRatingsEnabled);
                    this.settingsHolder.onAction(setDetailPageRatingsEnabled);
                    break;
                }
            case 13:
                {
                    // Example: detailPageTrailerButtonEnabled true yields
                    // SetDetailPageTrailerButtonEnabled(false), whose equals and hashCode depend
                    // only on that flag.
                    SetDetailPageTrailerButtonEnabled setDetailPageTrailerButtonEnabled = new SetDetailPageTrailerButtonEnabled(!((ReaderSettings) this.uiState.getValue()).detailPageTrailerButtonEnabled);
                    this.settingsHolder.onAction(setDetailPageTrailerButtonEnabled);
                    break;
                }
            case 14:
                {
                    SetDetailPageEpisodeCardsEnabled setDetailPageEpisodeCardsEnabled = new SetDetailPageEpisodeCardsEnabled(!((ReaderSettings) this.uiState.getValue()).detailPageEpisodeCardsEnabled);
                    this.settingsHolder.onAction(setDetailPageEpisodeCardsEnabled);
                    break;
                }
            case 15:
                {
                    // The new value comes only from this field and not from related fields such as
                    // focusedPosterBackdropExpandEnabled, so these variants flip independently.
                    SetFocusedPosterEnabled setFocusedPosterEnabled = new SetFocusedPosterEnabled(!((ReaderSettings) this.uiState.getValue()).focusedPosterEnabled);
                    this.settingsHolder.onAction(setFocusedPosterEnabled);
                    break;
                }
            case 16:
                {
                    // Variants 16 to 18 build focused-poster backdrop actions whose classes
                    // compare by their single boolean, so two calls on unchanged state send equal
                    // objects.
                    SetFocusedPosterBackdropExpandEnabled setFocusedPosterBackdropExpandEnabled = new SetFocusedPosterBackdropExpandEnabled(!((ReaderSettings) this.uiState.getValue()).focusedPosterBackdropExpandEnabled);
                    this.settingsHolder.onAction(setFocusedPosterBackdropExpandEnabled);
                    break;
                }
            case 17:
                {
                    SetFocusedPosterBackdropTrailerEnabled setFocusedPosterBackdropTrailerEnabled = new SetFocusedPosterBackdropTrailerEnabled(!((ReaderSettings) this.uiState.getValue()).focusedPosterBackdropTrailerEnabled);
                    this.settingsHolder.onAction(setFocusedPosterBackdropTrailerEnabled);
                    break;
                }
            // Covers 18 and every value outside 0 to 17, negatives included.
            default:
                {
                    SetFocusedPosterBackdropTrailerMuted setFocusedPosterBackdropTrailerMuted = new SetFocusedPosterBackdropTrailerMuted(!((ReaderSettings) this.uiState.getValue()).focusedPosterBackdropTrailerMuted);
                    this.settingsHolder.onAction(setFocusedPosterBackdropTrailerMuted);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
