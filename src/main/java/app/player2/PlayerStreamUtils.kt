/*
 * Prepares a PlayerViewModel for playback and holds the language helpers it relies on. loadStream
 * reads the first emission of the player settings, then calls applyStreamSelection. That clears
 * per-stream and subtitle state and then calls fetchSubtitles, which gets addon subtitles under a
 * 10-second timeout and filters them by startup mode and language preference.
 * applyStartupSubtitles publishes the result before initializePlayer runs. The reset has to come
 * before the publish, because both write subtitleTracks and the subtitle fields of _uiState.
 */
package app.player2

import android.util.Log
import androidx.media3.common.MediaItem.SubtitleConfiguration as SubtitleTrack
import app.settings3.PlayerSettings
import app.settings3.SubtitleMode
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Builds the ordered audio language list. "default" keeps only the secondary language, "device"
 * puts the device languages before the secondary one, and any other value puts the preferred
 * language before the secondary one. For example ("EN", "fr") gives ["en", "fr"], and ("en", " EN
 * ") gives ["en"] after distinct.
 */
fun buildAudioLanguagePreferences(
    preferredAudioLanguage: String,
    secondaryPreferredAudioLanguage: String?,
    deviceLanguages: List<String>
): List<String> {
    val normalizedPreferred = preferredAudioLanguage.trim().lowercase()
    return when (normalizedPreferred) {
        "default" -> {
            listOfNotNull(
                normalizeLanguage(secondaryPreferredAudioLanguage)
            ).distinct()
        }
        "device" -> {
            (deviceLanguages.mapNotNull(::normalizeLanguage) +
                listOfNotNull(normalizeLanguage(secondaryPreferredAudioLanguage)))
                .distinct()
        }
        else -> {
            listOfNotNull(
                normalizeLanguage(preferredAudioLanguage),
                normalizeLanguage(secondaryPreferredAudioLanguage)
            ).distinct()
        }
    }
}

/**
 * Returns null for blank input and for the keywords forced, default and device, so listOfNotNull
 * and mapNotNull drop them. A device list of ["de", "forced"] therefore yields ["de"].
 */
fun normalizeLanguage(language: String?): String? {
    val normalized = language?.trim()?.lowercase().orEmpty()
    return when {
        normalized.isEmpty() -> null
        normalized == "forced" -> null
        normalized == "default" -> null
        normalized == "device" -> null
        else -> normalized
    }
}

/**
 * An empty URL sets an error, stops buffering and returns without starting a coroutine.
 */
fun PlayerViewModel.loadStream(url: String, headers: Map<String, String>) {
    if (url.isEmpty()) {
        _uiState.update { state -> state.copy(isBuffering = false, error = "No stream URL provided") }
        return
    }
    viewModelScope.launch {
        val playerSettings = playerSettingsDataStore.playerSettings.first()
        val preparation = applyStreamSelection(playerSettings)
        applyStartupSubtitles(preparation)
        // Set even when the fetch was skipped or timed out, since fetchSubtitles always returns a
        // preparation.
        startupExternalSubtitleDone = true

        // Only a positive position queues a seek, so 0 means playback starts from the beginning.
        if (initialSubtitlePositionMs > 0L) {
            pendingSeekPosition = initialSubtitlePositionMs
        }

        initializePlayer(url, headers)
    }
}

/**
 * Every early exit returns fetchCompleted = false: fast startup, a null imdbId, preferred-only
 * mode with no languages, and a timeout.
 */
suspend fun PlayerViewModel.fetchSubtitles(
    subtitleMode: SubtitleMode,
    subtitlePreference: String,
    secondarySubtitlePreference: String?
): StartupSubtitlePreparation {
    if (subtitleMode == SubtitleMode.FAST_STARTUP) {
        return StartupSubtitlePreparation(
            emptyList(),
            emptyList(),
            false
        )
    }

    if (imdbId == null) {
        return StartupSubtitlePreparation(emptyList(), emptyList(), false)
    }

    val secondaryPreference = secondarySubtitlePreference?.takeUnless { it.isBlank() }
    // A primary preference of "none" leaves only the secondary one
    val preferenceSources = if (SubtitleLanguageOption.normalizeSubtitlePreference(subtitlePreference) == "none") {
        listOfNotNull(secondaryPreference)
    } else {
        listOfNotNull(subtitlePreference, secondaryPreference)
    }
    // Preferences that normalize to the same value collapse into one entry.
    val preferredLanguages = preferenceSources
        .map { SubtitleLanguageOption.normalizeSubtitlePreference(it) }
        .distinct()

    // With no languages the preferred-only filter would keep nothing, so the network call is
    // skipped.
    if (subtitleMode == SubtitleMode.PREFERRED_ONLY && preferredLanguages.isEmpty()) {
        return StartupSubtitlePreparation(emptyList(), emptyList(), false)
    }

    _uiState.update { state -> state.copy(isLoadingAddonSubtitles = true, subtitleId = null) }
    // After 10,000 ms the call is cancelled and null comes back, which counts as an incomplete
    // fetch.
    val fetchedSubtitles = withTimeoutOrNull(10_000L) {
        getAddonSubtitlesUseCase(
            type = type,
            id = contentId,
            videoId = contentIdOverride,
            season = season,
            episode = episode,
            episodeName = episodeName,
            videoSize = contentLength,
            videoHash = null
        )
    }
    if (fetchedSubtitles == null) {
        _uiState.update { state -> state.copy(isLoadingAddonSubtitles = false) }
        return StartupSubtitlePreparation(emptyList(), emptyList(), false)
    }
    val attachedSubtitles = when (subtitleMode) {
        SubtitleMode.ALL_SUBTITLES -> fetchedSubtitles
        SubtitleMode.PREFERRED_ONLY -> fetchedSubtitles.filter { subtitle ->
            preferredLanguages.any { preferred -> SubtitleLanguageOption.matchesLanguageCode(subtitle.lang, preferred) }
        }
        SubtitleMode.FAST_STARTUP -> emptyList()
    }
    return StartupSubtitlePreparation(
        fetchedSubtitles,
        attachedSubtitles,
        true
    )
}

/**
 * subtitleTracks is refilled with the selection keys of the attached subtitles even when the fetch
 * did not complete. In that case the list is empty and the UI state stays untouched.
 */
fun PlayerViewModel.applyStartupSubtitles(preparation: StartupSubtitlePreparation) {
    subtitleTracks = preparation.attachedSubtitles
        .distinctBy { subtitle -> buildSubtitleSelectionKey(subtitle) }
        .map { subtitle -> buildSubtitleSelectionKey(subtitle) }
        .toSet()
    if (!preparation.fetchCompleted) return
    _uiState.update { state ->
        state.copy(
            availableSubtitles = preparation.fetchedSubtitles,
            isLoadingAddonSubtitles = false,
            subtitleId = null
        )
    }
}

/**
 * Entries are deduplicated on the id and url pair, so the same id with two different URLs yields
 * two tracks.
 */
fun PlayerViewModel.buildSubtitleTracks(preparation: StartupSubtitlePreparation): List<SubtitleTrack> {
    return preparation.attachedSubtitles
        .distinctBy { subtitle -> "${subtitle.id}|${subtitle.url}" }
        .map { subtitle -> buildSubtitleUiState(subtitle) }
}

suspend fun PlayerViewModel.applyStreamSelection(playerSettings: PlayerSettings): StartupSubtitlePreparation {
    useLibass = playerSettings.useLibass

    // Stream flags reset only when the URL changes, so a retry of the same URL keeps its attempted
    // and failed state.
    if (currentStreamUrl != streamUrl) {
        currentStreamUrl = streamUrl
        activeStreamKey = null
        streamAttempted = false
        streamFailed = false
    }
    subtitlesPending = isSubtitleFetchPending || isAddonFetchPending
    reauthInProgress = false

    // The subtitle selection is cleared on every call, whether or not the URL changed.
    selectedSubtitleUrl = null
    selectedSubtitleLang = null
    selectedSubtitleId = null
    subtitleTracks = emptySet()
    _uiState.update { state ->
        state.copy(
            selectedSubtitleTrackIndex = -1,
            availableSubtitles = emptyList(),
            selectedAddonSubtitle = null,
            subtitleId = null,
            isLoadingAddonSubtitles = false
        )
    }

    return fetchSubtitles(
        subtitleMode = playerSettings.addonSubtitleStartupMode,
        subtitlePreference = playerSettings.subtitleStyle.preferredLanguage,
        secondarySubtitlePreference = playerSettings.subtitleStyle.secondaryPreferredLanguage
    )
}

/**
 * The URL is inspected first, and the network probe on Dispatchers.IO runs only when that gives
 * null. The result can still be null, which is then logged as unknown.
 */
suspend fun PlayerViewModel.resolveStream(url: String, headers: Map<String, String>) {
    // Falls back to probing the stream off the main thread when the URL alone does not reveal the type
    streamDetectedMimeType = PlayerUtils.inferMimeTypeFromUrl(url, userAgent)
        ?: PlayerUtils.sanitizeHeaders(headers).let { requestHeaders ->
            withContext(Dispatchers.IO) {
                PlayerUtils.probeMimeType(url, requestHeaders)
            }
        }
    Log.d(
        "PlayerViewModel",
        "Resolved stream mimeType=${streamDetectedMimeType ?: "unknown"} for url=$url"
    )
}

fun PlayerViewModel.resetPlaybackState() {
    isPlaying = false
    // The field is forced to true, while the UI buffering flag below follows isLoading instead.
    isBuffering = true
    hasRenderedFirstFrame = false
    positionMs = 0L
    _uiState.update { state ->
        state.copy(
            isPlaying = false,
            videoSize = null,
            isBuffering = state.isLoading
        )
    }
}
