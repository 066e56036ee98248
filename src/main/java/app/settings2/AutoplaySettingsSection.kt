/*
 * Builds the autoplay part of a settings list. Invoking the section with a LazyListScope appends
 * keyed rows that show the current PlayerSettings values. Each change goes back through the
 * constructor callbacks, either directly from a switch or stepper or by asking the caller to open
 * a dialog. Which rows exist is decided from PlayerSettings values read while invoke runs, so a
 * change to mode, source or the reuse switch only adds or removes rows once the caller invokes the
 * section again. Every row reports focus through one shared handler that writes false into
 * dialogState, the same state handed to the player preference card.
 */
package app.settings2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ListAlt
import androidx.compose.material.icons.filled.Cloud
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import app.settings3.PlayerSettings
import app.settings3.UpdateMode as StreamAutoPlayMode
import app.settings3.SourceScope as StreamAutoPlaySource
import app.settings3.ThresholdUnit as NextEpisodeThresholdMode

/**
 * Implements Function1, so an instance can be passed wherever a LazyListScope block is expected
 * and the rows are added by calling it like a function. It keeps no state of its own beyond the
 * constructor values.
 */
internal class AutoplaySettingsSection(
    private val playerSettings: PlayerSettings,
    private val onShowModeDialog: () -> Unit,
    private val onShowSourceDialog: () -> Unit,
    private val onShowAddonSelectionDialog: () -> Unit,
    private val onShowPluginSelectionDialog: () -> Unit,
    private val onShowRegexDialog: () -> Unit,
    private val onShowNextEpisodeThresholdModeDialog: () -> Unit,
    private val onShowReuseLastLinkCacheDialog: () -> Unit,
    private val onSetStreamAutoPlayNextEpisodeEnabled: (Boolean) -> Unit,
    private val onSetStreamAutoPlayPreferBingeGroupForNextEpisode: (Boolean) -> Unit,
    private val onSetNextEpisodeThresholdPercent: (Int) -> Unit,
    private val onSetNextEpisodeThresholdMinutesBeforeEnd: (Int) -> Unit,
    private val onSetStreamAutoPlayTimeoutSeconds: (Int) -> Unit,
    private val onSetReuseLastLinkEnabled: (Boolean) -> Unit,
    private val viewModel: PlaybackStreamSelectionUi,
    private val onOpenPlayerPreferences: () -> Unit,
    private val dialogState: MutableState<Boolean>,
) : Function1<LazyListScope, Unit> {

    /**
     * Adds rows in a fixed order, each under a string key. Keys must stay unique inside one lazy
     * list, because Compose rejects duplicate keys. Stable keys also let neighbouring rows keep
     * their state when a conditional row appears or disappears.
     */
    override fun invoke(section: LazyListScope) {
        val scope = section

        // The player preference card comes first and receives dialogState, the same state that the
        // focus handler below sets to false.
        scope.item(key = "stream_player_preference") {
            StreamPlayerPreferenceCard(
                viewModel = viewModel,
                onOpenPlayerPreferences = onOpenPlayerPreferences,
                playerSettingsUiState = dialogState,
            )
        }

        // Shared by every autoplay row below
        val onItemFocused: () -> Unit = { dialogState.value = false }

        // Source and mode are read once per invoke, and only the visibility checks further down
        // use these copies. Row contents read playerSettings again inside their item blocks.
        val currentSource = playerSettings.streamAutoPlaySource
        val currentMode = playerSettings.streamAutoPlayMode

        // Switch rows pass a null onClick and no chevron. The new value goes straight from the
        // trailing switch to its callback, not through a dialog.
        scope.item(key = "autoplay_reuse_last_link") {
            AppTvSettingsListItem(
                icon = Icons.Default.PlayCircle,
                title = "Reuse Last Episode Link",
                subtitle = "Attempt to reuse the last successful stream link for the next episode",
                onClick = null,
                showChevron = false,
                onFocused = onItemFocused,
                trailing = {
                    AppTvSwitch(
                        checked = playerSettings.streamReuseLastLinkEnabled,
                        onCheckedChange = onSetReuseLastLinkEnabled,
                    )
                },
            )
        }

        // The cache duration row exists only while link reuse is on, so turning the switch on
        // shows it only after the next invoke.
        if (playerSettings.streamReuseLastLinkEnabled) {
            scope.item(key = "autoplay_reuse_cache_duration") {
                AppTvSettingsListItem(
                    icon = Icons.Default.History,
                    title = "Cache Duration",
                    subtitle = "Possible time to search for the link",
                    onClick = onShowReuseLastLinkCacheDialog,
                    showChevron = true,
                    onFocused = onItemFocused,
                )
            }
        }

        // The subtitle shows the mode's display name. Selecting the row only asks the caller to
        // open the mode dialog, and rows that depend on the mode change after the next invoke.
        scope.item(key = "autoplay_mode") {
            AppTvSettingsListItem(
                icon = Icons.Default.PlayCircle,
                title = "Mode",
                subtitle = playerSettings.streamAutoPlayMode.getDisplayName(),
                onClick = onShowModeDialog,
                showChevron = true,
                onFocused = onItemFocused,
            )
        }

        // The stepper is given a range of 1..60 seconds in steps of 1. The subtitle and the
        // stepper label format the same value, so 15 reads as "15s during startup" and "15s".
        scope.item(key = "autoplay_stream_timeout") {
            AppTvSettingsListItem(
                icon = Icons.Default.History,
                title = "Pre-scraping Timeout",
                subtitle = "${playerSettings.streamAutoPlayTimeoutSeconds}s during startup",
                onClick = null,
                showChevron = false,
                onFocused = onItemFocused,
                trailing = {
                    NumericStepperControl(
                        value = playerSettings.streamAutoPlayTimeoutSeconds,
                        onValueChange = onSetStreamAutoPlayTimeoutSeconds,
                        valueRange = 1..60,
                        stepSize = 1,
                        width = 112.dp,
                        formatValue = { "${it}s" },
                    )
                },
            )
        }

        scope.item(key = "autoplay_next_episode") {
            AppTvSettingsListItem(
                icon = Icons.Default.PlayCircle,
                title = "Auto-play Next Episode",
                subtitle = "Automatically start the next episode near the end",
                onClick = null,
                showChevron = false,
                onFocused = onItemFocused,
                trailing = {
                    AppTvSwitch(
                        checked = playerSettings.streamAutoPlayNextEpisodeEnabled,
                        onCheckedChange = onSetStreamAutoPlayNextEpisodeEnabled,
                    )
                },
            )
        }

        scope.item(key = "autoplay_next_episode_prefer_binge_group") {
            AppTvSettingsListItem(
                icon = Icons.Default.PlayCircle,
                title = "Strict Next Episode Behavior",
                subtitle = "Use the last successful episode link setup for the next episode",
                onClick = null,
                showChevron = false,
                onFocused = onItemFocused,
                trailing = {
                    AppTvSwitch(
                        checked = playerSettings.streamAutoPlayPreferBingeGroupForNextEpisode,
                        onCheckedChange = onSetStreamAutoPlayPreferBingeGroupForNextEpisode,
                    )
                },
            )
        }

        scope.item(key = "autoplay_threshold_mode") {
            AppTvSettingsListItem(
                icon = Icons.Default.History,
                title = "Next Episode Threshold Mode",
                subtitle = nextEpisodeThresholdModeLabel(playerSettings.streamAutoPlayNextEpisodeThresholdMode),
                onClick = onShowNextEpisodeThresholdModeDialog,
                showChevron = true,
                onFocused = onItemFocused,
            )
        }

        // Title, subtitle and stepper all branch on the same threshold mode, so this one key shows
        // whichever of the two values is active. The title and subtitle when blocks are
        // expressions with no else, so a new mode constant will not compile until each of them
        // gets a branch.
        scope.item(key = "autoplay_threshold_value") {
            AppTvSettingsListItem(
                icon = Icons.Default.History,
                title =
                    when (playerSettings.streamAutoPlayNextEpisodeThresholdMode) {
                        NextEpisodeThresholdMode.PERCENTAGE -> "Next Episode Trigger %"
                        NextEpisodeThresholdMode.MINUTES_BEFORE_END -> "Minutes Before End"
                    },
                subtitle =
                    when (playerSettings.streamAutoPlayNextEpisodeThresholdMode) {
                        NextEpisodeThresholdMode.PERCENTAGE -> "${playerSettings.streamAutoPlayNextEpisodeThresholdPercent}% playback progress"
                        NextEpisodeThresholdMode.MINUTES_BEFORE_END -> "${playerSettings.streamAutoPlayNextEpisodeThresholdMinutesBeforeEnd} min before end"
                    },
                onClick = null,
                showChevron = false,
                onFocused = onItemFocused,
                trailing = {
                    when (playerSettings.streamAutoPlayNextEpisodeThresholdMode) {
                        // The percentage stepper is given the range 60..95. A stored 90 shows the
                        // title "Next Episode Trigger %", the subtitle "90% playback progress" and
                        // the stepper text "90%".
                        NextEpisodeThresholdMode.PERCENTAGE -> {
                            NumericStepperControl(
                                value = playerSettings.streamAutoPlayNextEpisodeThresholdPercent,
                                onValueChange = onSetNextEpisodeThresholdPercent,
                                valueRange = 60..95,
                                stepSize = 1,
                                width = 112.dp,
                                formatValue = { "$it%" },
                            )
                        }
                        // The minutes stepper is given the range 1..60. A stored 5 shows "5 min
                        // before end" and "5m", and changes go only to
                        // onSetNextEpisodeThresholdMinutesBeforeEnd.
                        NextEpisodeThresholdMode.MINUTES_BEFORE_END -> {
                            NumericStepperControl(
                                value = playerSettings.streamAutoPlayNextEpisodeThresholdMinutesBeforeEnd,
                                onValueChange = onSetNextEpisodeThresholdMinutesBeforeEnd,
                                valueRange = 1..60,
                                stepSize = 1,
                                width = 112.dp,
                                formatValue = { "${it}m" },
                            )
                        }
                    }
                },
            )
        }

        // The scope row and both filter rows are hidden in MANUAL mode. Every other mode shows the
        // scope row and at least one filter row, because the two checks below never exclude the
        // same source.
        if (currentMode != StreamAutoPlayMode.MANUAL) {
            scope.item(key = "autoplay_source_scope") {
                AppTvSettingsListItem(
                    icon = Icons.AutoMirrored.Filled.ListAlt,
                    title = "Source Scope",
                    subtitle = sourceScopeLabel(playerSettings.streamAutoPlaySource),
                    onClick = onShowSourceDialog,
                    showChevron = true,
                    onFocused = onItemFocused,
                )
            }

            // The provider filter is skipped only when the scope is ENABLED_PLUGINS_ONLY. Any
            // other scope value shows it, including values besides the two checked here.
            if (currentSource != StreamAutoPlaySource.ENABLED_PLUGINS_ONLY) {
                scope.item(key = "autoplay_allowed_addons") {
                    // An empty id list is labelled as all enabled providers, and a list of three
                    // ids shows "3 selected".
                    val allowedAddonsSummary =
                        if (playerSettings.streamAutoPlayAllowedAddonIds.isEmpty()) {
                            "All enabled providers"
                        } else {
                            "${playerSettings.streamAutoPlayAllowedAddonIds.size} selected"
                        }

                    AppTvSettingsListItem(
                        icon = Icons.Default.Cloud,
                        title = "Allowed Providers",
                        subtitle = allowedAddonsSummary,
                        onClick = onShowAddonSelectionDialog,
                        showChevron = true,
                        onFocused = onItemFocused,
                    )
                }
            }

            // This mirrors the provider check: the plugin filter is skipped only for
            // INSTALLED_ADDONS_ONLY.
            if (currentSource != StreamAutoPlaySource.INSTALLED_ADDONS_ONLY) {
                scope.item(key = "autoplay_allowed_plugins") {
                    // Uses the same empty-versus-count labelling as the provider row, counting
                    // plugin ids instead.
                    val allowedPluginsSummary =
                        if (playerSettings.streamAutoPlayAllowedPluginIds.isEmpty()) {
                            "All enabled plugins"
                        } else {
                            "${playerSettings.streamAutoPlayAllowedPluginIds.size} selected"
                        }

                    AppTvSettingsListItem(
                        icon = Icons.Default.Movie,
                        title = "Allowed Plugins",
                        subtitle = allowedPluginsSummary,
                        onClick = onShowPluginSelectionDialog,
                        showChevron = true,
                        onFocused = onItemFocused,
                    )
                }
            }
        }

        // The pattern row appears only in REGEX_MATCH mode, independent of the MANUAL check above.
        if (currentMode == StreamAutoPlayMode.REGEX_MATCH) {
            scope.item(key = "autoplay_regex_pattern") {
                // ifBlank also treats a whitespace-only pattern as unset and shows the prompt
                // instead. It only picks the text to display and leaves the stored pattern as it
                // is.
                val currentPatternDisplay =
                    playerSettings.streamAutoPlayRegex.ifBlank { "Enter a regex pattern to match" }

                AppTvSettingsListItem(
                    icon = Icons.Default.Search,
                    title = "Regex Pattern",
                    subtitle = currentPatternDisplay,
                    onClick = onShowRegexDialog,
                    showChevron = true,
                    onFocused = onItemFocused,
                )
            }
        }
    }
}
