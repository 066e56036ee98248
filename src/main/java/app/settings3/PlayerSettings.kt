/*
 * Holds one immutable snapshot of the player options, covering subtitle rendering and style,
 * buffering, decoding, audio, overlays, display matching, stream auto-play, next-episode
 * thresholds and last-link reuse.
 */
package app.settings3

/**
 * As a data class it has value equality and copy(), so a change means copying with new fields.
 * Only persistResizeMode (false) and sourceSuggestionsEnabled (true) have defaults, so every other
 * field must be passed. Both next-episode threshold values are stored whichever
 * nextEpisodeThresholdMode is set.
 */
data class PlayerSettings(
    val playerPreference: DataSource2,
    val useLibass: Boolean,
    val libassRenderType: RenderBackend,
    val subtitleStyle: SubtitleStyleSettings,
    val bufferSettings: BufferSettings,
    val decoderPriority: Int,
    val tunnelingEnabled: Boolean,
    val skipSilence: Boolean,
    val audioAmplificationDb: Int,
    val persistAudioAmplification: Boolean,
    val preferredAudioLanguage: String,
    val secondaryPreferredAudioLanguage: String?,
    val loadingOverlayEnabled: Boolean,
    val pauseOverlayEnabled: Boolean,
    val osdClockEnabled: Boolean,
    val skipIntroEnabled: Boolean,
    val mapDV7ToHevc: Boolean,
    val frameRateMatchingMode: AutoStartMode,
    val resolutionMatchingEnabled: Boolean,
    val streamAutoPlayMode: UpdateMode,
    val streamAutoPlaySource: SourceScope,
    val streamAutoPlaySelectedAddons: Set<String>,
    val streamAutoPlaySelectedPlugins: Set<String>,
    val streamAutoPlayRegex: String,
    val streamAutoPlayNextEpisodeEnabled: Boolean,
    val streamAutoPlayPreferBingeGroupForNextEpisode: Boolean,
    val streamAutoPlayTimeoutSeconds: Int,
    val nextEpisodeThresholdMode: ThresholdUnit,
    val nextEpisodeThresholdPercent: Float,
    val nextEpisodeThresholdMinutesBeforeEnd: Float,
    val streamReuseLastLinkEnabled: Boolean,
    val streamReuseLastLinkCacheHours: Int,
    val subtitleOrganizationMode: GroupingMode,
    val addonSubtitleStartupMode: SubtitleMode,
    val resizeMode: Int,
    val persistResizeMode: Boolean = false,
    val sourceSuggestionsEnabled: Boolean = true
)
