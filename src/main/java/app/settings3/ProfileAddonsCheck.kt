package app.settings3

import com.sysalin.tv.domain.model.UserProfile
import app.settings3.PrefsHolder

/**
 * Kinds 0 and 1 resolve the profile id whose addons or plugins apply: profiles that use the
 * primary ones map to profile 1. Kind 2 reads from a [PrefsHolder].
 */
class ProfileAddonsCheck(val kind: Int) : suspend (Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            0 -> {
                val profileId = (first as Number).toInt()
                val profile = (second as List<UserProfile>).firstOrNull { it.id == profileId }
                // For example, profile 3 with primary addons resolves to 1. Without them, or if id
                // 3 isn't in the list, it stays 3.
                if (profile == null || !profile.usesPrimaryAddons) profileId else 1
            }
            1 -> {
                val profileId = (first as Number).toInt()
                val profile = (second as List<UserProfile>).firstOrNull { it.id == profileId }
                if (profile == null || !profile.usesPrimaryPlugins) profileId else 1
            }
            else -> {
                // Kind 2 ignores the second argument.
                val prefsHolder = first as PrefsHolder
                prefsHolder.read()
            }
        }
    }
}
