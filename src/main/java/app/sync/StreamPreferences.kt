/*
 * Keeps each title's audio and subtitle choice as a JSON string in the active profile's
 * "track_preference" store. preferences switches to the new profile's store whenever the active
 * profile changes. It decodes every string entry and skips values that are not strings or whose
 * JSON does not parse. encode and decode share the field names: subtitleType selects the subtitle
 * kind, and the presence of any audio field creates an audio selection.
 */
package app.sync

import app.continuations.ProfileManager
import app.player2.AddonTrack
import app.player2.InternalTrack
import app.player2.RememberedTrackSelection
import app.player2.SubtitlesOff
import app.player2.TrackPreference
import app.settings3.SettingsFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import org.json.JSONObject

/**
 * The remembered audio and subtitle choice of each title, for the active profile
 * ("track_preference"): one JSON value per title key, in the fields of PersistedTrackPreference.
 */
class StreamPreferences(
    val dataStoreFactory: SettingsFactory,
    val profileManager: ProfileManager,
) {
    /** Every remembered choice of the active profile, by title key. */
    val preferences: Flow<Map<String, TrackPreference>> = profileManager.activeProfileId.flatMapLatest { profileId ->
        dataStoreFactory.preferencesFor(profileId, "track_preference").data
    }.map { prefs ->
        prefs.asMap().entries.mapNotNull { (key, value) ->
            (value as? String)?.let { json -> runCatching { key.name to decode(json) }.getOrNull() }
        }.toMap()
    }

    /** The stored form; a choice without audio or subtitle leaves those fields out. */
    fun encode(preference: TrackPreference): String {
        // putOpt skips null values, so a track without a language, name or id leaves that field
        // out rather than storing null.
        val json = JSONObject()
        when (val subtitle = preference.subtitle) {
            is InternalTrack -> {
                json.put("subtitleType", "internal")
                json.putOpt("subtitleLanguage", subtitle.track.language)
                json.putOpt("subtitleName", subtitle.track.name)
                json.putOpt("subtitleTrackId", subtitle.track.trackId)
            }
            is AddonTrack -> {
                json.put("subtitleType", "addon")
                json.putOpt("subtitleLanguage", subtitle.language)
                json.put("addonSubtitleId", subtitle.id)
                json.put("addonSubtitleUrl", subtitle.url)
                json.putOpt("addonSubtitleAddonName", subtitle.addonName)
            }
            // "off" records that subtitles were turned off, whereas a null subtitle writes no
            // subtitleType and decodes back to null.
            SubtitlesOff -> json.put("subtitleType", "off")
            null -> {}
        }
        preference.audio?.let { audio ->
            json.putOpt("audioLanguage", audio.language)
            json.putOpt("audioName", audio.name)
            json.putOpt("audioTrackId", audio.trackId)
        }
        return json.toString()
    }

    fun decode(value: String): TrackPreference {
        val json = JSONObject(value)
        // A single audio key is enough to restore an audio selection; missing keys read as ""
        // through optString and become null. A stored empty string also comes back as null.
        val audio = if (json.has("audioLanguage") || json.has("audioName") || json.has("audioTrackId")) {
            RememberedTrackSelection(
                json.optString("audioLanguage").ifEmpty { null },
                json.optString("audioName").ifEmpty { null },
                json.optString("audioTrackId").ifEmpty { null }
            )
        } else {
            null
        }
        // A missing or unrecognised subtitleType gives no subtitle choice.
        val subtitle = when (json.optString("subtitleType")) {
            "internal" -> InternalTrack(
                RememberedTrackSelection(
                    json.optString("subtitleLanguage").ifEmpty { null },
                    json.optString("subtitleName").ifEmpty { null },
                    json.optString("subtitleTrackId").ifEmpty { null }
                )
            )
            "addon" -> AddonTrack(
                json.optString("addonSubtitleId"),
                json.optString("addonSubtitleUrl"),
                json.optString("addonSubtitleAddonName").ifEmpty { null },
                json.optString("subtitleLanguage").ifEmpty { null }
            )
            "off" -> SubtitlesOff
            else -> null
        }
        return TrackPreference(audio, subtitle)
    }
}
