package app.settings2

/**
 * Where the network test stands: not running ([Idle]), timing the latency requests, measuring the
 * download speed, or stopped by an error (whose message the card shows).
 */
enum class NetworkPhase {
    Idle,
    TestingLatency,
    TestingDownload,
    Error,
}
