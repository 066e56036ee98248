package app.settings3

/**
 * What [DeviceCodeStore.state] reads from the Trakt sign-in file: the tokens, and the pending
 * device code while the user confirms it. [accountName] has no key in that file and stays null.
 */
data class SettingsPayload(
    @JvmField val accessToken: String?,
    @JvmField val refreshToken: String?,
    /** When the tokens were issued, in epoch seconds. */
    @JvmField val createdAt: Long?,
    /** The tokens' lifetime in seconds. */
    @JvmField val expiresIn: Int?,
    @JvmField val deviceCode: String?,
    @JvmField val userCode: String?,
    @JvmField val verificationUrl: String?,
    @JvmField val pollInterval: Int?,
    /** When the device code stops being valid, in epoch milliseconds. */
    @JvmField val codeExpiresAt: Long?,
    @JvmField val accountName: String? = null,
) {
    /** Signed in: an access token is stored. */
    fun isConnected(): Boolean = !accessToken.isNullOrBlank()
}
