/*
 * Draws one autoplay settings row in a lazy list, picked by the index given at construction. Each
 * invoke first asks the composer whether it must run; if not, it skips to the end of the group.
 * Otherwise one branch reads a single PlayerSettings field, turns it into a summary string, and
 * passes it to SettingsEvent.SettingsActionRow with the shared onChange callback and modifier.
 * Where the summary comes from a conditional resource lookup, each outcome runs inside its own
 * replace group with a distinct key, so a change of branch between recompositions swaps one group
 * for another.
 */
package app.settings2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cloud
import androidx.compose.material.icons.filled.Extension
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import app.compose.LoweredCalls
import app.settings3.PlayerSettings
import com.skrcatelog.app.R

/**
 * The index never changes for an instance, so each instance always draws the same row; indexes 0
 * to 5 pick specific rows, and any other value, negative ones too, falls to the allowed-addons
 * row.
 */
@OptIn(InternalComposeApi::class)
class AutoplaySettingsItems(
    val settings: PlayerSettings,
    val onChange: Function0<Unit>,
    val modifier: ProfileRemote,
    val index: Int
) : Function3<LazyItemScope, Composer, Int, Unit> {
    /**
     * Either the whole row is emitted or skipToGroupEnd is called, and the method returns right
     * after skipping, so no row call follows a skip.
     */
    override fun invoke(
        item: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        val composerImpl = composer as Composer
        // Skip the item when none of its inputs changed
        if (!composerImpl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            composerImpl.skipToGroupEnd()
            return
        }
        when (index) {
            0 -> {
                // An empty set shows the localized all-plugins label; otherwise the count is
                // shown, so three selected plugins give "3 selected".
                val s: String = if (settings.streamAutoPlaySelectedPlugins.isEmpty()) {
                    composerImpl.startReplaceGroup(1256657551)
                    val label = LoweredCalls.stringResource(R.string.autoplay_all_plugins, composerImpl, 0)
                    composerImpl.endReplaceGroup()
                    label
                } else {
                    // This group is opened and closed with nothing inside, so the non-empty case
                    // still has its own group key.
                    composerImpl.startReplaceGroup(1256748381)
                    composerImpl.endReplaceGroup()
                    (
                        settings.streamAutoPlaySelectedPlugins.size.toString() +
                        " selected"
                    )
                }
                val icon = Icons.Filled.Extension
                // The title is looked up on every run, after the summary has been built.
                SettingsEvent.SettingsActionRow(
                    icon,
                    LoweredCalls.stringResource(R.string.autoplay_allowed_plugins, composerImpl, 0),
                    s,
                    onChange,
                    modifier,
                    false,
                    composerImpl,
                    0,
                    32
                )
            }

            1 -> {
                // The placeholder is looked up on every run, outside any group, even when a stored
                // pattern is shown instead.
                val s: String = LoweredCalls.stringResource(R.string.autoplay_regex_placeholder, composerImpl, 0)
                val regex: String = settings.streamAutoPlayRegex
                // The placeholder text replaces the stored pattern whenever isBlank accepts it;
                // otherwise the pattern itself is the summary.
                val text: String? = if (regex.isBlank()) s else regex
                SettingsEvent.SettingsActionRow(
                    Icons.Default.History,
                    LoweredCalls.stringResource(R.string.autoplay_regex_title, composerImpl, 0),
                    text,
                    onChange,
                    modifier,
                    false,
                    composerImpl,
                    0,
                    32
                )
            }

            2 -> {
                // The summary is whatever SettingsEvent.formatCacheHours returns for the stored
                // hour count; this row has no branches and so no replace groups.
                SettingsEvent.SettingsActionRow(
                    Icons.Default.History,
                    LoweredCalls.stringResource(R.string.autoplay_last_link_cache, composerImpl, 0),
                    SettingsEvent.formatCacheHours(settings.streamReuseLastLinkCacheHours),
                    onChange,
                    modifier,
                    false,
                    composerImpl,
                    0,
                    32
                )
            }

            3 -> {
                // Ordinal 0 shows the manual label, 1 the first-stream label and 2 the regex
                // label; the order of the enum's constants decides which label a mode gets.
                val ordinal: Int = settings.streamAutoPlayMode.ordinal
                val s: String
                if (ordinal == 0) {
                    composerImpl.startReplaceGroup(-702292578)
                    s = LoweredCalls.stringResource(R.string.autoplay_mode_manual, composerImpl, 0)
                    composerImpl.endReplaceGroup()
                } else if (ordinal == 1) {
                    composerImpl.startReplaceGroup(-702289603)
                    s = LoweredCalls.stringResource(R.string.autoplay_mode_first, composerImpl, 0)
                    composerImpl.endReplaceGroup()
                } else if (ordinal == 2) {
                    composerImpl.startReplaceGroup(-702286691)
                    s = LoweredCalls.stringResource(R.string.autoplay_mode_regex, composerImpl, 0)
                    composerImpl.endReplaceGroup()
                } else {
                    // The group is opened and closed before the throw, so every start has a
                    // matching end even on this path.
                    composerImpl.startReplaceGroup(-702294989)
                    composerImpl.endReplaceGroup()
                    throw NoWhenBranchMatchedException()
                }
                SettingsEvent.SettingsActionRow(
                    Icons.Default.PlayCircle,
                    LoweredCalls.stringResource(R.string.autoplay_stream_selection, composerImpl, 0),
                    s,
                    onChange,
                    modifier,
                    false,
                    composerImpl,
                    0,
                    32
                )
            }

            4 -> {
                // Ordinal 0 gives the percent label and 1 the minutes label; any other ordinal
                // throws after an empty group.
                val ordinal: Int = settings.nextEpisodeThresholdMode.ordinal
                val s: String
                if (ordinal == 0) {
                    composerImpl.startReplaceGroup(-607987420)
                    s = LoweredCalls.stringResource(R.string.autoplay_threshold_pct, composerImpl, 0)
                    composerImpl.endReplaceGroup()
                } else if (ordinal == 1) {
                    composerImpl.startReplaceGroup(-607983996)
                    s = LoweredCalls.stringResource(R.string.autoplay_threshold_min, composerImpl, 0)
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(-607990403)
                    composerImpl.endReplaceGroup()
                    throw NoWhenBranchMatchedException()
                }
                SettingsEvent.SettingsActionRow(
                    Icons.Default.History,
                    LoweredCalls.stringResource(R.string.autoplay_threshold_mode, composerImpl, 0),
                    s,
                    onChange,
                    modifier,
                    false,
                    composerImpl,
                    0,
                    32
                )
            }

            5 -> {
                // Ordinal 0 gives the all-sources label, 1 addons and 2 plugins; any other ordinal
                // throws after an empty group.
                val ordinal: Int = settings.streamAutoPlaySource.ordinal
                val s: String
                if (ordinal == 0) {
                    composerImpl.startReplaceGroup(440255639)
                    s = LoweredCalls.stringResource(R.string.autoplay_scope_all, composerImpl, 0)
                    composerImpl.endReplaceGroup()
                } else if (ordinal == 1) {
                    composerImpl.startReplaceGroup(440259034)
                    s = LoweredCalls.stringResource(R.string.autoplay_scope_addons, composerImpl, 0)
                    composerImpl.endReplaceGroup()
                } else if (ordinal == 2) {
                    composerImpl.startReplaceGroup(440262491)
                    s = LoweredCalls.stringResource(R.string.autoplay_scope_plugins, composerImpl, 0)
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(440252864)
                    composerImpl.endReplaceGroup()
                    throw NoWhenBranchMatchedException()
                }
                SettingsEvent.SettingsActionRow(
                    Icons.Default.History,
                    LoweredCalls.stringResource(R.string.autoplay_scope, composerImpl, 0),
                    s,
                    onChange,
                    modifier,
                    false,
                    composerImpl,
                    0,
                    32
                )
            }

            else -> {
                // Works the same way as the plugins row, but for the selected addons set: empty
                // shows the all-addons label, and two entries show "2 selected".
                val size: String = if (settings.streamAutoPlaySelectedAddons.isEmpty()) {
                    composerImpl.startReplaceGroup(1872303047)
                    val label = LoweredCalls.stringResource(R.string.autoplay_all_addons, composerImpl, 0)
                    composerImpl.endReplaceGroup()
                    label
                } else {
                    composerImpl.startReplaceGroup(1872392885)
                    composerImpl.endReplaceGroup()
                    (
                        settings.streamAutoPlaySelectedAddons.size.toString() +
                        " selected"
                    )
                }
                SettingsEvent.SettingsActionRow(
                    Icons.Default.Cloud,
                    LoweredCalls.stringResource(R.string.autoplay_allowed_addons, composerImpl, 0),
                    size,
                    onChange,
                    modifier,
                    false,
                    composerImpl,
                    0,
                    32
                )
            }
        }
    }
}
