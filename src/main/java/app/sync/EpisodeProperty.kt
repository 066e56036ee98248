/*
 * Property reference that reads the Int episode of an EpisodeMetadata2; get throws
 * ClassCastException for any other receiver.
 */
package app.sync

import kotlin.jvm.internal.PropertyReference1Impl

/** Property reference to [EpisodeMetadata2.episode]. */
object EpisodeProperty : PropertyReference1Impl(EpisodeMetadata2::class.java, "episode", "getEpisode()I", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as EpisodeMetadata2).episode
    }
}
