/*
 * Turns each incoming Preferences snapshot into one downstream value chosen by the constructor's
 * kind: 0 yields the libass RenderBackend, 1 assembles a full PlayerSettings, and any other number
 * yields the useLibass flag. It acts as an intermediate FlowCollector, so an upstream flow calls
 * emit with a snapshot and every branch calls next.emit exactly once before returning. Missing
 * keys fall back to fixed defaults, unknown enum names fall back instead of throwing, and several
 * numbers are bounded with coerceIn before being forwarded. All keys come from the shared
 * settingsKeys holder, so writers of these preferences must use the same key objects.
 */
package app.settings3

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

// Maps stored preferences to the settings value selected by [kind] and forwards it to [next].
class PlayerSettingsMapper(
    val next: FlowCollector<Any?>,
    val settingsKeys: PrefsHolder,
    val kind: Int
) : FlowCollector<Any?> {
    /**
     * Returns only after next.emit has returned, so a slow downstream collector holds up the
     * upstream flow as well.
     */
    override suspend fun emit(value: Any?) {
            // The upstream value must be a Preferences snapshot; anything else, including null,
            // makes this cast throw.
            val prefs = value as Preferences
        // kind is fixed per instance, so a given mapper always forwards the same type of value.
        when (kind) {
            0 -> {
                val renderBackendName: String? = prefs[settingsKeys.libassRenderType]
                val renderBackend =
                    renderBackendName?.let {
                        try {
                            // valueOf throws for a name matching no constant, such as a stored
                            // "FOO"; the catch maps that to OVERLAY_OPEN_GL, and the elvis below
                            // gives the same result for an absent key.
                            RenderBackend.valueOf(it)
                        } catch (e: Exception) {
                            RenderBackend.OVERLAY_OPEN_GL
                        }
                    }
                        ?: RenderBackend.OVERLAY_OPEN_GL
                next.emit(renderBackend)
            }

            1 -> {
                val playerPreferenceName: String? = prefs[settingsKeys.playerPreference]
                // runCatching absorbs the valueOf failure and getOrDefault substitutes INTERNAL;
                // an absent key reaches the same default through the outer elvis.
                val playerPreference =
                    playerPreferenceName?.let { runCatching { DataSource2.valueOf(it) }.getOrDefault(DataSource2.INTERNAL) }
                        ?: DataSource2.INTERNAL
                // An unset flag means libass is off.
                val useLibass: Boolean = prefs[settingsKeys.useLibass] ?: false
                val libassRenderTypeName: String? = prefs[settingsKeys.libassRenderType]
                // Parsed exactly as in kind 0; changing the fallback in one branch without the
                // other would make the two kinds disagree.
                val libassRenderType =
                    libassRenderTypeName?.let {
                        try {
                            RenderBackend.valueOf(it)
                        } catch (e: Exception) {
                            RenderBackend.OVERLAY_OPEN_GL
                        }
                    }
                        ?: RenderBackend.OVERLAY_OPEN_GL
                // A missing audio language becomes the literal "device" before normalize is
                // called, so normalize always receives a non-null string.
                val preferredAudioLanguage = PrefsHolder.normalize(
                    (prefs[settingsKeys.preferredAudioLanguage] ?: "device")
                )
                // Unlike the primary language, an absent secondary key stays null with no default;
                // only a present value is passed, together with the holder, to secondaryLanguage.
                val secondaryPreferredAudioLanguage =
                    prefs[settingsKeys.secondaryPreferredAudioLanguage]?.let {
                        PrefsHolder.secondaryLanguage(
                            settingsKeys,
                            it
                        )
                    }
                val streamAutoPlayModeName: String? = prefs[settingsKeys.streamAutoPlayMode]
                // Unknown and absent mode names both give MANUAL.
                val streamAutoPlayMode =
                    streamAutoPlayModeName?.let { runCatching { UpdateMode.valueOf(it) }.getOrDefault(
                        UpdateMode.MANUAL) }
                        ?: UpdateMode.MANUAL
                val streamAutoPlaySourceName: String? = prefs[settingsKeys.streamAutoPlaySource]
                val streamAutoPlaySource =
                    streamAutoPlaySourceName?.let {
                        runCatching { SourceScope.valueOf(it) }.getOrDefault(
                            SourceScope.ALL_SOURCES
                        )
                    }
                        ?: SourceScope.ALL_SOURCES
                // Defaults to 24 and is bounded to 1..168 hours: a stored 0 becomes 1 and a stored
                // 500 becomes 168.
                val streamReuseLastLinkCacheHours = (prefs[settingsKeys.streamReuseLastLinkCacheHours]
                    ?: 24).coerceIn(1, 168)
                // Matched against literal strings rather than valueOf, so any other string,
                // including a differently cased one, maps to NONE.
                val subtitleOrganizationMode = when (prefs[settingsKeys.subtitleOrganizationMode]) {
                    "BY_LANGUAGE" -> GroupingMode.BY_LANGUAGE
                    "BY_ADDON" -> GroupingMode.BY_ADDON
                    else -> GroupingMode.NONE
                }
                // Same literal matching; anything unrecognised or absent selects ALL_SUBTITLES.
                val addonSubtitleStartupMode = when (prefs[settingsKeys.addonSubtitleStartupMode]) {
                    "FAST_STARTUP" -> SubtitleMode.FAST_STARTUP
                    "PREFERRED_ONLY" -> SubtitleMode.PREFERRED_ONLY
                    else -> SubtitleMode.ALL_SUBTITLES
                }
                // Bounded to 0..4, so a stored 9 becomes 4 and a negative value becomes 0.
                val resizeMode = (prefs[settingsKeys.resizeMode] ?: 0).coerceIn(0, 4)
                // The subtitle language defaults to "en"; the secondary subtitle language stays
                // null when unset and is normalized only when present.
                val subtitleStyle = SubtitleStyleSettings(
                    preferredLanguage = PrefsHolder.normalize((prefs[settingsKeys.preferredLanguage] ?: "en")),
                    secondaryPreferredLanguage = prefs[settingsKeys.secondaryPreferredLanguage]?.let { PrefsHolder.normalize(it) },
                    size = prefs[settingsKeys.size] ?: 100,
                    verticalOffset = prefs[settingsKeys.verticalOffset] ?: 5,
                    bold = prefs[settingsKeys.bold] ?: false,
                    textColor = prefs[settingsKeys.textColor] ?: Color.White
                        .toArgb(),
                    backgroundColor = prefs[settingsKeys.backgroundColor]
                        ?: Color.Transparent.toArgb(),
                    outlineEnabled = prefs[settingsKeys.outlineEnabled] ?: true,
                    outlineColor = prefs[settingsKeys.outlineColor] ?: Color.Black
                        .toArgb(),
                    outlineWidth = prefs[settingsKeys.outlineWidth] ?: 2
                )
                // Arguments are positional, so their order must follow the BufferSettings
                // constructor: min and max buffer both default to 50000, the two playback
                // thresholds to 2500 and 5000, and the last two values to 0.
                val bufferSettings = BufferSettings(
                    prefs[settingsKeys.minBufferMs] ?: 50000,
                    prefs[settingsKeys.maxBufferMs] ?: 50000,
                    prefs[settingsKeys.retainBackBufferFromKeyframe]
                        ?: false,
                    prefs[settingsKeys.bufferForPlaybackMs] ?: 2500,
                    prefs[settingsKeys.bufferForPlaybackAfterRebufferMs]
                        ?: 5000,
                    prefs[settingsKeys.targetBufferSizeMb] ?: 0,
                    prefs[settingsKeys.backBufferDurationMs] ?: 0
                )
                // Inline below, audioAmplificationDb is bounded to 0..10 and
                // streamAutoPlayTimeoutSeconds to 0..11, so a stored 12 becomes 10 and 11
                // respectively. Each threshold field prefers its Float key, then its Int key
                // converted with toFloat, then a fixed default (99 or 2), and clampFloat receives
                // that value with the min and max given beside it.
                next.emit(
                    PlayerSettings(
                        playerPreference = playerPreference,
                        useLibass = useLibass,
                        libassRenderType = libassRenderType,
                        subtitleStyle = subtitleStyle,
                        bufferSettings = bufferSettings,
                        decoderPriority = prefs[settingsKeys.decoderPriority] ?: 1,
                        tunnelingEnabled = prefs[settingsKeys.tunnelingEnabled] ?: false,
                        skipSilence = prefs[settingsKeys.skipSilence] ?: false,
                        audioAmplificationDb = (prefs[settingsKeys.audioAmplificationDb]
                            ?: 0).coerceIn(0, 10),
                        persistAudioAmplification = prefs[settingsKeys.persistAudioAmplification]
                            ?: false,
                        preferredAudioLanguage = preferredAudioLanguage,
                        secondaryPreferredAudioLanguage = secondaryPreferredAudioLanguage,
                        loadingOverlayEnabled = prefs[settingsKeys.loadingOverlayEnabled] ?: true,
                        pauseOverlayEnabled = prefs[settingsKeys.pauseOverlayEnabled] ?: true,
                        osdClockEnabled = prefs[settingsKeys.osdClockEnabled] ?: true,
                        skipIntroEnabled = prefs[settingsKeys.skipIntroEnabled] ?: true,
                        mapDV7ToHevc = prefs[settingsKeys.mapDV7ToHevc] ?: false,
                        frameRateMatchingMode = prefs[settingsKeys.frameRateMatchingMode]?.let {
                            // An unknown mode name yields null here, so the elvis treats it like
                            // an absent key and derives the mode from the boolean
                            // frameRateMatchingEnabled: true gives START_STOP, while false or
                            // missing gives OFF.
                            runCatching { AutoStartMode.valueOf(it) }.getOrNull()
                        } ?: if (prefs[settingsKeys.frameRateMatchingEnabled] == true) AutoStartMode.START_STOP else AutoStartMode.OFF,
                        resolutionMatchingEnabled = prefs[settingsKeys.resolutionMatchingEnabled]
                            ?: false,
                        streamAutoPlayMode = streamAutoPlayMode,
                        streamAutoPlaySource = streamAutoPlaySource,
                        streamAutoPlaySelectedAddons = prefs[settingsKeys.streamAutoPlaySelectedAddons]
                            ?: emptySet(),
                        streamAutoPlaySelectedPlugins = prefs[settingsKeys.streamAutoPlaySelectedPlugins]
                            ?: emptySet(),
                        streamAutoPlayRegex = prefs[settingsKeys.streamAutoPlayRegex] ?: "",
                        streamAutoPlayPreferBingeGroupForNextEpisode = prefs[settingsKeys.streamAutoPlayPreferBingeGroupForNextEpisode]
                            ?: false,
                        streamAutoPlayNextEpisodeEnabled = prefs[settingsKeys.streamAutoPlayNextEpisodeEnabled]
                            ?: true,
                        streamAutoPlayTimeoutSeconds = (prefs[settingsKeys.streamAutoPlayTimeoutSeconds]
                            ?: 3).coerceIn(0, 11),
                        nextEpisodeThresholdMode = prefs[settingsKeys.nextEpisodeThresholdMode]
                            ?.let { runCatching { ThresholdUnit.valueOf(it) }.getOrNull() }
                            ?: ThresholdUnit.PERCENTAGE,
                        nextEpisodeThresholdPercent = PrefsHolder.clampFloat(
                            settingsKeys = settingsKeys,
                            value = prefs[settingsKeys.nextEpisodeThresholdPercent]
                                ?: prefs[settingsKeys.nextEpisodeThresholdPercentInt]?.toFloat()
                                ?: 99f,
                            min = 97f,
                            max = 99.5f
                        ),
                        nextEpisodeThresholdMinutesBeforeEnd = PrefsHolder.clampFloat(
                            settingsKeys = settingsKeys,
                            value = prefs[settingsKeys.nextEpisodeThresholdMinutesBeforeEnd]
                                ?: prefs[settingsKeys.nextEpisodeThresholdMinutesBeforeEndInt]?.toFloat()
                                ?: 2f,
                            min = 1f,
                            max = 3.5f
                        ),
                        streamReuseLastLinkEnabled = prefs[settingsKeys.streamReuseLastLinkEnabled]
                            ?: false,
                        streamReuseLastLinkCacheHours = streamReuseLastLinkCacheHours,
                        subtitleOrganizationMode = subtitleOrganizationMode,
                        addonSubtitleStartupMode = addonSubtitleStartupMode,
                        resizeMode = resizeMode,
                        persistResizeMode = prefs[settingsKeys.persistResizeMode] ?: false,
                        sourceSuggestionsEnabled = prefs[settingsKeys.sourceSuggestionsEnabled] ?: true
                    )
                )
            }

            else -> {
                // Any kind other than 0 or 1 lands here, including negative numbers, and forwards
                // only the libass flag, which is false when unset.
                val useLibass: Boolean = prefs[settingsKeys.useLibass] ?: false
                next.emit(useLibass)
            }
        }
    }
}
