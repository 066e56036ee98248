package app.ui.compose4

import com.sysalin.tv.domain.model.Subtitle

internal class SubtitleAddonIndexLookup(
    val addonIndex: LinkedHashMap<String, Int>,
    val caseIndex: Int
) : Function1<Any?, Any?> {
    // Cases 0-2 test key membership; otherwise a subtitle maps to its addon's index, unknown addons last.
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        // The argument must be a String here; any other type throws ClassCastException before the
        // lookup.
        0, 1, 2 -> addonIndex.containsKey(p1 as String)
        else -> addonIndex.get((p1 as Pair<Any?, Subtitle>).second.addonName) ?: Int.MAX_VALUE
    }
}
