package app.player2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.settings3.DataSource2
import app.data.ItemStatus
import app.data.SettingOption
import app.settings3.SubtitleLanguage
import app.settings3.ThresholdUnit

// Kind 0 maps a map entry to the position of its key in items; the other kinds map an index to the key of that item.
class LookupMapper(
    val kind: Int,
    val items: List<Any?>
) : (Any?) -> Any? {
    /**
     * Kind 0 returns a position Int and kind 6 an ARGB Int; every other kind returns a String.
     */
    override fun invoke(index: Any?): Any {
        val value = index
        return when (kind) {
            0 -> {
                val key = (value as Map.Entry<*, *>).key
                val position = items.indexOf(key)
                // Keys absent from items map to Int.MAX_VALUE rather than -1, placing them after
                // every listed key.
                if (position >= 0) position else Int.MAX_VALUE
            }
            // Kinds 1 to 4 and the default read the first element of the Triple at that index.
            1 -> ((items[value as Int] as Triple<*, *, *>).first as Number).toInt().toString()
            2 -> ((items[value as Int] as Triple<*, *, *>).first as ItemStatus).name
            3 -> ((items[value as Int] as Triple<*, *, *>).first as ThresholdUnit).name
            4 -> ((items[value as Int] as Triple<*, *, *>).first as SettingOption).name
            5 -> (items[value as Int] as SubtitleLanguage).code
            6 -> (items[value as Int] as Color).toArgb()
            else -> ((items[value as Int] as Triple<*, *, *>).first as DataSource2).name
        }
    }
}
