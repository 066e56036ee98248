/*
 * Picks one repository call for a URL by caseIndex: 0 returns the fetched manifest, and any other
 * value refreshes the addon and returns Unit.
 */
package app.ui.compose4

// Class - AddonFetchSuspendLambda
internal class AddonFetchSuspendLambda(
    val repository: AddonsViewModel,
    val url: String,
    val caseIndex: Int
) {
    // Method - invoke
    suspend operator fun invoke(): Any? = when (caseIndex) {
        0 -> repository.addonRepository.fetchManifest(url)
        else -> {
            repository.addonRepository.refreshAddon(url)
            Unit
        }
    }
}
