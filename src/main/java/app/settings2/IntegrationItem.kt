/*
 * Renders one integration entry as a titled settings button inside a lazy list item. The entry's
 * title and subtitle resource are fixed per variant, and the click handler wraps onOpenLink with
 * an integer code that differs per entry.
 */
package app.settings2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.settings.SettingsSelectionCallback
import app.settings2.TitledActionButton as TvTitledSettingButton
import com.skrcatelog.app.R

/**
 * invoke is an operator extension on LazyItemScope, so it can only be called where a lazy list
 * item scope is the receiver.
 */
internal class IntegrationItem(
    val variant: Int,
    val onOpenLink: (Any?) -> Unit
) {
    // Variant 0 shows the MDBList entry, any other value the Anime-Skip entry.
    @Composable
    operator fun LazyItemScope.invoke() {
        when (variant) {
            // Each branch remembers its callback keyed on onOpenLink, so it is rebuilt only when a
            // different lambda arrives. MDBList passes code 20 and Anime-Skip passes code 18.
            0 -> TvTitledSettingButton(
                title = "MDBList",
                subtitle = stringResource(R.string.settings_mdblist_subtitle),
                onClick = remember(onOpenLink) { SettingsSelectionCallback(20, onOpenLink) }
            )
            else -> TvTitledSettingButton(
                title = "Anime-Skip",
                subtitle = stringResource(R.string.settings_animeskip_subtitle),
                onClick = remember(onOpenLink) { SettingsSelectionCallback(18, onOpenLink) }
            )
        }
    }
}
