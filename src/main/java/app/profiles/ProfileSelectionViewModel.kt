package app.profiles

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.continuations.ProfileManager
import app.sync3.ProfileSyncRepository
import com.sysalin.tv.data.remote.supabase.AvatarRepository
import com.sysalin.tv.domain.model.UserProfile
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The profiles: the start-up profile picker and the profile management screen. The device's
 * profiles and the active one are kept by the profile manager; [profileSync] carries the
 * account side of them and [avatarRepository] the avatar catalogue.
 */
@HiltViewModel
class ProfileSelectionViewModel @Inject constructor(
    val profileManager: ProfileManager,
    val profileSync: ProfileSyncRepository,
    val avatarRepository: AvatarRepository,
) : ViewModel() {

    val profiles: StateFlow<List<UserProfile>> = profileManager.profiles

    val activeProfileId: StateFlow<Int> = profileManager.activeProfileId

    /** Makes [profile] the active one, then calls [onSelected] once the manager has switched. */
    fun select(profile: UserProfile, onSelected: () -> Unit) {
        viewModelScope.launch {
            profileManager.selectProfile(profile.id)
            onSelected()
        }
    }

    /** Reads the profile list again from the profile manager. */
    suspend fun reloadProfiles() {
        profileManager.refresh()
    }
}
