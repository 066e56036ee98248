package app.settings3

/** Frame-rate matching: off, switch on start, or switch on start and back on stop. */
enum class AutoStartMode {
    OFF,
    START,
    START_STOP
}
