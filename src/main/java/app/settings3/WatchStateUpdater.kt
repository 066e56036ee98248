/*
 * Applies one persistence action chosen by kind. Most branches edit the MutablePreferences passed
 * as the receiver, using keys and helpers from target and the data in value. Kind 4, set by the
 * secondary constructor, writes value to a .js file instead. Callers must pair each kind with
 * matching target and value types, because every branch casts them unchecked and a mismatch throws
 * ClassCastException. The profile, progress and watched-item branches read the currently stored
 * value, merge or replace it in memory, and write the whole serialized result back.
 */
package app.settings3

import android.util.Log
import androidx.datastore.preferences.core.MutablePreferences
import com.sysalin.tv.data.remote.dto.trakt.TraktTokenResponseDto
import com.sysalin.tv.domain.model.AppFont
import com.sysalin.tv.domain.model.AppTheme
import com.sysalin.tv.domain.model.UserProfile
import com.sysalin.tv.domain.model.WatchProgress
import com.sysalin.tv.domain.model.WatchedItem
import java.io.File
import app.settings3.SettingsRepository as LanguageStore

/**
 * Preference edit blocks (and one file write), selected by [kind].
 * [target] is the owning store, [value] the data to persist.
 */
class WatchStateUpdater(
    val kind: Int,
    val target: Any?,
    val value: Any?,
) : suspend (Any?) -> Unit {
    /**
     * Only the secondary constructor sets this, and only kind 4 reads it, as the parent directory
     * of the written file.
     */
    private var directory: File? = null

    /**
     * Fixes kind to 4, passing name as target and source as value, so invoke writes source to
     * directory/name.js and ignores its receiver.
     */
    constructor(directory: File, name: String, source: String) : this(4, name, source) {
        this.directory = directory
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?) {
        when (kind) {
            // Kinds 0 to 3 store the enum constant's name, not its ordinal, each under a different
            // ThemePreferences key.
            0 -> {
                val prefs = receiver as MutablePreferences
                prefs[(target as ThemePreferences).primaryOptionKey] = (value as Enum<*>).name
            }
            1 -> {
                val prefs = receiver as MutablePreferences
                prefs[(target as ThemePreferences).secondaryOptionKey] = (value as Enum<*>).name
            }
            2 -> {
                val prefs = receiver as MutablePreferences
                prefs[(target as ThemePreferences).tertiaryOptionKey] = (value as Enum<*>).name
            }
            3 -> {
                val prefs = receiver as MutablePreferences
                prefs[(target as ThemePreferences).quaternaryOptionKey] = (value as Enum<*>).name
            }
            4 -> {
                // For example, name "player" gives player.js. writeText replaces any existing
                // content of that file.
                val file = File(directory, (target as String) + ".js")
                file.writeText(value as String, Charsets.UTF_8)
            }
            5 -> {
                val prefs = receiver as MutablePreferences
                val store = target as ProfileStore
                // The active-id check below runs against this normalized list, not the raw input.
                val profiles = store.normalizeProfiles(value as List<UserProfile>)
                prefs[store.profilesKey] = store.serializeProfiles(profiles)
                // A missing active id counts as 1. Example: stored id 3 with profile ids [1, 2] is
                // reset to 1.
                val activeProfileId = prefs[store.activeProfileIdKey] ?: 1
                // Fall back to the first profile when the active one no longer exists
                if (profiles.none { it.id == activeProfileId }) {
                    prefs[store.activeProfileIdKey] = 1
                }
            }
            6 -> {
                val prefs = receiver as MutablePreferences
                val store = target as ProfileStore
                // Upsert by id: a profile with the same id is replaced in place, keeping list
                // order; otherwise the new profile is appended. Unlike kind 5, no normalization or
                // active-id check runs here.
                val profiles = store.parseProfiles(prefs[store.profilesKey]).toMutableList()
                val profile = value as UserProfile
                val index = profiles.indexOfFirst { it.id == profile.id }
                if (index >= 0) {
                    profiles[index] = profile
                } else {
                    profiles.add(profile)
                }
                prefs[store.profilesKey] = store.serializeProfiles(profiles)
            }
            // Kinds 7 and 8 store the enum name of the font or theme.
            7 -> {
                val prefs = receiver as MutablePreferences
                val mutableList = target as ThemePreferences
                prefs[mutableList.fontKey] = (value as AppFont).name
            }
            8 -> {
                val prefs = receiver as MutablePreferences
                val mutableList = target as ThemePreferences
                prefs[mutableList.themeKey] = (value as AppTheme).name
            }
            9 -> {
                val prefs = receiver as MutablePreferences
                val language = value as String
                // A blank value such as "  " or "" is saved as "en".
                prefs[(target as LanguageStore).language] = if (language.isBlank()) "en" else language
            }
            10 -> {
                val prefs = receiver as MutablePreferences
                val store = target as DeviceCodeStore
                val res = value as TraktTokenResponseDto
                // Each token field in the store is overwritten from the response.
                prefs[store.accessTokenKey] = res.accessToken
                prefs[store.refreshTokenKey] = res.refreshToken
                prefs[store.tokenTypeKey] = res.tokenType
                prefs[store.createdAtKey] = res.createdAt
                // Under the rule below, 0, -5 or 100000 become 86400, while 3600 is kept.
                val expiresIn = res.expiresIn
                // Out-of-range lifetimes are stored as one day
                prefs[store.expiresInKey] = if (expiresIn <= 0 || expiresIn > 86400) 86400 else expiresIn
            }
            // Kinds 11 and 12 share one read-merge-write step. A missing progress string starts
            // from "{}", mergeProgress folds the new entries into the mutable map, and the whole
            // map is re-encoded. Kind 11 wraps its single WatchProgress in a one-element list.
            11 -> {
                val prefs = receiver as MutablePreferences
                val keyedSource2 = target as KeyedSource
                val str4 = prefs[keyedSource2.progressKey] ?: "{}"
                val mapJ = keyedSource2.parseProgress(str4).toMutableMap()
                keyedSource2.mergeProgress(mapJ, listOf(value as WatchProgress))
                prefs[keyedSource2.progressKey] = keyedSource2.encodeProgress(mapJ)
            }
            12 -> {
                val prefs = receiver as MutablePreferences
                val keyedSource2 = target as KeyedSource
                val str5 = prefs[keyedSource2.progressKey] ?: "{}"
                val mapJ2 = keyedSource2.parseProgress(str5).toMutableMap()
                keyedSource2.mergeProgress(mapJ2, value as List<WatchProgress>)
                prefs[keyedSource2.progressKey] = keyedSource2.encodeProgress(mapJ2)
            }
            13 -> {
                val item = value as WatchedItem
                val prefs = receiver as MutablePreferences
                val repository = target as WatchedItemsRepository
                val json = repository.json
                // Entries are JSON strings in a string set; a missing set counts as empty.
                val stored = prefs[repository.watchedItemsKey] ?: emptySet()
                // Drop any stored entry for the same content, season and episode
                val kept = stored.filterNot { raw ->
                    val existing: WatchedItem? = runCatching { json.fromJson(raw, WatchedItem::class.java) }.getOrNull()
                    // Strings that fail to parse give null and are kept, not dropped.
                    existing != null &&
                        existing.contentId == item.contentId &&
                        existing.season == item.season &&
                        existing.episode == item.episode
                }
                // Adding the new JSON after filtering replaces, rather than duplicates, an earlier
                // entry for the same content, season and episode.
                prefs[repository.watchedItemsKey] = kept.toSet() + json.toJson(item)
            }
            else -> {
                // Every kind other than 0 to 13 lands here and replaces the stored set with the
                // items in value.
                val items = value as List<WatchedItem>
                val prefs = receiver as MutablePreferences
                val repository = target as WatchedItemsRepository
                val local = prefs[repository.watchedItemsKey] ?: emptySet()
                // An empty remote list never wipes a non-empty local set; it only logs a warning.
                // If both are empty, the else branch writes an empty set.
                if (items.isEmpty() && local.isNotEmpty()) {
                    Log.w(
                        "WatchedItemsPrefs",
                        "replaceWithRemoteItems: remote list empty while local has " + local.size +
                            " entries; preserving local watched items"
                    )
                } else {
                    // associateBy keeps the last item for each key. For example, two items for the
                    // same content, season 1 and episode 2 leave only the later one.
                    val unique = items.associateBy { Triple(it.contentId, it.season, it.episode) }
                    prefs[repository.watchedItemsKey] = unique.values.map { repository.json.toJson(it) }.toSet()
                }
            }
        }
    }
}
