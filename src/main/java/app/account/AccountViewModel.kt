package app.account

import android.content.Context
import androidx.lifecycle.ViewModel
import app.auth.session.AuthManager
import app.continuations.ProfileManager
import app.settings3.DeviceCodeStore
import app.settings3.LibraryRepository
import app.settings3.WatchProgressParser
import app.settings3.WatchedItemsRepository
import app.sync.AddonRepository2
import app.sync.ContentRepository
import app.sync.LibraryRepository2
import app.sync3.ProfileSettingsSyncService
import app.sync3.SyncManager
import app.sync3.SyncService
import app.sync3.WatchProgressSync
import app.sync3.WatchedItemsSync
import com.sysalin.tv.core.plugin.PluginManager
import io.github.jan.supabase.postgrest.Postgrest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ui.auth.AccountUiState

/**
 * The account view model (J27, J44): the session ([authManager]), the per-service cloud sync
 * (addons, plugins, library, watch progress, watched items, profile settings) and the local stores
 * they read, for the account sign-in and account screens. [uiState] is the sign-in screen's state.
 */
class AccountViewModel(
    @JvmField val authManager: AuthManager,
    @JvmField val syncManager: SyncManager,
    @JvmField val watchProgressSync: WatchProgressSync,
    @JvmField val syncService: SyncService,
    @JvmField val watchedItemsSync: WatchedItemsSync,
    @JvmField val profileSettingsSyncService: ProfileSettingsSyncService,
    @JvmField val pluginManager: PluginManager,
    @JvmField val addonRepository: AddonRepository2,
    @JvmField val contentRepository: ContentRepository,
    @JvmField val libraryRepository: LibraryRepository2,
    @JvmField val watchProgressParser: WatchProgressParser,
    @JvmField val librarySettings: LibraryRepository,
    @JvmField val watchedItemsRepository: WatchedItemsRepository,
    @JvmField val deviceCodeStore: DeviceCodeStore,
    @JvmField val postgrest: Postgrest,
    @JvmField val profileManager: ProfileManager,
    @JvmField val context: Context,
) : ViewModel() {

    @JvmField
    val uiState = MutableStateFlow(AccountUiState())

    /** Drops the error shown on the sign-in screen. */
    fun clearError() {
        uiState.update { it.copy(error = null) }
    }
}
