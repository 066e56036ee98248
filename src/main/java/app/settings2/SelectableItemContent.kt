package app.settings2

import app.settings3.SubtitleLanguage
import app.settings3.SubtitleLanguages

/**
 * Item content for a lazy list of subtitle languages: one selectable row per item.
 *
 * The row whose code equals [selectedKey] is shown as selected; clicking a row passes
 * its item to [onItemClick]. Unless [hasLeadingGap] is set, the first row's modifier
 * is combined with [contentPadding].
 */
class SelectableItemContent(
    @JvmField val selectedKey: String?,
    @JvmField val items: List<SubtitleLanguage>,
    @JvmField val onItemClick: (SubtitleLanguage) -> Unit,
    @JvmField val contentPadding: w1.y_2,
    @JvmField val hasLeadingGap: Boolean,
) : Function4<e0.c_2, Int, d1.p_2, Int, Unit> {
    override fun invoke(
        lazyColumnScope: e0.c_2,
        itemIndex: Int,
        composer: d1.p_2,
        changed: Int,
    ) {
        var changed1 = changed
        // When the caller leaves both 0x30 bits clear, 32 or 16 is added depending on
        // d(itemIndex). Bits the caller already set are left unchanged.
        if ((changed and 0x30) == 0) changed1 = changed1 or if ((composer as d1.v_2).d(itemIndex)) 32 else 16
        val composerImpl = composer as d1.v_2
        // This is false only when bits 0x91 equal exactly 144, meaning 0x80 and 0x10 are set and
        // 0x01 is clear.
        if (composerImpl.T(changed1 and 1, (changed1 and 0x91) != 144)) {
            // itemIndex must be below items.size, otherwise the list lookup throws.
            val lang = items[itemIndex]
            val label = SubtitleLanguages.label(lang)
            val key = lang.code
            // A null selectedKey matches only a null code.
            val isSelected = selectedKey == key
            val handler = onItemClick
            // Reuse the remembered click callback unless the handler or the item changed.
            val inputsChanged = composerImpl.f(handler) or composerImpl.f(lang)
            var onClick = composerImpl.Q()
            // The callback is also rebuilt when Q() returns the d1.o_2.a marker.
            if (inputsChanged || onClick === d1.o_2.a) {
                onClick = { handler(lang) }
                composerImpl.n0(onClick)
            }
            val modifier = r1.o_2.a
            // Only the first row gets contentPadding, and only when there is no leading gap. With
            // hasLeadingGap set, no row gets it.
            val rowMod =
                if (!hasLeadingGap && itemIndex == 0) {
                    w1.d_2.k(modifier, contentPadding)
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
            composerImpl.W()
        }
    }
}
