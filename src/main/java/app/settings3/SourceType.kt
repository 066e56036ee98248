package app.settings3

/** Which service a signed-in session belongs to: the account, then Trakt. */
enum class SourceType {
    ACCOUNT,
    TRAKT
}
