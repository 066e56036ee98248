/*
 * Holds the MDBList screen state: an enabled flag, the API key and seven show flags, compared by
 * value.
 */
package app.settings2

data class MDBListSettingsUiState(
    val enabled: Boolean,
    val apiKey: String,
    val showTrakt: Boolean,
    val showImdb: Boolean,
    val showTmdb: Boolean,
    val showLetterboxd: Boolean,
    val showTomatoes: Boolean,
    val showAudience: Boolean,
    val showMetacritic: Boolean
)
