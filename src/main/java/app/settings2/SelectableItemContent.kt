package app.settings2

import androidx.compose.ui.focus.focusRequester
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import app.settings3.SubtitleLanguage
import app.settings3.SubtitleLanguages

/**
 * Item content for a lazy list of subtitle languages: one selectable row per item.
 *
 * The row whose code equals [selectedKey] is shown as selected; clicking a row passes
 * its item to [onItemClick]. Unless [hasLeadingGap] is set, the first row's modifier
 * is combined with [contentPadding].
 */
@OptIn(InternalComposeApi::class)
class SelectableItemContent(
    @JvmField val selectedKey: String?,
    @JvmField val items: List<SubtitleLanguage>,
    @JvmField val onItemClick: (SubtitleLanguage) -> Unit,
    @JvmField val contentPadding: FocusRequester,
    @JvmField val hasLeadingGap: Boolean,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        lazyColumnScope: LazyItemScope,
        itemIndex: Int,
        composer: Composer,
        changed: Int,
    ) {
        var changed1 = changed
        // When the caller leaves both 0x30 bits clear, 32 or 16 is added depending on
        // changed(itemIndex). Bits the caller already set are left unchanged.
        if ((changed and 0x30) == 0) changed1 = changed1 or if ((composer as Composer).changed(itemIndex)) 32 else 16
        val composerImpl = composer as Composer
        // This is false only when bits 0x91 equal exactly 144, meaning 0x80 and 0x10 are set and
        // 0x01 is clear.
        if (composerImpl.shouldExecute((changed1 and 0x91) != 144, changed1 and 1)) {
            // itemIndex must be below items.size, otherwise the list lookup throws.
            val lang = items[itemIndex]
            val label = SubtitleLanguages.displayName(lang)
            val key = lang.code
            // A null selectedKey matches only a null code.
            val isSelected = selectedKey == key
            val handler = onItemClick
            // Reuse the remembered click callback unless the handler or the item changed.
            val inputsChanged = composerImpl.changed(handler) or composerImpl.changed(lang)
            var onClick = composerImpl.rememberedValue()
            // The callback is also rebuilt when rememberedValue() returns the Composer.Empty
            // marker.
            if (inputsChanged || onClick === Composer.Empty) {
                onClick = { handler(lang) }
                composerImpl.updateRememberedValue(onClick)
            }
            val modifier = Modifier
            // Only the first row gets contentPadding, and only when there is no leading gap. With
            // hasLeadingGap set, no row gets it.
            val rowMod =
                if (!hasLeadingGap && itemIndex == 0) {
                    modifier.focusRequester(contentPadding)
                } else {
                    modifier
                }
            SettingsRows.selectableRow(
                label,
                key,
                isSelected,
                onClick as () -> Unit,
                rowMod,
                composerImpl,
                0,
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
    }
}
