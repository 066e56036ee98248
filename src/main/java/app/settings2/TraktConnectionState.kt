package app.settings2

/** Where the Trakt device-code connection stands. */
enum class TraktConnectionState {
    DISCONNECTED,
    AWAITING_APPROVAL,
    CONNECTED,
}

/** The view model's name for [TraktConnectionState]. */
typealias TraktConnectionStatus = TraktConnectionState
