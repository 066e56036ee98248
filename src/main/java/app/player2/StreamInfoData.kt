/*
 * Holds the details shown for the current stream: its addon, name and file, then its video, audio
 * and subtitle properties. Every field is nullable, so any unknown detail stays null.
 */
package app.player2

data class StreamInfoData(
    val addonName: String?,
    val addonLogo: String?,
    val streamName: String?,
    val streamDescription: String?,
    val filename: String?,
    val fileSize: Long?,
    // Video
    val videoCodec: String?,
    val videoWidth: Int?,
    val videoHeight: Int?,
    val videoFrameRate: Float?,
    val videoBitrate: Int?,
    // Audio
    val audioCodec: String?,
    val audioChannels: String?,
    val audioSampleRate: Int?,
    val audioLanguage: String?,
    // Subtitle
    val subtitleName: String?,
    val subtitleCodec: String?,
    val subtitleLanguage: String?,
    val subtitleSource: String?
)
