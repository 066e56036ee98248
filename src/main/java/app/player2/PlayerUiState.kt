package app.player2

import androidx.media3.common.VideoSize
import app.settings3.SubtitleStyleSettings
import app.settings3.UpdateMode
import app.ui.content.AddonFetchState
import com.sysalin.tv.domain.model.Stream
import com.sysalin.tv.domain.model.Subtitle
import com.sysalin.tv.domain.model.Video
import com.sysalin.tv.domain.model.WatchProgress

/**
 * What the player screen shows: playback and loading state, the header (title, episode, stream
 * source), the controls and their panels/sheets/dialogs, tracks and subtitles, the skip and
 * next-episode cards, stream auto-play, frame-rate notices and parental warnings.
 */
data class PlayerUiState(
    // Playback
    val isPlaying: Boolean = false,
    val isBuffering: Boolean = true,
    val isLoading: Boolean = true,
    val loadingProgress: Int = 0,
    val videoSize: VideoSize? = null,
    val error: String? = null,
    val errorMessage: String? = null,
    val hasError: Boolean = false,
    val pendingMessage: String? = null,
    val resizeMode: Int = 0,
    val persistResizeMode: Boolean = false,
    val displayMode: Int = 0,
    val subtitleDelayMs: Long = 0L,
    val audioAmplificationDb: Int = 0,
    val mutedUntil: Long? = null,
    // Header
    val title: String = "",
    val contentId: String = "",
    val contentType: String = "",
    val showTitle: String? = null,
    val fallbackTitle: String = "",
    val streamTitle: String? = null,
    val streamBadge: String? = null,
    val hideStreamSource: Boolean = false,
    val seasonNumber: Int? = null,
    val episodeNumber: Int? = null,
    val episodeName: String? = null,
    val updateMode: UpdateMode? = null,
    // Controls, hints and overlays
    val controlsVisible: Boolean = true,
    val showControls: Boolean = true,
    val pendingControlsVisible: Boolean = false,
    val isCompact: Boolean = false,
    val showPauseOverlay: Boolean = false,
    val pauseOverlayEnabled: Boolean = true,
    val loadingOverlayEnabled: Boolean = true,
    val showLoadingOverlay: Boolean = true,
    val showSeekHint: Boolean = false,
    val showVolumeHint: Boolean = false,
    val showBufferingHint: Boolean = false,
    val showResizeHint: Boolean = false,
    val isPromptVisible: Boolean = false,
    val promptItem: Any? = null,
    // Dialogs, sheets and side panels
    val audioDialogVisible: Boolean = false,
    val subtitleDialogVisible: Boolean = false,
    val speedDialogVisible: Boolean = false,
    val sourcesDialogVisible: Boolean = false,
    val episodesDialogVisible: Boolean = false,
    val infoDialogVisible: Boolean = false,
    val settingsDialogVisible: Boolean = false,
    val showAudioDialog: Boolean = false,
    val showSubtitleDialog: Boolean = false,
    val showSubtitleStyleDialog: Boolean = false,
    val showSubtitleDelayDialog: Boolean = false,
    val showSpeedDialog: Boolean = false,
    val showAspectRatioDialog: Boolean = false,
    val showSourcesPanel: Boolean = false,
    val showEpisodesPanel: Boolean = false,
    val showMoreOptions: Boolean = false,
    val showErrorSheet: Boolean = false,
    val showErrorDetails: Boolean = false,
    val showSubtitleSheet: Boolean = false,
    val showAudioSheet: Boolean = false,
    val showSourcesSheet: Boolean = false,
    val showQualitySheet: Boolean = false,
    val showSpeedSheet: Boolean = false,
    val showChaptersSheet: Boolean = false,
    val showExitDialog: Boolean = false,
    val exitSelected: Boolean = false,
    val episodeSheetContent: Any? = null,
    val episodeSheetDismissed: Boolean = false,
    val isCaptionsPanelVisible: Boolean = false,
    val isSourcesPanelVisible: Boolean = false,
    val isEpisodesPanelVisible: Boolean = false,
    val isAudioPanelVisible: Boolean = false,
    val isSpeedPanelVisible: Boolean = false,
    val isSettingsPanelVisible: Boolean = false,
    val isInfoPanelVisible: Boolean = false,
    val panelItems: List<Any?> = emptyList(),
    val panelSelection: Any? = null,
    val panelFocus: Any? = null,
    val selectableOptions: List<Any?> = emptyList(),
    val selectedOption: Any? = null,
    // Tracks and subtitles
    val tracks: List<TrackInfo> = emptyList(),
    val audioTracks: List<TrackInfo> = emptyList(),
    val subtitleTracks: List<TrackInfo> = emptyList(),
    val subtitleStyle: SubtitleStyleSettings? = null,
    val subtitleLanguages: Any? = null,
    val selectedSubtitleTrackIndex: Int = -1,
    val selectedSubtitleIndex: Int = -1,
    val selectedAddonSubtitle: Subtitle? = null,
    val availableSubtitles: List<Subtitle> = emptyList(),
    val addonSubtitles: List<Subtitle> = emptyList(),
    val isLoadingAddonSubtitles: Boolean = false,
    val addonSubtitlesError: String? = null,
    val subtitleId: String? = null,
    val addonFetchStates: List<AddonFetchState> = emptyList(),
    // Episodes, sources, skip and next episode
    val videos: List<Video> = emptyList(),
    val currentSeason: Int? = null,
    val currentEpisode: Int? = null,
    val watchProgress: Map<Pair<Int?, Int?>, WatchProgress> = emptyMap(),
    val watchedEpisodes: Set<Pair<Int?, Int?>> = emptySet(),
    val availableStreams: List<Stream> = emptyList(),
    val suggestion: Any? = null,
    val suggestionsHidden: Boolean = false,
    val introSkipEnabled: Boolean = true,
    val activeSkipSegment: Any? = null,
    val skipSegmentDismissed: Boolean = false,
    val nextEpisode: NextEpisodeInfo? = null,
    val nextEpisodeCardVisible: Boolean = false,
    val showNextEpisode: Boolean = false,
    // Stream auto-play inside the player
    val isStreamAutoPlayActive: Boolean = false,
    val isStreamSourcesVisible: Boolean = false,
    val isStreamAutoPlaySearching: Boolean = false,
    val streamAutoPlaySourceName: String? = null,
    val streamAutoPlayCountdown: Int? = null,
    // Frame-rate matching and parental guide
    val frameRateMatching: Any? = null,
    val isSwitchingFrameRate: Boolean = false,
    val frameRateLabel: String? = null,
    val showFrameRateNotice: Boolean = false,
    val frameRateNotice: String? = null,
    val parentalWarnings: List<ParentalWarning> = emptyList(),
    val parentalGuideVisible: Boolean = false,
    val parentalGuideDismissed: Boolean = false
) {
    /** This state with the title's watch progress by episode (StateUpdateLambda kind 0, from Java). */
    fun withWatchProgress(watchProgress: Map<Pair<Int?, Int?>, WatchProgress>) = copy(watchProgress = watchProgress)

    /** This state with the title's watched episodes (StateUpdateLambda's other kind, from Java). */
    fun withWatchedEpisodes(watchedEpisodes: Set<Pair<Int?, Int?>>) = copy(watchedEpisodes = watchedEpisodes)
}
