/*
 * Builds and starts the media player for one stream URL and its request headers, and reports any
 * failure through the host's state. A single invoke call resets the host and reads the player
 * settings once. It resolves the stream while a prefetch runs alongside, then builds the load
 * control, track selector, extractors and a subtitle-aware renderers factory from those settings.
 * It then chooses between an effects-renderer player made by ExoPlayerFactory and a plain
 * ExoPlayer, and stores the result and several flags on the host. After that it sets up audio, the
 * media session and playback before setting the media source and preparing. Nearly all state lives
 * on the host view model, which this code reads and writes throughout.
 */
package app.player2

import android.content.res.Resources
import android.view.accessibility.CaptioningManager
import androidx.media3.common.AudioAttributes
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.session.MediaSession
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import io.github.peerless2012.ass.media.type.AssRenderType as SubtitleRendererType

/**
 * Captures the host view model, URL and headers, so invoke needs only the coroutine scope in which
 * the prefetch is started.
 */
internal class PlayerInitializer(
    private val host: PlayerViewModel,
    private val url: String,
    private val headers: Map<String, String>
) {

    /**
     * Any exception other than cancellation from the steps below, including one rethrown by the
     * prefetch await, ends here:
     * loading progress is reset to 0 and the message falls back to a fixed text when the exception
     * has none.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            // Runs before any state is written below, so the copies made afterward start from the
            // reset state.
            host.resetPlaybackState()
            // first() takes one snapshot of the settings flow, so later settings changes do not
            // affect this run.
            val config = host.settingsRepository.playerSettings.first()
            host.state.update {
                it.copy(subtitleStyle = config.subtitleStyle, displayMode = config.resizeMode)
            }
            // Runs alongside stream resolution and is awaited before the player is built.
            val prefetch = scope.async { prefetchStream(host, url, headers, config) }
            // Resolution and selection finish before the prefetch is awaited, and the selected
            // playbackState is reused later for startup subtitles and the media source.
            host.resolveStream(url, headers)
            val playbackState = host.applyStreamSelection(config)
            prefetch.await()

            host.hasStartup = config.useLibass
            // The effects path needs libass to be on and rendererOverride not to be false, so a
            // null override still allows it.
            val useEffectsRenderer = config.useLibass && host.rendererOverride != false
            val mediaSourceFactory = host.mediaSourceFactory
            val subtitleDelayUs = host.subtitleDelayUs
            val context = host.context

            // Maps the setting by ordinal, so its enum constants must stay in this order; any
            // sixth constant throws and lands in the error handler below.
            var rendererType = when (config.libassRenderType.ordinal) {
                0 -> SubtitleRendererType.CUES
                1 -> SubtitleRendererType.EFFECTS_CANVAS
                2 -> SubtitleRendererType.EFFECTS_OPEN_GL
                3 -> SubtitleRendererType.OVERLAY_CANVAS
                4 -> SubtitleRendererType.OVERLAY_OPEN_GL
                else -> throw NoWhenBranchMatchedException()
            }
            // The effects player has no overlay mode; fall back to the matching effects backend.
            if (useEffectsRenderer) {
                // For example, ordinal 3 on the effects path becomes EFFECTS_CANVAS, while CUES
                // and the effects types pass through unchanged.
                if (rendererType == SubtitleRendererType.OVERLAY_OPEN_GL) {
                    rendererType = SubtitleRendererType.EFFECTS_OPEN_GL
                } else if (rendererType == SubtitleRendererType.OVERLAY_CANVAS) {
                    rendererType = SubtitleRendererType.EFFECTS_CANVAS
                }
            }

            // The arguments to setBufferDurationsMs are the minimum buffer, the maximum buffer,
            // the buffer needed to start playback and the buffer needed after a rebuffer, all in
            // milliseconds.
            val loadControl = DefaultLoadControl.Builder()
                .setTargetBufferBytes(104857600)
                .setBufferDurationsMs(50000, 70000, 1000, 5000)
                .build()

            val trackSelector = DefaultTrackSelector(context)
            // Each setParameters call builds on the selector's current parameters, so the changes
            // below add up rather than replace one another.
            trackSelector.setParameters(
                trackSelector.buildUponParameters().setAllowInvalidateSelectionsOnRendererCapabilitiesChange(true)
            )
            if (config.tunnelingEnabled) {
                trackSelector.setParameters(trackSelector.buildUponParameters().setTunnelingEnabled(true))
            }

            // Collects the three-letter ISO 639-2 code of every system locale, in the user's
            // preference order, as fallbacks for the audio language.
            val locales = Resources.getSystem().configuration.locales
            val systemLanguages = ArrayList<String>(locales.size())
            for (index in 0 until locales.size()) {
                systemLanguages.add(locales.get(index).isO3Language)
            }
            val audioLanguages = buildAudioLanguagePreferences(
                config.preferredAudioLanguage,
                config.secondaryPreferredAudioLanguage,
                systemLanguages
            )
            // An empty list leaves the selector's default audio language choice untouched.
            if (audioLanguages.isNotEmpty()) {
                val builder = trackSelector.buildUponParameters()
                trackSelector.setParameters(builder.setPreferredAudioLanguages(*audioLanguages.toTypedArray()))
            }

            // The service is looked up by name and cast with as?, so if it is missing the text
            // preferences are simply skipped.
            val captioningManager = context.getSystemService("captioning") as? CaptioningManager
            if (captioningManager != null) {
                if (!captioningManager.isEnabled) {
                    trackSelector.setParameters(trackSelector.buildUponParameters().setIgnoredTextSelectionFlags(1))
                }
                // When a caption locale is set, it becomes the preferred text language, again as a
                // three-letter code.
                val locale = captioningManager.locale
                if (locale != null) {
                    trackSelector.setParameters(
                        trackSelector.buildUponParameters().setPreferredTextLanguage(locale.isO3Language)
                    )
                }
            }
            // Stored on the host before either builder reads it back with !!, which relies on this
            // assignment.
            host.trackSelector = trackSelector

            val extractorsFactory = DefaultExtractorsFactory()
                .setTsExtractorFlags(64)
                .setTsExtractorTimestampSearchBytes(282000)

            // Converts the stored delay from milliseconds to microseconds, for example 250 ms
            // becomes 250000. The renderers factory reads it through the get reference, so later
            // writes to subtitleDelayUs reach it without rebuilding the player.
            subtitleDelayUs.set(host.state.value.subtitleDelayMs * 1000L)
            val renderersFactory: DefaultRenderersFactory = SubtitleRenderersFactory(
                context,
                subtitleDelayUs::get,
                PlayerCallbacks(host, 1),
                host.subtitleOutput
            )
                .setExtensionRendererMode(config.decoderPriority)
                .setMapDV7ToHevc(config.mapDV7ToHevc)

            // Both branches share the load control, track selector and extractors factory. Only
            // the effects branch goes through ExoPlayerFactory, with the chosen renderer type and
            // the host's media source factory.
            val player: ExoPlayer? = if (useEffectsRenderer) {
                val builder = ExoPlayer.Builder(context)
                    .setLoadControl(loadControl)
                    .setTrackSelector(host.trackSelector!!)
                    .setMediaSourceFactory(DefaultMediaSourceFactory(context, extractorsFactory))
                ExoPlayerFactory.createPlayer(
                    builder,
                    context,
                    rendererType,
                    host.mediaSourceFactory,
                    extractorsFactory,
                    renderersFactory
                )
            } else {
                // On the plain path, the host's media source factory has its extractor and
                // subtitle parser factories cleared before it creates the media source further
                // down.
                mediaSourceFactory.extractorsFactory = null
                mediaSourceFactory.subtitleParserFactory = null
                ExoPlayer.Builder(context)
                    .setTrackSelector(host.trackSelector!!)
                    .setMediaSourceFactory(DefaultMediaSourceFactory(context, extractorsFactory))
                    .setRenderersFactory(renderersFactory)
                    .setLoadControl(loadControl)
                    .build()
            }
            // These flags are set even when player is null, so isLoading is cleared either way.
            host.player = player
            host.isStarted = useEffectsRenderer
            host.isLoading = false

            // A null player skips all playback setup, but the subtitle job check below still runs.
            if (player != null) {
                val audioAttributes = AudioAttributes.Builder()
                    .setUsage(1)
                    .setContentType(3)
                    .build()
                // Passing true lets the player handle audio focus itself.
                player.setAudioAttributes(audioAttributes, true)
                if (config.skipSilence) {
                    player.setSkipSilenceEnabled(true)
                }
                player.setHandleAudioBecomingNoisy(true)
                // Any previous session is released first. A failure here is only printed, so setup
                // continues without a session.
                try {
                    host.mediaSession?.release()
                    if (player.canAdvertiseSession()) {
                        host.mediaSession = MediaSession.Builder(context, player).build()
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
                // These helpers read host.player, which is why they come after its assignment
                // above.
                TrackStateUtils.apply(host, host.state.value.audioAmplificationDb)
                PlayerUtils.applyPlayback(host, true)
                StreamSelectionUtils.applyStreamSelection(host, config.decoderPriority)
                host.applyStartupSubtitles(playbackState)
                player.setMediaSource(
                    mediaSourceFactory.createMediaSource2(
                        url,
                        headers,
                        host.buildSubtitleTracks(playbackState),
                        host.streamDetectedMimeType
                    )
                )
                // Play-when-ready is set before prepare, so playback begins once enough is
                // buffered; the listener is attached only after prepare.
                player.setPlayWhenReady(true)
                player.prepare()
                player.addListener(PlayerEventListener(player, host))
            }

            // When the fetch in playbackState has not completed and a current item exists, a
            // subtitle job is launched on the host's own scope rather than the scope passed in.
            if (!playbackState.fetchCompleted && PlayerUtils.currentItem(host) != null) {
                host.scope.launch { PlayerSubtitleJob(host, 2).invoke(this) }
            }
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            host.state.update {
                it.copy(
                    loadingProgress = 0,
                    errorMessage = exception.message ?: "Failed to initialize player"
                )
            }
        }
    }
}
