/*
 * Updates two shared Compose states in one of four ways chosen by kind. It can track focus with a
 * counter, open a profile for editing, toggle an avatar choice with its background color, or set a
 * string and clear the second state. Both states are untyped, so each branch casts and relies on
 * the caller pairing kind with matching argument and state contents.
 */
package app.home

import androidx.compose.runtime.MutableState
import com.sysalin.tv.data.remote.supabase.AvatarCatalogItem
import com.sysalin.tv.domain.model.UserProfile
import androidx.compose.ui.focus.FocusState as g0_2
import androidx.compose.ui.focus.FocusState as h0_2

class ProfileEditHandler(
    private val editState: MutableState<Any?>,
    private val avatarState: MutableState<Any?>,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val player = (arg as g0_2) as h0_2
                editState.value = player.isFocused
                if (player.isFocused) {
                    // Counts focus gains; avatarState must already hold an Int or the cast throws.
                    avatarState.value = (avatarState.value as Int) + 1
                    return
                }
                return
            }
            1 -> {
                editState.value = true
                avatarState.value = arg as UserProfile
                return
            }
            2 -> {
                val selectedAvatar = arg as AvatarCatalogItem
                // Choosing the avatar that is already selected toggles it off.
                val sameAvatar = editState.value == selectedAvatar.id
                if (sameAvatar) {
                    // Deselecting resets to the default background color.
                    editState.value = null
                    avatarState.value = "#1E88E5"
                    return
                }
                editState.value = selectedAvatar.id
                // When the chosen avatar has no bgColor, the previous color stays in avatarState.
                selectedAvatar.bgColor?.let { color ->
                    avatarState.value = color
                    return
                }
                return
            }
            else -> {
                editState.value = arg as String
                avatarState.value = null
                return
            }
        }
    }
}
