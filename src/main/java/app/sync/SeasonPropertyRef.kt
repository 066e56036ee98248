/*
 * Holds a reflective reference to EpisodeMetadata2's season property, so code can read it
 * generically.
 */
package app.sync

import kotlin.reflect.KProperty1

object SeasonPropertyRef {
    val SEASON: KProperty1<EpisodeMetadata2, Int> = EpisodeMetadata2::season
}
