package app.player2

import androidx.lifecycle.viewModelScope
import androidx.media3.common.C
import androidx.media3.common.TrackSelectionOverride
import com.sysalin.tv.domain.model.Subtitle
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The player's track choices: the subtitles panel's addon subtitles and delay, addon
 * subtitles added to the playing media, and the audio and subtitle choice remembered per title
 * ("track_preference") and restored once the tracks are known.
 */

/** Opens the subtitles panel; the addon subtitles are fetched while none are known (PlayerSubtitleJob mode 2). */
fun PlayerViewModel.openSubtitlePanel() {
    _uiState.update { it.copy(showSubtitleDialog = true, showAudioDialog = false) }
    val state = _uiState.value
    if (state.addonSubtitles.isEmpty() && !state.isLoadingAddonSubtitles) {
        viewModelScope.launch { PlayerSubtitleJob(this@openSubtitlePanel, 2).invoke(this) }
    }
}

/** Moves the subtitles by [deltaMs]; the renderers read the delay for every cue. */
fun PlayerViewModel.shiftSubtitleDelay(deltaMs: Long) {
    val delayMs = _uiState.value.subtitleDelayMs + deltaMs
    subtitleDelayUs.set(delayMs * 1000L)
    _uiState.update { it.copy(subtitleDelayMs = delayMs) }
}

/**
 * Selects [subtitle]'s track when the media has it (the start-up subtitles are added with the
 * stream); else adds it to the playing media at the current position, with the addon subtitles
 * added before, and the track is selected once the player lists it ([restoreTrackChoice]).
 */
internal fun PlayerViewModel.attachAddonSubtitle(subtitle: Subtitle) {
    val player = player ?: return
    val key = buildSubtitleSelectionKey(subtitle)
    if (key in subtitleTracks) return selectAttachedSubtitle()
    subtitleTracks = subtitleTracks + key
    val state = _uiState.value
    val attached = (state.availableSubtitles + state.addonSubtitles + subtitle)
        .distinctBy { buildSubtitleSelectionKey(it) }
        .filter { buildSubtitleSelectionKey(it) in subtitleTracks }
    player.setMediaSource(
        mediaSourceFactory.createMediaSource2(
            currentStreamUrl ?: streamUrl, streamHeaders, attached.map { buildSubtitleUiState(it) }, streamDetectedMimeType
        ),
        player.currentPosition
    )
    player.prepare()
}

/** Whether [track] is an addon subtitle added to the media (its id ends with its selection key). */
fun isAddonSubtitleTrack(track: TrackInfo): Boolean = track.trackId?.contains('|') == true

/** Saves the choice [event] makes as this title's remembered tracks (SyncCoroutine kind 1). */
internal fun PlayerViewModel.rememberTrackChoice(event: PlayerEvent) {
    val state = _uiState.value
    val previous = trackPreference
    val preference = when (event) {
        is SelectAudioTrackEvent -> TrackPreference(
            state.audioTracks.getOrNull(event.index)?.let { RememberedTrackSelection(it.language, it.name, it.trackId) },
            previous?.subtitle
        )
        is SelectSubtitleTrackEvent -> TrackPreference(
            previous?.audio,
            if (event.index < 0) SubtitlesOff
            else state.subtitleTracks.getOrNull(event.index)?.let { InternalTrack(RememberedTrackSelection(it.language, it.name, it.trackId)) }
        )
        is SelectSubtitleAction -> TrackPreference(
            previous?.audio,
            AddonTrack(event.subtitle.id, event.subtitle.url, event.subtitle.addonName, event.subtitle.lang)
        )
        else -> return
    }
    trackPreference = preference
    viewModelScope.launch { SyncCoroutine(1, this@rememberTrackChoice, contentId, preference).invoke(this) }
}

/**
 * Runs on every change of the player's tracks: selects the picked addon subtitle once it is
 * listed, and the first time tracks are known applies this title's remembered choice, else picks
 * subtitles in the preferred language.
 */
internal fun PlayerViewModel.restoreTrackChoice() {
    selectAttachedSubtitle()
    val state = _uiState.value
    if (tracksRestored || state.tracks.isEmpty()) return
    tracksRestored = true
    // Without a remembered subtitle, the preferred (else secondary) language is picked.
    if (trackPreference?.subtitle == null) applySubtitlePreference(state.subtitleTracks, state.audioTracks)
    val preference = trackPreference ?: return
    preference.audio?.let { audio ->
        val index = state.audioTracks.indexOfRemembered(audio)
        if (index >= 0 && !state.audioTracks[index].isSelected) onEvent(SelectAudioTrackEvent(index))
    }
    when (val subtitle = preference.subtitle) {
        is InternalTrack -> {
            val index = state.subtitleTracks.indexOfRemembered(subtitle.track)
            if (index >= 0) onEvent(SelectSubtitleTrackEvent(index))
        }
        is AddonTrack -> {
            restoredSubtitle = Subtitle(subtitle.id, subtitle.url, subtitle.language.orEmpty(), subtitle.addonName.orEmpty(), null)
            viewModelScope.launch { PlayerSubtitleJob(this@restoreTrackChoice, 2).invoke(this) }
        }
        SubtitlesOff -> onEvent(SelectSubtitleTrackEvent(-1))
        null -> {}
    }
}

/** The track a remembered choice names: by id, else by name, else by language. */
private fun List<TrackInfo>.indexOfRemembered(track: RememberedTrackSelection): Int =
    indexOfFirst { track.trackId != null && it.trackId == track.trackId }.takeIf { it >= 0 }
        ?: indexOfFirst { track.name != null && it.name == track.name }.takeIf { it >= 0 }
        ?: indexOfFirst { languagesMatch(it.language, track.language) }

/** Selects the picked addon subtitle's track once the player lists it. */
private fun PlayerViewModel.selectAttachedSubtitle() {
    val subtitle = _uiState.value.selectedAddonSubtitle ?: return
    val selector = trackSelector ?: return
    val key = buildSubtitleSelectionKey(subtitle)
    val group = player?.currentTracks?.groups.orEmpty()
        .firstOrNull { it.type == C.TRACK_TYPE_TEXT && it.getTrackFormat(0).id?.endsWith(key) == true } ?: return
    if (group.isSelected) return
    selector.setParameters(
        selector.buildUponParameters()
            .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
            .setOverrideForType(TrackSelectionOverride(group.mediaTrackGroup, 0))
    )
}
