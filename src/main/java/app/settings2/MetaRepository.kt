package app.settings2

/**
 * The page the integrations tab of the settings screen shows: the hub that lists the integrations,
 * or one integration's own settings (TMDB, MDBList, Anime-Skip). Choosing the tab opens the hub
 * (ConnectionStateUpdater2); coming back to it puts the focus on the entry of the page left
 * (SyncLaunchLambda, one focus requester per page).
 */
enum class MetaRepository {
    Hub,
    Tmdb,
    MdbList,
    AnimeSkip,
}
