/*
 * Converts remote DTOs and loosely typed values into domain models: cast members, trailers, a
 * preview assembled from Trakt-style fields, name lists and image URLs. Each helper is a static
 * companion function with no shared state, so the helpers can be called in any order.
 * toMetaPreview picks its poster, background and logo through firstImageUrl, and uses MetaSupport
 * to settle the id and the year. Across all the helpers, blank strings count as missing and become
 * null or are dropped.
 */
package app.utils

import com.sysalin.tv.data.remote.dto.AppExtrasCastMemberDto
import com.sysalin.tv.data.remote.dto.MetaTrailerDto
import com.sysalin.tv.data.remote.dto.TrailerStreamDto
import com.sysalin.tv.data.remote.dto.trakt.TraktIdsDto
import com.sysalin.tv.data.remote.dto.trakt.TraktImagesDto
import com.sysalin.tv.domain.model.ContentType
import com.sysalin.tv.domain.model.MetaCastMember
import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.domain.model.MetaTrailer
import com.sysalin.tv.domain.model.PosterShape
import support.MetaSupport

abstract class AppUtils
{
	abstract fun describe(): String

    companion object {
        @JvmStatic
        fun toCastMembers(
            defaultRole: String?,
            cast: List<AppExtrasCastMemberDto>?,
            useActualAsCharacter: Boolean,
        ): ArrayList<MetaCastMember> {
            // A null cast gives an empty list. A member whose trimmed name is blank is skipped,
            // and the remaining names are stored trimmed.
            return (cast ?: emptyList()).mapNotNullTo(ArrayList()) { member ->
                val actorName = member.name.trim()
                if (actorName.isBlank()) return@mapNotNullTo null
                // When the flag is set, every member gets defaultRole and its own character is
                // ignored. Otherwise a non-blank character wins, so "Bob" stays "Bob" while "" or
                // null falls back to defaultRole.
                val role = if (useActualAsCharacter) {
                    defaultRole
                } else {
                    member.character
                        ?.takeIf { it.isNotBlank() }
                        ?: defaultRole
                }
                MetaCastMember(
                    actorName,
                    role,
                    member.photo.takeIf { !it.isNullOrBlank() },
                    member.tmdbId,
                )
            }
        }

        @JvmStatic
        fun toTrailers(
            primary: List<MetaTrailerDto>?,
            fallback: List<TrailerStreamDto>?,
        ): ArrayList<MetaTrailer> {
            // Primary trailers are all kept in their original order, with each blank field turned
            // into null. An entry whose fields are all blank still yields a trailer.
            val primaryTrailers = (primary ?: emptyList()).map { dto ->
                MetaTrailer(
                    dto.source?.takeIf { it.isNotBlank() },
                    dto.type?.takeIf { it.isNotBlank() },
                    dto.name?.takeIf { it.isNotBlank() },
                    dto.ytId?.takeIf { it.isNotBlank() },
                    dto.lang?.takeIf { it.isNotBlank() },
                )
            }

            // These YouTube ids are used to drop fallback streams that repeat a primary trailer.
            val knownYtIds = primaryTrailers.mapNotNull { it.ytId }.toSet()

            // A fallback entry needs a non-blank ytId that is not among the primary ones. Repeats
            // within the fallback list itself are kept: primary ids {a} with fallback [a, b, b,
            // ""] adds b twice.
            val fallbackTrailers = (fallback ?: emptyList()).mapNotNull { dto ->
                val ytId = dto.ytId?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
                if (ytId in knownYtIds) return@mapNotNull null
                MetaTrailer(ytId = ytId)
            }

            // Primary trailers come first, followed by the fallback ones.
            val result = ArrayList<MetaTrailer>(primaryTrailers)
            result.addAll(fallbackTrailers)
            return result
        }

        @JvmStatic
        fun toMetaPreview(
            title: String?,
            year: Int?,
            ids: TraktIdsDto?,
            overview: String?,
            released: String?,
            runtime: Int?,
            rating: Double?,
            genres: List<String>?,
            certification: String?,
            languages: List<String>?,
            country: String?,
            tagline: String?,
            images: TraktImagesDto?,
            type: ContentType,
            label: String?,
        ): MetaPreview? {
            if (title == null) return null
            // A title that is blank after trimming means no preview is built.
            val name = title.trim().takeIf { !it.isBlank() } ?: return null
            // The candidate id is "trakt:" plus the numeric Trakt id when there is one, otherwise
            // a non-blank slug, otherwise null. MetaSupport.resolveId makes the final choice.
            val fallbackId = if (ids?.trakt != null) {
                "trakt:" + ids.trakt
            } else {
                val slug = ids?.slug
                if (slug != null && !slug.isBlank()) ids?.slug else null
            }
            val id = MetaSupport.resolveId(fallbackId, ids)
            // A blank resolved id also cancels the preview.
            if (id.isBlank()) return null
            // Poster and background search the same four lists in different priority orders. The
            // poster tries thumb first, while the background tries fanart first.
            val poster = if (images == null) null else {
                firstImageUrl(images.thumb)
                    ?: firstImageUrl(images.fanart)
                    ?: firstImageUrl(images.banner)
                    ?: firstImageUrl(images.poster)
            }
            val background = if (images == null) null else {
                firstImageUrl(images.fanart)
                    ?: firstImageUrl(images.banner)
                    ?: firstImageUrl(images.thumb)
                    ?: firstImageUrl(images.poster)
            }
            val logo = if (images == null) null else {
                firstImageUrl(images.logo) ?: firstImageUrl(images.clearart)
            }
            // An explicit year wins over one parsed from the release string.
            val releaseYear = year?.toString() ?: MetaSupport.parseYear(released)?.toString()
            val description = overview?.trim()?.takeIf { !it.isBlank() }
            val imdbRating = rating?.toFloat()
            val genreList = genres ?: emptyList()
            // A runtime that is zero or negative is dropped, while 95 becomes "95 min".
            val runtimeText = runtime?.takeIf { it > 0 }?.let { "$it min" }
            val taglineText = tagline?.trim()?.takeIf { !it.isBlank() }
            val certificationText = certification?.trim()?.takeIf { !it.isBlank() }
            // Only the first language is looked at. If it is blank, the result is null even when
            // later entries hold a value.
            val firstLanguage = (languages ?: emptyList()).firstOrNull()
            val language = if (firstLanguage != null && !firstLanguage.isBlank()) firstLanguage else null
            val releasedText = released?.trim()?.takeIf { !it.isBlank() }
            val countryText = country?.trim()?.takeIf { !it.isBlank() }
            val imdb = ids?.imdb?.takeIf { !it.isBlank() }
            val slug = ids?.slug?.takeIf { !it.isBlank() }
            // The shape is fixed to LANDSCAPE. Background and poster are each passed twice, at the
            // end in swapped order.
            return MetaPreview(
                id,
                type,
                label,
                name,
                poster,
                PosterShape.LANDSCAPE,
                background,
                logo,
                description,
                releaseYear,
                imdbRating,
                genreList,
                runtimeText,
                taglineText,
                certificationText,
                language,
                releasedText,
                countryText,
                imdb,
                slug,
                background,
                poster,
            )
        }

        /** Collects the non-blank names from a string, a list of strings or `name` maps, or a single `name` map. */
        @JvmStatic
        fun toNameList(value: Any?): ArrayList<String> {
            // Any other type of value, such as a number, gives an empty result.
            var names: List<*> = emptyList<String>()
            if (value != null) {
                if (value is String) {
                    names = listOf(value)
                } else if (value is List<*>) {
                    val list = ArrayList<String>()
                    names = list
                    for (item in value) {
                        // List items that are neither strings nor maps with a string "name" are
                        // skipped. For example, [" A ", {name: "B"}, 3, ""] ends as ["A", "B"].
                        val name = when (item) {
                            is String -> item
                            is Map<*, *> -> item["name"] as? String
                            else -> null
                        }
                        if (name != null) {
                            list.add(name)
                        }
                    }
                } else if (value is Map<*, *>) {
                    val name = value["name"] as? String
                    if (name != null && !name.isBlank()) {
                        names = listOf(name)
                    }
                }
            }
            val result = ArrayList<String>()
            for (name in names) {
                // The cast holds because every branch fills names with strings only.
                val trimmed = (name as String).trim()
                if (!trimmed.isBlank()) {
                    result.add(trimmed)
                }
            }
            return result
        }

        /** Returns the first non-blank entry as an https URL. */
        @JvmStatic
        fun firstImageUrl(urls: List<String?>?): String? {
            // Only the first non-null, non-blank entry is used, and later entries are never
            // consulted.
            val url = (urls ?: emptyList()).firstOrNull { it != null && !it.isBlank() } ?: return null
            val trimmed = url.trim()
            if (trimmed.startsWith("https://", ignoreCase = true)) {
                return trimmed
            }
            if (trimmed.startsWith("http://", ignoreCase = true)) {
                return "https://" + trimmed.substring("http://".length)
            }
            if (trimmed.startsWith("//")) {
                return "https:$trimmed"
            }
            return "https://$trimmed"
        }

    }
}
