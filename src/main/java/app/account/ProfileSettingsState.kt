package app.account

import com.sysalin.tv.domain.model.AuthState

/** What the account row of the settings shows: the account, and whether it is still loading. */
data class ProfileSettingsState(
    val accountInfo: AuthState,
    val isLoading: Boolean,
)
