/*
 * Runs the sync-related suspend operations for whichever collaborator each one receives. These
 * operations refresh a list loader, request a connection state, switch profile and resync, save
 * the continue-watching window, delete a profile's remote data, and pull watch progress and
 * watched items over Postgrest RPC. The class keeps no state of its own. The delete and pull
 * methods build a JSON payload keyed "p_profile_id", run the call through the service's
 * runWithAuthRetry, and turn any caught Exception into Result.failure. The other methods let
 * exceptions propagate to the caller.
 */
package app.sync2

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.sysalin.tv.data.remote.supabase.SupabaseWatchProgress
import com.sysalin.tv.data.remote.supabase.SupabaseWatchedItem
import com.sysalin.tv.domain.model.WatchProgress
import com.sysalin.tv.domain.model.WatchedItem
import app.platform.ConnectionGuard
import io.github.jan.supabase.SupabaseSerializer
import io.github.jan.supabase.postgrest.result.PostgrestResult
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import net.requestState
import app.profiles.ProfileSelectionViewModel as ProfileViewModel
import app.sync3.ProfileSyncRepository
import app.sync3.WatchProgressSync
import app.sync3.WatchedItemsSync
import app.settings2.TraktViewModel
import kotlin.reflect.typeOf

class RemoteSyncCoroutine {

    /**
     * Forwards pageLimit to the backend's loader unchanged, with no error handling, so a failing
     * load throws straight to the caller.
     */
    suspend fun refreshMdbList(
        backend: MdbListRepository,
        pageLimit: Int,
    ) {
        backend.loader.load(pageLimit)
    }

    suspend fun notifyConnection(
        connectionGuard: ConnectionGuard?,
        connectionState: Int,
    ) {
        // A state of zero or below, or a missing guard, ends the call without any request; only a
        // positive state with a guard reaches requestState(2).
        if (connectionState <= 0) return
        if (connectionGuard == null) return
        connectionGuard.requestState(2)
    }

    /**
     * The same value, named days, is passed as the argument to selectProfile and then to
     * syncProfile, in that order, before the profile list is synced.
     */
    suspend fun windowUpdate(
        viewModel: ProfileViewModel,
        days: Int,
    ) {
        val backend = viewModel.profileSync
        viewModel.profileManager.selectProfile(days)
        backend.syncProfile(days)
        backend.syncProfiles()

        // The reload is launched in the view model's scope and not awaited, so this method can
        // return before reloadProfiles finishes.
        viewModel.viewModelScope.launch {
            viewModel.reloadProfiles()
        }
    }

    suspend fun updateContinueWatching(
        vm: TraktViewModel,
        days: Int,
    ) {
        val store = vm.settingsStore
        // The write runs on the store's ioContext and completes before the refresh starts, so the
        // refresh follows the saved value.
        withContext(store.ioContext) {
            store.writeContinueWatchingDays(days)
        }
        vm.supabase.refresh()
        // update applies the copy atomically to the state flow; only the window and the status
        // message change.
        vm.uiState.update { state ->
            state.copy(
                continueWatchingDays = days,
                statusMessage = "Continue watching window updated",
            )
        }
    }

    suspend fun deleteProfileData(
        service: ProfileSyncRepository,
        profileId: Int,
    ): Result<Unit> {
        // Any Exception in the payload build, the RPC or the log is returned as Result.failure
        // instead of being thrown, including coroutine cancellation, since it is an Exception.
        return try {
            val payload = buildJsonObject {
                put(
                    "p_profile_id",
                    profileId,
                )
            }

            // The RPC result is discarded; success is reported only because the call returned
            // without throwing.
            service.runWithAuthRetry {
                service.deleteRemoteProfileData(payload)
            }
            Log.d("ProfileSyncService", "Deleted remote data for profile $profileId")
            Result.success(Unit)
        } catch (e: Exception) {
            Log.e("ProfileSyncService", "Failed to delete remote profile data for profile $profileId", e)
            Result.failure(e)
        }
    }

    suspend fun pullWatchProgress(service: WatchProgressSync): Result<List<Pair<String, WatchProgress>>> {
        val repository = service

        return try {
            // With sync disabled, the pull returns an empty success list, so a caller cannot tell
            // from the value alone whether a remote fetch happened.
            if (!repository.isSyncEnabled()) {
                Log.d("WatchProgressSyncService", "Using Trakt watch progress, skipping watch progress pull")
                return Result.success(emptyList())
            }

            // The active profile id is read once, so the request and the log lines use the same id
            // even if the profile changes during the call.
            val profileId = repository.profileManager.activeProfileId.value
            val params = buildJsonObject {
                put(
                    "p_profile_id",
                    profileId,
                )
            }
            val result: PostgrestResult = repository.runWithAuthRetry {
                repository.fetchRemoteProgress(params)
            }
            val serializer: SupabaseSerializer = repository.postgrest.serializer
            val data = result.data
            // The response is decoded as a list through the reified type; malformed data throws
            // here and is caught below as a failure.
            val list: List<SupabaseWatchProgress> =
                serializer.decode(typeOf<List<SupabaseWatchProgress>>(), data)
            Log.d(
                "WatchProgressSyncService",
                "pullFromRemote: fetched ${list.size} entries from Supabase via RPC for profile $profileId",
            )
            for (progress in list) {
                Log.d(
                    "WatchProgressSyncService",
                    "  pull entry: key=${progress.progressKey} contentId=${progress.contentId}" +
                        " type=${progress.contentType} pos=${progress.position} dur=${progress.duration}" +
                        " lastWatched=${progress.lastWatched}",
                )
            }
            // Each row becomes a pair keyed by its progressKey. Fields the row does not carry are
            // filled with an empty string or null, and source is fixed to "local".
            val entries = list.map { progress ->
                Pair(
                    progress.progressKey,
                    WatchProgress(
                        progress.contentId,
                        progress.contentType,
                        "",
                        null,
                        null,
                        null,
                        progress.videoId,
                        progress.season,
                        progress.episode,
                        null,
                        progress.position,
                        progress.duration,
                        progress.lastWatched,
                        source = "local",
                    ),
                )
            }
            // The log compares counts before and after normalizeProgress, for example "5 -> 3",
            // and only the normalized list is returned.
            val normalized = repository.normalizeProgress(entries)
            Log.d(
                "WatchProgressSyncService",
                "pullFromRemote: normalized ${entries.size} -> ${normalized.size} entries",
            )
            Result.success(normalized)
        } catch (e: Exception) {
            Log.e("WatchProgressSyncService", "Failed to pull watch progress from remote", e)
            Result.failure(e)
        }
    }

    /**
     * Follows the same gate, payload, retry and decode path as pullWatchProgress, but has no
     * normalization step; items keep their decoded order.
     */
    suspend fun pullWatchedItems(service: WatchedItemsSync): Result<List<WatchedItem>> {
        val repository = service

        return try {
            if (!repository.isSyncEnabled()) {
                Log.d("WatchedItemsSyncService", "Using Trakt watch progress, skipping watched items pull")
                return Result.success(emptyList())
            }

            val profileId = repository.profileManager.activeProfileId.value
            val params = buildJsonObject {
                put(
                    "p_profile_id",
                    profileId,
                )
            }
            val result: PostgrestResult = repository.runWithAuthRetry {
                repository.fetchRemoteWatchedItems(params)
            }
            val serializer: SupabaseSerializer = repository.postgrest.serializer
            val data = result.data
            val list: List<SupabaseWatchedItem> =
                serializer.decode(typeOf<List<SupabaseWatchedItem>>(), data)
            Log.d(
                "WatchedItemsSyncService",
                "pullFromRemote: fetched ${list.size} watched items from Supabase for profile $profileId",
            )
            // Maps six fields positionally onto WatchedItem, so their order must match that
            // constructor's parameter order.
            val items = list.map { item ->
                WatchedItem(
                    item.contentId,
                    item.contentType,
                    item.title,
                    item.season,
                    item.episode,
                    item.watchedAt,
                )
            }
            Result.success(items)
        } catch (e: Exception) {
            Log.e("WatchedItemsSyncService", "Failed to pull watched items from remote", e)
            Result.failure(e)
        }
    }
}
