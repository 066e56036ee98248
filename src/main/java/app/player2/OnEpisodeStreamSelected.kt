/*
 * A player event that carries the stream chosen for an episode.
 */
package app.player2

import com.sysalin.tv.domain.model.Stream

data class OnEpisodeStreamSelected(val stream: Stream) : PlayerEvent()
