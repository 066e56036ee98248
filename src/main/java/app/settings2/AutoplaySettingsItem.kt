/*
 * Draws one autoplay settings row chosen by index. Three of the rows are toggles that read Boolean
 * flags from autoplaySettings, and one is a selector that shows and changes the autoplay timeout
 * in seconds. Each branch gets its title and subtitle from string resources through x0.g_2.i with
 * the composer. It passes modifier and onSelect on to the row widget unchanged.
 */
package app.settings2

import androidx.compose.runtime.Composer
import app.settings3.PlayerSettings
import com.skrcatelog.app.R

class AutoplaySettingsItem(
    val autoplaySettings: PlayerSettings,
    val onSelect: (Any?) -> Unit,
    val modifier: ProfileRemote,
    val index: Int
) : Function3<e0.c_2, Composer, Int, Unit> {
    override fun invoke(item: e0.c_2, composer: Composer, changed: Int) {
        // Only 0, 1 and 2 are matched, so 3 and any other value, including a negative one, show
        // the binge-group toggle.
        when (index) {
            0 -> {
                val icon = la.b_2.u()
                val title = x0.g_2.i(composer, R.string.autoplay_reuse_last_link)
                val sub = x0.g_2.i(composer, R.string.autoplay_reuse_last_link_sub)
                val checked = autoplaySettings.streamReuseLastLinkEnabled
                SettingsToggle(icon, title, sub, checked, onSelect, modifier, false, composer, 0, 64)
            }
            1 -> {
                val seconds = autoplaySettings.streamAutoPlayTimeoutSeconds
                // Only 0 and 11 get their own resource text; any other value is shown as seconds,
                // so 5 reads "5s".
                val value = when (seconds) {
                    0 -> x0.g_2.i(composer, R.string.autoplay_timeout_instant)
                    11 -> x0.g_2.i(composer, R.string.autoplay_timeout_unlimited)
                    else -> "${seconds}s"
                }
                val icon = x0.f_2.g()
                val title = x0.g_2.i(composer, R.string.autoplay_timeout_title)
                val sub = x0.g_2.i(composer, R.string.autoplay_timeout_sub)
                val callback = com.dokar.quickjs.binding.a_2(19, onSelect)
                // The 0 and 11 passed after the label are the same two values the label mapping
                // above treats specially, so keep them in step if either one changes.
                SettingsSelector(
                    icon, title, seconds, value, 0, 11, 1, callback, sub,
                    modifier, false, composer, 1794048, 1024
                )
            }
            2 -> {
                val icon = x0.b_2.h()
                val title = x0.g_2.i(composer, R.string.autoplay_next_episode)
                val sub = x0.g_2.i(composer, R.string.autoplay_next_episode_sub)
                val checked = autoplaySettings.streamAutoPlayNextEpisodeEnabled
                SettingsToggle(icon, title, sub, checked, onSelect, modifier, false, composer, 0, 64)
            }
            else -> {
                val icon = x0.g_2.d()
                val title = x0.g_2.i(composer, R.string.autoplay_prefer_binge_group)
                val sub = x0.g_2.i(composer, R.string.autoplay_prefer_binge_group_sub)
                val checked = autoplaySettings.streamAutoPlayPreferBingeGroupForNextEpisode
                SettingsToggle(icon, title, sub, checked, onSelect, modifier, false, composer, 0, 64)
            }
        }
    }
}
