/*
 * Packs a deferred UI action into one function object: the constructor stores up to four captured
 * values plus a selector, and invoke casts those values back to the types the selected branch
 * expects and runs it. Callers must put each value in the slot that branch reads, or the cast
 * throws ClassCastException when the thunk is invoked. Branch 0 returns a FocusRequester. Every
 * other branch acts on view models, Compose state, the keyboard and focus, and then yields Unit.
 */
package app.ui.content

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.catalog.SpeechState
import app.home.HomeRowInfo
import app.player2.PlayerSheets
import app.player2.PlayerUiState
import app.player2.PlayerUtils
import app.player2.PlayerViewModel
import app.profiles.DeleteProfileRequest
import app.settings2.AnimeSkipSettingsViewModel
import app.settings3.UpdateMode
import app.ui.compose4.AddonsViewModel
import app.ui.stream.CoroutineRunner
import com.sysalin.tv.domain.model.CatalogRow
import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.domain.model.UserProfile
import app.motion.c0_2
import app.motion.d0_2
import app.motion.d_2
import app.motion.i1_2

/**
 * A `() -> Any?` whose body is selected by [kind]; the captured values are held in
 * [first], [second], [third] and [fourth].
 */
class ActionThunk(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int,
) : () -> Any? {

    /**
     * Takes the arguments in the order used by the install action but stores isSigningIn third and
     * focusRequester fourth, so they match the casts in branch 1 of invoke.
     */
    constructor(
        viewModel: AddonsViewModel,
        keyboardController: SoftwareKeyboardController?,
        focusRequester: FocusRequester,
        isSigningIn: MutableState<Boolean>,
    ) : this(viewModel, keyboardController, isSigningIn, focusRequester, 1)

    /**
     * Dispatches on kind; a kind with no branch does nothing and returns Unit.
     */
    override fun invoke(): Any? {
        when (kind) {

            // Focus requester of the item at the first visible index, or the fallback one
            0 -> {
                val pageState = first as LazyListState
                val row = second as CatalogRow
                val itemFocusRequesters = third as MutableMap<String, FocusRequester>
                val fallbackRequester = fourth as FocusRequester
                val firstVisibleIndex = pageState.firstVisibleItemIndex
                // Clamping to the last index keeps a first visible index past the row's end on a
                // real item: index 9 in a five-item row gives target 4. An empty row gives
                // lastIndex 0, getOrNull(0) yields null, and the fallback requester is returned.
                val lastIndex = (row.items.size - 1).coerceAtLeast(0)
                val targetIdx = firstVisibleIndex.coerceIn(0, lastIndex)
                val preview = row.items.getOrNull(targetIdx)
                return if (preview != null) {
                    val key = catalogCastingCardMetricKey(row, targetIdx, preview)
                    // getOrPut stores a new requester under the key, so later calls with the same
                    // key return that same instance.
                    itemFocusRequesters.getOrPut(key) { FocusRequester() }
                } else {
                    fallbackRequester
                }
            }

            1 -> {
                val viewModel = first as AddonsViewModel
                val keyboardController = second as SoftwareKeyboardController?
                val isSigningIn = third as MutableState<Boolean>
                val focusRequester = fourth as FocusRequester
                // Starts the install, then clears the signing-in flag, hides the keyboard if one
                // is present and moves focus to the given requester.
                viewModel.installAddon()
                isSigningIn.value = false
                keyboardController?.hide()
                focusRequester.requestFocus()
            }

            2 -> {
                val onMediaClick = first as (String, String, String?) -> Unit
                val item = second as MetaPreview
                val meta = third as HomeRowInfo
                val savedResumePosition = fourth as MutableState<Long?>
                // The addon id comes from the row info, not the preview, and the saved resume
                // position is cleared only after the click callback has run.
                onMediaClick(item.id, item.apiType, meta.addonId)
                savedResumePosition.value = null
            }

            // Sends the event for the first active panel flag; otherwise hides the controls or runs the fallback
            3 -> {
                val onErrorClick = first as () -> Unit
                val playMenu = second as PlayerViewModel
                val onSkipClick = third as () -> Unit
                val state = fourth as State<PlayerUiState>
                // Branches are tested in order and only the first true one runs, so an error wins
                // over every sheet flag; with both showSubtitleSheet and showAudioSheet set, only
                // the subtitle sheet event is sent.
                if (state.value.error != null) {
                    onErrorClick()
                } else if (state.value.showErrorSheet || state.value.showErrorDetails) {
                    playMenu.onEvent(PlayerSheets.ErrorSheet)
                } else if (state.value.showSubtitleSheet) {
                    playMenu.onEvent(PlayerSheets.SubtitleSheet)
                } else if (state.value.showAudioSheet) {
                    playMenu.onEvent(PlayerSheets.AudioSheet)
                } else if (state.value.showSourcesSheet) {
                    playMenu.onEvent(PlayerSheets.SourcesSheet)
                } else if (state.value.showQualitySheet) {
                    playMenu.onEvent(PlayerSheets.QualitySheet)
                } else if (state.value.showSpeedSheet) {
                    playMenu.onEvent(PlayerSheets.SpeedSheet)
                } else if (state.value.showChaptersSheet) {
                    playMenu.onEvent(PlayerSheets.ChaptersSheet)
                } else if (state.value.showExitDialog) {
                    // Inside the exit dialog, exitSelected picks between the exit and continue
                    // events.
                    if (state.value.exitSelected) playMenu.onEvent(PlayerSheets.ExitPlayer)
                    else playMenu.onEvent(PlayerSheets.ContinuePlayer)
                } else if (state.value.episodeSheetContent != null && !state.value.episodeSheetDismissed && !state.value.controlsVisible) {
                    // With the controls visible this branch is skipped, so the press falls through
                    // to the next-episode check or to hiding the controls.
                    playMenu.onEvent(PlayerSheets.EpisodeSheet)
                } else if (state.value.showNextEpisode && state.value.nextEpisode != null) {
                    playMenu.onEvent(PlayerSheets.NextEpisode)
                } else if (state.value.controlsVisible) {
                    playMenu.hideControls()
                } else {
                    // Reached only when there is no error, no flag applies and the controls are
                    // hidden.
                    onSkipClick()
                }
            }

            4 -> {
                val handler = first as PlayerViewModel
                val onToast = second as (String?, String?, Boolean) -> Unit
                val context = third as Context
                val state = fourth as MutableState<PlayerUiState>
                // Stream URL, title and headers are read before pausing, then passed with the
                // context to CoroutineRunner.launch.
                val controller = handler.controller
                val streamUrl = controller.streamUrl
                val title = state.value.title
                val headers = controller.streamHeaders
                PlayerUtils.pause(controller, true)
                // The third argument is true for every update mode except MANUAL.
                onToast(state.value.contentId, state.value.contentType, state.value.updateMode != UpdateMode.MANUAL)
                CoroutineRunner.launch(context, streamUrl, title, headers)
            }

            5 -> {
                val onSelectPreference = first as () -> Unit
                val keyboardController = second as SoftwareKeyboardController?
                val focusManager = third as FocusManager
                val trigger = fourth as MutableState<Boolean>
                // Runs the selection first, then clears the trigger, hides the keyboard if present
                // and clears focus with force set, so focus is dropped even from a component that
                // has captured it.
                onSelectPreference()
                trigger.value = false
                keyboardController?.hide()
                focusManager.clearFocus(true)
            }

            6 -> {
                val profile = first as UserProfile
                val avatarPickerProfile = second as MutableState<UserProfile?>
                val profileToResolvePinRef = third as MutableState<UserProfile?>
                val pendingDeleteProfileState = fourth as MutableState<DeleteProfileRequest?>
                // Both other profile dialogs are closed before the delete request for this profile
                // is stored.
                avatarPickerProfile.value = null
                profileToResolvePinRef.value = null
                pendingDeleteProfileState.value = DeleteProfileRequest(profile)
            }

            7 -> {
                val speechState = first as SpeechState
                val resultsHolder = second as List<*>
                val setShowFullResults = third as () -> Boolean
                val listeningResetScheduled = fourth as MutableState<Int?>
                // DONE and IDLE record the current number of results and call setShowFullResults,
                // whose Boolean result is discarded; LISTENING and ERROR change nothing.
                when (speechState) {
                    SpeechState.DONE -> { listeningResetScheduled.value = resultsHolder.size; setShowFullResults() }
                    SpeechState.IDLE -> { listeningResetScheduled.value = resultsHolder.size; setShowFullResults() }
                    SpeechState.LISTENING -> {}
                    SpeechState.ERROR -> {}
                }
            }

            8 -> {
                val viewModel = first as AnimeSkipSettingsViewModel
                val onClose = second as () -> Unit
                val loading = third as State<Boolean>
                val apiKey = fourth as MutableState<String>
                // While loading is true the press is ignored; otherwise the current key is saved,
                // and onClose is handed to saveValue instead of being called here.
                if (!loading.value) {
                    viewModel.saveValue(apiKey.value, onClose)
                }
            }

            // Passes the trimmed filter on, unless it is not a valid case-insensitive regex
            9 -> {
                val catalogToValidate = first as String
                val onFilterChange = second as (String) -> Unit
                val filterInput = third as MutableState<String>
                val showCustomRegex = fourth as MutableState<String?>
                val filterText = filterInput.value.trim()
                // Blank input counts as valid and is passed on after trimming. For example, ' a(b
                // ' trims to 'a(b'; the unclosed group makes Regex throw, so showCustomRegex
                // receives catalogToValidate and onFilterChange is not called.
                val invalidRegex = filterText.isNotEmpty() &&
                    runCatching { Regex(filterText, RegexOption.IGNORE_CASE) }.isFailure
                if (invalidRegex) {
                    showCustomRegex.value = catalogToValidate
                } else {
                    onFilterChange(filterText)
                }
            }
        }
        // Every branch except 0, which returns early, ends here with Unit.
        return Unit
    }
}
