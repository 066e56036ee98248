/*
 * Holds a saved subtitle and audio choice as nullable strings, so any part can be absent; addon
 * subtitles keep their own ID, URL and addon name.
 */
package app.settings3

data class PersistedTrackPreference(
    val subtitleType: String?,
    val subtitleLanguage: String?,
    val subtitleName: String?,
    val subtitleTrackId: String?,
    val addonSubtitleId: String?,
    val addonSubtitleUrl: String?,
    val addonSubtitleAddonName: String?,
    val audioLanguage: String?,
    val audioName: String?,
    val audioTrackId: String?
)
