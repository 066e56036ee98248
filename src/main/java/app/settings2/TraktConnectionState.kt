package app.settings2

/**
 * Where the Trakt account stands: signed out, waiting for the user to approve the device code, or
 * signed in.
 */
enum class TraktConnectionState {
    DISCONNECTED,
    AWAITING_APPROVAL,
    CONNECTED,
}
