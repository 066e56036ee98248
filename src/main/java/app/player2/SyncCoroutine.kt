/*
 * Runs one of many unrelated suspending tasks for player, search, settings, stream and update
 * screens, chosen by the integer kind given at construction. The three untyped slots first, second
 * and extra are cast inside each task to the objects it needs, so the caller must fill them in the
 * order that task reads them; a mismatch fails with a ClassCastException only when invoke runs.
 * The receiver is cast to a CoroutineScope only by tasks that launch or hand on work. Most tasks
 * return Unit, while downloadUpdate returns a Result holding the written file.
 */
package app.player2

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.focus.FocusRequester
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.Lifecycle
import androidx.media3.common.Player
import animation.animateInputReset
import app.settings2.AnimeSkipSettingsViewModel
import collectors.FlowActionCollector
import com.sysalin.tv.data.remote.api.AnimeSkipRequest
import data.ProgressFetchLambda as ContentFetchLambda
import data.EpisodeFetchLambda
import downloads.DownloadProgressListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.withLock
import okhttp3.Request
import persistence.TrackPreferenceEdit
import app.update3.AppUpdate as ReleaseInfo
import app.catalog.DiscoverViewModel as SearchViewModel
import app.catalog.mutableUiState
import app.catalog.uiState
import app.coroutine.SuspendTask as AnimeSkipClientIdEdit
import app.stream.StreamPlaybackInfo as StreamItem
import app.stream.StreamScreenViewModel as StreamsViewModel
import updates.LastCheckEdit
import app.update2.UpdateViewModel
import versions.normalizeVersion
import versions.parseVersion
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlin.math.max

/**
 * Suspending bodies for several screens and components, selected by [kind].
 * The receiver passed to [invoke] is only used by the bodies that need a scope.
 */
class SyncCoroutine(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val extra: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Dispatch is by exact kind value; any value not listed, such as 4 or 6, goes to runScoped,
     * which casts the receiver, so a null receiver fails there.
     */
    override suspend fun invoke(receiver: Any?): Any? = when (kind) {
        0 -> loadResumeProgress()
        1 -> saveTrackPreference()
        2 -> restoreFocus()
        3 -> resetAnimation()
        5 -> clearQuery()
        7 -> searchCatalogs(receiver as CoroutineScope)
        8 -> awaitSearch()
        10 -> collectMessages()
        11 -> validateClientId()
        13 -> saveLastStream()
        14 -> animateOnChange(receiver as CoroutineScope)
        23 -> joinThenRun(receiver as CoroutineScope)
        25 -> checkForUpdates()
        26 -> downloadUpdate()
        else -> runScoped(receiver as CoroutineScope)
    }

    /**
     * Clears any earlier resume point first, so a stale one is not kept while the lookup runs;
     * firstOrNull takes only the first emitted value, or null if the flow ends without one.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private suspend fun loadResumeProgress(): Any? {
        val viewModel = first as PlayerViewModel
        val season = second as Int?
        val episode = extra as Int?
        viewModel.resumeProgress = null
        val contentId = viewModel.contentId
        val repository = viewModel.contentRepository
        // With both season and episode set, the progress of that episode is fetched; if either is
        // null, the progress of the whole title is fetched instead.
        val progress = if (season == null || episode == null) {
            repository.observeProgress()
                .transformLatest(ContentFetchLambda(null, repository, contentId, 1))
                .firstOrNull()
        } else {
            repository.observeProgress()
                .transformLatest(EpisodeFetchLambda(null, repository, contentId, season, episode))
                .firstOrNull()
        }
        // Only progress that reports isInProgress is stored; the seek happens now only if the
        // player already exists and is ready, otherwise only the stored value stays set.
        if (progress != null && progress.isInProgress()) {
            viewModel.resumeProgress = progress
            val player = viewModel.player
            if (player != null && player.playbackState == Player.STATE_READY) {
                seekToResumeProgress(viewModel, player)
            }
        }
        return Unit
    }

    /**
     * The profile id is read once at call time, and the preference is written under key into that
     * profile's track_preference store.
     */
    private suspend fun saveTrackPreference(): Any? {
        val store = (first as PlayerViewModel).trackPreferenceStore
        val key = second as String
        val preference = extra as TrackPreference
        store.dataStoreFactory
            .preferencesFor(store.profileManager.activeProfileId.value, "track_preference")
            .edit(TrackPreferenceEdit(preference, store, key, null, 10))
        return Unit
    }

    private suspend fun restoreFocus(): Any? {
        val uiState = extra as MutableState<PlayerUiState>
        // Focus goes to the controls' requester in first only when the controls are shown and no
        // dialog is open; with any dialog open, nothing is requested.
        if (!uiState.value.controlsVisible || uiState.value.audioDialogVisible ||
            uiState.value.subtitleDialogVisible || uiState.value.speedDialogVisible ||
            uiState.value.sourcesDialogVisible || uiState.value.episodesDialogVisible ||
            uiState.value.infoDialogVisible || uiState.value.settingsDialogVisible
        ) {
            // With the controls hidden, focus falls back to second unless an undismissed skip
            // segment or a visible next-episode card that has an episode is pending.
            if (!uiState.value.controlsVisible) {
                val skipPending = uiState.value.activeSkipSegment != null && !uiState.value.skipSegmentDismissed
                val nextEpisodePending = uiState.value.nextEpisodeCardVisible && uiState.value.nextEpisode != null
                if (!skipPending && !nextEpisodePending) {
                    try {
                        (second as FocusRequester).requestFocus()
                    } catch (e: Exception) {
                        // Focus request failures are ignored
                    }
                }
            }
            return Unit
        }
        // Waits 250 ms before requesting focus; if this coroutine is cancelled during the wait, no
        // request is made.
        delay(250L)
        try {
            (first as FocusRequester).requestFocus()
        } catch (e: Exception) {
            // Focus request failures are ignored
        }
        return Unit
    }

    /**
     * Both flags are cleared before the snap, so they are already false while snapTo suspends;
     * snapTo jumps to 0 without animating and stops any animation running on the Animatable.
     */
    private suspend fun resetAnimation(): Any? {
        (second as MutableState<Boolean>).value = false
        (extra as MutableState<Boolean>).value = false
        (first as Animatable<Float, AnimationVector1D>).snapTo(0f)
        return Unit
    }

    /**
     * Only a non-empty query clears the text and plays the reset animation; for a null or empty
     * query nothing changes.
     */
    private suspend fun clearQuery(): Any? {
        val query = first as String?
        if (query != null && query.length != 0) {
            (second as MutableState<String>).value = ""
            animateInputReset(extra as Animatable<Float, AnimationVector1D>)
        }
        return Unit
    }

    private suspend fun searchCatalogs(scope: CoroutineScope): Any? {
        val viewModel = second as SearchViewModel
        val query = extra as String
        // A cancellation that arrives during this 150 ms wait ends the search before any addon is
        // queried.
        delay(150L)
        // Only the first value of the installed-addons flow is used; any failure there ends the
        // search and leaves searchRows as they were.
        val addons = try {
            viewModel.addonRepository.getInstalledAddons().first()
        } catch (e: Exception) {
            return Unit
        }
        val catalogs = viewModel.searchableCatalogs(addons)
        // Only catalogs of the first catalog's addon are searched; for example, pairs from addons
        // A, A, B give two searches, both for A.
        val firstAddonId = catalogs.firstOrNull()?.first?.id
        val targets = if (firstAddonId != null) {
            catalogs.filter { it.first.id == firstAddonId }
        } else {
            emptyList()
        }
        // When nothing is searchable, the rows are emptied rather than left over from an earlier
        // query.
        if (targets.isEmpty()) {
            viewModel.mutableUiState.update { it.copy(searchRows = emptyList()) }
            return Unit
        }
        // A concurrent set, because every async block shares it and the blocks may run at the same
        // time.
        val seenIds = ConcurrentHashMap.newKeySet<String>()
        val normalizedQuery = query.lowercase(Locale.ROOT)
        val searches = targets.map { (addon, catalog) ->
            scope.async(
                block = androidx.lifecycle.i0_2(viewModel, addon, catalog, query, seenIds, normalizedQuery, null, 7),
            )
        }
        // Resumes when every search finishes, or throws on the first one that fails.
        searches.awaitAll()
        return Unit
    }

    private suspend fun awaitSearch(): Any? {
        val searches = first as ArrayList<Deferred<*>>
        val viewModel = second as SearchViewModel
        val query = extra as String
        // isSearching is reset in finally, so it happens on success, failure or cancellation, but
        // only while the trimmed current query still equals query, so a newer query keeps its own
        // loading flag.
        try {
            searches.awaitAll()
        } catch (e: Exception) {
            // A failed search only ends the loading state below
        } finally {
            if (viewModel.uiState.value.query.trim() == query) {
                viewModel.mutableUiState.update { it.copy(isSearching = false) }
            }
        }
        return Unit
    }

    /**
     * Declared Nothing because collecting messages never completes normally; this runs until the
     * coroutine is cancelled.
     */
    private suspend fun collectMessages(): Nothing {
        val viewModel = first as AnimeSkipSettingsViewModel
        viewModel.messages.collect(FlowActionCollector(second as Context, extra as String, 4))
    }

    private suspend fun validateClientId(): Any? {
        val viewModel = first as AnimeSkipSettingsViewModel
        val clientId = second as String
        // isValidating is true only while the request is in flight; the catch below turns any
        // request failure into isValid staying false.
        viewModel.isValidating.value = true
        var isValid = false
        try {
            // The client ID passes only when the HTTP call succeeds and the response body carries
            // non-null data.
            val response = viewModel.api.query(
                clientId,
                AnimeSkipRequest("{ findShowsByExternalId(service: ANILIST, serviceId: \"1\") { id } }"),
            )
            if (response.isSuccessful && response.body()?.data != null) {
                isValid = true
            }
        } catch (e: Exception) {
            // A failed request counts as an invalid client ID
        }
        viewModel.isValidating.value = false
        if (!isValid) {
            // tryEmit never suspends, and its result is ignored, so a signal that cannot be
            // delivered is lost.
            viewModel.clientIdRejected.tryEmit(Unit)
            return Unit
        }
        // Only a validated ID is saved, into the active profile's animeskip_settings store, and
        // the callback in extra runs only after that edit completes.
        val store = viewModel.settingsStore
        store.dataStoreFactory
            .preferencesFor(store.profileManager.activeProfileId.value, "animeskip_settings")
            .edit(AnimeSkipClientIdEdit(store, clientId, 20) as suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit)
        (extra as () -> Unit).invoke()
        return Unit
    }

    private suspend fun saveLastStream(): Any? {
        val viewModel = first as StreamsViewModel
        val streamKey = second as String
        val stream = extra as StreamItem
        // The stream's url, headers, filename, hash and size are stored under the view model's
        // cache key together with streamKey.
        viewModel.streamLinkCacheDataStore.saveLastStream(
            viewModel.streamCacheKey,
            streamKey,
            stream.url,
            stream.headers,
            stream.filename,
            stream.videoHash,
            stream.videoSize,
        )
        return Unit
    }

    private suspend fun animateOnChange(scope: CoroutineScope): Any? {
        val state = second as androidx.compose.runtime.State<*>
        // snapshotFlow emits the current value at start and again whenever it changes to an
        // unequal value, and each emission drives the Animatable in scope; the flow does not
        // complete, so this runs until cancelled.
        snapshotFlow { state.value }
            .collect(FlowActionCollector(extra as Animatable<Float, AnimationVector1D>, scope, 5))
        return Unit
    }

    /**
     * The block starts only after the job completes, whether normally, by failure or by
     * cancellation, because join does not rethrow the job's failure.
     */
    private suspend fun joinThenRun(scope: CoroutineScope): Any? {
        (second as Job).join()
        (extra as suspend (CoroutineScope) -> Any?).invoke(scope)
        return Unit
    }

    private suspend fun checkForUpdates(): Any? {
        val viewModel = extra as UpdateViewModel
        val preferences = viewModel.updatePreferences
        val state = viewModel.mutableUiState
        // Sets the checking flag and clears the earlier error and hint before any suspension, so
        // the state shows a check in progress at once.
        state.update { it.copy(isChecking = true, showNoUpdateToastHint = false, errorMessage = null) }
        // The dismissed version is read before the network call, so a dismissal made during the
        // check is not seen.
        val dismissedVersion = preferences.dismissedVersion.first()
        val result = viewModel.checker.fetchLatestRelease()
        val checkedAt = System.currentTimeMillis()
        // The last-check time is saved whether the fetch succeeded or failed.
        preferences.dataStore.edit(LastCheckEdit(preferences, checkedAt, null))
        result.onSuccess { release ->
            val latest = parseVersion(release.tag)
            val current = parseVersion("0.5.4.1-beta")
            val isNewer = if (latest != null && current != null) {
                var newer = false
                // Parts are compared from the left, and a missing part counts as 0; for example,
                // [0,5,5] against [0,5,4,1] differs at index 2 with 5 > 4, so it is newer, while
                // [0,5,4] against [0,5,4,0] is equal and not newer.
                for (index in 0 until max(latest.size, current.size)) {
                    val latestPart = latest.getOrElse(index) { 0 }
                    val currentPart = current.getOrElse(index) { 0 }
                    if (latestPart != currentPart) {
                        newer = latestPart > currentPart
                        break
                    }
                }
                newer
            } else {
                // When either tag does not parse, two non-blank normalized strings that differ
                // count as newer; a blank one or an exact match does not.
                val latestNormalized = normalizeVersion(release.tag)
                val currentNormalized = normalizeVersion("0.5.4.1-beta")
                !(latestNormalized.isBlank() || currentNormalized.isBlank() || latestNormalized == currentNormalized)
            }
            // A newer release shows the dialog unless its exact tag is the dismissed one.
            val showDialog = isNewer && (dismissedVersion == null || dismissedVersion != release.tag)
            state.update {
                it.copy(
                    isChecking = false,
                    update = release,
                    isUpdateAvailable = isNewer,
                    showDialog = showDialog,
                    showNoUpdateToastHint = false,
                    errorMessage = null,
                )
            }
        }
        val error = result.exceptionOrNull()
        // On failure the release is cleared and the error message falls back to a fixed text when
        // the exception has none.
        if (error != null) {
            state.update {
                it.copy(
                    isChecking = false,
                    update = null,
                    isUpdateAvailable = false,
                    showDialog = false,
                    errorMessage = error.message ?: "Update check failed",
                )
            }
        }
        return Unit
    }

    /**
     * Plain blocking I/O with no suspension point, so the caller must run it off the main thread;
     * any thrown exception, including a failed HTTP check, becomes a failed Result.
     */
    private fun downloadUpdate(): Result<File> {
        val viewModel = first as UpdateViewModel
        val downloader = viewModel.apkDownloader
        val url = (second as ReleaseInfo).assetUrl
        val target = extra as File
        val onProgress = DownloadProgressListener(2, viewModel)
        return runCatching {
            // Parent folders are created and any old file is removed, so the download starts from
            // an empty target.
            target.parentFile?.mkdirs()
            if (target.exists()) {
                target.delete()
            }
            val request = Request.Builder().url(url).build()
            downloader.httpClient.newCall(request).execute().use { response ->
                check(response.isSuccessful) { "Download failed: HTTP ${response.code}" }
                val body = response.body ?: throw IllegalStateException("Empty download body")
                // A non-positive length means the size is unknown
                val total = body.contentLength().takeIf { it > 0L }
                // downloaded is a running byte count; for example, after three full reads of 8192
                // bytes, the listener gets 24576 and the total, or null when the size is unknown.
                var downloaded = 0L
                body.source().inputStream().use { input ->
                    FileOutputStream(target).use { output ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            val read = input.read(buffer)
                            // read returns -1 at the end of the stream, which ends the loop.
                            if (read <= 0) break
                            output.write(buffer, 0, read)
                            downloaded += read
                            onProgress.invoke(downloaded, total)
                        }
                        output.flush()
                    }
                }
            }
            // The file is returned only after the whole body was written and both streams were
            // closed.
            target
        }
    }

    /**
     * Calls the block in second with scope as its receiver and the collector in extra as its
     * argument; every kind not handled above shares this shape.
     */
    private suspend fun runScoped(scope: CoroutineScope): Any? {
        (second as suspend CoroutineScope.(FlowCollector<Any?>) -> Unit).invoke(scope, extra as FlowCollector<Any?>)
        return Unit
    }
}
