package androidx.lifecycle

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.account.AccountViewModel
import app.library.LibraryBundleFlow
import app.library.LibraryStateUpdater
import app.library.LibraryViewModel
import com.sysalin.tv.MainActivity
import com.sysalin.tv.domain.model.AuthState
import com.sysalin.tv.domain.model.LibraryEntry
import com.sysalin.tv.domain.model.LibrarySourceMode
import com.sysalin.tv.domain.model.PosterShape
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Effect bodies merged into one class; the last constructor argument picks the body. Kind 26 runs
 * at start and whenever the account or its profiles change: it marks which profiles are PIN-locked,
 * so that a locked active profile shows the profile picker even when it is the only profile
 * (app/di/ContentLambda.kt id 0).
 */
class j0_2(val first: Any?, val second: Any?, val third: Any?, completion: Any?, val kind: Int) :
    suspend (CoroutineScope) -> Unit {

    /** The form (kind, completion, owner) that AuthLaunchSuspend builds for kind 15. */
    constructor(kind: Int, completion: Any?, first: Any?) : this(first, null, null, completion, kind)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // Kind 15: the QR sign-in requests a new account sync code (AuthLaunchSuspend kind 0).
            15 -> (first as AccountViewModel).requestSyncCode()
            // Kind 27: the library screen's first load (dispatch4 LambdaDispatcher kind 14). The
            // Trakt library is read once when Trakt is the source; every later change of the
            // inputs is merged into the state by LibraryStateUpdater.
            27 -> {
                val viewModel = first as LibraryViewModel
                val repository = viewModel.libraryRepository2
                val isSyncing = MutableStateFlow(false)
                scope.launch {
                    if (repository.library.first() == LibrarySourceMode.TRAKT) {
                        isSyncing.value = true
                        runCatching { repository.traktSource.readLibrary() }
                        isSyncing.value = false
                    }
                }
                // The local library, or the selected Trakt list (the first tab until one is chosen).
                val items = combine(
                    repository.library,
                    viewModel.libraryRepository.libraryItems,
                    repository.traktSource.snapshot,
                    viewModel.uiState.map { it.selectedKey }.distinctUntilChanged(),
                ) { sourceMode, localItems, snapshot, selectedKey ->
                    if (sourceMode == LibrarySourceMode.TRAKT) {
                        snapshot.itemsByKey[selectedKey ?: snapshot.tabs.firstOrNull()?.key].orEmpty()
                    } else {
                        localItems.values.map { item ->
                            LibraryEntry(
                                item.id, item.type, item.name, item.poster, item.posterShape ?: PosterShape.POSTER,
                                item.background, item.logo, item.description, item.releaseInfo, item.imdbRating,
                                item.genres.orEmpty(), item.addonBaseUrl, item.addedAt,
                            )
                        }
                    }
                }
                LibraryBundleFlow.bundles(
                    repository.library,
                    isSyncing,
                    items,
                    repository.updates,
                    viewModel.libraryRepository.sortOption,
                    viewModel.authManager.authState,
                ).collect { bundle ->
                    LibraryStateUpdater(
                        bundle.sourceMode, bundle.listTabs, bundle.persistedSortKey, bundle.authState,
                        bundle.isSyncing, bundle.items,
                    ).apply(viewModel)
                }
            }
            else -> {
                val activity = first as MainActivity
                val authState = second as State<AuthState>
                val profileFlags = third as MutableState<Map<Int, Boolean>>
                // Only an account's profiles carry PINs; the account's profile list says, per
                // profile, whether its PIN is enabled (sync_pull_profiles' pin_enabled).
                profileFlags.value = if (authState.value is AuthState.FullAccount) {
                    activity.profileManager.profiles.value.associate { profile -> profile.id to profile.pinEnabled }
                } else {
                    emptyMap()
                }
            }
        }
    }
}
