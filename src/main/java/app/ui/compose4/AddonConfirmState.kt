package app.ui.compose4

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.tv.material3.Text
import com.skrcatelog.app.R
import com.sysalin.tv.core.server.AddonConfigServer

/**
 * A change a phone sent in QR mode, as the TV's confirmation dialog summarises it: added and
 * removed addon URLs (with the names known for them), whether the catalog order changed, the
 * catalogs newly disabled or enabled on Home, and the totals of the proposed lists. [isApplying]
 * is true while a confirmed change is being applied.
 */
data class AddonConfirmState(
    val id: String,
    val change: AddonConfigServer.PendingAddonChange,
    val addedAddons: List<String>,
    val addedAddonNames: Map<String, String>,
    val removedAddons: List<String>,
    val removedAddonNames: Map<String, String>,
    val catalogsReordered: Boolean,
    val disabledCatalogs: List<String>,
    val enabledCatalogs: List<String>,
    val addons: List<String>,
    val catalogs: List<String>,
    val isApplying: Boolean = false,
)

/** The labels of the confirmation dialog's buttons. */
object AddonConfirmContents {
    val cancelLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.plugin_confirm_reject))
    }
    val confirmLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.plugin_confirm_confirm))
    }
}
