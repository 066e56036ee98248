package app.profiles

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.continuations.ProfileManager
import app.sync3.ProfileSyncRepository
import app.sync3.SetProfilePinRpc
import app.sync3.clearProfilePin
import app.sync3.deleteProfileDataCall
import app.sync3.verifyProfilePin
import com.sysalin.tv.data.remote.supabase.AvatarCatalogItem
import com.sysalin.tv.data.remote.supabase.AvatarRepository
import com.sysalin.tv.domain.model.UserProfile
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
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

    /**
     * Makes [profile] the active one, then calls [onSelected] once the manager has switched; a
     * profile whose PIN the account has enabled (sync_pull_profiles' pin_enabled) calls
     * [onLocked] instead.
     */
    fun select(profile: UserProfile, onSelected: () -> Unit, onLocked: () -> Unit = {}) {
        viewModelScope.launch {
            if (profile.pinEnabled) {
                onLocked()
                return@launch
            }
            profileManager.selectProfile(profile.id)
            onSelected()
        }
    }

    /**
     * Checks [pin] against the server (verify_profile_pin); an unlocked profile becomes the active
     * one and [onSelected] runs, otherwise [onError] gets the message to show.
     */
    fun unlock(profile: UserProfile, pin: String, onSelected: () -> Unit, onError: (String) -> Unit) {
        viewModelScope.launch {
            val result = profileSync.verifyProfilePin(profile.id, pin).getOrNull()
            when {
                result == null -> onError("Could not check the PIN. Try again.")
                result.unlocked -> {
                    profileManager.selectProfile(profile.id)
                    onSelected()
                }
                result.retryAfterSeconds > 0 -> onError("Too many attempts. Try again in ${result.retryAfterSeconds} s.")
                else -> onError("Incorrect PIN.")
            }
        }
    }

    /** Reads the profile list again from the profile manager. */
    suspend fun reloadProfiles() {
        profileManager.refresh()
    }

    /** The avatar catalogue the editor offers. */
    suspend fun avatars(): List<AvatarCatalogItem> = avatarRepository.getAvatarCatalog()

    /**
     * Writes [profile] to the account's profiles (a new one takes the next free id), then reads
     * the list again; [onDone] gets whether it was saved.
     */
    fun save(profile: UserProfile, onDone: (Boolean) -> Unit) {
        viewModelScope.launch {
            val id = if (profile.id == 0) (profiles.value.maxOfOrNull { it.id } ?: 0) + 1 else profile.id
            val saved = runCatching {
                profileSync.runWithAuthRetry {
                    profileSync.postgrest.from("profiles").upsert(
                        buildJsonObject {
                            put("id", id)
                            put("name", profile.name)
                            put("avatar_color_hex", profile.avatarColorHex)
                            put("uses_primary_addons", profile.usesPrimaryAddons)
                            put("uses_primary_plugins", profile.usesPrimaryPlugins)
                            put("avatar_id", profile.avatarId)
                        },
                    )
                }
            }.isSuccess
            reloadProfiles()
            onDone(saved)
        }
    }

    /**
     * Deletes [profile] with its server-side data (sync_delete_profile_data); the primary profile
     * becomes active when it was the active one.
     */
    fun delete(profile: UserProfile, onDone: (Boolean) -> Unit) {
        viewModelScope.launch {
            val deleted = runCatching {
                profileSync.runWithAuthRetry {
                    deleteProfileDataCall(profileSync, buildJsonObject { put("p_profile_id", profile.id) })
                    profileSync.postgrest.from("profiles").delete { filter { eq("id", profile.id) } }
                }
            }.isSuccess
            if (deleted && activeProfileId.value == profile.id) profileManager.selectProfile(ProfileManager.PRIMARY_PROFILE_ID)
            reloadProfiles()
            onDone(deleted)
        }
    }

    /**
     * Sets [profile]'s PIN (set_profile_pin), then reads the list again; [onDone] gets whether
     * the server took it.
     */
    fun setPin(profile: UserProfile, pin: String, onDone: (Boolean) -> Unit) {
        viewModelScope.launch {
            val params = buildJsonObject {
                put("p_profile_id", profile.id)
                put("p_pin", pin)
            }
            val saved = runCatching { profileSync.runWithAuthRetry { SetProfilePinRpc(profileSync, params).call() } }.isSuccess
            reloadProfiles()
            onDone(saved)
        }
    }

    /** Removes [profile]'s PIN once [currentPin] matches (clear_profile_pin), then reads the list again. */
    fun clearPin(profile: UserProfile, currentPin: String, onDone: (Boolean) -> Unit) {
        viewModelScope.launch {
            val cleared = profileSync.clearProfilePin(profile.id, currentPin).isSuccess
            reloadProfiles()
            onDone(cleared)
        }
    }
}
