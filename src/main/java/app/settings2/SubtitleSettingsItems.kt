package app.settings2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import app.compose.LoweredCalls
import app.settings3.PlayerSettings
import com.skrcatelog.app.R

/**
 * Renders one subtitle settings row per instance, picked by index; every row shares the same
 * onValueChange and the same enabled flag, so the whole group is enabled or disabled together.
 */
@OptIn(InternalComposeApi::class)
class SubtitleSettingsItems(
    val settings: PlayerSettings,
    val onValueChange: Function1<Any?, Unit>,
    val modifier: ProfileRemote,
    val enabled: Boolean,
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
        // Index 4 and any value past it, or below 0, render the libass toggle.
        when (index) {
            0 -> {
                // Build and cache the icon on first use
                var imageVector: e2.f_2? = l6.c0_2.d
                if (imageVector == null) {
                    val builder: e2.e_2 = e2.e_2("Filled.FormatSize", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96)
                    val fillType: Int = e2.h0_2.a
                    val fill: y1.r0_2 =
                        y1.r0_2(y1.u_2.b)
                    val path: af.x_2 = af.x_2(1, 0.toByte())
                    path.t(9.0F, 4.0F)
                    path.y(3.0F)
                    path.q(5.0F)
                    path.y(12.0F)
                    path.q(3.0F)
                    path.r(17.0F, 7.0F)
                    path.q(5.0F)
                    path.r(22.0F, 4.0F)
                    path.r(9.0F, 4.0F)
                    path.l()
                    path.t(3.0F, 12.0F)
                    path.q(3.0F)
                    path.y(7.0F)
                    path.q(3.0F)
                    path.y(-7.0F)
                    path.q(3.0F)
                    path.r(12.0F, 9.0F)
                    path.r(3.0F, 9.0F)
                    path.y(3.0F)
                    path.l()
                    e2.e_2.a(builder, path.b, 0, fill)
                    imageVector = builder.b()
                    // Later compositions, and any other reader of this field, reuse this
                    // first-built vector.
                    l6.c0_2.d = imageVector
                }
                val s: String = LoweredCalls.stringResource(R.string.sub_size, composerImpl, 0)
                val size: Int = settings.subtitleStyle.size
                // The size is passed both as the slider value and, with a "%" suffix, as its
                // label; the numbers 50, 200 and 10 follow it.
                SettingsEvent.SettingsSliderRow(
                    imageVector,
                    s,
                    size,
                    size.toString() + "%",
                    50,
                    200,
                    10,
                    onValueChange,
                    null,
                    modifier,
                    enabled,
                    composerImpl,
                    1794048,
                    256
                )
            }

            1 -> {
                // Same build-once caching as the size icon, using a different shared field.
                var offsetIcon: e2.f_2? = x0.a_2.c
                if (offsetIcon == null) {
                    val builder: e2.e_2 =
                        e2.e_2("Filled.VerticalAlignBottom", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96)
                    val fillType: Int = e2.h0_2.a
                    val fill: y1.r0_2 =
                        y1.r0_2(y1.u_2.b)
                    val path: af.x_2 = af.x_2(1, 0.toByte())
                    path.t(16.0F, 13.0F)
                    path.q(-3.0F)
                    path.x(3.0F)
                    path.q(-2.0F)
                    path.y(10.0F)
                    path.p(8.0F)
                    path.s(4.0F, 4.0F)
                    path.s(4.0F, -4.0F)
                    path.l()
                    path.t(4.0F, 19.0F)
                    path.y(2.0F)
                    path.q(16.0F)
                    path.y(-2.0F)
                    path.p(4.0F)
                    path.l()
                    e2.e_2.a(builder, path.b, 0, fill)
                    offsetIcon = builder.b()
                    x0.a_2.c = offsetIcon
                }
                val s: String = LoweredCalls.stringResource(R.string.sub_vertical_offset, composerImpl, 0)
                val verticalOffset: Int = settings.subtitleStyle.verticalOffset
                // Unlike size, the numbers after the label start below zero (-20), so a negative
                // offset shows with a minus sign before the "%".
                SettingsEvent.SettingsSliderRow(
                    offsetIcon,
                    s,
                    verticalOffset,
                    (
                        verticalOffset.toString() +
                        "%"
                    ),
                    -20,
                    50,
                    1,
                    onValueChange,
                    null,
                    modifier,
                    enabled,
                    composerImpl,
                    1794048,
                    256
                )
            }

            2 -> {
                // Bold icon, built once and then read from the shared field.
                var icon: e2.f_2? = l6.y_2.e
                if (icon == null) {
                    val builder: e2.e_2 = e2.e_2("Filled.FormatBold", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96)
                    val fillType: Int = e2.h0_2.a
                    val fill: y1.r0_2 =
                        y1.r0_2(y1.u_2.b)
                    val path: af.x_2 = af.x_2(1, 0.toByte())
                    path.t(15.6F, 10.79F)
                    path.n(0.97F, -0.67F, 1.65F, -1.77F, 1.65F, -2.79F)
                    path.n(0.0F, -2.26F, -1.75F, -4.0F, -4.0F, -4.0F)
                    path.r(7.0F, 4.0F)
                    path.y(14.0F)
                    path.q(7.04F)
                    path.n(2.09F, 0.0F, 3.71F, -1.7F, 3.71F, -3.79F)
                    path.n(0.0F, -1.52F, -0.86F, -2.82F, -2.15F, -3.42F)
                    path.l()
                    path.t(10.0F, 6.5F)
                    path.q(3.0F)
                    path.n(0.83F, 0.0F, 1.5F, 0.67F, 1.5F, 1.5F)
                    path.v(-0.67F, 1.5F, -1.5F, 1.5F)
                    path.q(-3.0F)
                    path.y(-3.0F)
                    path.l()
                    path.t(13.5F, 15.5F)
                    path.r(10.0F, 15.5F)
                    path.y(-3.0F)
                    path.q(3.5F)
                    path.n(0.83F, 0.0F, 1.5F, 0.67F, 1.5F, 1.5F)
                    path.v(-0.67F, 1.5F, -1.5F, 1.5F)
                    path.l()
                    e2.e_2.a(builder, path.b, 0, fill)
                    icon = builder.b()
                    l6.y_2.e = icon
                }
                // The row shows the current bold flag; the change is reported through the same
                // onValueChange used by the sliders.
                SettingsEvent.SettingsToggleRow(
                    icon,
                    LoweredCalls.stringResource(R.string.sub_bold, composerImpl, 0),
                    LoweredCalls.stringResource(R.string.sub_bold_sub, composerImpl, 0),
                    settings.subtitleStyle.bold,
                    onValueChange,
                    modifier,
                    enabled,
                    composerImpl,
                    0,
                    0
                )
            }

            3 -> {
                SettingsEvent.SettingsToggleRow(
                    l7.c_2.K(),
                    LoweredCalls.stringResource(R.string.sub_outline, composerImpl, 0),
                    LoweredCalls.stringResource(R.string.sub_outline_sub, composerImpl, 0),
                    settings.subtitleStyle.outline,
                    onValueChange,
                    modifier,
                    enabled,
                    composerImpl,
                    0,
                    0
                )
            }

            else -> {
                // This toggle reads useLibass from the player settings rather than from
                // subtitleStyle like the rows above.
                SettingsEvent.SettingsToggleRow(
                    x0.d_2.c(),
                    LoweredCalls.stringResource(R.string.sub_libass, composerImpl, 0),
                    LoweredCalls.stringResource(R.string.sub_libass_sub, composerImpl, 0),
                    settings.useLibass,
                    onValueChange,
                    modifier,
                    enabled,
                    composerImpl,
                    0,
                    0
                )
            }
        }
    }
}
