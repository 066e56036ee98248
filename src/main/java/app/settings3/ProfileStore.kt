package app.settings3

import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sysalin.tv.domain.model.UserProfile

/**
 * The profiles kept on the device, as one JSON array under [profilesKey], and the active profile's
 * id under [activeProfileIdKey]; profile 1 is the primary profile.
 */
class ProfileStore {
    private val gson = Gson()
    val profilesKey = stringPreferencesKey("profiles")
    val activeProfileIdKey = intPreferencesKey("active_profile_id")

    /** The stored list; a missing or unreadable value reads as no profiles. */
    fun parseProfiles(raw: String?): List<UserProfile> {
        if (raw == null) return emptyList()
        return runCatching {
            gson.fromJson<List<UserProfile>>(raw, object : TypeToken<List<UserProfile>>() {}.type)
        }.getOrNull() ?: emptyList()
    }

    fun serializeProfiles(profiles: List<UserProfile>): String = gson.toJson(profiles)

    /** One profile per id, the first of each, in id order. */
    fun normalizeProfiles(profiles: List<UserProfile>): List<UserProfile> =
        profiles.distinctBy { it.id }.sortedBy { it.id }
}
