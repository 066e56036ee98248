/*
 * Runs one of several suspend jobs from a single callable object, picked by the integer variant
 * and fed two untyped arguments plus a boolean. The primary constructor serves every variant,
 * while the secondary constructors fix variant 2 for meta loading and variant 3 for the flag
 * reset. invoke casts the arguments to the types the chosen branch expects, so a wrong pairing
 * fails with ClassCastException when the block runs, not when it is built. The comment and meta
 * branches write into the view model's mutable UI state flow, and the animation and reset branches
 * change Compose state held by the caller.
 */
package app.ui.content

import android.util.Log
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import app.coroutines.ApiResult
import app.player2.PlayerViewModel
import app.plugin.PluginLoadingTask as PluginsViewModel
import app.ui.detail.ContentViewModel as MetaDetailsViewModel
import com.sysalin.tv.domain.model.Meta
import com.sysalin.tv.domain.model.WatchProgress
import com.skrcatelog.app.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

/**
 * Suspend block whose work is chosen by [variant]:
 * 0 shake/pulse animation, 1 Trakt comments loading, 2 meta loading,
 * 3 delayed reset of two flags, 4 watch progress saving, else scraper toggling.
 */
class CompanyFocusHandler(
    private val first: Any?,
    private val second: Any?,
    private val flag: Boolean,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Only the view model is stored, in second; first stays null and the flag is not read by
     * loadMeta.
     */
    constructor(viewModel: MetaDetailsViewModel) : this(null, viewModel, false, 2)

    /**
     * Both states are changed by resetStates, and the flag decides whether anything happens at
     * all.
     */
    constructor(
        flag: Boolean,
        primaryState: MutableState<Boolean>,
        secondaryState: MutableState<Boolean>,
    ) : this(primaryState, secondaryState, flag, 3)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // Any variant outside 0 to 4, negatives included, falls through to the scraper toggle
        // branch, which passes the flag along.
        when (variant) {
            0 -> animate(
                first as Animatable<Float, AnimationVector1D>,
                second as Animatable<Float, AnimationVector1D>,
            )
            1 -> loadTraktComments(first as MetaDetailsViewModel, second as Meta)
            2 -> loadMeta(second as MetaDetailsViewModel)
            3 -> resetStates(first as MutableState<Boolean>, second as MutableState<Boolean>)
            4 -> (first as PlayerViewModel).watchProgressRepository.saveProgress(second as WatchProgress)
            else -> (first as PluginsViewModel).pluginManager.toggleScraper(second as String, flag)
        }
    }

    private suspend fun animate(
        rotation: Animatable<Float, AnimationVector1D>,
        scale: Animatable<Float, AnimationVector1D>,
    ) {
        // Both values are snapped to rest first, so a run that starts mid-animation begins from
        // neutral, and a run with the flag off only resets them.
        rotation.snapTo(0.0f)
        scale.snapTo(1.0f)
        if (!flag) return
        // Each animateTo suspends until done, so the steps run in order: the scale dips and
        // recovers in 280 ms, then the rotation swings to 3, -3, 2, -2 and back to 0 over 510 ms,
        // about 790 ms in all.
        scale.animateTo(0.9f, tween(durationMillis = 120, easing = LinearEasing))
        scale.animateTo(1.0f, tween(durationMillis = 160, easing = LinearEasing))
        rotation.animateTo(3.0f, tween(durationMillis = 80, easing = LinearEasing))
        rotation.animateTo(-3.0f, tween(durationMillis = 110, easing = LinearEasing))
        rotation.animateTo(2.0f, tween(durationMillis = 90, easing = LinearEasing))
        rotation.animateTo(-2.0f, tween(durationMillis = 90, easing = LinearEasing))
        rotation.animateTo(0.0f, tween(durationMillis = 140, easing = LinearEasing))
    }

    private suspend fun loadTraktComments(viewModel: MetaDetailsViewModel, meta: Meta) {
        val uiState = viewModel.mutableUiState
        // The flag is passed to the repository as its refresh argument and also drops any open
        // comment right away.
        val forceRefresh = flag
        uiState.update { state ->
            val current = state.meta
            // Every update checks that the shown meta still has this id, so a response for an item
            // the user has left never overwrites the newer item's state.
            if (current != null && current.id == meta.id) {
                state.copy(
                    comments = emptyList(),
                    commentsPage = 0,
                    commentsTotalPages = 0,
                    isCommentsLoading = true,
                    isLoadingMoreComments = false,
                    commentsError = null,
                    commentsRequested = true,
                    selectedComment = if (forceRefresh) null else state.selectedComment,
                )
            } else {
                state
            }
        }
        try {
            // Always requests page 1; later pages are not loaded here.
            val page = viewModel.traktCommentsRepository.getComments(
                meta,
                viewModel.itemId,
                viewModel.itemType,
                1,
                forceRefresh,
            )
            uiState.update { state ->
                val current = state.meta
                if (current != null && current.id == meta.id) {
                    val selected = state.selectedComment
                    // Keep the open review only if it is still among the loaded comments
                    val refreshedSelection = if (selected != null) {
                        // For example, an open comment with id 7 survives only if page 1 still
                        // contains id 7; otherwise the selection is cleared.
                        page.comments.firstOrNull { it.id == selected.id }
                    } else {
                        null
                    }
                    state.copy(
                        comments = page.comments,
                        commentsPage = page.page,
                        commentsTotalPages = page.totalPages,
                        isCommentsLoading = false,
                        isLoadingMoreComments = false,
                        commentsError = null,
                        commentsRequested = true,
                        selectedComment = refreshedSelection,
                    )
                } else {
                    state
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the generic handler so a cancelled load ends quietly
            // instead of showing the error text.
            throw e
        } catch (e: Exception) {
            Log.w("MetaDetailsViewModel", "Failed to load Trakt comments for " + meta.id + ": " + e.message)
            uiState.update { state ->
                val current = state.meta
                if (current != null && current.id == meta.id) {
                    // The error path leaves selectedComment as it was, unlike the success path.
                    state.copy(
                        comments = emptyList(),
                        commentsPage = 0,
                        commentsTotalPages = 0,
                        isCommentsLoading = false,
                        isLoadingMoreComments = false,
                        commentsError = viewModel.appContext.getString(R.string.detail_comments_error),
                        commentsRequested = true,
                    )
                } else {
                    state
                }
            }
        }
    }

    private suspend fun loadMeta(viewModel: MetaDetailsViewModel) {
        val itemId = viewModel.itemId
        val metaRepository = viewModel.metaRepository
        val itemType = viewModel.itemType
        // Pending loads are cancelled before the reset so an older job cannot write into the
        // freshly cleared state.
        viewModel.cancelPendingLoads()
        // Clears everything derived from the previous item, including trailer and comment state,
        // while the new meta loads.
        viewModel.mutableUiState.update { state ->
            state.copy(
                isLoading = true,
                error = null,
                similarItems = emptyList(),
                collection = null,
                collectionItems = emptyList(),
                nextEpisode = null,
                episodeProgress = emptyMap(),
                isTrailerPlaying = false,
                trailerUrl = null,
                trailerAudioUrl = null,
                isTrailerLoading = false,
                comments = emptyList(),
                commentsPage = 0,
                commentsTotalPages = 0,
                isCommentsLoading = false,
                isLoadingMoreComments = false,
                commentsError = null,
                commentsRequested = false,
                selectedComment = null,
            )
        }
        val resolvedId = viewModel.resolveItemId(itemId, itemType)
        // The resolved id is published only when it differs from the requested one; tryEmit does
        // not suspend.
        if (resolvedId != itemId) {
            viewModel.resolvedItemId.tryEmit(resolvedId)
        }
        // The setting is read once, so later changes do not affect this load.
        val fetchFromAllAddons = viewModel.settingsStore.fetchMetaFromAllAddons.first()
        val meta: Meta?
        if (!fetchFromAllAddons) {
            // A blank base URL counts as missing.
            val addonBaseUrl = viewModel.addonBaseUrl?.takeUnless { it.isBlank() }
            if (addonBaseUrl != null) {
                // Try the preferred addon first, waiting for its first finished result
                val result = metaRepository.getMetaFromAddon(itemType, resolvedId, addonBaseUrl)
                    .first { it !is app.coroutines.Loading }
                // Any non-Success outcome, such as an error, leaves meta null and falls through to
                // the general lookup below.
                meta = if (result is app.coroutines.Success) result.data as Meta else null
            } else {
                meta = null
            }
        } else {
            // With the all-addons setting on, every emission of the general lookup goes to the
            // view model and the preferred-addon path is skipped.
            metaRepository.getMeta(itemType, resolvedId).collect { result ->
                viewModel.onMetaResult(resolvedId, result)
            }
            return
        }
        if (meta != null) {
            viewModel.applyMeta(meta)
        } else {
            // Fallback when no preferred addon is set or it produced no meta.
            metaRepository.getMeta(itemType, resolvedId).collect { result ->
                viewModel.onMetaResult(result)
            }
        }
    }

    private suspend fun resetStates(primaryState: MutableState<Boolean>, secondaryState: MutableState<Boolean>) {
        // Nothing happens unless the flag is set and the primary state is true.
        if (!flag) return
        if (!primaryState.value) return
        // With the secondary state already false, the primary is cleared at once without waiting.
        if (!secondaryState.value) {
            primaryState.value = false
            return
        }
        // Otherwise both are cleared after 95 ms, secondary first; cancellation during the delay
        // leaves both true.
        delay(95L)
        secondaryState.value = false
        primaryState.value = false
    }
}
