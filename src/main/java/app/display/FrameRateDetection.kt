package app.display

/**
 * Result of frame rate detection
 */
data class FrameRateDetection(
    val raw: Float,
    val snapped: Float,
    val videoWidth: Int?,
    val videoHeight: Int?,
)
