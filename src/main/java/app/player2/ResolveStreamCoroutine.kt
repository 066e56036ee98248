/*
 * Resolves which stream to auto-play for a video and then plays it. It reads the player settings
 * and either opens manual source selection or switches the UI into an auto-play searching state.
 * In the second case it launches a StreamLoadCollector in the player scope and shares mutable Ref
 * holders with it. It then waits for the timeout or for the collector to finish, and picks a
 * stream from the streams gathered so far. After a three-second countdown shown in the UI state,
 * it plays the chosen stream, and any non-cancellation failure falls back to the selection screen.
 */
package app.player2

import com.sysalin.tv.domain.model.AddonStreams
import com.sysalin.tv.domain.model.Stream
import com.sysalin.tv.domain.model.Video
import app.settings3.PlayerSettings
import app.settings3.SourceScope
import app.settings3.UpdateMode
import app.autoplay.StreamAutoPlaySelector as IconPainterFactory
import app.player.playStream
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ResolveStreamCoroutine(
    private val viewModel: PlayerViewModel,
    private val video: Video,
    private val contentId: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val settings = viewModel.playerSettingsDataStore().playerSettings.first()
            // True only in MANUAL mode with next-episode auto-play or binge-group preference
            // enabled. For example, MANUAL with both flags off gives false, so the branch below
            // opens manual selection instead of searching.
            val preferBinge = settings.streamAutoPlayMode == UpdateMode.MANUAL &&
                    (settings.streamAutoPlayNextEpisodeEnabled || settings.streamAutoPlayPreferBingeGroupForNextEpisode)
            if (settings.streamAutoPlayMode == UpdateMode.MANUAL && !preferBinge) {
                viewModel.mutableUiState().update {
                    it.copy(
                        isStreamAutoPlayActive = false,
                        isStreamSourcesVisible = true,
                        isStreamAutoPlaySearching = false,
                        streamAutoPlaySourceName = null,
                        streamAutoPlayCountdown = null
                    )
                }
                PlayerUtils.openStreamSelection(viewModel, video, true)
                return
            }
            viewModel.mutableUiState().update {
                it.copy(
                    isStreamAutoPlayActive = true,
                    isStreamSourcesVisible = false,
                    isStreamAutoPlaySearching = true,
                    streamAutoPlaySourceName = null,
                    streamAutoPlayCountdown = null
                )
            }

            val addons = viewModel.addonRepository().getInstalledAddons().first()
            val names = addons.map { it.displayName }

            // In binge mode the user's filters are replaced: the first stream from all sources,
            // with empty addon and plugin sets and an empty pattern.
            val effectiveMode = if (preferBinge) UpdateMode.FIRST_STREAM else settings.streamAutoPlayMode
            val effectiveSource = if (preferBinge) SourceScope.ALL_SOURCES else settings.streamAutoPlaySource
            val selectedAddons = if (preferBinge) emptySet() else settings.streamAutoPlaySelectedAddons
            val selectedPlugins = if (!preferBinge) settings.streamAutoPlaySelectedPlugins else emptySet()
            val pattern = if (preferBinge) "" else settings.streamAutoPlayRegex

            // Shared with the collector while streams are loading
            val selectedStream = Ref.ObjectRef<Stream?>()
            val latestStreams = Ref.ObjectRef<List<AddonStreams>?>()
            val picked = Ref.BooleanRef()
            val timedOut = Ref.BooleanRef()
            val loadedResult = Ref.ObjectRef<Any?>()
            val timeoutSec = settings.streamAutoPlayTimeoutSeconds

            // Runs in the view model's player scope rather than the scope parameter, and it
            // receives the launched coroutine's own scope.
            val collectJob = viewModel.playerScope().launch {
                app.player2.StreamLoadCollector(
                    viewModel,
                    contentId,
                    video,
                    picked,
                    latestStreams,
                    timedOut,
                    selectedStream,
                    loadedResult,
                    names,
                    effectiveMode,
                    pattern,
                    effectiveSource,
                    selectedAddons,
                    selectedPlugins,
                    settings
                )(this)
            }
            val timeoutMs = timeoutSec * 1000L
            // A timeout applies only for 1 to 10 seconds. For example, 5 waits 5000 ms before
            // picking, while 0 or 15 falls through to waiting for the collector to finish.
            if (timeoutMs > 0L && timeoutSec < 11) {
                delay(timeoutMs)
                // Sets the shared flag before the picked check, so the collector can observe that
                // the deadline passed.
                timedOut.element = true
                // Pick from whatever has arrived so far unless the collector already picked
                if (!picked.element) {
                    val streams = latestStreams.element
                    if (streams != null) {
                        // Marks the choice as made before computing it from the partial stream
                        // list collected so far.
                        picked.element = true
                        selectedStream.element = pickBestStream(names, effectiveMode, pattern, effectiveSource, selectedAddons, selectedPlugins, settings, viewModel, streams)
                    }
                }
                // A stream chosen at the deadline stops further loading; otherwise the collector
                // is joined so it can still fill selectedStream.
                if (selectedStream.element != null) {
                    collectJob.cancel()
                } else {
                    collectJob.join()
                }
            } else {
                // No usable timeout: wait for all sources
                timedOut.element = true
                collectJob.join()
            }

            val stream = selectedStream.element
            if (stream == null) {
                viewModel.mutableUiState().update {
                    it.copy(
                        isStreamAutoPlayActive = false,
                        isStreamSourcesVisible = true,
                        isStreamAutoPlaySearching = false,
                        streamAutoPlaySourceName = null,
                        streamAutoPlayCountdown = null
                    )
                }
                // The last argument reports whether the collector stored any load result.
                PlayerUtils.openStreamSelection(viewModel, video, loadedResult.element != null)
                return
            }
            // Label for the countdown: the stream name if it is non-blank, otherwise the addon
            // name, then trimmed. A name of "  " falls back to the addon name.
            val source = (stream.name?.takeIf { it.isNotBlank() } ?: stream.addonName).trim()
            // Counts 3, 2, 1 at one-second intervals, so playback starts about three seconds after
            // a stream is chosen.
            for (countdown in 3 downTo 1) {
                viewModel.mutableUiState().update {
                    it.copy(
                        isStreamAutoPlayActive = true,
                        isStreamSourcesVisible = false,
                        isStreamAutoPlaySearching = false,
                        streamAutoPlaySourceName = source,
                        streamAutoPlayCountdown = countdown
                    )
                }
                delay(1_000L)
            }
            // Clears the auto-play overlay fields before handing the stream to the player.
            viewModel.mutableUiState().update {
                it.copy(
                    isStreamAutoPlayActive = false,
                    isStreamSourcesVisible = true,
                    isStreamAutoPlaySearching = false,
                    streamAutoPlaySourceName = null,
                    streamAutoPlayCountdown = null
                )
            }
            viewModel.playStream(stream, video)
        } catch (e: CancellationException) {
            // Rethrown so that cancelling this coroutine propagates instead of being turned into
            // the fallback path below.
            throw e
        } catch (e: Exception) {
            // Any other error resets the auto-play fields and opens selection with false as the
            // last argument.
            viewModel.mutableUiState().update {
                it.copy(
                    isStreamAutoPlayActive = false,
                    isStreamSourcesVisible = true,
                    isStreamAutoPlaySearching = false,
                    streamAutoPlaySourceName = null,
                    streamAutoPlayCountdown = null
                )
            }
            PlayerUtils.openStreamSelection(viewModel, video, false)
        }
    }

    companion object {
        /**
         * Orders the addon groups by the given addon name list, then flattens their streams into
         * one list. It passes that list with the filters to selectAutoPlayStream. The current
         * binge group is passed only when the prefer-binge setting is on, and null otherwise.
         */
        fun pickBestStream(
            addonNames: List<String>,
            updateMode: UpdateMode,
            regex: String,
            sourceScope: SourceScope,
            selectedAddons: Set<String>,
            selectedPlugins: Set<String>,
            settings: PlayerSettings,
            vm: PlayerViewModel,
            addonStreams: List<AddonStreams>
        ): Stream? {
            val flat = IconPainterFactory.orderAddonStreams(addonStreams, addonNames).flatMapTo(ArrayList()) { it.streams }
            return IconPainterFactory.selectAutoPlayStream(
                flat,
                updateMode,
                regex,
                sourceScope,
                addonNames.toSet(),
                selectedAddons,
                selectedPlugins,
                if (settings.streamAutoPlayPreferBingeGroupForNextEpisode) vm.currentBingeGroup else null,
                settings.streamAutoPlayPreferBingeGroupForNextEpisode
            )
        }
    }
}
