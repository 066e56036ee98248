package app.ui.content

/**
 * Where one addon's stream (or subtitle) request stands, for the addon chip row.
 */
data class AddonFetchState(
    val addonName: String,
    val status: AddonFetchStatus
)

enum class AddonFetchStatus {
    LOADING,
    SUCCESS,
    ERROR
}
