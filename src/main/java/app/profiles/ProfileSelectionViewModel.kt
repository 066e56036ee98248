package app.profiles

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.continuations.ProfileManager
import com.sysalin.tv.domain.model.UserProfile
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * State of the start-up profile picker: the device's profiles and the active one, both kept by
 * the profile manager.
 */
@HiltViewModel
class ProfileSelectionViewModel @Inject constructor(
    private val profileManager: ProfileManager,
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
}
