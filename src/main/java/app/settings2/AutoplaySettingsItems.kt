package app.settings2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import app.compose.LoweredCalls
import app.settings3.PlayerSettings
import com.skrcatelog.app.R

/**
 * Renders one autoplay settings row per instance, chosen by index: 0 plugins, 1 regex, 2 last-link
 * cache, 3 stream selection, 4 threshold mode, 5 scope, and any other value the addons row.
 */
@OptIn(InternalComposeApi::class)
class AutoplaySettingsItems(
    val settings: PlayerSettings,
    val onChange: Function0<Unit>,
    val modifier: ProfileRemote,
    val index: Int
) : Function3<LazyItemScope, Composer, Int, Unit> {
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
        // Any index outside 0 to 5, including a negative one, falls through to the allowed-addons
        // row.
        when (index) {
            0 -> {
                // An empty plugin selection is labelled as all plugins rather than as a count of
                // zero.
                val s: String = if (settings.streamAutoPlaySelectedPlugins.isEmpty()) {
                    composerImpl.startReplaceGroup(1256657551)
                    val label = LoweredCalls.stringResource(R.string.autoplay_all_plugins, composerImpl, 0)
                    composerImpl.endReplaceGroup()
                    label
                } else {
                    composerImpl.startReplaceGroup(1256748381)
                    composerImpl.endReplaceGroup()
                    // For a non-empty selection, the summary is built from the number of chosen
                    // plugins with the " selected" suffix, so three plugins give a label ending in
                    // " selected".
                    (
                        settings.streamAutoPlaySelectedPlugins.size.toString() +
                        " selected"
                    )
                }
                // Build and cache the icon on first use
                var icon: e2.f_2? = l6.n_2.f
                if (icon == null) {
                    val builder: e2.e_2 = e2.e_2("Filled.Extension", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96)
                    val fillType: Int = e2.h0_2.a
                    val fill: y1.r0_2 =
                        y1.r0_2(y1.u_2.b)
                    val path: af.x_2 = af.x_2(1, 0.toByte())
                    path.t(20.5F, 11.0F)
                    path.p(19.0F)
                    path.x(7.0F)
                    path.n(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F)
                    path.q(-4.0F)
                    path.x(3.5F)
                    path.m(13.0F, 2.12F, 11.88F, 1.0F, 10.5F, 1.0F)
                    path.u(8.0F, 2.12F, 8.0F, 3.5F)
                    path.x(5.0F)
                    path.p(4.0F)
                    path.n(
                        -1.1F,
                        0.0F,
                        -1.99F,
                        0.9F,
                        -1.99F,
                        2.0F
                    )
                    path.y(3.8F)
                    path.p(3.5F)
                    path.n(1.49F, 0.0F, 2.7F, 1.21F, 2.7F, 2.7F)
                    path.v(-1.21F, 2.7F, -2.7F, 2.7F)
                    path.p(2.0F)
                    path.x(20.0F)
                    path.n(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F)
                    path.q(3.8F)
                    path.y(-1.5F)
                    path.n(0.0F, -1.49F, 1.21F, -2.7F, 2.7F, -2.7F)
                    path.n(1.49F, 0.0F, 2.7F, 1.21F, 2.7F, 2.7F)
                    path.x(22.0F)
                    path.p(17.0F)
                    path.n(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F)
                    path.y(-4.0F)
                    path.q(1.5F)
                    path.n(1.38F, 0.0F, 2.5F, -1.12F, 2.5F, -2.5F)
                    path.u(21.88F, 11.0F, 20.5F, 11.0F)
                    path.l()
                    e2.e_2.a(builder, path.b, 0, fill)
                    icon = builder.b()
                    // Storing the built vector here means every later composition skips the path
                    // building above.
                    l6.n_2.f = icon
                }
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
                val s: String = LoweredCalls.stringResource(R.string.autoplay_regex_placeholder, composerImpl, 0)
                val regex: String = settings.streamAutoPlayRegex
                // The placeholder text replaces the stored pattern whenever md.m_2.N0 accepts it;
                // otherwise the pattern itself is the summary.
                val text: String? = if (regex.isBlank()) s else regex
                SettingsEvent.SettingsActionRow(
                    x0.g_2.d(),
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
                SettingsEvent.SettingsActionRow(
                    x0.g_2.d(),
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
                // Labels follow enum ordinal, so reordering the mode constants silently swaps
                // which label each mode shows.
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
                    // Only ordinals 0 to 2 have labels; a constant added to the enum reaches this
                    // throw instead of showing a row.
                    composerImpl.startReplaceGroup(-702294989)
                    composerImpl.endReplaceGroup()
                    throw NoWhenBranchMatchedException()
                }
                SettingsEvent.SettingsActionRow(
                    la.b_2.v(),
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
                // Ordinal 0 maps to the percentage label and 1 to the minutes label; reordering
                // the enum swaps them.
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
                    // Any threshold mode past ordinal 1 reaches this throw.
                    composerImpl.startReplaceGroup(-607990403)
                    composerImpl.endReplaceGroup()
                    throw NoWhenBranchMatchedException()
                }
                SettingsEvent.SettingsActionRow(
                    x0.g_2.d(),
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
                // Ordinals 0, 1 and 2 map to all, addons and plugins in that order; any other
                // ordinal reaches the throw below.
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
                    x0.g_2.d(),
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
                // As with plugins, an empty addon selection shows the all-addons label and a
                // non-empty one shows a count with " selected".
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
                    l7.c_2.M(),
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
