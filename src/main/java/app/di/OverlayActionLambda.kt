package app.di

import app.update2.UpdateViewModel

/**
 * The five callbacks of the app-wide update prompt, one class with [kind] picking the action on
 * [viewModel]: 0 closes the prompt, 1 downloads the update, 2 installs the downloaded APK, 3
 * ignores this version, 4 opens the setting that allows installing from unknown sources.
 */
class OverlayActionLambda(private val viewModel: UpdateViewModel, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> viewModel.dismissDialog()
            1 -> viewModel.downloadUpdate()
            2 -> viewModel.openDownloadedApk()
            3 -> viewModel.ignoreThisVersion()
            else -> viewModel.openUnknownSourcesSettings()
        }
    }
}
