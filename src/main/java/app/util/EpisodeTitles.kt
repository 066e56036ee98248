package app.util

import android.content.Context
import com.skrcatelog.app.R

private val genericEpisodeTitle = Regex("""(?i)episode\s+(\d+)""")

/**
 * An episode's title as the app shows it: a bare "Episode 5" from an addon is written with the
 * app's own word for an episode; any other title is shown trimmed.
 */
fun formatEpisodeTitle(context: Context, title: String): String {
    val trimmed = title.trim()
    val match = genericEpisodeTitle.matchEntire(trimmed) ?: return trimmed
    return context.getString(R.string.episodes_episode) + " " + match.groupValues[1]
}
