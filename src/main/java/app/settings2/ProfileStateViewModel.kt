/*
 * Exposes, as a StateFlow shared eagerly in the view model's scope, whether the profile manager
 * currently holds any profiles.
 */
package app.settings2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.continuations.ProfileManager
import app.sync3.ProfileSyncRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

internal class ProfileStateViewModel(
    profileManager: ProfileManager,
    profileSyncService: ProfileSyncRepository,
) : ViewModel() {

    private val _isLoading = MutableStateFlow(false)

    /**
     * The flow starts as true until the first list arrives, so callers see profiles as present
     * while loading, and an empty list then turns it false.
     */
    internal val hasProfiles: StateFlow<Boolean> = profileManager.profiles.map { profiles -> profiles.isNotEmpty() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, true)
}
