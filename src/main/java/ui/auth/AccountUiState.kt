package ui.auth

/**
 * State of the account (QR / sync code) sign-in screen. syncCode is AuthState.Loading while a code
 * is being requested, else the code shown (or null); isPolling is set while the app waits for the
 * code to be confirmed from another device.
 */
data class AccountUiState(
    @JvmField val syncCode: Any? = null,
    @JvmField val isPolling: Boolean = false,
    @JvmField val error: String? = null,
)
