/*
 * Holds the TMDB settings screen state: an enabled flag, modern-home and continue-watching flags,
 * a language string and nine use flags, compared by value.
 */
package app.settings2

data class TmdbSettingsUiState(
    val enabled: Boolean,
    val modernHomeEnabled: Boolean,
    val enrichContinueWatching: Boolean,
    val language: String,
    val useArtwork: Boolean,
    val useBasicInfo: Boolean,
    val useDetails: Boolean,
    val useCredits: Boolean,
    val useProductions: Boolean,
    val useNetworks: Boolean,
    val useEpisodes: Boolean,
    val useMoreLikeThis: Boolean,
    val useCollections: Boolean
)
