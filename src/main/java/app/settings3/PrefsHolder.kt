package app.settings3

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import app.continuations.ProfileManager
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject

/**
 * The player settings of the active profile ("player_settings"), read as one [PlayerSettings].
 * Its keys carry no prefix, so the settings JSON the bridge applies hands it every key no other
 * store claims.
 */
class PrefsHolder(
    private val factory: SettingsFactory,
    private val profileManager: ProfileManager,
) {
    /** With a SupervisorJob, a failed import does not cancel later ones. */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @JvmField val playerPreference = stringPreferencesKey("player_preference")
    @JvmField val useLibass = booleanPreferencesKey("use_libass")
    @JvmField val libassRenderType = stringPreferencesKey("libass_render_type")
    @JvmField val preferredAudioLanguage = stringPreferencesKey("preferred_audio_language")
    @JvmField val secondaryPreferredAudioLanguage = stringPreferencesKey("secondary_preferred_audio_language")
    @JvmField val streamAutoPlayMode = stringPreferencesKey("stream_auto_play_mode")
    @JvmField val streamAutoPlaySource = stringPreferencesKey("stream_auto_play_source")
    @JvmField val streamAutoPlaySelectedAddons = stringSetPreferencesKey("stream_auto_play_selected_addons")
    @JvmField val streamAutoPlaySelectedPlugins = stringSetPreferencesKey("stream_auto_play_selected_plugins")
    @JvmField val streamAutoPlayRegex = stringPreferencesKey("stream_auto_play_regex")
    @JvmField val streamAutoPlayNextEpisodeEnabled = booleanPreferencesKey("stream_auto_play_next_episode_enabled")
    @JvmField val streamAutoPlayPreferBingeGroupForNextEpisode =
        booleanPreferencesKey("stream_auto_play_prefer_binge_group_for_next_episode")
    @JvmField val streamAutoPlayTimeoutSeconds = intPreferencesKey("stream_auto_play_timeout_seconds")
    @JvmField val streamReuseLastLinkEnabled = booleanPreferencesKey("stream_reuse_last_link_enabled")
    @JvmField val streamReuseLastLinkCacheHours = intPreferencesKey("stream_reuse_last_link_cache_hours")
    @JvmField val subtitleOrganizationMode = stringPreferencesKey("subtitle_organization_mode")
    @JvmField val addonSubtitleStartupMode = stringPreferencesKey("addon_subtitle_startup_mode")
    @JvmField val resizeMode = intPreferencesKey("resize_mode")
    @JvmField val persistResizeMode = booleanPreferencesKey("persist_resize_mode")
    @JvmField val sourceSuggestionsEnabled = booleanPreferencesKey("source_suggestions_enabled")

    // Subtitle style.
    @JvmField val preferredLanguage = stringPreferencesKey("subtitle_preferred_language")
    @JvmField val secondaryPreferredLanguage = stringPreferencesKey("subtitle_secondary_preferred_language")
    @JvmField val size = intPreferencesKey("subtitle_size")
    @JvmField val verticalOffset = intPreferencesKey("subtitle_vertical_offset")
    @JvmField val bold = booleanPreferencesKey("subtitle_bold")
    @JvmField val textColor = intPreferencesKey("subtitle_text_color")
    @JvmField val backgroundColor = intPreferencesKey("subtitle_background_color")
    @JvmField val outlineEnabled = booleanPreferencesKey("subtitle_outline_enabled")
    @JvmField val outlineColor = intPreferencesKey("subtitle_outline_color")
    @JvmField val outlineWidth = intPreferencesKey("subtitle_outline_width")

    // Buffering.
    @JvmField val minBufferMs = intPreferencesKey("min_buffer_ms")
    @JvmField val maxBufferMs = intPreferencesKey("max_buffer_ms")
    @JvmField val retainBackBufferFromKeyframe = booleanPreferencesKey("retain_back_buffer_from_keyframe")
    @JvmField val bufferForPlaybackMs = intPreferencesKey("buffer_for_playback_ms")
    @JvmField val bufferForPlaybackAfterRebufferMs = intPreferencesKey("buffer_for_playback_after_rebuffer_ms")
    @JvmField val targetBufferSizeMb = intPreferencesKey("target_buffer_size_mb")
    @JvmField val backBufferDurationMs = intPreferencesKey("back_buffer_duration_ms")

    @JvmField val decoderPriority = intPreferencesKey("decoder_priority")
    @JvmField val tunnelingEnabled = booleanPreferencesKey("tunneling_enabled")
    @JvmField val skipSilence = booleanPreferencesKey("skip_silence")
    @JvmField val audioAmplificationDb = intPreferencesKey("audio_amplification_db")
    @JvmField val persistAudioAmplification = booleanPreferencesKey("persist_audio_amplification")
    @JvmField val loadingOverlayEnabled = booleanPreferencesKey("loading_overlay_enabled")
    @JvmField val pauseOverlayEnabled = booleanPreferencesKey("pause_overlay_enabled")
    @JvmField val osdClockEnabled = booleanPreferencesKey("osd_clock_enabled")
    @JvmField val skipIntroEnabled = booleanPreferencesKey("skip_intro_enabled")
    @JvmField val mapDV7ToHevc = booleanPreferencesKey("map_dv7_to_hevc")
    @JvmField val frameRateMatchingMode = stringPreferencesKey("frame_rate_matching_mode")
    /** The older on/off switch, read only when no mode is stored. */
    @JvmField val frameRateMatchingEnabled = booleanPreferencesKey("frame_rate_matching")
    @JvmField val resolutionMatchingEnabled = booleanPreferencesKey("resolution_matching_enabled")
    @JvmField val nextEpisodeThresholdMode = stringPreferencesKey("next_episode_threshold_mode")
    @JvmField val nextEpisodeThresholdPercent = floatPreferencesKey("next_episode_threshold_percent_float")
    /** Earlier versions stored the thresholds as Ints under these names. */
    @JvmField val nextEpisodeThresholdPercentInt = intPreferencesKey("next_episode_threshold_percent")
    @JvmField val nextEpisodeThresholdMinutesBeforeEnd = floatPreferencesKey("next_episode_threshold_minutes_before_end_float")
    @JvmField val nextEpisodeThresholdMinutesBeforeEndInt = intPreferencesKey("next_episode_threshold_minutes_before_end")

    /** Follows the active profile: switching profile re-reads that profile's file. */
    @Suppress("UNCHECKED_CAST")
    val playerSettings: Flow<PlayerSettings> = profileManager.activeProfileId.flatMapLatest { profileId ->
        flow<Any?> {
            factory.preferencesFor(profileId, "player_settings").data
                .collect(PlayerSettingsMapper(this, this@PrefsHolder, 1))
        }
    } as Flow<PlayerSettings>

    /**
     * Applies the settings JSON object the bridge hands over. The edit is launched, not awaited,
     * so this returns before the values are stored.
     */
    @Suppress("UNCHECKED_CAST")
    fun getPreferenceValue(json: JSONObject) {
        scope.launch { getSettings(this@PrefsHolder).edit(SettingsImporter(json, null, 0) as suspend (MutablePreferences) -> Unit) }
    }

    /**
     * The stored settings as one JSON object of key names and values, for the bridge's snapshot.
     * It blocks the calling thread until the file is read.
     */
    fun snapshotJson(): String? = runBlocking {
        val json = JSONObject()
        for ((key, value) in getSettings(this@PrefsHolder).data.first().asMap()) {
            json.put(key.name, if (value is Set<*>) JSONArray(value) else value)
        }
        json.toString()
    }

    companion object {
        /** The active profile's player settings file. */
        @JvmStatic
        fun getSettings(holder: PrefsHolder): DataStore<Preferences> =
            holder.factory.preferencesFor(holder.profileManager.activeProfileId.value, "player_settings")

        /** Trims and lower-cases a language code, so " EN " is stored as "en". */
        @JvmStatic
        fun normalize(language: String): String = language.trim().lowercase(Locale.ROOT)

        /**
         * The secondary language as stored: normalized, and null for "none", which means no
         * secondary language.
         */
        @JvmStatic
        fun secondaryLanguage(holder: PrefsHolder, language: String): String? =
            normalize(language).takeIf { it.isNotEmpty() && it != "none" }

        /** Clamps a threshold to its slider's bounds. */
        fun clampFloat(settingsKeys: PrefsHolder, value: Float, min: Float, max: Float): Float =
            value.coerceIn(min, max)
    }
}
