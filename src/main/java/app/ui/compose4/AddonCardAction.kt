package app.ui.compose4

import com.sysalin.tv.domain.model.Addon

/** An addon card's button: kind 0 moves the addon up, 1 down, any other removes it. */
class AddonCardAction(
    val viewModel: AddonsViewModel,
    val addon: Addon,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> viewModel.moveAddon(addon, -1)
            1 -> viewModel.moveAddon(addon, 1)
            else -> viewModel.removeAddon(addon)
        }
    }
}
