/*
 * Immutable record holding a focus key, the item's id and type, an addon base URL, and the
 * trailer's title, optional release info and API type.
 */
package app.home

data class Catalog(
    val focusKey: String,
    val itemId: String,
    val itemType: String,
    val addonBaseUrl: String,
    val trailerTitle: String,
    val trailerReleaseInfo: String?,
    val trailerApiType: String
) : ContinueWatchingMerger()
