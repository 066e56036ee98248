package app.settings3

/** Which player opens a chosen stream: the app's own, an external app, or ask each time. */
enum class DataSource2 {
    INTERNAL,
    EXTERNAL,
    ASK_EVERY_TIME
}
